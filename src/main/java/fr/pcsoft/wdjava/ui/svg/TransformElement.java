/*
 * Concrete element that joins TransformBase's stored transform with the SvgRenderable marker.
 */
package fr.pcsoft.wdjava.ui.svg;

final class TransformElement extends fr.pcsoft.wdjava.ui.svg.TransformBase implements fr.pcsoft.wdjava.ui.svg.SvgRenderable {
}
