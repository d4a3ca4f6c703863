package fr.pcsoft.wdjava.core;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Formes texte des dates, heures et nombres du langage. */
public class FormatHelper
{
	/** "AAAAMMJJ". */
	public static String formatDate(Date d)
	{
		// A new formatter is built on each call because SimpleDateFormat instances cannot be
		// shared between threads. The default time zone is used.
		return new SimpleDateFormat("yyyyMMdd").format(d);
	}

	/** "AAAAMMJJHHMMSSmmm". */
	public static String formatDateHeure(Date d)
	{
		return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(d);
	}

	/** "HHMMSSmmm". */
	public static String formatHeure(Date d)
	{
		return new SimpleDateFormat("HHmmssSSS").format(d);
	}

	/** n complété par des zéros à gauche jusqu'à la largeur donnée ("-" devant s'il est négatif). */
	public static String formaterNombre(long n, int largeur)
	{
		// The width does not count the sign: n = -42, largeur = 5 gives "-00042".
		StringBuilder sb = new StringBuilder(Long.toString(Math.abs(n)));
		while (sb.length() < largeur) {
			sb.insert(0, '0');
		}
		return n < 0 ? "-" + sb : sb.toString();
	}
}
