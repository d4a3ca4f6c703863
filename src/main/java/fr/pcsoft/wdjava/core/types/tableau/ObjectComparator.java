/*
 * Adapts an ElementComparer to java.util.Comparator, passing each pair through unchanged, so a
 * sort uses the procedure's result as its order.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.ElementComparer;
import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Comparator;

/** Ordre donné par une procédure de comparaison. */
class ObjectComparator implements Comparator<WDObjet>
{
	private final ElementComparer comparer;

	ObjectComparator(ElementComparer p_comparer)
	{
		comparer = p_comparer;
	}

	@Override
	public int compare(WDObjet a, WDObjet b)
	{
		return comparer.compare(a, b);
	}
}
