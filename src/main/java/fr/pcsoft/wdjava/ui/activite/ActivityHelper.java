package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

/** L'activité au premier plan (la dernière créée ou reprise), où s'ouvrent les boîtes de dialogue. */
public class ActivityHelper
{
	/**
	 * Only the latest activity is kept. It becomes null once that activity is destroyed with no
	 * newer one.
	 */
	private static Activity courante;

	public static Activity getCurrentActivity()
	{
		return courante;
	}

	public static void setCurrentActivity(Activity activite)
	{
		courante = activite;
	}
}
