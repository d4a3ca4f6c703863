package fr.pcsoft.wdjava.core.calendar;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Pattern;

/** Fonctions de chaînes du runtime. */
public class StringHelper
{
	public static boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	public static boolean isNullOrEmpty(String s)
	{
		return isEmpty(s);
	}

	public static boolean isWhitespace(int c)
	{
		return Character.isWhitespace(c);
	}

	/** s sans accents (lettres de base gardées). */
	public static String sansAccent(String s)
	{
		// NFD splits an accented letter into its base letter and combining marks. \p{M} then
		// removes the marks.
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}

	/** Clé de comparaison souple : sans accents, en minuscules, sans espaces autour. */
	public static String normalize(String s)
	{
		// This is the lookup key for windows and members. toLowerCase follows the default locale.
		return sansAccent(s).toLowerCase().trim();
	}

	/** Remplace toutes les occurrences de cherche (texte littéral). */
	public static String replace(String s, String cherche, String par)
	{
		// An empty search text returns s unchanged, instead of inserting par between every
		// character.
		return cherche.isEmpty() ? s : s.replace(cherche, par);
	}

	public static String remplacer(String s, String cherche, String par)
	{
		return replace(s, cherche, par);
	}

	/** Remplacement ; l'option 16 ignore la casse. */
	public static String remplacer(String s, String cherche, String par, int options)
	{
		// Without option 16, or with an empty search text, the replacement is literal and
		// case-sensitive.
		if ((options & 16) == 0 || cherche.isEmpty()) {
			return replace(s, cherche, par);
		}
		// quote and quoteReplacement keep regex characters in cherche, and $ or \ in par, literal.
		return Pattern.compile(Pattern.quote(cherche), Pattern.CASE_INSENSITIVE).matcher(s).replaceAll(java.util.regex.Matcher.quoteReplacement(par));
	}

	/** Découpe s à chaque séparateur (texte littéral) ; les parties vides sont gardées. */
	public static String[] split(String s, String separateur)
	{
		if (separateur.isEmpty()) {
			// An empty separator would never advance the search, so the whole string is a single
			// part.
			return new String[] { s };
		}
		List<String> parties = new ArrayList<>();
		int debut = 0, i;
		// Example: "a,,b" with "," gives "a", "" and "b". A trailing separator gives a final empty
		// part.
		while ((i = s.indexOf(separateur, debut)) >= 0) {
			parties.add(s.substring(debut, i));
			debut = i + separateur.length();
		}
		parties.add(s.substring(debut));
		return parties.toArray(new String[0]);
	}

	/** Découpe une liste séparée par des virgules. */
	public static String[] split(String s)
	{
		return split(s, ",");
	}

	public static String[] decouper(String s)
	{
		return split(s);
	}

	/** Remplace "%1", "%2"… par les arguments. */
	public static String format(String modele, String[] args)
	{
		String s = modele;
		// Counting down replaces %12 before %1, so %1 does not consume the start of %12.
		for (int i = args.length; i >= 1; i--) {
			s = s.replace("%" + i, args[i - 1]);
		}
		return s;
	}

	/** Chaque caractère de s présent dans de est remplacé par celui de même rang dans vers. */
	public static String convert(String s, String de, String vers)
	{
		StringBuilder sb = new StringBuilder(s);
		for (int i = 0; i < sb.length(); i++) {
			int j = de.indexOf(sb.charAt(i));
			// If a character appears twice in de, its first occurrence decides. Characters whose
			// rank is past the end of vers are kept.
			if (j >= 0 && j < vers.length()) {
				sb.setCharAt(i, vers.charAt(j));
			}
		}
		return sb.toString();
	}

	/** Chiffre de contrôle EAN des chiffres donnés. */
	public static char computeCheckDigit(String chiffres)
	{
		int somme = 0;
		// Weights alternate 3 and 1, starting from the rightmost digit. Example: "12" gives 2*3 +
		// 1*1 = 7, and the check digit is (10 - 7) % 10 = 3.
		for (int i = chiffres.length() - 1, poids = 3; i >= 0; i--, poids = 4 - poids) {
			somme += (chiffres.charAt(i) - '0') * poids;
		}
		// The final % 10 turns a sum that is a multiple of 10 into digit 0.
		return (char) ('0' + (10 - somme % 10) % 10);
	}

	/** Expression régulière d'un motif avec * et ? ; entier : le motif couvre tout le texte. */
	public static String wildcardToRegex(String motif, boolean entier)
	{
		StringBuilder sb = new StringBuilder(entier ? "^" : "");
		for (char c : motif.toCharArray()) {
			// Every other character is quoted, so regex characters in the pattern match literally.
			sb.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
		}
		return sb.append(entier ? "$" : "").toString();
	}

	public static WDObjet createString(String s, boolean ansi)
	{
		return ansi ? new WDChaine(s) : new WDChaineU(s);
	}

	/** Base 64. */
	public static byte[] encode(byte[] donnees)
	{
		return Base64.getEncoder().encode(donnees);
	}

	public static byte[] decode(byte[] donnees)
	{
		// The standard Base64 alphabet is used. Invalid input throws IllegalArgumentException.
		return Base64.getDecoder().decode(donnees);
	}
}
