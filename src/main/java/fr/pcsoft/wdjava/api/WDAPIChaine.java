package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.core.collection.IndexedCollection;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Fonctions de chaînes du langage. */
public class WDAPIChaine
{
	/** Rendu d'extraitChaine quand l'élément demandé n'existe pas. */
	public static final String EOT = "\u0004";
	private static final Pattern NOMBRE = Pattern.compile("^[-+]?(\\d+([.,]\\d*)?|[.,]\\d+)");

	/** Élément rang (à partir de 1) de src découpé par separateur ; sens 1 compte depuis la fin. */
	public static WDObjet extraitChaine(WDObjet src, int rang, WDObjet separateur, int sens)
	{
		String[] parties = StringHelper.split(src.getString(), separateur.getString());
		if (rang < 1 || rang > parties.length) {
			return new WDChaineU(EOT);
		}
		return new WDChaineU(parties[sens == 1 ? parties.length - rang : rang - 1]);
	}

	public static WDObjet extraitChaine(WDObjet src, int rang, WDObjet separateur)
	{
		return extraitChaine(src, rang, separateur, 0);
	}

	/** Valeur numérique du début de la chaîne (virgule ou point décimal) ; 0 s'il n'y en a pas. Un monétaire reste tel quel. */
	public static WDObjet val(WDObjet src)
	{
		if (src.isMonetaire()) {
			return new WDMonetaire(src.getMonetaire());
		}
		Matcher m = NOMBRE.matcher(src.getString().trim());
		if (!m.find()) {
			return new WDEntier(0);
		}
		String nombre = m.group();
		return m.group(2) == null && !nombre.matches("[-+]?[.,]\\d+") ? new WDEntier(NumberUtils.parseLong(nombre)) : new WDReel(NumberUtils.parseDouble(nombre));
	}

	public static WDObjet gauche(WDObjet src, int n)
	{
		String s = src.getString();
		return new WDChaineU(s.substring(0, Math.max(0, Math.min(n, s.length()))));
	}

	public static WDObjet droite(WDObjet src, int n)
	{
		String s = src.getString();
		return new WDChaineU(s.substring(s.length() - Math.max(0, Math.min(n, s.length()))));
	}

	/** Remplace chaque occurrence de cherche, ou de chacune des valeurs d'une série. */
	public static WDObjet remplace(WDObjet src, WDObjet cherche, WDObjet par)
	{
		String s = src.getString();
		IndexedCollection serie = cherche.checkType(IndexedCollection.class);
		if (serie == null) {
			return new WDChaineU(StringHelper.replace(s, cherche.getString(), par.getString()));
		}
		for (long i = 0; i < serie.getElementCount(); i++) {
			s = StringHelper.replace(s, serie.getElementAt(i).getString(), par.getString());
		}
		return new WDChaineU(s);
	}

	public static WDObjet sansAccent(WDObjet src)
	{
		return new WDChaineU(StringHelper.sansAccent(src.getString()));
	}

	/** Sans espaces, tabulations ni retours à la ligne au début et à la fin. */
	public static WDObjet sansEspace(WDObjet src)
	{
		return new WDChaineU(src.getString().replaceAll("^[ \t\r\n]+|[ \t\r\n]+$", ""));
	}

	public static WDObjet taille(WDObjet src)
	{
		return new WDEntier(src.getString().length());
	}
}
