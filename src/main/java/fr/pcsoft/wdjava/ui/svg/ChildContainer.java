/*
 * Contract for SVG nodes that accept and expose child nodes.
 */
package fr.pcsoft.wdjava.ui.svg;

import java.util.List;

/**
 * conteneur de nœuds
 */
interface ChildContainer
    extends SvgNode
{

  void appendChild(ChildNode node) throws SvgException;

  List<ChildNode> getChildren();
}
