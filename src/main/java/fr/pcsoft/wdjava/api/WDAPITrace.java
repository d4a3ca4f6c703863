package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

/** Trace de mise au point : une ligne sur la sortie standard (logcat sur l'appareil). */
public class WDAPITrace
{
	public static void trace(String texte)
	{
		System.out.println(texte);
	}

	public static void trace(WDObjet valeur)
	{
		// The value is traced through its string form.
		trace(valeur.getString());
	}
}
