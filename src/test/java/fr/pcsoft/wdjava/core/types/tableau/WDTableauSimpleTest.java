/*
 * Checks that a two-dimension array filled from text can be sorted on its last column.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import org.junit.Test;

public class WDTableauSimpleTest
{
	@Test
	public void trieUnTableauADeuxDimensionsSurSaDerniereColonne()
	{
		WDTableauSimple t = new WDTableauSimple(2, new int[] { 2, 3 }, 0, 16);
		// Tabs split the columns and CRLF splits the rows, giving rows (a, x, 2) and (b, y, 1).
		WDAPITableau.chaineVersTableau(new WDChaineU("a\tx\t2\r\nb\ty\t1"), t, "\r\n");
		// Sorting ascending on column 3 puts row b, with value 1, first.
		t.sortByIndex(3, true);
		assertEquals("b", t.get(1).get(1).getString());
	}
}
