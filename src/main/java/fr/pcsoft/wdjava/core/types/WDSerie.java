/*
 * Wraps a fixed array of values with two indexings: getElementAt is 0-based for collection walks,
 * and get is 1-based for the language. getOccurrence returns the count as a WDEntier.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.IndexedCollection;

/** Suite de valeurs écrite entre crochets dans le code : [a, b, c]. */
public class WDSerie extends WDObjet implements IndexedCollection
{
	private final WDObjet[] valeurs;

	public WDSerie(WDObjet[] valeurs)
	{
		this.valeurs = valeurs;
	}

	@Override
	public long getElementCount()
	{
		return valeurs.length;
	}

	@Override
	public WDObjet getElementAt(long indice)
	{
		return valeurs[(int) indice];
	}

	@Override
	public WDObjet get(int indice)
	{
		return valeurs[indice - 1];
	}

	@Override
	public WDObjet getOccurrence()
	{
		return new WDEntier(valeurs.length);
	}
}
