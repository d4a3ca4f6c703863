package fr.pcsoft.wdjava.api;

import android.app.Activity;

import fr.pcsoft.wdjava.core.calendar.IntentHelper;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.WDCodeException;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

/** Fonctions diverses. */
public class WDAPIDivers
{
	/** Indicateur d'activité de l'activité au premier plan. */
	public static void sablier(boolean actif)
	{
		Activity a = ActivityHelper.getCurrentActivity();
		// With no foreground activity nothing is shown and no error is raised.
		if (a != null) {
			a.setProgressBarIndeterminateVisibility(actif);
		}
	}

	/** Ouvre l'adresse (ou le fichier) dans l'application qui la traite. */
	public static void navigateurLanceAppli(String adresse)
	{
		try {
			IntentHelper.openFileOrUri(adresse);
		}
		catch (WDCodeException e) {
			// A failure to open becomes a language error that carries the exception message.
			WDErreurManager.raiseError(e.getMessage());
		}
	}
}
