package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.exception.WDCodeException;

public class SerialException extends WDCodeException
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
