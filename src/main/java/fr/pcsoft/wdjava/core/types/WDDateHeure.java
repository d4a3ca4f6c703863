/*
 * Stores a date and time as one digit string "AAAAMMJJHHMMSSmmm" and splits it by position: the
 * first eight characters are the date and the rest is the time. getLong parses the whole text with
 * SimpleDateFormat in the default time zone into epoch milliseconds, and gives 0 when parsing
 * fails.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.FormatHelper;
import fr.pcsoft.wdjava.core.WDConstantes;
import fr.pcsoft.wdjava.core.WDObjet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date et heure "AAAAMMJJHHMMSSmmm" ; une nouvelle valeur vaut l'instant courant. Une valeur
 * affectée plus courte est complétée par des zéros.
 */
public class WDDateHeure extends WDTypeSimple
{
	private String valeur;

	public WDDateHeure() { valeur = FormatHelper.formatDateHeure(new Date()); }

	public WDDate getPartieDate() { return new WDDate(getDate()); }
	public WDHeure getPartieHeure() { return new WDHeure(getHeure()); }

	public long toMillisecondes()
	{
		try {
			return new SimpleDateFormat("yyyyMMddHHmmssSSS").parse(valeur).getTime();
		}
		catch (ParseException e) {
			return 0;
		}
	}

	@Override
	public String getString() { return valeur; }
	@Override
	public String getDate() { return valeur.length() >= 8 ? valeur.substring(0, 8) : valeur; }
	@Override
	public String getHeure() { return valeur.length() > 8 ? valeur.substring(8) : ""; }
	@Override
	public String getDateHeure() { return valeur; }
	@Override
	public long getLong() { return toMillisecondes(); }
	@Override
	public double getDouble() { return getLong(); }
	@Override
	public boolean getBoolean() { return !valeur.isEmpty(); }
	@Override
	public boolean isDate() { return true; }
	@Override
	public int getTypeVar() { return WDConstantes.TYPE_DATEHEURE; }
	@Override
	public void setValeur(WDObjet v)
	{
		String s = v.getDateHeure();
		// A shorter non-empty value is padded with zeros to 17 characters, so a date-only value
		// gets midnight. An empty value stays empty, and a longer one is kept whole.
		valeur = s.isEmpty() || s.length() >= 17 ? s : (s + "00000000000000000").substring(0, 17);
	}
	@Override
	public void razVariable() { valeur = ""; }
}
