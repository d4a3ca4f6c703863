/*
 * Keeps a time as "HHMMSSmmm" text. complet() pads it on the right with zeros to nine characters,
 * so a partial value such as "14" or "1430" reads as 14:00 or 14:30.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDConstantes;
import fr.pcsoft.wdjava.core.WDObjet;

/** Heure "HHMMSSmmm". Son entier est en millisecondes. */
public class WDHeure extends WDTypeSimple
{
	private String valeur;

	public WDHeure(String hhmmssmmm) { valeur = hhmmssmmm; }

	private int partie(int debut, int fin) { return Integer.parseInt(complet().substring(debut, fin)); }
	private String complet() { return (valeur + "000000000").substring(0, 9); }

	public int getHeures() { return partie(0, 2); }
	public String getMinutesChaine() { return complet().substring(2, 4); }
	public String getSecondesChaine() { return complet().substring(4, 6); }
	public String getMillisecondesChaine() { return complet().substring(6, 9); }

	@Override
	public String getString() { return valeur; }
	@Override
	public long getLong() { return ((partie(0, 2) * 60L + partie(2, 4)) * 60 + partie(4, 6)) * 1000 + partie(6, 9); }
	@Override
	public double getDouble() { return getLong(); }
	@Override
	public boolean getBoolean() { return !valeur.isEmpty(); }
	@Override
	public boolean isHeure() { return true; }
	@Override
	public int getTypeVar() { return WDConstantes.TYPE_HEURE; }
	@Override
	public void setValeur(WDObjet v) { valeur = v.getHeure(); }
	@Override
	public void razVariable() { valeur = ""; }
}
