/*
 * Orders values through their language operators: equal values give 0, and otherwise opSup
 * decides, with the sign flipped when ascending is false. One class therefore serves both
 * directions.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Comparator;

/** Ordre des valeurs elles-mêmes, croissant ou décroissant. */
class DescendingComparator implements Comparator<WDObjet>
{
	private final boolean ascending;

	DescendingComparator(boolean p_ascending)
	{
		ascending = p_ascending;
	}

	@Override
	public int compare(WDObjet a, WDObjet b)
	{
		if (a.opEgal(b)) {
			return 0;
		}
		return a.opSup(b) == ascending ? 1 : -1;
	}
}
