package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ dont le texte affiché est lu par les filtres de saisie.
 */
public interface TextField
{
	String getTexteAffiche();
}
