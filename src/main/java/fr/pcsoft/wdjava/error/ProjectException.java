package fr.pcsoft.wdjava.error;

import fr.pcsoft.wdjava.core.exception.WDException2;

/**
 * Exception liée au projet.
 */
public class ProjectException extends WDException2
{
	/**
	 * Constructeur avec message.
	 */
	public ProjectException(String sMessage)
	{
		super(sMessage);
	}
}
