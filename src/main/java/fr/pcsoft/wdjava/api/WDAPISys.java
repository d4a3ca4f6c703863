package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.calendar.DeviceInfo;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** Fonctions système. */
public class WDAPISys
{
	/** La version du système Android du terminal (le mode 1 est le seul demandé). */
	public static WDObjet sysVersionAndroid(int nMode)
	{
		// nMode is not read; every mode returns the release version string.
		return new WDChaineU(DeviceInfo.getReleaseVersion());
	}
}
