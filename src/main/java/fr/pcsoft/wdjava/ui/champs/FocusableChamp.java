package fr.pcsoft.wdjava.ui.champs;

/** Champ qui peut recevoir le focus. */
public interface FocusableChamp
{
	/**
	 * In WDChamp the view may refuse focus when it is not focusable (see setNavigable).
	 */
	void prendreFocus();
}
