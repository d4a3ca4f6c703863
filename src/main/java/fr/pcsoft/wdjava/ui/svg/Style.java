package fr.pcsoft.wdjava.ui.svg;

import java.util.ArrayList;
import java.util.List;

/**
 * document svg : racine de l'arbre construit par {@link SvgParser}
 */
final class Style extends SvgElement {
    private final List<String> styleSheets = new ArrayList<>();
    private SvgException error;
    private String declarations;
    private String text;

    /**
     * ajoute un nœud à son parent; une erreur est retenue dans le document
     */
    public void addNode(SvgNode parent, Node2 node) {
        try {
            ((ChildContainer) parent).appendChild(node);
        } catch (SvgException e) {
            error = e;
        }
    }

    /**
     * @return l'élément racine du document
     */
    public Node2 getOwner() {
        return getChildren().isEmpty() ? null : getChildren().get(0);
    }

    @Override
    public Style getStyle() {
        return this;
    }

    public SvgException getError() {
        return error;
    }

    public void setDeclarations(String declarations) {
        this.declarations = declarations;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void addStyleSheet(String styleSheet) {
        styleSheets.add(styleSheet);
    }
}
