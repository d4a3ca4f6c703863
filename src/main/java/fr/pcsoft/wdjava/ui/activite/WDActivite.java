package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.theme.ActivityThemer;

/**
 * Activité d'une fenêtre : chaque fenêtre générée en déclare une (WDActiviteFenetre) qui rend la
 * fenêtre par getFenetre. Elle prend le thème de la fenêtre et affiche sa vue ; quand
 * l'utilisateur la quitte, la fenêtre se ferme.
 */
public abstract class WDActivite extends Activity
{
	protected abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		WDFenetre fenetre = getFenetre();
		// The theme must be set before super.onCreate, while the activity window is not yet set
		// up.
		ActivityThemer.applyTheme(this, fenetre);
		super.onCreate(savedInstanceState);
		ActivityHelper.setCurrentActivity(this);
		// An activity whose window is not open closes at once and is never attached.
		if (!fenetre.isOuverte()) {
			finish();
			return;
		}
		fenetre.attacherActivite(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		ActivityHelper.setCurrentActivity(this);
	}

	@Override
	protected void onDestroy()
	{
		getFenetre().detacherActivite(this);
		// Cleared only if still current, so a newer activity registered in its onCreate or
		// onResume is not erased.
		if (ActivityHelper.getCurrentActivity() == this) {
			ActivityHelper.setCurrentActivity(null);
		}
		super.onDestroy();
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		// The project may not exist yet when memory runs low.
		if (WDProjet.getInstance() != null) {
			WDProjet.getInstance().onLowMemory();
		}
	}
}
