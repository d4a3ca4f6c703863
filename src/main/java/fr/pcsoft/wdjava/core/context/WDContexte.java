package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.ArrayDeque;

/**
 * Contexte du code qui s'exécute : l'élément (fenêtre ou champ) dont le code événementiel est en
 * cours (MoiMême) et sa fenêtre (MaFenêtre). Le code événementiel s'exécute dans le fil de
 * l'interface par executer, qui affiche dans la fenêtre d'erreur toute erreur qu'il déclenche.
 */
public class WDContexte
{
	private static final ArrayDeque<UIElement> pile = new ArrayDeque<>();

	/** Le champ ou la fenêtre dont le code s'exécute. */
	public static WDObjet getMoiMeme()
	{
		// The top of the stack is the element whose code runs. Nested event code pushes above its
		// caller.
		return pile.peek();
	}

	/** La fenêtre du code qui s'exécute ; à défaut la fenêtre en cours. */
	public static WDFenetre getMaFenetre()
	{
		UIElement e = pile.peek();
		// With an empty stack, the current window stands in.
		return e != null ? e.getFenetreMere() : WDFenetre.getFenetreEnCours();
	}

	/**
	 * Exécute le code de l'élément (null : code hors fenêtre) ; une erreur qu'il déclenche est
	 * affichée et l'exécution reprend après lui.
	 */
	public static void executer(UIElement element, Runnable code)
	{
		// A null element pushes nothing, so MoiMême stays that of the caller.
		if (element != null) {
			pile.push(element);
		}
		try {
			code.run();
		}
		catch (RuntimeException e) {
			// WDException is a RuntimeException, so language errors are shown here and execution
			// goes on after code. Errors that are not RuntimeException propagate.
			WDAPIDialogue.erreur(e.getMessage() != null ? e.getMessage() : e.toString());
		}
		finally {
			// Popping in finally keeps the stack balanced even when code throws.
			if (element != null) {
				pile.pop();
			}
		}
	}

	/** Entrée et sortie d'une procédure locale d'une fenêtre : MoiMême et MaFenêtre sont cette fenêtre. */
	public static void empiler(UIElement element)
	{
		// Each call must be paired with depiler, or every later MoiMême is off by one element.
		pile.push(element);
	}

	public static void depiler()
	{
		pile.pop();
	}
}
