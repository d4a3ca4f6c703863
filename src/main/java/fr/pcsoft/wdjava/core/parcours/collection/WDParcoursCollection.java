/*
 * Runs FOR ALL over an IWDCollection with the base position-based traversal. After each element is
 * bound, testParcours calls checkType, which hands off to checkCurrentElement so that subclasses
 * can check that element.
 */
package fr.pcsoft.wdjava.core.parcours.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.IWDCollection;

/** Parcours d'une IWDCollection ; checkCurrentElement() contrôle chaque élément. */
public class WDParcoursCollection extends CollectionTraversal
{
	public WDParcoursCollection(IWDCollection p_collection, WDObjet p_variable, WDObjet p_fin, WDObjet p_pas, boolean p_bEtapeReelle, boolean p_bCycle)
	{
		super(p_collection, p_variable, p_fin, p_pas, p_bEtapeReelle, p_bCycle);
	}

	@Override
	protected void checkType()
	{
		checkCurrentElement();
	}

	protected void checkCurrentElement()
	{
	}
}
