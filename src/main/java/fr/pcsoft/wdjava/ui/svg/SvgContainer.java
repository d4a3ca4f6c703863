package fr.pcsoft.wdjava.ui.svg;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * élément de texte (text, tspan) : contient le texte et les sous-éléments de texte,
 * et les listes de positions x, y, dx, dy de ses caractères
 */
final class SvgContainer extends SvgElement {
    private final Map<AttributeName, List<Length>> positions = new EnumMap<>(AttributeName.class);

    public int getChildCount() {
        return getChildren().size();
    }

    public Node2 getLastChild() {
        List<Node2> children = getChildren();
        return children.isEmpty() ? null : children.get(children.size() - 1);
    }

    @Override
    public void setAttribute(AttributeName attributeName, Length value) {
        List<Length> list = positions.get(attributeName);
        if (list == null) {
            positions.put(attributeName, list = new ArrayList<>());
        }
        list.add(value);
    }
}
