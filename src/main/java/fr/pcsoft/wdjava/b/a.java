package fr.pcsoft.wdjava.b;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class a {
	public static final char			c	= ']';
	private static final char			d	= '=';
	private static final int			e	= 1024;
	public static final char			f	= '[';
	private static final char			g	= ';';
	private static final String			z	= z( z( "" ) );
	private static final char[]			h	= { f, c };

	private String						a;
	private Map							b;

	public a(String argName) {
		a = ( !b( argName ) ? "" : argName );
		b = new HashMap();
	}

	private static boolean b(String argName) {
		if( argName.trim().equals( "" ) ) {
			return false;
		}
		for( int i = 0; i < h.length; i++ ) {
			if( argName.indexOf( h[i] ) >= 0 ) {
				return false;
			}
		}
		return true;
	}

	String d() {
		return f + a.trim() + c;
	}

	private c e(String argKey) {
		return (c)b.get( argKey );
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

	public String a() {
		return a;
	}

	public void a(BufferedReader argReader) throws IOException {
		while( argReader.ready() ) {
			argReader.mark( e );
			String nextLine = argReader.readLine();
			if( nextLine == null ) {
				break;
			}
			String trimmedLine = nextLine.trim();
			// A new section header ends this section: rewind so the caller reads it
			if( ( trimmedLine.length() > 0 ) && ( trimmedLine.charAt( 0 ) == f ) ) {
				argReader.reset();
				break;
			}
			if( trimmedLine.equals( "" ) ) {
				continue;
			}
			if( trimmedLine.charAt( 0 ) == g ) {
				continue;
			}
			int equals = -1;
			for( int i = 0, l = trimmedLine.length(); ( i < l ) && ( equals < 0 ); i++ ) {
				if( trimmedLine.charAt( i ) == d ) {
					equals = i;
				}
			}
			if( equals != 0 ) {
				if( equals < 0 ) {
					a( trimmedLine, "" );
					continue;
				}
				String key = trimmedLine.substring( 0, equals );
				String value = trimmedLine.substring( equals + 1 );
				a( key, value );
			}
		}
	}

	public void a(PrintWriter argWriter) throws IOException {
		for( Iterator iterator = b.values().iterator(); iterator.hasNext(); argWriter.println( ( (c)iterator.next() ).toString() ) ) {
			;
		}
		if( argWriter.checkError() ) {
			throw new IOException();
		}
	}

	public boolean a(String argKey) {
		argKey = fr.pcsoft.wdjava.b.b.d( argKey );

		if( c( argKey ) ) {
			b.remove( argKey );
			return true;
		}
		return false;
	}

	public boolean a(String argKey, String argValue) {
		String normalizedKey = fr.pcsoft.wdjava.b.b.d( argKey );
		boolean result;
		if( c( normalizedKey ) ) {
			result = e( normalizedKey ).b( argValue );
		}
		else {
			c newEntry = new c( argKey, argValue );
			b.put( normalizedKey, newEntry );
			result = true;
		}
		return result;
	}

	public void b() {
		a = null;
		if( b != null ) {
			for( Iterator iterator = b.values().iterator(); iterator.hasNext(); ) {
				c entry = (c)iterator.next();
				if( entry != null ) {
					entry.c();
				}
			}
			b.clear();
			b = null;
		}
	}

	public String c() {
		StringBuffer buffer = new StringBuffer( "" );
		for( Iterator iterator = b.values().iterator(); iterator.hasNext(); ) {
			buffer.append( ( (c)iterator.next() ).b().trim() ).append( z );
		}
		return buffer.toString();
	}

	public boolean c(String argKey) {
		return b.containsKey( fr.pcsoft.wdjava.b.b.d( argKey ) );
	}

	public String d(String argKey) {
		argKey = fr.pcsoft.wdjava.b.b.d( argKey );
		return c( argKey ) ? e( argKey ).a() : null;
	}
}
