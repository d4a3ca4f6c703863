package fr.pcsoft.wdjava.xml;

/**
 * Erreur de lecture ou d'écriture d'un document XML.
 */
public class XmlException extends Exception
{
	private final String errorCode;

	public XmlException(String pMessage)
	{
		this(pMessage, null);
	}

	public XmlException(String pMessage, String pErrorCode)
	{
		super(pMessage);
		// Null when none is given. XmlHelper.parse puts the failing exception's simple class name
		// here.
		errorCode= pErrorCode;
	}

	public final String getErrorCode()
	{
		return errorCode;
	}
}
