/*
 * Wraps a double. getString goes through BigDecimal.valueOf, which uses the double's shortest
 * decimal form, so 0.1+0.2 prints "0.30000000000000004" and 1e20 prints all of its digits with no
 * exponent.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDConstantes;
import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;

/** Réel ; sa chaîne est décimale, sans exposant ni zéros inutiles ("0.2", "3"). */
public class WDReel extends WDTypeSimple implements NumericType
{
	private double valeur;

	public WDReel() { }
	public WDReel(double d) { valeur = d; }

	@Override
	public String getString()
	{
		// BigDecimal.valueOf would throw on NaN and infinities, so those values keep
		// Double.toString.
		if (Double.isNaN(valeur) || Double.isInfinite(valeur)) {
			return Double.toString(valeur);
		}
		return valeur == 0 ? "0" : BigDecimal.valueOf(valeur).stripTrailingZeros().toPlainString();
	}
	@Override
	public double getDouble() { return valeur; }
	@Override
	public boolean getBoolean() { return valeur != 0; }
	@Override
	public BigDecimal getMonetaire() { return BigDecimal.valueOf(valeur); }
	@Override
	public Object getJSONValue() { return valeur; }
	@Override
	public boolean isReel() { return true; }
	@Override
	public int getTypeVar() { return WDConstantes.TYPE_REEL; }
	@Override
	public void setValeur(WDObjet v) { valeur = v.getDouble(); }
	@Override
	public void razVariable() { valeur = 0; }
}
