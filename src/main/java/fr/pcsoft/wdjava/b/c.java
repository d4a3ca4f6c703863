package fr.pcsoft.wdjava.b;

import java.util.StringTokenizer;

/* package */class c {
	private static final String		b	= z( z( "" ) );
	private static final char		c	= '=';

	private String					d;
	private String					a;

	public c(String argKey, String argValue) {
		d = !a( argKey ) ? "" : argKey;
		a = argValue;
		b( argValue );
	}

	private static boolean a(String argKey) {
		return ( !argKey.trim().equals( "" ) ) && ( argKey.indexOf( c ) < 0 );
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

	public String a() {
		return a;
	}

	public String b() {
		return d;
	}

	public boolean b(String argValue) {
		if( argValue == null ) {
			a = argValue;
			return true;
		}
		StringTokenizer tk = new StringTokenizer( argValue.trim(), b );
		StringBuffer strbuffer = new StringBuffer();
		while( tk.hasMoreTokens() ) {
			strbuffer.append( tk.nextToken() );
		}
		a = strbuffer.toString();
		return true;
	}

	public void c() {
		d = null;
		a = null;
	}

	public String toString() {
		return d.trim() + " " + c + " " + ( a == null ? "" : a.trim() );
	}
}
