package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Attribut d'une zone répétée : la valeur, à chaque ligne, du champ qui lui est associé ; sans
 * champ associé, l'attribut garde lui-même sa valeur par ligne.
 */
public class WDAttributZR
{
	/**
	 * Never null, so the normalized name comparison in declarerLiaisonRupture always has a string.
	 */
	String nom = "";
	WDChamp champ;
	/**
	 * Set by WDZoneRepetee.ajouterAttributZR; get needs it.
	 */
	WDZoneRepetee zr;

	public void initialiserObjet() { }
	public void terminerInitialisation() { }

	public void setNom(String n) { nom = n; }

	/** Le champ est retenu tel quel : il n'est pas encore initialisé. */
	public void setChampAssocie(WDChamp c) { champ = c; }

	/** Valeur ou libellé du champ associé : le libellé d'un bouton est sa valeur. */
	public void setProprieteAssocie(EWDPropriete propriete) { }

	/** La valeur de l'attribut à cette ligne. */
	public WDObjet get(WDObjet ligne)
	{
		// Lines are numbered from 1; an out-of-range number raises an error in the zone.
		return zr.getValeur(this, ligne.getInt());
	}
}
