package fr.pcsoft.wdjava.ui.svg;

import java.util.List;

/**
 * élément de texte (text, tspan) : contient le texte et les sous-éléments de texte
 */
final class SvgTextElement extends SvgElement {
    public int getChildCount() {
        return getChildren().size();
    }

    public ChildNode getLastChild() {
        List<ChildNode> children = getChildren();
        return children.isEmpty() ? null : children.get(children.size() - 1);
    }
}
