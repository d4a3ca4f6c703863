package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.core.exception.WDBaseException;

/**
 * Requête dont le texte ou l'arbre n'est pas valide.
 */
public class WDInvalidSQLException extends WDBaseException
{
	public WDInvalidSQLException(String p_message)
	{
		// The message describes what is invalid in the text or the tree.
		super(p_message);
	}
}
