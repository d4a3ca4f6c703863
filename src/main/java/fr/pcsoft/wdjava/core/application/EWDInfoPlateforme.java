package fr.pcsoft.wdjava.core.application;

/** Mesures de la plateforme pour laquelle les fenêtres ont été dessinées (WDProjet.getInfoPlateforme). */
public enum EWDInfoPlateforme
{
	HAUTEUR_BARRE_SYSTEME,
	DPI_ECRAN,
	HAUTEUR_BARRE_BAS,
	LARGEUR_ECRAN,
	HAUTEUR_ECRAN,
	HAUTEUR_BARRE_TITRE,
	HAUTEUR_ACTION_BAR
}
