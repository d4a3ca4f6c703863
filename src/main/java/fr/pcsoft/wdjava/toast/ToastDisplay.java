package fr.pcsoft.wdjava.toast;

import fr.pcsoft.wdjava.thread.ThreadHelper;

/**
 * Classe d'affichage de message toast
 * <br>
 */
public class ToastDisplay
{
	/**
	 * Méthode principale pour afficher le toast
	 * @param sTexte	message
	 * @param iDuree	option de durée
	 * @param iVerticalAlign	alignement vertical
	 * @param iHorizontalAlign	alignement horizontal
	 */
	public final static void show(String sTexte, int iDuree, int iVerticalAlign, int iHorizontalAlign)
	{
		ThreadHelper.runOnUiThread(new ToastRunnable(sTexte, iDuree, iVerticalAlign, iHorizontalAlign));
	}
}
