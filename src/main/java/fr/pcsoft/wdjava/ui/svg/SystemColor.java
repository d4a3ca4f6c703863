package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Color;

/**
 * couleur désignée par son nom (red, navy...)
 */
final class SystemColor {
    private final int color;

    private SystemColor(int color) {
        this.color = color;
    }

    /**
     * @param name le nom de la couleur
     * @return la couleur ou null si le nom n'est pas celui d'une couleur
     */
    static SystemColor getSystemColorByName(String name) {
        try {
            // The alpha byte is masked off, so an opaque 0xFFRRGGBB becomes 0xRRGGBB. A name that
            // parseColor rejects gives null.
            return new SystemColor(Color.parseColor(name) & 0xFFFFFF);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * @return la couleur 0xRRGGBB
     */
    int getColor() {
        return color;
    }
}
