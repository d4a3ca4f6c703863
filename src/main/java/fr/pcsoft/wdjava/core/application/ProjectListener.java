package fr.pcsoft.wdjava.core.application;

/** Écouteur des événements du projet (WDProjet.ajouterEcouteurProjet). */
public interface ProjectListener
{
	void onChangementTitre(String sTitre);

	void onFermetureProjet();

	void onLowMemory();
}
