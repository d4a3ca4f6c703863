package fr.pcsoft.wdjava.core.calendar;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Classe de lecture de buffer de chaines préfixées
 * 
 */
public final class PrefixedDataInputStream
extends DataInputStream {

	private static final String[] strings;

	/**
	 * Construction du stream de lecture
	 * 
	 * @param p_in le stream d'initialisation
	 */
	public PrefixedDataInputStream(final InputStream p_in) {
		super(p_in);
	}

	/**
	 * Lecture d'une chaine préfixée par sa longueur
	 * 
	 * @return la chaine lue ; null si la longueur lue est négative ou nulle
	 * @throws IOException si erreur de lecture
	 */
	public final String readPrefixedString()
	throws IOException {
		final int l = readInt();
		final String s;
		if (l <= 0) {
			DebugLog.assertTrue(l == 0, strings[0x01]);
			s = null;
		}
		else if (l == 1) {
			try {
				// Lecture du char bidon
				read();
				s = "";
			}
			catch (final IOException e) {
				throw e;
			}
		}
		else {
			final byte[] bytes = new byte[l - 1];
			readFully(bytes, 0, bytes.length);
			// Lecture du char bidon
			read();
			s = NumberUtils.bytesToString(bytes, strings[0x00]);
		}
		return s;
	}

	static {
		final String[] aString;
		aString = new String[0x02];
		aString[0x00] = decryptString(stringToChars(""));
		aString[0x01] = decryptString(stringToChars(""));
		strings = aString;
	}

	private static String decryptString(final char[] p_value) {
		int c;
		final int length = p_value.length;
		for (int i = 0; length > i; i++) {
			c = i % 5;
			final char c2 = p_value[i];
			int xorChar;
			if (c != 0) {
				xorChar = c != 1 ? c != 2 ? c != 3 ? 17 : 109 : 8 : 107;
			}
			else {
				xorChar = 110;
			}
			p_value[i] = (char) (c2 ^ xorChar);
		}
		return new String(p_value).intern();
	}

	private static char[] stringToChars(final String p_string) {
		final char[] charArray = p_string.toCharArray();
		if (charArray.length == 1) {
			charArray[0x00] ^= 0x11;
		}
		return charArray;
	}

}
