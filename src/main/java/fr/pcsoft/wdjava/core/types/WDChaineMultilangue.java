package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.calendar.LocaleCodes;

import java.util.Locale;

/**
 * Textes traduits du projet. getString reçoit un texte par langue du projet, dans l'ordre que
 * WDProjet a donné à setLangueProjet ; il rend celui de la langue de l'appareil si le projet l'a,
 * sinon celui de la langue par défaut du projet.
 */
public class WDChaineMultilangue
{
	private static int[] langues = {};
	private static int langueDefaut;

	/** Langues du projet (numéros de langue) et langue par défaut ; appelé par WDProjet. */
	public static void setLangueProjet(int[] languesProjet, int defaut)
	{
		// The array is copied, so later changes to the caller's array do not alter the project
		// languages.
		langues = languesProjet.clone();
		langueDefaut = defaut;
	}

	public static String getString(String... textes)
	{
		int idAppareil = LocaleCodes.localeToId(Locale.getDefault());
		int choix = -1;
		for (int i = 0; i < langues.length && choix < 0; i++) {
			if (LocaleCodes.localeIdToLanguageIndex(langues[i]) == idAppareil) {
				choix = i;
			}
		}
		// Falls back to the default language only when the device language matched none.
		for (int i = 0; i < langues.length && choix < 0; i++) {
			if (langues[i] == langueDefaut) {
				choix = i;
			}
		}
		// With no match, or with fewer texts than languages, the first text is used. At least one
		// text is required.
		return textes[choix >= 0 && choix < textes.length ? choix : 0];
	}
}
