package fr.pcsoft.wdjava.core.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/** Collection lue par position (base 0). */
public interface IndexedCollection
{
	long getElementCount();

	/**
	 * indice runs from 0 to getElementCount() - 1.
	 */
	WDObjet getElementAt(long indice);
}
