/*
 * Web service exception carrying a message and an optional code, both passed unchanged to
 * WDBaseException.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.exception.WDBaseException;

public class WSException extends WDBaseException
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
