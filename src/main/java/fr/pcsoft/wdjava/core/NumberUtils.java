package fr.pcsoft.wdjava.core;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.GregorianCalendar;

/**
 * Conversions de nombres et de textes du runtime. Les lectures de nombre acceptent la virgule
 * décimale et rendent 0 sur un texte qui n'est pas un nombre.
 */
public class NumberUtils
{
	public static double parseDouble(String s)
	{
		try {
			return Double.parseDouble(s.trim().replace(',', '.'));
		}
		catch (RuntimeException e) {
			return 0;
		}
	}

	public static double toDouble(String s)
	{
		return parseDouble(s);
	}

	public static long parseLong(String s)
	{
		try {
			return Long.parseLong(s.trim());
		}
		catch (RuntimeException e) {
			return (long) parseDouble(s);
		}
	}

	public static int parseInt(String s)
	{
		return (int) parseLong(s);
	}

	public static int toInt(String s)
	{
		return parseInt(s);
	}

	public static BigDecimal toBigDecimal(String s)
	{
		try {
			return new BigDecimal(s.trim().replace(',', '.'));
		}
		catch (RuntimeException e) {
			return BigDecimal.valueOf(parseDouble(s));
		}
	}

	/** Indice du langage (base 1) vers indice Java (base 0). */
	public static int toZeroBasedIndex(int indice)
	{
		return indice - 1;
	}

	public static String format(int n)
	{
		return String.valueOf(n);
	}

	public static String intToString(int n)
	{
		return String.valueOf(n);
	}

	public static GregorianCalendar newCalendar()
	{
		return new GregorianCalendar();
	}

	public static byte[] toBytes(String s)
	{
		return s.getBytes(StandardCharsets.UTF_8);
	}

	public static byte[] fromText(String s)
	{
		return toBytes(s);
	}

	public static String toText(byte[] b)
	{
		return new String(b, StandardCharsets.UTF_8);
	}

	public static String bytesToString(byte[] b, String charset)
	{
		return new String(b, Charset.forName(charset));
	}

	/** Nom de ressource Android : minuscules, sans extension, caractères hors [a-z0-9_] remplacés par '_'. */
	public static String toResourceName(String nom)
	{
		String s = nom.substring(nom.lastIndexOf('/') + 1);
		int point = s.lastIndexOf('.');
		if (point > 0) {
			s = s.substring(0, point);
		}
		return s.toLowerCase().replaceAll("[^a-z0-9_]", "_");
	}

	/** Nom du type du langage pour un code de type (WDConstantes.TYPE_*). */
	public static String getTypeName(int type)
	{
		switch (type) {
			case WDConstantes.TYPE_BOOLEEN: return "booléen";
			case WDConstantes.TYPE_ENTIER: return "entier";
			case WDConstantes.TYPE_MONETAIRE: return "monétaire";
			case WDConstantes.TYPE_REEL: return "réel";
			case WDConstantes.TYPE_CHAINE: return "chaîne";
			case WDConstantes.TYPE_DATE: return "date";
			case WDConstantes.TYPE_DATEHEURE: return "dateheure";
			case WDConstantes.TYPE_HEURE: return "heure";
			case WDConstantes.TYPE_DUREE: return "durée";
			case WDConstantes.TYPE_STRUCTURE: return "structure";
			default: return "objet";
		}
	}
}
