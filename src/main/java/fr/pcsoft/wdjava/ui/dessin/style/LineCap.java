package fr.pcsoft.wdjava.ui.dessin.style;

/**
 * Forme de la fin d'un trait.
 */
public enum LineCap {
    /**
     * Declaration order fixes the ordinal values; reordering changes them.
     */
    BUTT, ROUNDED, SQUARE
}
