package fr.pcsoft.wdjava.ui.svg;

import java.util.List;

/**
 * élément de texte (text, tspan) : contient le texte et les sous-éléments de texte
 */
final class SvgTextElement extends SvgElement {
    public int getChildCount() {
        return getChildren().size();
    }

    public Node2 getLastChild() {
        List<Node2> children = getChildren();
        return children.isEmpty() ? null : children.get(children.size() - 1);
    }
}
