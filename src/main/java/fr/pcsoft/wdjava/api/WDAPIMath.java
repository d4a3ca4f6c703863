package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Fonctions mathématiques du langage ; un monétaire reste monétaire. */
public class WDAPIMath
{
	private static WDObjet resultat(WDObjet source, BigDecimal valeur)
	{
		// A non-currency result goes through double, so it can lose the BigDecimal precision.
		return source.isMonetaire() ? new WDMonetaire(valeur) : new WDReel(valeur.doubleValue());
	}

	/** Arrondi à l'entier le plus proche (0,5 s'éloigne de zéro). */
	public static WDObjet arrondi(WDObjet x)
	{
		// Example: 2.5 gives 3 and -2.5 gives -3.
		return resultat(x, x.getMonetaire().setScale(0, RoundingMode.HALF_UP));
	}

	public static WDObjet abs(WDObjet x)
	{
		return resultat(x, x.getMonetaire().abs());
	}

	/** Partie entière (sans la partie décimale). */
	public static WDObjet partieEntiere(WDObjet x)
	{
		// DOWN truncates toward zero: -2.7 gives -2.
		return new WDEntier(x.getMonetaire().setScale(0, RoundingMode.DOWN).longValue());
	}
}
