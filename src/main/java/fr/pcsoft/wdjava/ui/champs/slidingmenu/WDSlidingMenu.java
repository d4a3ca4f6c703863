package fr.pcsoft.wdjava.ui.champs.slidingmenu;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.impl.SlidingMenuLayout;

/**
 * Menu coulissant d'une fenêtre : il glisse depuis le bord droit (geste de l'utilisateur) et
 * montre la fenêtre interne nommée, initialisée à sa première ouverture dans la fenêtre (elle
 * lit alors la fenêtre ouverte).
 */
public class WDSlidingMenu extends WDChamp
{
	private String nomFenetreInterne;
	private WDFenetreInterne fenetreInterne;

	public WDSlidingMenu()
	{
		// The callback runs before every opening. Loading goes through WDContexte.executer and
		// happens only once.
		vue = new SlidingMenuLayout(getContexte(), () -> WDContexte.executer(this, () -> charger()));
	}

	public void setFenetreInterne(String nom) { nomFenetreInterne = nom; }

	public void setParamSlidingMenu(int a, boolean b, int c) { }

	private void charger()
	{
		// The internal window is loaded at the first opening only. Later openings reuse the same
		// view.
		if (fenetreInterne == null) {
			fenetreInterne = (WDFenetreInterne) WDProjet.getInstance().getFenetreInterne(nomFenetreInterne);
			((SlidingMenuLayout) vue).setMenu(fenetreInterne.charger(null));
		}
	}
}
