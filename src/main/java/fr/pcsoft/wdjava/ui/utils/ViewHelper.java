package fr.pcsoft.wdjava.ui.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Réglages communs des vues du runtime. */
public final class ViewHelper
{
	/** Une vue de texte de hauteur imposée : au plus nbLignes lignes, centrées verticalement, tronquées à la fin. */
	public static void configure(View vue, int nbLignes)
	{
		// A view that is not a TextView is left untouched, so callers may pass any view.
		if (vue instanceof TextView) {
			TextView t = (TextView) vue;
			t.setMaxLines(nbLignes);
			t.setEllipsize(TextUtils.TruncateAt.END);
			t.setGravity(Gravity.CENTER_VERTICAL);
		}
	}
}
