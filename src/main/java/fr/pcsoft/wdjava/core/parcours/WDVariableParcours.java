package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;

/** Variable d'une boucle POUR TOUT : désigne l'élément courant (lecture et écriture vont à l'élément). */
public class WDVariableParcours extends WDObjet
{
	private WDObjet element;

	public void lier(WDObjet e)
	{
		element = e;
	}

	@Override
	public WDObjet getValeur()
	{
		// While unbound, before the loop or after finParcours, the variable reads as itself.
		return element != null ? element.getValeur() : this;
	}
}
