package fr.pcsoft.wdjava.ui.svg;

/**
 * nœud de l'arbre d'un document svg
 */
interface SvgNode {
    /**
     * Implementations clear the parent link so the node can be attached again.
     */
    void reset();

    ChildContainer getParent();

    void setParent(ChildContainer parent) throws SvgException;

    SvgDocument getDocument();
}
