package fr.pcsoft.wdjava.ui.champs.fenetre;

/** Élément dessiné selon un gabarit (le nom du gabarit choisit le thème de son activité). */
public interface GabaritProvider
{
	String getNomGabarit();
}
