/*
 * Loads each category's properties from a raw resource on first request, then caches them for the
 * rest of the process.
 */
package fr.pcsoft.wdjava.core.application;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Properties;

/** Valeurs de configuration (clé = valeur) d'une catégorie, lues une fois de sa ressource brute. */
public class AppConfig
{
	private static final EnumMap<ConfigCategory, Properties> valeurs = new EnumMap<>(ConfigCategory.class);

	private static synchronized Properties get(ConfigCategory categorie)
	{
		Properties p = valeurs.get(categorie);
		if (p == null) {
			p = new Properties();
			// For BUILD the resource looked up is "build_info". An id of 0 means none exists,
			// which leaves an empty set.
			int id = WDAppManager.getResources().getIdentifier(categorie.name().toLowerCase() + "_info", "raw", WDAppManager.getContext().getPackageName());
			if (id != 0) {
				try (InputStream in = WDAppManager.getResources().openRawResource(id)) {
					p.load(in);
				}
				catch (Exception e) {
					// A read that fails partway is discarded entirely, and the empty set is still
					// cached, so it is not retried.
					p.clear();
				}
			}
			valeurs.put(categorie, p);
		}
		return p;
	}

	public static String getValue(ConfigCategory categorie, String cle)
	{
		return get(categorie).getProperty(cle, "");
	}

	public static boolean getBoolean(ConfigCategory categorie, String cle)
	{
		String v = getValue(categorie, cle).trim();
		// Only "1" and "true" in any case count as true. A missing key reads as "" and so gives
		// false.
		return v.equals("1") || v.equalsIgnoreCase("true");
	}
}
