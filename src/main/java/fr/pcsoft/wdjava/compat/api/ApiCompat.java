package fr.pcsoft.wdjava.compat.api;

import android.graphics.Paint;
import android.view.View;

import fr.pcsoft.wdjava.core.exception.CompatException;

/** Accès aux fonctions d'Android qui dépendent de sa version. */
public class ApiCompat
{
	/**
	 * A single shared instance. Its calls go straight to the platform API.
	 */
	private static final ApiCompat instance = new ApiCompat();

	public static ApiCompat getInstance()
	{
		return instance;
	}

	/** Type de calque de la vue (View.LAYER_TYPE_*). */
	public void setLayerType(View vue, int type, Paint paint) throws CompatException
	{
		vue.setLayerType(type, paint);
	}
}
