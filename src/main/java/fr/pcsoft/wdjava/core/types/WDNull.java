/*
 * Represents Null through the shared WDObjet.NULL instance, which getInstance casts. It reads as
 * the empty string, zero and false, and gives null as its JSON value.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** La valeur Null : chaîne vide, 0, faux. */
public class WDNull extends WDTypeSimple
{
	public static WDNull getInstance() { return (WDNull) WDObjet.NULL; }

	@Override
	public String getString() { return ""; }
	@Override
	public double getDouble() { return 0; }
	@Override
	public boolean getBoolean() { return false; }
	@Override
	public boolean isNull() { return true; }
	@Override
	public Object getJSONValue() { return null; }
	@Override
	public int getTypeVar() { return 0; }
}
