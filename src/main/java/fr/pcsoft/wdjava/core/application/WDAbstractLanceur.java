package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

/**
 * Activité de lancement de l'application : sa création initialise le projet (init) puis ouvre la
 * première fenêtre (run), dont l'activité prend sa place.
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
		ActivityHelper.setCurrentActivity(this);
		WDContexte.executer(null, new Runnable() {
			@Override
			public void run()
			{
				init();
				WDAbstractLanceur.this.run();
			}
		});
		finish();
	}
}
