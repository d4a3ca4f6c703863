/*
 * Exception tied to a VersionCode context. When the message is empty, the constructor substitutes
 * a text looked up in ResourceMessages under a fixed key.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.core.version.VersionCode;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

/**
 * Classe fille de WDBaseException représentant une exception particulière à la langage possédant un contexte.
 * 
 */
public class WDContextException extends WDBaseException {
	private static final String	defaultMessageKey	= decode(toChars(""));
	private VersionCode			context;
	public WDContextException(VersionCode p_context) {
		this("", p_context);
	}
	public WDContextException(String p_message, VersionCode p_context) {
		// StringHelper.isEmpty decides the fallback, so both the one-argument constructor and an
		// explicitly empty message get the resource text.
		super(StringHelper.isEmpty(p_message) ? ResourceMessages.getMessage(defaultMessageKey) : p_message);
		context = p_context;
	}
	/**
	 * XORs each character with one of five constants chosen by its position modulo 5, then interns
	 * the result.
	 */
	private static final String decode(final char[] cc) {
		int c = 0;
		for (int i = cc.length; i > c; c++) {
			cc[c] ^= (c % 5 == 0 ? 'U' : (c % 5 == 1 ? ')' : (c % 5 == 2 ? ',' : (c % 5 == 3 ? '\'' : '\u001c'))));
		}
		return new String(cc).intern();
	}
	private static final char[] toChars(String s) {
		char[] cc = s.toCharArray();
		if (cc.length == 1) {
			cc[0] = (char) (cc[0] ^ '\u001c');
		}
		return cc;
	}

	public final VersionCode getContext() {
		return context;
	}
}
