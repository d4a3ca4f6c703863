package fr.pcsoft.wdjava.ui.color;

import android.graphics.Color;

/**
 * Couleurs utilisées quand aucune n'est donnée.
 */
public final class DefaultColors {
    private static final DefaultColors instance = new DefaultColors();

    public static DefaultColors getInstance() {
        // One shared instance; it holds no state.
        return instance;
    }

    /**
     * @return la couleur Android du texte par défaut
     */
    public int getDefaultColor() {
        // Always black, whatever the theme.
        return Color.BLACK;
    }
}
