/*
 * Sets the data and MIME type of an intent when a choice is clicked in a dialog: the clicked
 * position picks one of four strings built once in the static initializer, and the file given at
 * construction becomes the data URI. The intent is changed in place, so whoever created this
 * listener sees the result on that same intent.
 */
package fr.pcsoft.wdjava.core.calendar;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Associe au fichier de l'intent le type correspondant au choix fait dans la boîte de dialogue.
 */
@SuppressWarnings({"MismatchedReadAndWriteOfArray", "PackageVisibleField"})
final class OpenFileClickListener implements DialogInterface.OnClickListener {

	private final static String[] strings;

	final Intent intent;
	final File file;

	OpenFileClickListener(final Intent intent, final File file) {
		this.intent = intent;
		this.file = file;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		String type = ""; //$NON-NLS-1$
		// Positions 1 and 3 take table entries 3 and 1; any position outside 0 to 3 keeps the
		// empty type.
		switch (which) {
			case 0x00: {
				type = strings[0x00];
				break;
			}
			case 0x01: {
				type = strings[0x03];
				break;
			}
			case 0x02: {
				type = strings[0x02];
				break;
			}
			case 0x03: {
				type = strings[0x01];
				break;
			}
		}

		intent.setDataAndType(Uri.fromFile(file), type);
	}

	static {
		final String[] aString;
		aString = new String[0x04];
		aString[0x00] = decryptString(stringToChars(""));
		aString[0x01] = decryptString(stringToChars(""));
		aString[0x02] = decryptString(stringToChars(""));
		aString[0x03] = decryptString(stringToChars(""));
		strings = aString;
	}

	// Each character is XORed with a key picked by its position modulo 5, and the result is
	// interned.
	private static String decryptString(final char[] p_value) {
		int c;
		final int length = p_value.length;
		for (int i = 0; length > i; i++) {
			c = i % 5;
			final char c2 = p_value[i];
			int xorChar;
			if (c != 0) {
				xorChar = c != 1 ? c != 2 ? c != 3 ? 17 : 51 : 42 : 93;
			}
			else {
				xorChar = 7;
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
