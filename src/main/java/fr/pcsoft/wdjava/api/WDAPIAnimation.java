package fr.pcsoft.wdjava.api;

import android.view.View;
import android.view.animation.AlphaAnimation;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.UIElement;

/** Animation d'une fenêtre : animationPrepare retient la fenêtre, animationJoue l'anime (fondu). */
public class WDAPIAnimation
{
	/**
	 * A single pending view shared by all callers; a second animationPrepare replaces the first.
	 */
	private static View preparee;

	public static void animationPrepare(WDObjet fenetre)
	{
		// An object that is not a UI element clears the pending view, so the next animationJoue
		// does nothing.
		preparee = fenetre instanceof UIElement ? ((UIElement) fenetre).getVue() : null;
	}

	/** Joue l'animation préparée ; sans animationPrepare, rien ne se passe. */
	public static void animationJoue(int type)
	{
		if (preparee != null) {
			AlphaAnimation fondu = new AlphaAnimation(0f, 1f);
			fondu.setDuration(300);
			preparee.startAnimation(fondu);
			// Cleared after one run, so each animationJoue needs its own animationPrepare; type is
			// not read.
			preparee = null;
		}
	}
}
