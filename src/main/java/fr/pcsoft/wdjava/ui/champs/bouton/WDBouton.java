/*
 * Wraps an Android Button whose text is both its label and its value; the label alignment, style,
 * pictogram and background setters act on that button, and the remaining style setters do nothing.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Button;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.Police;

/** Bouton : sa valeur est son libellé ; son clic exécute clicSurBoutonGauche. */
public class WDBouton extends WDChamp
{
	public WDBouton()
	{
		// Zero padding gives the label the button's whole area.
		vue = new Button(getContexte());
		vue.setPadding(0, 0, 0, 0);
	}

	@Override
	public WDObjet getValeur()
	{
		// Reads the text shown, so a label set by setLibelle or setValeur is read back the same
		// way.
		return new WDChaineU(getVueTexte().getText().toString());
	}

	@Override
	public void setValeur(WDObjet v)
	{
		getVueTexte().setText(v.getString());
	}

	public void setImageEtat(int etat) { }
	public void setImageFondEtat(int etat) { }
	public void setTypeBouton(int type) { }
	public void setTypeActionPredefinie(int action) { }
	public void setBoutonOnOff(boolean b) { }
	public void setImageFond9Images(int[] modes, int a, int b, int c, int d) { }
	public void setStyleLibelleSurvol(int couleur, Police police) { }
	public void setStyleLibelleEnfonce(int couleur, Police police) { }
	public void setStyleCadreRepos(int a, int b, int c, int d, int e, int f) { }
	public void setStyleCadreSurvol(int a, int b, int c, int d, int e, int f) { }
	public void setStyleCadreEnfonce(int a, int b, int c, int d, int e, int f) { }

	/** Cadrage vertical du libellé : 0 haut, 1 centre, 2 bas. */
	public void setLibelleVAlign(int cadrage) { setCadrageVertical(cadrage); }

	/** Cadrage horizontal du libellé : 0 gauche, 1 centre, 2 droite (au-delà : centré). */
	public void setLibelleHAlign(int cadrage) { setCadrageHorizontal(cadrage == 0 || cadrage == 2 ? cadrage : 1); }

	/**
	 * A colour of -1 keeps the current text colour, and a null font keeps the current typeface.
	 */
	public void setStyleLibelleRepos(int couleur, Police police) { styler(getVueTexte(), couleur, police); }

	/** Image (pictogramme) affichée à gauche du libellé. */
	public void setImage(String image, int a, int b)
	{
		Drawable d = chargerImage(image);
		// When no image is found, d is null and any earlier pictogram is removed; otherwise the
		// image keeps its own size.
		getVueTexte().setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
	}

	/** Image de fond du bouton. */
	public void setImageFond(String image, int a, int b, int c, int d)
	{
		Drawable fond = chargerImage(image);
		// When no image loads, the current background stays instead of being cleared.
		if (fond != null) {
			vue.setBackground(fond);
		}
	}
}
