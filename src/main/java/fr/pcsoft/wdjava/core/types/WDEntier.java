/*
 * Keeps a 64-bit integer. setValeur takes the other value's getLong, which for a WDReel casts its
 * double, so 2.9 becomes 2 and -2.9 becomes -2.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.WDConstantes;
import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;

/** Entier du langage ; une valeur réelle affectée est tronquée. */
public class WDEntier extends WDTypeSimple implements NumericType
{
	private long valeur;

	public WDEntier() { }
	public WDEntier(int n) { valeur = n; }
	public WDEntier(long n) { valeur = n; }
	public WDEntier(String s) { valeur = NumberUtils.parseLong(s); }
	public WDEntier(WDObjet v) { setValeur(v); }

	@Override
	public String getString() { return Long.toString(valeur); }
	@Override
	public long getLong() { return valeur; }
	@Override
	public double getDouble() { return valeur; }
	@Override
	public boolean getBoolean() { return valeur != 0; }
	/**
	 * The monetary read is exact, because BigDecimal.valueOf is applied to the long itself.
	 */
	@Override
	public BigDecimal getMonetaire() { return BigDecimal.valueOf(valeur); }
	@Override
	public Object getJSONValue() { return valeur; }
	@Override
	public boolean isEntier() { return true; }
	@Override
	public int getTypeVar() { return WDConstantes.TYPE_ENTIER; }
	@Override
	public void setValeur(WDObjet v) { valeur = v.getLong(); }
	@Override
	public void setValeur(int v) { valeur = v; }
	@Override
	public void razVariable() { valeur = 0; }
	/**
	 * Increment and decrement change this object in place and return it, skipping the generic
	 * opPlus path. Long.MAX_VALUE plus one wraps to Long.MIN_VALUE.
	 */
	@Override
	public WDTypeSimple opInc() { valeur++; return this; }
	@Override
	public WDTypeSimple opDec() { valeur--; return this; }
}
