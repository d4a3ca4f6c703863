package fr.pcsoft.wdjava.ui.svg;

/**
 * document svg : racine de l'arbre construit par {@link SvgParser}
 */
final class SvgDocument extends SvgElement {
    private SvgException error;

    /**
     * ajoute un nœud à son parent; une erreur est retenue dans le document
     */
    public void addNode(SvgNode parent, ChildNode node) {
        // The cast assumes parent is a container; only SvgException is caught, and a later error
        // replaces an earlier one.
        try {
            ((ChildContainer) parent).appendChild(node);
        } catch (SvgException e) {
            error = e;
        }
    }

    /**
     * @return l'élément racine du document
     */
    public ChildNode getRootElement() {
        // The root is the first child; an empty document gives null.
        return getChildren().isEmpty() ? null : getChildren().get(0);
    }

    @Override
    public SvgDocument getDocument() {
        return this;
    }

    public SvgException getError() {
        return error;
    }

    public void setVersion(String version) {
    }

    public void setText(String text) {
    }

    public void addStyleSheet(String styleSheet) {
    }
}
