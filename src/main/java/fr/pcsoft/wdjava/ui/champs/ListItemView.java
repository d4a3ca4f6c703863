package fr.pcsoft.wdjava.ui.champs;

import android.widget.TextView;

import fr.pcsoft.wdjava.ui.style.TextStyle;

/** Vue d'un élément d'une liste : placée à sa position, elle affiche son texte avec les couleurs, le style et la hauteur donnés. */
public interface ListItemView
{
	TextView getTextView();

	void setPosition(int position);

	/**
	 * Text, both colours, style and height are all given on every call.
	 */
	void bind(String contenu, int couleurTexte, int couleurFond, TextStyle style, int hauteur);
}
