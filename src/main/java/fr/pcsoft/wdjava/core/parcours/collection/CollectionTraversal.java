package fr.pcsoft.wdjava.core.parcours.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.Traversable;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDVariableParcours;

/**
 * Parcours d'une collection par position. Il supporte la suppression d'éléments pendant la boucle :
 * si l'élément courant n'est plus à sa place, l'élément qui l'a remplacée est le suivant.
 */
public class CollectionTraversal implements IWDParcours
{
	protected final Traversable collection;
	/** Variable de parcours. */
	protected WDObjet variable;
	protected WDObjet currentElement;
	/**
	 * The position starts at -1, so the first testParcours moves to position 0.
	 */
	private long position = -1;

	public CollectionTraversal(Traversable p_collection, WDObjet p_variable, WDObjet p_fin, WDObjet p_pas, boolean p_bContinueAtEnd, boolean p_bValiditeVariable)
	{
		collection = p_collection;
		variable = p_variable;
	}

	@Override
	public boolean testParcours()
	{
		long n = collection.getElementCount();
		long suivant = position + 1;
		// If the current element is gone (the collection shrank past it, or another element now
		// holds its position), the next element has moved into that position, so the position is
		// kept. Example: deleting element 2 while on it makes the old element 3 the next one, at
		// position 2.
		if (currentElement != null && (position >= n || collection.getElementAt(position) != currentElement)) {
			suivant = position;
		}
		if (suivant >= n) {
			return false;
		}
		position = suivant;
		currentElement = collection.getElementAt(position);
		// A loop variable is bound to the element itself. Any other variable receives its value
		// through setValeur.
		if (variable instanceof WDVariableParcours) {
			((WDVariableParcours) variable).lier(currentElement);
		}
		else {
			variable.setValeur(currentElement);
		}
		checkValid();
		checkType();
		return true;
	}

	/** Vérifie que la collection est toujours utilisable. */
	protected void checkValid()
	{
	}

	/** Vérifie le type de l'élément courant. */
	protected void checkType()
	{
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return variable;
	}

	@Override
	public void finParcours()
	{
		// Unbinding after the loop keeps the variable from still reaching the last element.
		currentElement = null;
		if (variable instanceof WDVariableParcours) {
			((WDVariableParcours) variable).lier(null);
		}
	}
}
