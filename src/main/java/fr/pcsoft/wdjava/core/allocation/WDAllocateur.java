/*
 * Creates a fresh variable for a simple type code, optionally filled from text.
 */
package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDConstantes;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

/** Nouvelle variable d'un type simple (WDConstantes.TYPE_*). */
public class WDAllocateur
{
	public static WDObjet creer(int type)
	{
		switch (type) {
			case WDConstantes.TYPE_BOOLEEN: return new WDBooleen();
			case WDConstantes.TYPE_ENTIER: return new WDEntier();
			case WDConstantes.TYPE_MONETAIRE: return new WDMonetaire();
			case WDConstantes.TYPE_REEL: return new WDReel();
			case WDConstantes.TYPE_CHAINE: return new WDChaineU();
			// Date, time, duration and structure codes also reach this branch and raise an error.
			default:
				WDErreurManager.raiseError("Type " + type + " non alloué");
				return null;
		}
	}

	public static WDObjet creer(int type, String valeur)
	{
		// The text goes through the new variable's setValeur(String), so each type applies its own
		// reading of it.
		WDObjet v = creer(type);
		v.setValeur(valeur);
		return v;
	}
}
