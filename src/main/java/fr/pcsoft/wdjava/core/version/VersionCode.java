package fr.pcsoft.wdjava.core.version;

/** Versions d'Android auxquelles le runtime compare celle de l'appareil (numéro du SDK). */
public enum VersionCode
{
	/**
	 * Constants are declared in increasing SDK number, so their ordinal order matches it.
	 */
	FROYO(8),
	HONEYCOMB(11),
	LOLLIPOP(21);

	private final int numero;

	VersionCode(int numero)
	{
		this.numero = numero;
	}

	public int getNumero()
	{
		return numero;
	}
}
