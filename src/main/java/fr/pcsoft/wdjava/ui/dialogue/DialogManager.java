package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.api.WDAPIDialogue;

/**
 * Fenêtres de dialogue demandées par le système.
 */
public class DialogManager
{
	private static final DialogManager instance = new DialogManager();

	public static DialogManager getInstance()
	{
		return instance;
	}

	/**
	 * Affiche l'erreur de code donné.
	 * @return true si l'erreur est affichée.
	 */
	public boolean showErrorDialog(int code, String message)
	{
		// The code is not passed on. The method returns true once the dialog call has returned.
		WDAPIDialogue.erreur(message);
		return true;
	}
}
