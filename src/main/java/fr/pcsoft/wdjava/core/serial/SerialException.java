/*
 * Exception raised by the serialization code, carrying a message and optional details, both handed
 * to WDBaseException.
 */
package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.exception.WDBaseException;

public class SerialException extends WDBaseException
{
  public SerialException(String pMessage)
  {
    super(pMessage);
  }

  public SerialException(String pMessage, String pDetails)
  {
    super(pMessage, pDetails);
  }

}
