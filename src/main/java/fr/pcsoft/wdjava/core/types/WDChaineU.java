/*
 * Unicode string that keeps every behaviour of WDChaine unchanged.
 */
package fr.pcsoft.wdjava.core.types;

/** Chaîne Unicode. */
public class WDChaineU extends WDChaine
{
	public WDChaineU() { super(); }
	public WDChaineU(String s) { super(s); }
	public WDChaineU(int n) { super(n); }
}
