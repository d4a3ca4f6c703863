package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;

/** Fonctions de dates du langage. */
public class WDAPIDate
{
	/** La date du jour, "AAAAMMJJ". */
	public static WDObjet dateDuJour()
	{
		// Each call returns a new WDDate object.
		return new WDDate();
	}
}
