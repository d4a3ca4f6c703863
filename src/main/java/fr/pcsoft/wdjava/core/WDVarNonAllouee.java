package fr.pcsoft.wdjava.core;

/** Variable déclarée mais pas encore allouée : toute opération sur elle est une erreur. */
public class WDVarNonAllouee extends WDObjet
{
	/**
	 * A single shared reference. Since getValeur returns this object, every forwarded member
	 * raises an error.
	 */
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	@Override
	public boolean isAlloue()
	{
		return false;
	}
}
