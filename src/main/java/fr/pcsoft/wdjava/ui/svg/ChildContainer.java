package fr.pcsoft.wdjava.ui.svg;

import java.util.List;

/**
 * conteneur de nœuds
 */
interface ChildContainer
    extends SvgNode
{

  void appendChild(Node2 node) throws SvgException;

  List<Node2> getChildren();
}
