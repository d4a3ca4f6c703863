/*
 * Assembles the build version from four BUILD configuration values joined by dots, and appends a
 * suffix when a BUILD boolean flag is set.
 */
package fr.pcsoft.wdjava.core.version;

import fr.pcsoft.wdjava.core.application.AppConfig;
import fr.pcsoft.wdjava.core.application.ConfigCategory;

/**
 * Classe de gestion de la version
 * 
 */
public final class AppVersion {
	private static final String[] strings = new String[] { decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")) };
	/**
	 * Retourner la version de l'application
	 * 
	 * @return La version de l'application
	 */
	public static String getBuildVersion() {
		String str = new StringBuilder(8).append(AppConfig.getValue(ConfigCategory.BUILD, strings[3])).append('.').append(AppConfig.getValue(ConfigCategory.BUILD, strings[4])).append('.').append(AppConfig.getValue(ConfigCategory.BUILD, strings[0])).append('.').append(AppConfig.getValue(ConfigCategory.BUILD, strings[5])).toString();
		// Without the flag, the dotted string is returned unchanged.
		return AppConfig.getBoolean(ConfigCategory.BUILD, strings[2]) ? str + strings[1] : str;
	}
	private static final String decode(final char[] cc) {
		int c = 0;
		for (int i = cc.length; i > c; c++) {
			cc[c] ^= (c % 5 == 0 ? 'K' : (c % 5 == 1 ? ' ' : (c % 5 == 2 ? '\u0016' : (c % 5 == 3 ? '&' : 'C'))));
		}
		return new String(cc).intern();
	}
	private static final char[] toChars(String s) {
		char[] cc = s.toCharArray();
		if (cc.length == 1) {
			cc[0] = (char) (cc[0] ^ 'C');
		}
		return cc;
	}
}
