/*
 * Returns the alpha byte, 0 to 255, of a packed Android color.
 */
package fr.pcsoft.wdjava.ui.color;

import android.graphics.Color;

/**
 * Composantes d'une couleur Android.
 */
public final class ColorUtils {
    public static int getAlpha(int color) {
        return Color.alpha(color);
    }
}
