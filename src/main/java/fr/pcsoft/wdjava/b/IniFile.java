/*
 * Keeps an INI document in memory as IniSection objects keyed by normalized name in insertion
 * order, and reads it from or writes it to files. load scans for header lines that start with
 * IniSection.SECTION_START and hands the reader to the matching section to read its entries; write
 * prints each section's header followed by that section's own output. Lookups go through
 * normalize, so section names match case-insensitively and ignore surrounding blanks. readValue
 * and writeValue each load a new IniFile from a path, query or change it, and release it.
 */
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

public class IniFile {

	/**
	 * Maps normalized section names to IniSection objects; LinkedHashMap keeps insertion order,
	 * and write and getSectionNames follow that order. release sets the map to null, after which
	 * any call that uses the map throws NullPointerException.
	 */
	private LinkedHashMap							sections;
	private static final String						z	= z( z( "" ) );

	private IniSection getSection(String argSection) {
		return (IniSection)sections.get( normalize( argSection ) );
	}

	/* package */static String normalize(String base) {
		// The name is lowercased and then trimmed, so " Main " and "MAIN" both become "main".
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

	public String getValue(String argSection, String argKey) {
		if( hasSection( argSection ) ) {
			IniSection aSection = getSection( argSection );
			if( aSection.hasKey( argKey ) ) {
				return aSection.getValue( argKey );
			}
		}
		return null;
	}

	public IniFile() {
		sections = new LinkedHashMap();
	}

	public void release() {
		if( sections != null ) {
			for( Iterator sectionIt = sections.values().iterator(); sectionIt.hasNext(); ) {
				IniSection section = (IniSection)sectionIt.next();
				if( section != null ) {
					section.release();
				}
			}
			sections.clear();
			sections = null;
		}
	}

	public void load(File argFile) throws IOException {
		BufferedReader reader = null;
		try {
			String currentSection = null;

			// On ouvre le fichier. On recherche aussi le charset utilisé pour ce
			// fichier.
			fr.pcsoft.wdjava.file.ProgressInfo aCharSet = null;
			LastValueCallback<fr.pcsoft.wdjava.file.ProgressInfo> callBack = new LastValueCallback<fr.pcsoft.wdjava.file.ProgressInfo>();
			InputStream openedStream = null;
			try {
				// openStream reports the detected charset through the callback; if none is
				// reported, the reader below falls back to the platform default charset.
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
					// A header is a line whose first character is SECTION_START and that contains
					// SECTION_END; the section name is the text between them, so a line without
					// SECTION_END is not taken as a header.
					if( ( newLine.charAt( 0 ) == IniSection.SECTION_START ) ) {
						int nextBracket = newLine.indexOf( IniSection.SECTION_END );
						if( nextBracket >= 0 ) {
							currentSection = newLine.substring( 1, nextBracket );
							// For a repeated header addSection returns false, but currentSection
							// still names it, so getSection finds the earlier section and later
							// entries are read into that section.
							addSection( currentSection );
						}
					}
				}
				// Until the first header appears, currentSection is null and lines are skipped;
				// after that, each pass hands the reader to the current section's read, and the
				// loop continues from wherever that call leaves the reader.
				if( currentSection != null ) {
					getSection( currentSection ).read( reader );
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

	public void write(OutputStream argStream) throws IOException {
		// The output uses the platform default charset, whatever charset load detected.
		write( new OutputStreamWriter( argStream ) );
	}

	public void write(OutputStreamWriter argWriter) throws IOException {
		PrintWriter writer = null;
		try {
			writer = new PrintWriter( argWriter, true );
			for( Iterator iterator = sections.values().iterator(); iterator.hasNext(); ) {
				IniSection section = (IniSection)iterator.next();
				writer.println( section.getHeader() );
				section.write( writer );
			}
		}
		finally {
			if( writer != null ) {
				writer.close();
				writer = null;
			}
			// The caller's writer, and with it the underlying stream, is closed here as well.
			if( argWriter != null ) {
				argWriter.close();
				argWriter = null;
			}
		}
	}

	public boolean setValue(String argSection, String argKey, String argValue) {
		// An unknown section makes this return false rather than creating the section; writeValue
		// calls addSection first for that reason.
		return hasSection( argSection ) ? getSection( argSection ).setValue( argKey, argValue ) : false;
	}

	public boolean hasSection(String argSection) {
		return sections.containsKey( normalize( argSection ) );
	}

	public String getSectionNames() {
		StringBuffer buffer = new StringBuffer( "" );
		for( Iterator iterator = sections.values().iterator(); iterator.hasNext(); ) {
			// Each name is followed by the separator z, so the result ends with a separator; with
			// no sections it stays empty.
			buffer.append( ( (IniSection)iterator.next() ).getName() ).append( z );
		}
		return buffer.toString();
	}

	public boolean addSection(String argName) {
		boolean result;
		String normalizedName = normalize( argName );
		if( !hasSection( normalizedName ) ) {
			// The map key is normalized, while the IniSection receives argName as given.
			sections.put( normalizedName, new IniSection( argName ) );
			result = true;
		}
		else {
			// A name that matches an existing one after normalization, such as "Main" when "main"
			// exists, is rejected.
			result = false;
		}
		return result;
	}

	public void save(File argFile) throws IOException {
		OutputStream stream = new FileOutputStream( argFile );
		write( stream );
		stream.close();
	}

	public void save(String argPath) throws IOException {
		save( new File( argPath ) );
	}

	public boolean hasKey(String argSection, String argKey) {
		return hasSection( argSection ) && getSection( argSection ).hasKey( argKey );
	}

	public boolean removeKey(String argSection, String argKey) {
		return hasSection( argSection ) ? getSection( argSection ).removeKey( argKey ) : false;
	}

	public boolean removeSection(String argSection) {
		boolean result;
		argSection = normalize( argSection );
		if( hasSection( argSection ) ) {
			// The argument was normalized above, so it matches the map key directly.
			sections.remove( argSection );
			result = true;
		}
		else {
			result = false;
		}
		return result;
	}

	public static String readValue(String section, String key, String defaultValue, String fullPath) {
		// A null path or key returns the default without opening the file; a missing file, or one
		// that fails to load, also yields the default.
		if( fullPath == null || key == null ) {
			return defaultValue;
		}
		String result = defaultValue;

		File theFile = FileHelper.getFile( fullPath );
		if( theFile.exists() ) {
			IniFile thisIniFile = new IniFile();
			try {
				thisIniFile.load( theFile );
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
						if( !thisIniFile.hasSection( section ) ) {
							// La section n'existe pas
							return defaultValue;
						}
						else {
							// On charge la section
							result = thisIniFile.getSection( section ).getKeyNames();
						}
					}
					else {
						// On recherche la valeur dans l'objet ini
						if( !thisIniFile.hasSection( section ) ) {
							// La section n'existe pas
							return defaultValue;
						}
						else if( !thisIniFile.hasKey( section, key ) ) {
							// La clé de la section n'existe pas
							return defaultValue;
						}
						else {
							result = thisIniFile.getValue( section, key );
						}
					}
				}
				else {
					// On charge tout
					result = thisIniFile.getSectionNames();
				}
			}
			finally {
				// This runs on the early returns above as well, so the loaded file is always
				// released.
				if( thisIniFile != null ) {
					thisIniFile.release();
					thisIniFile = null;
				}
			}
		}

		return result;
	}

	public static boolean writeValue(String section, WDObjet key, WDObjet value, String fullPath) {
		boolean result = false;

		File theFile = FileHelper.getFile( fullPath );
		// A null or empty section name is refused before the file is opened or created.
		if( section == null || section.equalsIgnoreCase( "" ) ) {
			result = false;
		}
		else {
			IniFile thisIniFile = null;
			try {
				// On ouvre le fichier
				if( theFile.exists() || theFile.createNewFile() ) {
					thisIniFile = new IniFile();
					thisIniFile.load( theFile );

					boolean writeFile = false;
					String vKey = key.getString();
					String vValue = value.getString();
					// The key is tested before the value. For example, writeValue("db", "host",
					// "", path) has a non-empty key and an empty value, so it removes host from
					// section db and rewrites the file.
					if( key.isNull() || ( vKey.compareTo( "" ) == 0 ) ) {
						// La clé est vide, suppression de la section
						thisIniFile.removeSection( section );
						// The file is rewritten even when the section did not exist, because the
						// result of removeSection is not checked.
						writeFile = true;
					}
					else {
						if( value.isNull() || ( vValue.compareTo( "" ) == 0 ) ) {
							// La valeur est vide, suppression de la clé
							thisIniFile.removeKey( section, vKey );
							writeFile = true;
						}
						else {
							// Section inexistante, on la créé
							if( !thisIniFile.hasSection( section ) ) {
								if( !thisIniFile.addSection( section ) ) {
									return false;
								}
							}
							// Ajout de la clé avec la nouvelle valeur
							writeFile = thisIniFile.setValue( section, vKey, vValue );
						}
					}
					if( writeFile ) {
						thisIniFile.save( theFile );
					}
					// The result is true only when the file was rewritten.
					result = writeFile;
				}
			}
			catch( IOException e ) {
				// Any load or save failure returns false; the finally block still releases the
				// IniFile.
				return false;
			}
			finally {
				if( thisIniFile != null ) {
					thisIniFile.release();
					thisIniFile = null;
				}
			}
		}

		return result;
	}
}
