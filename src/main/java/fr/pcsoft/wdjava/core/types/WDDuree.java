/*
 * Holds a signed duration as a millisecond count. Each part getter divides that count and takes a
 * remainder, and the string form is the raw count.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDConstantes;
import fr.pcsoft.wdjava.core.WDObjet;

/** Durée, en millisecondes ; ses parties (jours, heures…) sont de son signe. */
public class WDDuree extends WDTypeSimple
{
	private long ms;

	public WDDuree(long millisecondes) { ms = millisecondes; }

	public boolean isNegative() { return ms < 0; }
	/**
	 * Java's / and % truncate toward zero, so every part keeps the duration's sign: -90061000 ms
	 * gives -1 day, -1 hour, -1 minute and -1 second.
	 */
	public long getJours() { return ms / 86400000L; }
	public int getHeures() { return (int) (ms / 3600000L % 24); }
	public int getMinutes() { return (int) (ms / 60000L % 60); }
	public int getSecondes() { return (int) (ms / 1000L % 60); }
	public int getMillisecondes() { return (int) (ms % 1000); }
	public int getCentiemes() { return getMillisecondes() / 10; }
	public int getDixiemes() { return getMillisecondes() / 100; }

	/** Valeur en millisecondes. */
	public String getValueAsString() { return Long.toString(ms); }

	@Override
	public String getString() { return getValueAsString(); }
	@Override
	public long getDuree() { return ms; }
	@Override
	public long getLong() { return ms; }
	@Override
	public double getDouble() { return ms; }
	@Override
	public boolean getBoolean() { return ms != 0; }
	@Override
	public int getTypeVar() { return WDConstantes.TYPE_DUREE; }
	@Override
	public void setValeur(WDObjet v) { ms = v.getDuree(); }
	@Override
	public void razVariable() { ms = 0; }
}
