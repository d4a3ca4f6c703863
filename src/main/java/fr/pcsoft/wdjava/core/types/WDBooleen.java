/*
 * Holds a language boolean as a Java boolean, false by default, and gives it the numeric form 1 or
 * 0 for the long and double getters.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDConstantes;
import fr.pcsoft.wdjava.core.WDObjet;

/** Booléen ; en chaîne et en nombre il vaut "1"/1 ou "0"/0. */
public class WDBooleen extends WDTypeSimple
{
	private boolean valeur;

	public WDBooleen() { }
	public WDBooleen(boolean b) { valeur = b; }

	@Override
	public String getString() { return valeur ? "1" : "0"; }
	@Override
	public boolean getBoolean() { return valeur; }
	@Override
	public long getLong() { return valeur ? 1 : 0; }
	@Override
	public double getDouble() { return getLong(); }
	@Override
	public Object getJSONValue() { return valeur; }
	@Override
	public boolean isBooleen() { return true; }
	@Override
	public int getTypeVar() { return WDConstantes.TYPE_BOOLEEN; }
	/**
	 * Assignment from any language value goes through that value's getBoolean, so the conversion
	 * rule belongs to the source type.
	 */
	@Override
	public void setValeur(WDObjet v) { valeur = v.getBoolean(); }
	@Override
	public void setValeur(boolean v) { valeur = v; }
	@Override
	public void razVariable() { valeur = false; }
}
