/*
 * Holds the text of a received notification and exposes it only as the message property.
 */
package fr.pcsoft.wdjava.notification;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** Une notification reçue : son message. */
public class WDNotification extends WDObjet
{
	private final String message;

	public WDNotification(String message)
	{
		// Null becomes "", so the property never wraps a null string.
		this.message = message != null ? message : "";
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		// Any property other than the message raises an error.
		if (propriete != EWDPropriete.PROP_MESSAGE)
			WDErreurManager.raiseError("Propriété " + propriete + " non disponible pour une notification");
		return new WDChaineU(message);
	}
}
