/*
 * Error whose getMessage returns a fixed text and whose stack-trace printing is suppressed. The
 * no-argument and PrintWriter forms print nothing, and the PrintStream form prints only one fixed
 * line.
 */
package fr.pcsoft.wdjava.core.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

public class WDSilentError extends Error {
	/**
	 * Entry 0 is what printStackTrace(PrintStream) prints, and entry 1 is the message.
	 */
	private static final String[]	strings	= new String[] { decode(toChars("")), decode(toChars("")) };
	private static final String decode(final char[] cc) {
		int c = 0;
		for (int i = cc.length; i > c; c++) {
			cc[c] ^= (c % 5 == 0 ? '4' : (c % 5 == 1 ? '~' : (c % 5 == 2 ? 'O' : (c % 5 == 3 ? '1' : '<'))));
		}
		return new String(cc).intern();
	}
	private static final char[] toChars(String s) {
		char[] cc = s.toCharArray();
		if (cc.length == 1) {
			cc[0] = (char) (cc[0] ^ '<');
		}
		return cc;
	}

	@Override
	public String getMessage() {
		return strings[1];
	}

	@Override
	public void printStackTrace() {
		// pas de trace
	}

	@Override
	public void printStackTrace(final PrintStream s) {
		s.println(strings[0]);
		// pas de trace
	}

	@Override
	public void printStackTrace(final PrintWriter s) {
		// pas de trace
	}
}
