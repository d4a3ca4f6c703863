package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;

/** Crée les éléments d'un tableau de structures ou d'objets. */
public interface IWDAllocateur
{
	/**
	 * ElementFactory calls this for each new element when an allocator is given.
	 */
	WDObjet creerInstance();

	Class<?> getClasseWD();

	int getTypeWL();

	boolean isDynamique();
}
