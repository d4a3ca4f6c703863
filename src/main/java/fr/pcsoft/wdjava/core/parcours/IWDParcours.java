package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;

/** Boucle POUR TOUT : testParcours() passe à l'élément suivant et dit s'il y en a un. */
public interface IWDParcours
{
	/**
	 * This must be called before every pass, including the first. false ends the loop.
	 */
	boolean testParcours();

	WDObjet getVariableParcours();

	void finParcours();
}
