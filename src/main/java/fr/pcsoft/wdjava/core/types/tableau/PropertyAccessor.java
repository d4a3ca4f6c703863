package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

/** Lit une clé (membre, propriété) d'un élément de tableau pour une recherche ou un tri. */
interface PropertyAccessor
{
	/**
	 * The value returned is what a search or sort compares; it is not the element itself.
	 */
	WDObjet extract(WDObjet element);
}
