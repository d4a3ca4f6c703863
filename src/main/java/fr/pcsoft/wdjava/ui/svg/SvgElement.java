/*
 * Container SVG node that keeps its children in insertion order; appendChild sets the child's
 * parent before adding it, getChildren returns the live list, and release only empties it.
 */
package fr.pcsoft.wdjava.ui.svg;

import java.util.ArrayList;
import java.util.List;

/**
 * élément svg qui contient d'autres nœuds
 */
abstract class SvgElement extends ElementNode implements ChildContainer {
    private final List<ChildNode> children = new ArrayList<>();

    @Override
    public void appendChild(ChildNode child) throws SvgException {
        child.setParent(this);
        children.add(child);
    }

    @Override
    public List<ChildNode> getChildren() {
        return children;
    }

    public void release() {
        children.clear();
    }
}
