/*
 * Holds a language string that is never null, because the constructors and setValeur(String) turn
 * null into "". Read as a number it goes through NumberUtils.parseDouble. Read as a boolean it is
 * non-zero when the text is numeric, and non-empty otherwise.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.WDConstantes;
import fr.pcsoft.wdjava.core.WDObjet;

/** Chaîne du langage. Lue comme nombre, elle accepte la virgule décimale ; sinon elle vaut 0. */
public class WDChaine extends WDTypeSimple
{
	protected String valeur;

	public WDChaine() { this(""); }
	public WDChaine(String s) { valeur = s != null ? s : ""; }
	public WDChaine(int n) { this(String.valueOf(n)); }

	/**
	 * Surrounding blanks are trimmed, then an optional sign and digits with a dot or comma decimal
	 * are accepted: " 12,5", "-.5" and "3." match, while "1e3" and "" do not.
	 */
	static boolean isNombre(String s)
	{
		return s.trim().matches("[-+]?(\\d+([.,]\\d*)?|[.,]\\d+)");
	}

	public double getNumericValue() { return NumberUtils.parseDouble(valeur); }

	@Override
	public String getString() { return valeur; }
	@Override
	public double getDouble() { return getNumericValue(); }
	@Override
	public boolean getBoolean() { return isNombre(valeur) ? getDouble() != 0 : !valeur.isEmpty(); }
	@Override
	public boolean isChaine() { return true; }
	@Override
	public int getTypeVar() { return WDConstantes.TYPE_CHAINE; }
	@Override
	public void setValeur(WDObjet v) { valeur = v.getString(); }
	@Override
	public void setValeur(String v) { valeur = v != null ? v : ""; }
	@Override
	public void razVariable() { valeur = ""; }
}
