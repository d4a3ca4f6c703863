package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** Fonctions des fenêtres. */
public class WDAPIFenetre
{
	/** Ouvre la fenêtre ; au retour elle est créée et initialisée. */
	public static void ouvreFille(WDFenetre fenetre)
	{
		// null means the window gets no parameters.
		fenetre.ouvrir(null);
	}

	public static void ouvreFille(WDFenetre fenetre, WDObjet[] parametres)
	{
		fenetre.ouvrir(parametres);
	}

	/** Ferme la fenêtre donnée, ou celle du champ donné, ou (null) la fenêtre en cours. */
	public static void ferme(WDObjet element)
	{
		// Any argument that is not a UI element, null included, falls back to the current window;
		// a control closes its parent window.
		WDFenetre f = element instanceof UIElement ? ((UIElement) element).getFenetreMere() : WDFenetre.getFenetreEnCours();
		// Having no window to close is not an error.
		if (f != null) {
			f.fermer();
		}
	}

	/** Nom de la fenêtre en cours ("" s'il n'y en a pas). */
	public static WDObjet fenEnCours()
	{
		WDFenetre f = WDFenetre.getFenetreEnCours();
		return new WDChaineU(f != null ? f._getNom() : "");
	}
}
