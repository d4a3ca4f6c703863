package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.exception.WDException2;

public class SerialException extends WDException2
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
