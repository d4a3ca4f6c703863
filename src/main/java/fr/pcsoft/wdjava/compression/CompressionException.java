package fr.pcsoft.wdjava.compression;

import fr.pcsoft.wdjava.core.exception.WDBaseException;

/**
 * Exception liée à la compression et à la décompression.<br>
 * <br>
 */
public class CompressionException extends WDBaseException
{
	/**
	 * Constructeur avec message.
	 */
	public CompressionException(String sMessage)
	{
		super(sMessage);
	}

	/**
	 * Constructeur avec message et détail.
	 */
	public CompressionException(String sMessage, String sDetail)
	{
		super(sMessage, sDetail);
	}
}
