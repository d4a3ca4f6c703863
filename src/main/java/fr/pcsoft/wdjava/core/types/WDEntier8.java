package fr.pcsoft.wdjava.core.types;

/** Entier sur 8 octets. */
public class WDEntier8 extends WDEntier
{
	/**
	 * Same 64-bit storage and behaviour as WDEntier.
	 */
	public WDEntier8(long n) { super(n); }
}
