package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Filtre du texte saisi dans un champ.
 */
public interface InputFilter
{
	/**
	 * @return la position demandée pour le curseur après le dernier filtrage, -1 si aucune
	 */
	int getStatus();

	/**
	 * @return la fin demandée pour la sélection après le dernier filtrage, -1 si aucune
	 */
	int getSubStatus();

	/**
	 * Filtre le texte tapé qui remplace endPos caractères à partir de startPos.
	 *
	 * @return le texte à insérer à la place du texte tapé
	 */
	String filterInput(InputField field, String text, int startPos, int endPos, InputFilter chain);

	/**
	 * Comme {@link #filterInput(InputField, String, int, int, InputFilter)}; completion vrai : text est le texte
	 * complet du champ, mis en forme à la fin de la saisie.
	 */
	String filterInput(InputField field, String text, int startPos, int endPos, boolean completion, boolean paste,
					   InputFilter chain);

	void onText(String text);

	void reset();

	boolean acceptsInput();
}
