/*
 * Label over a TextView whose value is its displayed text, read back as a string.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.Police;

/** Libellé : sa valeur est son texte. */
public class WDLibelle extends WDChamp
{
	public WDLibelle()
	{
		vue = new TextView(getContexte());
	}

	@Override
	public WDObjet getValeur()
	{
		return new WDChaineU(getVueTexte().getText().toString());
	}

	@Override
	public void setValeur(WDObjet v)
	{
		// Any value is shown through its string form.
		getVueTexte().setText(v.getString());
	}

	/** Couleur du texte, couleur de fond (-1 : aucune) et police. */
	public void setStyleLibelle(int couleur, int couleurFond, Police police, int option)
	{
		styler(getVueTexte(), couleur, police);
		// With -1, setCouleurFond is skipped and the current background stays; the option argument
		// is not used.
		if (couleurFond != -1) {
			setCouleurFond(couleurFond);
		}
	}
}
