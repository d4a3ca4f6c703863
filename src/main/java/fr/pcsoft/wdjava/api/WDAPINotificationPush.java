package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

/** Notifications push : elles sont reçues par notification.WDNotificationPushReceiver. */
public class WDAPINotificationPush
{
	/**
	 * null until notifPushProcedure is called; the last call wins.
	 */
	private static String procedure;

	/** La procédure qui recevra chaque notification. */
	public static void notifPushProcedure(WDObjet nomProcedure)
	{
		procedure = nomProcedure.getString();
	}

	public static String getProcedure()
	{
		return procedure;
	}
}
