package fr.pcsoft.wdjava.ui.svg;

/**
 * polygone : liste de points dont la figure est fermée
 */
final class SvgPolygonElement extends SvgPolylineElement {
}
