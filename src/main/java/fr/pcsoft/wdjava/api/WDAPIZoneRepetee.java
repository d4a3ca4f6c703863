package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/** Fonctions des zones répétées ; les lignes sont numérotées à partir de 1. */
public class WDAPIZoneRepetee
{
	/** Ajoute une ligne (valeurs des attributs dans leur ordre) ; rend son numéro. */
	public static WDObjet zoneRepeteeAjouteLigne(WDZoneRepetee zr, WDObjet[] valeurs)
	{
		return new WDEntier(zr.ajouterLigne(valeurs));
	}

	public static void zoneRepeteeSupprimeTout(WDZoneRepetee zr)
	{
		zr.supprimerTout();
	}

	public static void zoneRepeteeSupprime(WDZoneRepetee zr, int ligne)
	{
		zr.supprimerLigne(ligne);
	}

	/** Fait défiler la zone jusqu'à la ligne. */
	public static void zoneRepeteePosition(WDZoneRepetee zr, int ligne)
	{
		zr.positionner(ligne);
	}

	/** Rafraîchit l'affichage de la zone. */
	public static void zoneRepeteeAffiche(WDZoneRepetee zr, WDObjet option)
	{
		// option is not read.
		zr.afficher();
	}

	/** Numéro de la ligne sélectionnée, -1 si aucune. */
	public static WDObjet zoneRepeteeSelect(WDZoneRepetee zr)
	{
		// The value is returned exactly as the control reports it.
		return zr.getValeur();
	}
}
