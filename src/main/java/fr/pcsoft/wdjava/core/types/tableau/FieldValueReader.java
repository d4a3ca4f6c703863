/*
 * Gets a WDObjet field value from a target object by reflection, serving as a sort key accessor.
 * The static log tag comes from prepare then decode at class load.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.lang.reflect.Field;

/* package */ class FieldValueReader implements PropertyAccessor {

	private static final String logTag = decode(prepare(""));

	final WDTableauSimple         owner;
	final Field                        field;

	FieldValueReader( WDTableauSimple p_owner,Field p_field) {
		owner = p_owner;
		field = p_field;
	}

	@Override
	public WDObjet extract( WDObjet p_target) {
		WDObjet l_return = null;
		try {
			// If the field is not accessible, the exception is logged and null is returned; the
			// value must be a WDObjet for the cast.
			l_return = (WDObjet) field.get(p_target);
		} catch (IllegalAccessException p_e) {
			DebugLog.logError(logTag,p_e);
		}
		return l_return;
	}

	/**
	 * Applies a position-based XOR with five cycling keys to the array in place, then returns the
	 * interned string.
	 */
	private static String decode( char[] p_chars) {
		int l_length = p_chars.length;
		for (int l_index = 0; l_length > l_index; l_index++) {
			char l_char = p_chars[l_index];
			int l_key;
			switch (l_index % 5) {
				case 0:
					l_key = 98;
					break;
				case 1:
					l_key = 123;
					break;
				case 2:
					l_key = 16;
					break;
				case 3:
					l_key = 77;
					break;
				default:
					l_key = 81;
					break;
			}
			p_chars[l_index] = (char) (l_char ^ l_key);
		}
		return new String(p_chars).intern();
	}

	/**
	 * Turns the text into a char array and, for a single char, XORs it with the fifth-position
	 * key.
	 */
	private static char[] prepare( String p_text) {
		char[] l_chars = p_text.toCharArray();
		if (l_chars.length == 1) {
			l_chars[0] ^= 81;
		}
		return l_chars;
	}

}
