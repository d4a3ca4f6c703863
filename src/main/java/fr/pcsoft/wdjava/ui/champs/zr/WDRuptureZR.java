package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.util.LinkedHashMap;

/** Rupture d'une zone répétée : l'en-tête (ses champs, sa hauteur, sa couleur) affiché avant chaque groupe de lignes. */
public class WDRuptureZR
{
	/**
	 * Keys are normalized so names match Ligne.get. Insertion order is the order in which each
	 * line creates its header copies.
	 */
	final LinkedHashMap<String, WDChamp> champs = new LinkedHashMap<>();
	int hauteur;
	/**
	 * -1 gives a transparent header through ColorConverter.
	 */
	int couleurFond = -1;

	public void initialiserObjet() { }
	public void initialiserSousObjets() { }
	public void terminerInitialisation() { }
	public void setZoneRepetee(WDZoneRepetee zr) { }
	public void setNom(String nom) { }
	public void setVisibleInitial(boolean visible) { }

	/**
	 * Given in dp; each line converts it when building its header.
	 */
	public void setHauteur(int h) { hauteur = h; }

	/** Cadre de la rupture : sa couleur de fond (l'image n'est pas reprise). */
	public void setCadreExtrerieur9Images(int couleur, String image, int[] modes, int[] marges, int a, int b)
	{
		couleurFond = couleur;
	}

	public void ajouterChamp(String nom, WDChamp champ)
	{
		champs.put(StringHelper.normalize(nom), champ);
	}
}
