package fr.pcsoft.wdjava.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.api.WDAPINotificationPush;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Reçoit les notifications push (diffusion déclarée dans le manifeste) : le texte de l'extra "message" est passé, en
 * WDNotification, à la procédure enregistrée par notifPushProcedure.
 */
public class WDNotificationPushReceiver extends BroadcastReceiver
{
	public static final String EXTRA_MESSAGE = "message";

	@Override
	public void onReceive(Context context, Intent intent)
	{
		final String procedure = WDAPINotificationPush.getProcedure();
		// With no procedure registered, the broadcast is dropped, not kept for later.
		if (procedure == null)
			return;
		// A missing "message" extra gives null, which WDNotification turns into "".
		final WDNotification notification = new WDNotification(intent.getStringExtra(EXTRA_MESSAGE));
		// The procedure name read above is used, and the notification is its only parameter.
		WDContexte.executer(null, () -> WDAPIVM.executeTraitement(new WDChaineU(procedure), WDAPIVM.TRT_PROCEDURE, new WDObjet[] {notification}));
	}
}
