package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.ui.UIElement;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Classe de base permettant de générer une erreur sur un objet
 * 
 */
public class WDObjectError extends Error {
	private static final String[]	strings	= new String[] { decode(toChars("")), decode(toChars("")) };
	private UIElement				window	= null;

	public WDObjectError(UIElement p_window) {
		window = p_window;
	}
	private static final String decode(final char[] cc) {
		int c = 0;
		for (int i = cc.length; i > c; c++) {
			cc[c] ^= (c % 5 == 0 ? '*' : (c % 5 == 1 ? '$' : (c % 5 == 2 ? 'u' : (c % 5 == 3 ? 'A' : '\u007f'))));
		}
		return new String(cc).intern();
	}
	private static final char[] toChars(String s) {
		char[] cc = s.toCharArray();
		if (cc.length == 1) {
			cc[0] = (char) (cc[0] ^ '\u007f');
		}
		return cc;
	}

	/**
	 * Lire la window
	 * 
	 * @return La windows
	 */
	public final UIElement getWindow() {
		return window;
	}

	@Override
	public String getMessage() {
		return strings[0];
	}

	@Override
	public void printStackTrace() {
		// pas de trace
	}

	@Override
	public void printStackTrace(final PrintStream s) {
		s.println(strings[1]);
		// pas de trace
	}

	@Override
	public void printStackTrace(final PrintWriter s) {
		// pas de trace
	}
}
