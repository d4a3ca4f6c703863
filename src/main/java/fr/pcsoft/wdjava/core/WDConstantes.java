package fr.pcsoft.wdjava.core;

/** Codes de type du langage (getTypeVar, types d'éléments de tableau, WDAllocateur.creer). */
public interface WDConstantes
{
	int TYPE_BOOLEEN = 1;
	int TYPE_ENTIER = 8;
	int TYPE_MONETAIRE = 10;
	int TYPE_REEL = 12;
	int TYPE_CHAINE = 16;
	int TYPE_DATE = 24;
	int TYPE_DATEHEURE = 25;
	int TYPE_HEURE = 26;
	int TYPE_DUREE = 27;
	int TYPE_STRUCTURE = 36;
	/** Marqueur qui protège une partie de masque pendant un remplacement. */
	String MARQUEUR = "\u0001";
}
