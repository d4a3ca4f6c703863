package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;

/** Nouvel élément de tableau : par l'allocateur s'il y en a un, sinon selon le code de type. */
public class ElementFactory
{
	public static WDObjet createElement(int type, IWDAllocateur allocateur)
	{
		// The allocator wins over the type code when both are given.
		return allocateur != null ? allocateur.creerInstance() : WDAllocateur.creer(type);
	}
}
