package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Activité de lancement de l'application : sa création initialise le projet (init) puis ouvre la
 * première fenêtre (run), dont l'activité prend sa place. Si aucune fenêtre ne s'est ouverte, il
 * reste affiché avec l'erreur qui l'en a empêché.
 */
public abstract class WDAbstractLanceur extends Activity
{
	public WDAbstractLanceur()
	{
		super();
	}

	public abstract void init();

	public abstract void run();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set before init runs so that init and run see this activity as the current one.
		ActivityHelper.setCurrentActivity(this);
		WDContexte.executer(null, new Runnable() {
			@Override
			public void run()
			{
				init();
				// Qualified because a bare run() here would call the Runnable's own run and
				// recurse.
				WDAbstractLanceur.this.run();
			}
		});
		// Finishes only once a window is open. Otherwise it stays on screen with the error.
		if (WDFenetre.getFenetreEnCours() != null) {
			finish();
		}
	}
}
