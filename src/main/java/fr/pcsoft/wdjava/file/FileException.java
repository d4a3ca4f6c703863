package fr.pcsoft.wdjava.file;

/**
 * Exception levée quand un fichier est introuvable, inaccessible ou ne peut être lu ou écrit.
 */
public class FileException extends a
{
	/**
	 * Constructeur avec message.
	 */
	public FileException(String sMessage)
	{
		super(sMessage);
	}

	/**
	 * Constructeur avec message et détail.
	 */
	public FileException(String sMessage, String sDetail)
	{
		super(sMessage, sDetail);
	}
}
