/*
 * Base checked exception carrying a message and an optional detail string; getDetail returns an
 * empty string when no detail was set.
 */
package fr.pcsoft.wdjava.core.exception;

/**
 * Classe abstraite pour les exceptions spécifique au langage.
 * 
 */
public abstract class WDBaseException extends Exception {
	private String	detail	= null;

	public WDBaseException(String p_message) {
		super(p_message);
	}

	public WDBaseException(String p_message, String p_detail) {
		super(p_message);
		detail = p_detail;
	}

	public String getDetail() {
		return detail != null ? detail : "";
	}
}
