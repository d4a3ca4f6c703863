package fr.pcsoft.wdjava.ui.dessin.style;

/**
 * Forme de la jonction de deux segments d'un trait.
 */
public enum LineJoin {
    /**
     * Declaration order fixes the ordinal values; reordering changes them.
     */
    MITER, ROUND, BEVEL
}
