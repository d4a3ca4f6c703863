package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Cadre d'un champ : sa couleur de fond puis son image, étirée, peintes sous le contenu de la vue. */
public class Cadre
{
	private final Paint fond = new Paint();
	private Drawable image;

	/** couleurFond : couleur Android ; image : null pour aucune. */
	public Cadre(int couleurFond, Drawable image)
	{
		fond.setColor(couleurFond);
		this.image = image;
	}

	public void setBackgroundColor(int couleur)
	{
		fond.setColor(couleur);
	}

	/** Peint le cadre dans la zone donnée de la vue (null : toute la vue). */
	public void draw(Canvas canvas, View vue, Rect zone)
	{
		// With no zone, the current view size is used; before layout that is 0 x 0 and nothing
		// shows.
		Rect r = zone != null ? zone : new Rect(0, 0, vue.getWidth(), vue.getHeight());
		// A fully transparent colour is skipped. The image is stretched over the same rectangle.
		if (Color.alpha(fond.getColor()) != 0) {
			canvas.drawRect(r, fond);
		}
		if (image != null) {
			image.setBounds(r);
			image.draw(canvas);
		}
	}

	public void release()
	{
		// After release, draw paints only the colour.
		image = null;
	}
}
