package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.tableau.TableauRow;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;

/** Fonctions de tableaux du langage ; les indices commencent à 1. */
public class WDAPITableau
{
	private static TableauRow tableau(WDObjet t)
	{
		TableauRow tableau = t.checkType(TableauRow.class);
		if (tableau == null) {
			WDErreurManager.raiseError(t.getNomType() + " n'est pas un tableau");
		}
		return tableau;
	}

	/** Ajoute une copie de la valeur à la fin ; rend son indice. */
	public static WDObjet tableauAjoute(WDObjet t, WDObjet valeur)
	{
		return new WDEntier(tableau(t).addElement(valeur));
	}

	public static void tableauSupprime(WDObjet t, WDObjet indice)
	{
		tableau(t).removeAt(indice.getInt());
	}

	public static void tableauSupprimeTout(WDObjet t)
	{
		tableau(t).removeAll();
	}

	/** Remplit le tableau avec les lignes de la chaîne (colonnes séparées par une tabulation). */
	public static void chaineVersTableau(WDObjet chaine, WDTableauSimple t, String separateurLigne)
	{
		// The column separator is always a tab; only the line separator can be chosen.
		t.setFromString(chaine.getString(), separateurLigne, "\t");
	}

	/**
	 * Indice du premier élément trouvé selon le critère, -1 sinon. valeurs vaut {valeur} ou
	 * {nom du membre, valeur} pour un tableau de structures ou d'objets.
	 */
	public static WDObjet tableauCherche(WDObjet t, int critere, WDObjet[] valeurs)
	{
		TableauRow tableau = tableau(t);
		// The search runs on an array copy of the elements.
		WDObjet[] elements = tableau.getElements().toArray(new WDObjet[0]);
		if (valeurs.length == 1) {
			return new WDEntier(tableau.findFrom(elements, valeurs[0], critere, -1, -1));
		}
		// With two values the first names the member and the second is the value searched in it;
		// any further values are ignored.
		return new WDEntier(tableau.findByKeys(elements, new String[] { valeurs[0].getString() }, new WDObjet[] { valeurs[1] }, critere, -1));
	}
}
