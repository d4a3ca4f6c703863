package fr.pcsoft.wdjava.core.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/** Collection du langage modifiable (tableau de service Web…). */
public interface IWDCollection extends Traversable
{
	long getCount();

	@Override
	default long getElementCount()
	{
		// Traversal reads the count through getElementCount, so an implementation only provides
		// getCount.
		return getCount();
	}

	WDObjet getElementByName(String nom);

	int add(WDObjet element);

	void insert(int indice, WDObjet element);

	int insertOccurrences(int indice, WDObjet[] elements);

	void remove(WDObjet indice);

	void removeRange(WDObjet debut, WDObjet fin);

	void clear();

	int getTypeCode();

	Class getElementClass();

	WDObjet createElement();

	boolean isResizable();

	/** Parcours de la collection : variable de parcours, puis bornes et pas facultatifs (null). */
	IWDParcours createParcours(WDObjet variable, WDObjet debut, WDObjet fin, WDObjet pas, boolean etapeReelle, boolean cycle);
}
