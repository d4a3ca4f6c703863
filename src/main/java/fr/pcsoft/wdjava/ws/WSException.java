package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.exception.WDException2;

public class WSException extends WDException2
{
	public WSException(String pMessage)
	{
		super(pMessage);
	}

	public WSException(String pMessage, String pCode)
	{
		super(pMessage, pCode);
	}
}
