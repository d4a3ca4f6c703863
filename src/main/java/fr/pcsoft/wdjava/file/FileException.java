package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.exception.WDBaseException;

/**
 * Exception levée quand un fichier est introuvable, inaccessible ou ne peut être lu ou écrit.
 */
public class FileException extends WDBaseException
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
		// At FileCopier, sMessage is the source path and sDetail the IOException message.
		super(sMessage, sDetail);
	}
}
