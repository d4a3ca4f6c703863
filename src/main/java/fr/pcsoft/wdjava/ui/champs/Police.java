/*
 * Keeps a font family, a size and style flags, which cannot change once built, and applies them
 * all to a TextView on each applyTo call.
 */
package fr.pcsoft.wdjava.ui.champs;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.style.TextStyle;

/**
 * Police de caractères d'un champ : nom de famille, taille (négative : en points, rendue en sp)
 * et style (1 gras, 2 italique, 4 souligné).
 */
public final class Police implements TextStyle
{
	private final String nom;
	private final double taille;
	private final int style;

	private Police(String nom, double taille, int style)
	{
		this.nom = nom;
		this.taille = taille;
		this.style = style;
	}

	public static Police creerPolice(String nom, double taille, int style)
	{
		return new Police(nom, taille, style);
	}

	@Override
	public void applyTo(TextView vue)
	{
		// Only bits 1 and 2 reach the typeface; bit 4 goes through the paint flags below, so style
		// 7 gives bold, italic and underlined.
		vue.setTypeface(Typeface.create(nom, style & (Typeface.BOLD | Typeface.ITALIC)));
		// A size of 0 keeps the view's current size, while -12 and 12 both give 12 sp.
		if (taille != 0) {
			vue.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) Math.abs(taille));
		}
		int flags = vue.getPaintFlags();
		// The underline is also cleared when bit 4 is off, so a later font without it removes an
		// earlier underline.
		vue.setPaintFlags((style & 4) != 0 ? flags | Paint.UNDERLINE_TEXT_FLAG : flags & ~Paint.UNDERLINE_TEXT_FLAG);
	}
}
