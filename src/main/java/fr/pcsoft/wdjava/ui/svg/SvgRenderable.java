/*
 * Marker interface that extends SvgNode and adds no methods.
 */
package fr.pcsoft.wdjava.ui.svg;

interface SvgRenderable extends SvgNode {
}
