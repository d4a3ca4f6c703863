package fr.pcsoft.wdjava.core.exception;

/**
 * Classe fille de WDBaseException représentant une exception particulière à la langage.
 * 
 */
public class WDMessageException extends WDBaseException {
	public WDMessageException(String p_message) {
		super(p_message);
	}
}
