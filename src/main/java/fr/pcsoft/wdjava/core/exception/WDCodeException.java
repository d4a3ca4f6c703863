package fr.pcsoft.wdjava.core.exception;

/**
 * Classe fille de WDBaseException représentant une exception particulière à la langage possédant un code.
 * 
 */
public class WDCodeException extends WDBaseException {
	private int	code	= 0;

	public WDCodeException() {
		super("");
	}

	public WDCodeException(String p_message) {
		super(p_message);
	}

	public WDCodeException(String p_message, int p_nCodeErreur) {
		super(p_message);
		code = p_nCodeErreur;
	}

	public WDCodeException(String p_message, String p_detail) {
		super(p_message, p_detail);
	}

	public final int getCode() {
		return code;
	}
}
