package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

/**
 * Formateur d'un masque de saisie : met en forme le texte tapé (ou le texte complet en fin de saisie).
 */
interface InputFormatter
{
	/**
	 * @param text          le texte tapé, ou le texte complet
	 * @param caretPosition la position du texte dans le champ
	 * @param field         le champ filtré
	 * @return le texte mis en forme, "" pour refuser le texte tapé
	 */
	String filter(String text, int caretPosition, TextField field);
}
