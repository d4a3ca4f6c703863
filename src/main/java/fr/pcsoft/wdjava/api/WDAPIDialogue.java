package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.app.AlertDialog;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Boîtes de dialogue ; elles s'ouvrent sur l'activité au premier plan (celle de la fenêtre qui s'ouvre,
 * dès qu'elle est créée) et le code continue.
 */
public class WDAPIDialogue
{
	public static void info(String message)
	{
		afficher(message, android.R.drawable.ic_dialog_info);
	}

	/** Message d'erreur ; les lignes de détail suivent le message. */
	public static void erreur(String message, String... details)
	{
		StringBuilder sb = new StringBuilder(message);
		for (String d : details) {
			sb.append('\n').append(d);
		}
		afficher(sb.toString(), android.R.drawable.ic_dialog_alert);
	}

	private static void afficher(final String message, final int icone)
	{
		WDFenetre f = WDFenetre.getFenetreEnCours();
		// While the current window still waits for its activity, the dialog is deferred until the
		// window is shown, then it goes through these same checks again.
		if (f != null && f.isEnAttenteActivite()) {
			f.apresAffichage(new Runnable() {
				@Override
				public void run()
				{
					afficher(message, icone);
				}
			});
			return;
		}
		Activity a = ActivityHelper.getCurrentActivity();
		// With no usable activity, the message goes to the debug log instead.
		if (a == null || a.isFinishing()) {
			DebugLog.logWarning(message);
			return;
		}
		// There is no OK listener, so the call returns at once without waiting for the user.
		new AlertDialog.Builder(a).setIcon(icone).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}
}
