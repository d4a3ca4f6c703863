package fr.pcsoft.wdjava.ui.color;

import android.graphics.Color;

/**
 * Conversion des couleurs du runtime (0xBBGGRR, -1 pour transparent) en couleurs Android (0xAARRGGBB).
 */
public final class ColorConverter {
    public static int toAndroidColor(int color) {
        if (color == -1) {
            return Color.TRANSPARENT;
        }
        // The runtime keeps red in the low byte. Example: 0x0000FF becomes Color.rgb(255, 0, 0).
        // The result is opaque for every value except -1.
        return Color.rgb(color & 0xFF, (color >> 8) & 0xFF, (color >> 16) & 0xFF);
    }
}
