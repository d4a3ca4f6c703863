/*
 * Reads typed values by column name from the current row of an Android Cursor, and closes cursors.
 * Each getter looks up the index with getColumnIndex. When the column is absent the index is below
 * zero, and the getter logs a warning and returns a default: an empty string, false or 0.
 * Otherwise it reads the value at that index, which needs the cursor to be positioned on a row.
 */
package fr.pcsoft.wdjava.database.cursor;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public class CursorHelper {

	private static final String logTag = decode(prepare(""));

	public static final String getStringColumn( Cursor c,String p_nomColonne) {
		String l_return;
		int l_col = c.getColumnIndex(p_nomColonne);
		if (l_col < 0) {
			DebugLog.logWarning(logTag);
			l_return = "";
		} else {
			l_return = c.getString(l_col);
		}
		return l_return;
	}

	public static final void closeCursor( Cursor p_cr) {
		// A null or already closed cursor is left untouched, so calling this twice does no harm.
		if (p_cr != null && !p_cr.isClosed()) {
			p_cr.close();
		}
	}

	public static final boolean getBooleanColumn( Cursor p_cr,String p_nomColumn) {
		boolean l_return = false;
		int l_col = p_cr.getColumnIndex(p_nomColumn);
		if (l_col < 0) {
			DebugLog.logWarning(logTag);
		} else {
			// Any non-zero integer maps to true, for example 2 gives true and 0 gives false.
			l_return = p_cr.getInt(l_col) != 0;
		}
		return l_return;
	}

	public static final int getIntColumn( Cursor c,String p_nomColonne) {
		int l_return;
		int l_col = c.getColumnIndex(p_nomColonne);
		if (l_col < 0) {
			DebugLog.logWarning(logTag);
			l_return = 0;
		} else {
			l_return = c.getInt(l_col);
		}
		return l_return;
	}

	public static final long getLongColumn( Cursor c,String p_nomColonne) {
		long l_return;
		int l_col = c.getColumnIndex(p_nomColonne);
		if (l_col < 0) {
			DebugLog.logWarning(logTag);
			l_return = 0;
		} else {
			l_return = c.getLong(l_col);
		}
		return l_return;
	}
	
	/**
	 * Each char is XORed in place with one of five keys, chosen by position modulo 5, and the
	 * result is interned.
	 */
	private static String decode( char[] p_chars) {
		int l_length = p_chars.length;
		for (int l_index = 0; l_length > l_index; l_index++) {
			char l_char = p_chars[l_index];
			int l_key;
			switch (l_index % 5) {
				case 0:
					l_key = 40;
					break;
				case 1:
					l_key = 16;
					break;
				case 2:
					l_key = 18;
					break;
				case 3:
					l_key = 124;
					break;
				default:
					l_key = 112;
					break;
			}
			p_chars[l_index] = (char) (l_char ^ l_key);
		}
		return new String(p_chars).intern();
	}

	/**
	 * Produces a char array from the text and gives a single char an extra XOR with the
	 * fifth-position key.
	 */
	private static char[] prepare( String p_text) {
		char[] l_chars = p_text.toCharArray();
		if (l_chars.length == 1) {
			l_chars[0] ^= 112;
		}
		return l_chars;
	}
	
}
