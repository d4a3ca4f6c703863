package fr.pcsoft.wdjava.core.erreur;

/**
 * Erreur du langage déclenchée par WDErreurManager. Non vérifiée : elle remonte jusqu'au
 * gestionnaire d'erreurs du code événementiel, qui l'affiche sans arrêter l'application.
 */
public class WDException extends RuntimeException
{
	/**
	 * The message is the text that the event code error handler shows.
	 */
	public WDException(String message)
	{
		super(message);
	}
}
