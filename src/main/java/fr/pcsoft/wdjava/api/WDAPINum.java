package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Fonctions numériques du langage. */
public class WDAPINum
{
	private static final Pattern FORMAT = Pattern.compile("(\\d*)(?:[,.](\\d+))?([fd]?)([sS]?)");

	public static WDObjet numeriqueVersChaine(WDObjet nombre)
	{
		return new WDChaineU(nombre.getString());
	}

	/**
	 * Format "[largeur][,décimales][f|d][s|S]" : largeur minimale (cadré à droite), nombre de
	 * décimales (arrondi), f réel ou d entier ; s prend le séparateur décimal de la langue de
	 * l'appareil, S y ajoute le séparateur des milliers.
	 */
	public static WDObjet numeriqueVersChaine(WDObjet nombre, String format)
	{
		Matcher m = FORMAT.matcher(format);
		if (!m.matches()) {
			WDErreurManager.raiseError("Format " + format + " invalide");
		}
		// With d the decimal count is ignored: "5,2d" rounds to an integer.
		int decimales = m.group(2) != null && !"d".equals(m.group(3)) ? Integer.parseInt(m.group(2)) : 0;
		BigDecimal valeur = nombre.getMonetaire().setScale(decimales, RoundingMode.HALF_UP);
		// Without s or S, the ROOT symbols give a point as the decimal separator.
		DecimalFormatSymbols symboles = m.group(4).isEmpty() ? DecimalFormatSymbols.getInstance(java.util.Locale.ROOT) : DecimalFormatSymbols.getInstance();
		StringBuilder motif = new StringBuilder("S".equals(m.group(4)) ? "#,##0" : "0");
		if (decimales > 0) {
			motif.append('.');
			for (int i = 0; i < decimales; i++) {
				motif.append('0');
			}
		}
		StringBuilder s = new StringBuilder(new DecimalFormat(motif.toString(), symboles).format(valeur));
		int largeur = m.group(1).isEmpty() ? 0 : Integer.parseInt(m.group(1));
		// Example: format "8,2" on 3.14159 gives "3.14" padded to "    3.14"; a longer result is
		// never cut.
		while (s.length() < largeur) {
			s.insert(0, ' ');
		}
		return new WDChaineU(s.toString());
	}
}
