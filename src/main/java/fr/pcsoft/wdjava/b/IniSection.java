/*
 * Holds one named section of an INI-style text file as a map from normalized key to IniEntry. read
 * takes key=value lines from a BufferedReader up to the next '[' header and skips blank and ';'
 * lines. write prints each entry. Lookups, writes and removals all pass the key through
 * IniFile.normalize, while each entry keeps the key as it was given.
 */
package fr.pcsoft.wdjava.b;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IniSection {
	public static final char			SECTION_END	= ']';
	private static final char			SEPARATOR	= '=';
	/**
	 * Bound for the mark set in read: a header line longer than this may make the reset fail.
	 */
	private static final int			READ_AHEAD_LIMIT	= 1024;
	public static final char			SECTION_START	= '[';
	private static final char			COMMENT	= ';';
	private static final String			z	= z( z( "" ) );
	private static final char[]			FORBIDDEN_CHARS	= { SECTION_START, SECTION_END };

	private String						name;
	private Map							entries;

	public IniSection(String argName) {
		// For example, "a]b" or "   " gives the name "".
		name = ( !isValidName( argName ) ? "" : argName );
		entries = new HashMap();
	}

	private static boolean isValidName(String argName) {
		if( argName.trim().equals( "" ) ) {
			return false;
		}
		for( int i = 0; i < FORBIDDEN_CHARS.length; i++ ) {
			if( argName.indexOf( FORBIDDEN_CHARS[i] ) >= 0 ) {
				return false;
			}
		}
		return true;
	}

	String getHeader() {
		// For example, the name " Main " gives "[Main]", and a rejected name gives "[]".
		return SECTION_START + name.trim() + SECTION_END;
	}

	private IniEntry getEntry(String argKey) {
		return (IniEntry)entries.get( argKey );
	}

	// XOR-decodes an obfuscated string constant
	private static String z(char[] s) {
		for( int i = 0, l = s.length; i < l; i++ ) {
			int b;
			switch( i % 5 ) {
				case 0:
					b = 49;
					break;
				case 1:
					b = 58;
					break;
				case 2:
					b = 24;
					break;
				case 3:
					b = 26;
					break;
				default:
					b = 25;
					break;
			}
			s[i] ^= b;
		}
		return new String( s ).intern();
	}

	private static char[] z(String s) {
		char[] cs = s.toCharArray();
		if( cs.length == 1 ) {
			cs[0] ^= 25;
		}
		return cs;
	}

	public String getName() {
		return name;
	}

	public void read(BufferedReader argReader) throws IOException {
		// The loop ends when ready() reports no more input or readLine returns null.
		while( argReader.ready() ) {
			argReader.mark( READ_AHEAD_LIMIT );
			String nextLine = argReader.readLine();
			if( nextLine == null ) {
				break;
			}
			String trimmedLine = nextLine.trim();
			// A new section header ends this section: rewind so the caller reads it
			if( ( trimmedLine.length() > 0 ) && ( trimmedLine.charAt( 0 ) == SECTION_START ) ) {
				argReader.reset();
				break;
			}
			if( trimmedLine.equals( "" ) ) {
				continue;
			}
			if( trimmedLine.charAt( 0 ) == COMMENT ) {
				continue;
			}
			// Only the first '=' splits the line: "a=b=c" gives key "a" and value "b=c", and
			// spaces next to the '=' are kept.
			int equals = -1;
			for( int i = 0, l = trimmedLine.length(); ( i < l ) && ( equals < 0 ); i++ ) {
				if( trimmedLine.charAt( i ) == SEPARATOR ) {
					equals = i;
				}
			}
			// A line that starts with '=' has no key and is dropped. A line with no '=' becomes a
			// key with an empty value.
			if( equals != 0 ) {
				if( equals < 0 ) {
					setValue( trimmedLine, "" );
					continue;
				}
				String key = trimmedLine.substring( 0, equals );
				String value = trimmedLine.substring( equals + 1 );
				setValue( key, value );
			}
		}
	}

	public void write(PrintWriter argWriter) throws IOException {
		// Entries sit in a HashMap, so they are written in no set order, not in the order they
		// were read.
		for( Iterator iterator = entries.values().iterator(); iterator.hasNext(); argWriter.println( ( (IniEntry)iterator.next() ).toString() ) ) {
			;
		}
		// PrintWriter never throws on its own, so checkError is how a failed write reaches the
		// caller.
		if( argWriter.checkError() ) {
			throw new IOException();
		}
	}

	public boolean removeKey(String argKey) {
		argKey = IniFile.normalize( argKey );

		if( hasKey( argKey ) ) {
			entries.remove( argKey );
			return true;
		}
		return false;
	}

	public boolean setValue(String argKey, String argValue) {
		String normalizedKey = IniFile.normalize( argKey );
		boolean result;
		if( hasKey( normalizedKey ) ) {
			result = getEntry( normalizedKey ).setValue( argValue );
		}
		else {
			// The map is keyed by the normalized key, but the entry keeps argKey, which
			// getKeyNames reads back. A repeated key updates the existing entry instead.
			entries.put( normalizedKey, new IniEntry( argKey, argValue ) );
			result = true;
		}
		return result;
	}

	public void release() {
		name = null;
		if( entries != null ) {
			for( Iterator iterator = entries.values().iterator(); iterator.hasNext(); ) {
				IniEntry entry = (IniEntry)iterator.next();
				if( entry != null ) {
					entry.release();
				}
			}
			entries.clear();
			entries = null;
		}
	}

	public String getKeyNames() {
		StringBuffer buffer = new StringBuffer( "" );
		for( Iterator iterator = entries.values().iterator(); iterator.hasNext(); ) {
			buffer.append( ( (IniEntry)iterator.next() ).getKey().trim() ).append( z );
		}
		return buffer.toString();
	}

	public boolean hasKey(String argKey) {
		return entries.containsKey( IniFile.normalize( argKey ) );
	}

	public String getValue(String argKey) {
		argKey = IniFile.normalize( argKey );
		// Gives null for a missing key, whereas read stores a line with no '=' with the value "".
		return hasKey( argKey ) ? getEntry( argKey ).getValue() : null;
	}
}
