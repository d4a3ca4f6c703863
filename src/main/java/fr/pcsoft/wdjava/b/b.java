package fr.pcsoft.wdjava.b;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.calendar.StreamUtils;
import fr.pcsoft.wdjava.core.LastValueCallback;
import fr.pcsoft.wdjava.file.FileHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class b {

	private LinkedHashMap							a;
	private static final String						z	= z( z( "" ) );

	private a a(String argSection) {
		return (a)a.get( d( argSection ) );
	}

	/* package */static String d(String base) {
		return base.toLowerCase().trim();
	}

	// XOR-decodes an obfuscated string constant
	private static String z(char[] s) {
		for( int i = 0, l = s.length; i < l; i++ ) {
			int b;
			switch( i % 5 ) {
				case 0:
					b = 112;
					break;
				case 1:
					b = 99;
					break;
				case 2:
					b = 95;
					break;
				case 3:
					b = 92;
					break;
				default:
					b = 10;
					break;
			}
			s[i] ^= b;
		}
		return new String( s ).intern();
	}

	private static char[] z(String s) {
		char[] cs = s.toCharArray();
		if( cs.length == 1 ) {
			cs[0] ^= 10;
		}
		return cs;
	}

	public String a(String argSection, String argKey) {
		if( c( argSection ) ) {
			a aSection = a( argSection );
			if( aSection.c( argKey ) ) {
				return aSection.d( argKey );
			}
		}
		return null;
	}

	public b() {
		a = new LinkedHashMap();
	}

	public void a() {
		if( a != null ) {
			for( Iterator sectionIt = a.values().iterator(); sectionIt.hasNext(); ) {
				a section = (a)sectionIt.next();
				if( section != null ) {
					section.b();
				}
			}
			a.clear();
			a = null;
		}
	}

	public void a(File argFile) throws IOException {
		BufferedReader reader = null;
		try {
			String currentSection = null;

			// On ouvre le fichier. On recherche aussi le charset utilisé pour ce
			// fichier.
			fr.pcsoft.wdjava.file.ProgressInfo aCharSet = null;
			LastValueCallback<fr.pcsoft.wdjava.file.ProgressInfo> callBack = new LastValueCallback<fr.pcsoft.wdjava.file.ProgressInfo>();
			InputStream openedStream = null;
			try {
				openedStream = StreamUtils.openStream( argFile, callBack );
				aCharSet = callBack.getValue();
			}
			catch( fr.pcsoft.wdjava.file.FileException e ) {
				throw new IOException( e.getMessage() );
			}

			if( aCharSet != null ) {
				reader = new BufferedReader( new InputStreamReader( openedStream, aCharSet.getCharset() ) );
			}
			else {
				reader = new BufferedReader( new InputStreamReader( openedStream ) );
			}

			while( reader.ready() ) {
				String newLine = reader.readLine().trim();
				if( newLine.length() > 0 ) {
					if( ( newLine.charAt( 0 ) == fr.pcsoft.wdjava.b.a.f ) ) {
						int nextBracket = newLine.indexOf( fr.pcsoft.wdjava.b.a.c );
						if( nextBracket >= 0 ) {
							currentSection = newLine.substring( 1, nextBracket );
							e( currentSection );
						}
					}
				}
				if( currentSection != null ) {
					a( currentSection ).a( reader );
				}
			}
		}
		finally {
			if( reader != null ) {
				reader.close();
				reader = null;
			}
		}
	}

	public void a(OutputStream argStream) throws IOException {
		OutputStreamWriter streamWriter = new OutputStreamWriter( argStream );
		a( streamWriter );
	}

	public void a(OutputStreamWriter argWriter) throws IOException {
		PrintWriter writer = null;
		try {
			writer = new PrintWriter( argWriter, true );
			for( Iterator iterator = a.values().iterator(); iterator.hasNext(); ) {
				a section = (a)iterator.next();
				writer.println( section.d() );
				section.a( writer );
			}
		}
		finally {
			if( writer != null ) {
				writer.close();
				writer = null;
			}
			if( argWriter != null ) {
				argWriter.close();
				argWriter = null;
			}
		}
	}

	public boolean a(String argSection, String argKey, String argValue) {
		return c( argSection ) ? a( argSection ).a( argKey, argValue ) : false;
	}

	public boolean c(String argSection) {
		return a.containsKey( d( argSection ) );
	}

	public String b() {
		StringBuffer buffer = new StringBuffer( "" );
		for( Iterator iterator = a.values().iterator(); iterator.hasNext(); ) {
			buffer.append( ( (a)iterator.next() ).a() ).append( z );
		}
		return buffer.toString();
	}

	public boolean e(String argName) {
		boolean result;
		String normalizedName = d( argName );
		if( !c( normalizedName ) ) {
			a.put( normalizedName, new a( argName ) );
			result = true;
		}
		else {
			result = false;
		}
		return result;
	}

	public void b(File argFile) throws IOException {
		OutputStream stream = new FileOutputStream( argFile );
		a( stream );
		stream.close();
	}

	public void b(String argPath) throws IOException {
		b( new File( argPath ) );
	}

	public boolean b(String argSection, String argKey) {
		return c( argSection ) && a( argSection ).c( argKey );
	}

	public boolean c(String argSection, String argKey) {
		return c( argSection ) ? a( argSection ).a( argKey ) : false;
	}

	public boolean f(String argSection) {
		boolean result;
		argSection = d( argSection );
		if( c( argSection ) ) {
			a.remove( argSection );
			result = true;
		}
		else {
			result = false;
		}
		return result;
	}

	public static String a(String section, String key, String defaultValue, String fullPath) {
		if( fullPath == null || key == null ) {
			return defaultValue;
		}
		String result = defaultValue;

		File theFile = FileHelper.getFile( fullPath );
		if( theFile.exists() ) {
			b thisIniFile = new b();
			try {
				thisIniFile.a( theFile );
			}
			catch( IOException e ) {
				return defaultValue;
			}
			try {
				//
				// On permet lire tout si les 2 chaines sont vide
				//
				if( ( section.compareTo( "" ) != 0 ) || ( key.compareTo( "" ) != 0 ) ) {
					if( key.compareTo( "" ) == 0 ) {
						if( !thisIniFile.c( section ) ) {
							// La section n'existe pas
							return defaultValue;
						}
						else {
							// On charge la section
							result = thisIniFile.a( section ).c();
						}
					}
					else {
						// On recherche la valeur dans l'objet ini
						if( !thisIniFile.c( section ) ) {
							// La section n'existe pas
							return defaultValue;
						}
						else if( !thisIniFile.b( section, key ) ) {
							// La clé de la section n'existe pas
							return defaultValue;
						}
						else {
							result = thisIniFile.a( section, key );
						}
					}
				}
				else {
					// On charge tout
					result = thisIniFile.b();
				}
			}
			finally {
				if( thisIniFile != null ) {
					thisIniFile.a();
					thisIniFile = null;
				}
			}
		}

		return result;
	}

	public static boolean a(String section, WDObjet key, WDObjet value, String fullPath) {
		boolean result = false;

		File theFile = FileHelper.getFile( fullPath );
		if( section == null || section.equalsIgnoreCase( "" ) ) {
			result = false;
		}
		else {
			b thisIniFile = null;
			try {
				// On ouvre le fichier
				if( theFile.exists() || theFile.createNewFile() ) {
					thisIniFile = new b();
					thisIniFile.a( theFile );

					boolean writeFile = false;
					String vKey = key.getString();
					String vValue = value.getString();
					if( key.isNull() || ( vKey.compareTo( "" ) == 0 ) ) {
						// La clé est vide, suppression de la section
						thisIniFile.f( section );
						writeFile = true;
					}
					else {
						if( value.isNull() || ( vValue.compareTo( "" ) == 0 ) ) {
							// La valeur est vide, suppression de la clé
							thisIniFile.c( section, vKey );
							writeFile = true;
						}
						else {
							// Section inexistante, on la créé
							if( !thisIniFile.c( section ) ) {
								if( !thisIniFile.e( section ) ) {
									return false;
								}
							}
							// Ajout de la clé avec la nouvelle valeur
							writeFile = thisIniFile.a( section, vKey, vValue );
						}
					}
					if( writeFile ) {
						thisIniFile.b( theFile );
					}
					result = writeFile;
				}
			}
			catch( IOException e ) {
				return false;
			}
			finally {
				if( thisIniFile != null ) {
					thisIniFile.a();
					thisIniFile = null;
				}
			}
		}

		return result;
	}
}
