/*
 * Wraps a RadioButton as one option; only the label style is applied, while height and returned
 * value are ignored.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.view.View;
import android.widget.RadioButton;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.Police;

/** Option d'un sélecteur : un bouton radio et son libellé. */
public class WDBoutonRadio extends WDChamp
{
	public WDBoutonRadio()
	{
		vue = new RadioButton(getContexte());
		// The selector checks options by view id, so each option needs its own.
		vue.setId(View.generateViewId());
	}

	public void setHauteurOption(int hauteur) { }
	public void setValeurRenvoyee(WDChaineU valeur) { }

	public void setStyleLibelleOption(int couleur, Police police)
	{
		styler(getVueTexte(), couleur, police);
	}
}
