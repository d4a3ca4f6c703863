/*
 * Checks that one JSON serializer can be used again after reset. It writes the same array twice
 * into the same output string, with one element added between the writes.
 */
package fr.pcsoft.wdjava.core.serial;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;

import org.junit.Test;

public class SerialisationTest
{
	@Test
	public void unSerialiseurJsonRemisAZeroSertDeNouveau() throws SerialException
	{
		// The array starts with no element, as the final "[1,2]" shows.
		WDObjet tab = new WDTableauSimple(1, new int[] { 0 }, 0, 8);
		WDAPITableau.tableauAjoute(tab, new WDEntier(1));
		WDObjet sortie = new WDChaineU();
		Serializer serialiseur = SerializerFactory.createSerializer(SerializerFactory.MODE_JSON);
		serialiseur.writeWith(new WDSerialisable(tab), sortie);
		// Without reset the second write could not run as a fresh one. The output holds only
		// "[1,2]", so the second write replaces the first "[1]" rather than appending to it.
		serialiseur.reset();
		WDAPITableau.tableauAjoute(tab, new WDEntier(2));
		serialiseur.writeWith(new WDSerialisable(tab), sortie);
		assertEquals("[1,2]", sortie.getString());
	}
}
