package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.champs.FocusableChamp;

/** Fenêtre dont on parcourt les champs navigables dans l'ordre de saisie. */
public interface NavigableWindow
{
	FocusableChamp getChampNavigableSuivant();

	FocusableChamp getChampNavigablePrecedent();
}
