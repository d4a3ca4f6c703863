package fr.pcsoft.wdjava.error;

import fr.pcsoft.wdjava.core.exception.WDBaseException;

/**
 * Exception liée au projet.
 */
public class ProjectException extends WDBaseException
{
	/**
	 * Constructeur avec message.
	 */
	public ProjectException(String sMessage)
	{
		super(sMessage);
	}
}
