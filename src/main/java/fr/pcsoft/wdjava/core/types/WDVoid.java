package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** Résultat d'une procédure qui ne renvoie rien. */
public class WDVoid extends WDObjet
{
	/**
	 * nomProcedure is not kept: every instance behaves the same whatever procedure it comes from.
	 */
	public WDVoid(String nomProcedure)
	{
	}
}
