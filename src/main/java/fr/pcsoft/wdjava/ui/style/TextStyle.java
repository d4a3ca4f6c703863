package fr.pcsoft.wdjava.ui.style;

import android.widget.TextView;

/** Style de texte (police) appliqué à une vue de texte. */
public interface TextStyle
{
	/**
	 * Implementations write their properties onto the given view; nothing is returned.
	 */
	void applyTo(TextView vue);
}
