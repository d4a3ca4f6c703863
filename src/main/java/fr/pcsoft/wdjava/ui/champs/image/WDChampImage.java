package fr.pcsoft.wdjava.ui.champs.image;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Champ image : sa valeur est le chemin de l'image, rendu tel qu'il a été donné ; l'image est
 * cherchée par WDChamp.chargerImage. Un chemin vide efface l'image.
 */
public class WDChampImage extends WDChamp
{
	private String chemin = "";
	private boolean animationInitiale;

	public WDChampImage()
	{
		vue = new ImageView(getContexte());
		((ImageView) vue).setScaleType(ImageView.ScaleType.FIT_CENTER);
	}

	@Override
	public WDObjet getValeur()
	{
		return new WDChaineU(chemin);
	}

	@Override
	public void setValeur(WDObjet v)
	{
		// The path is kept even if no image loads, so getValeur returns exactly what was set.
		chemin = v.getString();
		Drawable d = chargerImage(chemin);
		((ImageView) vue).setImageDrawable(d);
		// An animated image starts only if setAnimationInitiale(true) was called earlier.
		if (animationInitiale && d instanceof Animatable) {
			((Animatable) d).start();
		}
	}

	public void setParamImage(int mode, int a, boolean b, int c) { }
	public void setZoneClicage(boolean b) { }
	public void setPCodeMultitouch(boolean b) { }
	public void setChargementEnTacheDeFond(boolean b) { }
	public void setOrientationExif(boolean b) { }
	public void setParamAnimation(boolean b, int duree, boolean c, boolean d) { }

	/** Une image animée (suite d'images) démarre dès son affichage. */
	public void setAnimationInitiale(boolean b)
	{
		animationInitiale = b;
		Drawable d = ((ImageView) vue).getDrawable();
		// This also starts an image already shown. Passing false leaves a running animation going.
		if (b && d instanceof Animatable) {
			((Animatable) d).start();
		}
	}
}
