package fr.pcsoft.wdjava.ui.svg;

/**
 * répétition d'un dégradé au-delà de ses bornes (attribut spreadMethod)
 */
enum SpreadMethod {
    /**
     * Names must match attribute values exactly, because they are parsed with valueOf.
     */
    pad, reflect, repeat
}
