package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/** Objet de la programmation objet du langage (instance de classe ou de structure). */
public abstract class WDPooObject extends WDObjet
{
	/** Alloue l'objet s'il ne l'est pas encore. */
	public void allouer()
	{
	}
}
