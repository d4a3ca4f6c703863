/*
 * Holds one key/value pair of an INI section, keeps only keys that are non-blank and free of '=',
 * and cleans values as they are set.
 */
package fr.pcsoft.wdjava.b;

import java.util.StringTokenizer;

/* package */class IniEntry {
	private static final String		b	= z( z( "" ) );
	private static final char		SEPARATOR	= '=';

	private String					key;
	private String					value;

	public IniEntry(String argKey, String argValue) {
		// A blank key, or one containing '=', is stored as an empty key; a null key throws
		// NullPointerException in trim.
		key = !isValidKey( argKey ) ? "" : argKey;
		value = argValue;
		// This call overwrites the plain assignment above, so a stored non-null value always
		// passes through the same cleaning.
		setValue( argValue );
	}

	private static boolean isValidKey(String argKey) {
		return ( !argKey.trim().equals( "" ) ) && ( argKey.indexOf( SEPARATOR ) < 0 );
	}

	// XOR-decodes an obfuscated string constant
	private static String z(char[] s) {
		for( int i = 0, l = s.length; i < l; i++ ) {
			int b;
			switch( i % 5 ) {
				case 0:
					b = 28;
					break;
				case 1:
					b = 29;
					break;
				case 2:
					b = 25;
					break;
				case 3:
					b = 17;
					break;
				default:
					b = 34;
					break;
			}
			s[i] ^= b;
		}
		return new String( s ).intern();
	}

	private static char[] z(String s) {
		char[] cs = s.toCharArray();
		if( cs.length == 1 ) {
			cs[0] ^= 34;
		}
		return cs;
	}

	public String getValue() {
		return value;
	}

	public String getKey() {
		return key;
	}

	public boolean setValue(String argValue) {
		if( argValue == null ) {
			value = argValue;
			return true;
		}
		// The trimmed value is split on each character of b and the pieces are joined, so every
		// such character is dropped from the stored value.
		StringTokenizer tk = new StringTokenizer( argValue.trim(), b );
		StringBuffer strbuffer = new StringBuffer();
		while( tk.hasMoreTokens() ) {
			strbuffer.append( tk.nextToken() );
		}
		value = strbuffer.toString();
		return true;
	}

	public void release() {
		key = null;
		value = null;
	}

	/**
	 * Must not be called after release, because key.trim() needs a non-null key; a null value
	 * prints as empty.
	 */
	public String toString() {
		return key.trim() + " " + SEPARATOR + " " + ( value == null ? "" : value.trim() );
	}
}
