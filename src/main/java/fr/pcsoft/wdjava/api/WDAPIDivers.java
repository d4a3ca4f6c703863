package fr.pcsoft.wdjava.api;

import android.app.Activity;

import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

/** Fonctions diverses. */
public class WDAPIDivers
{
	/** Indicateur d'activité de l'activité au premier plan. */
	public static void sablier(boolean actif)
	{
		Activity a = ActivityHelper.getCurrentActivity();
		if (a != null) {
			a.setProgressBarIndeterminateVisibility(actif);
		}
	}

	/** Ouvre l'adresse (ou le fichier) dans l'application qui la traite. */
	public static void navigateurLanceAppli(String adresse)
	{
		// TODO(i5 ResourceHelper, needed by IntentHelper): IntentHelper.openFileOrUri(adresse);
	}
}
