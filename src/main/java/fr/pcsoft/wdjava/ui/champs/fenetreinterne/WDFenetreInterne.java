package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Fenêtre interne : une fenêtre sans activité, affichée dans un champ de sa fenêtre hôte (menu
 * coulissant). charger l'initialise comme une fenêtre qui s'ouvre et rend sa vue, à sa taille.
 */
public class WDFenetreInterne extends WDFenetre
{
	private int largeur = FrameLayout.LayoutParams.MATCH_PARENT, hauteur = FrameLayout.LayoutParams.MATCH_PARENT;

	public WDFenetreInterne getWDFenetreInterneThis() { return this; }

	@Override
	public void setTailleInitiale(int l, int h)
	{
		largeur = dp(l);
		hauteur = dp(h);
	}

	public View charger(WDObjet[] parametres)
	{
		// The window is never pushed onto the open-window stack and gets no activity, so
		// getFenetreEnCours never returns it.
		initialiserFenetre(parametres);
		// Sizes are in pixels after dp. Without setTailleInitiale, the view fills its parent.
		getVue().setLayoutParams(new FrameLayout.LayoutParams(largeur, hauteur));
		return getVue();
	}
}
