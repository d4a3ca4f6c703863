/*
 * Base of SVG element nodes. It creates one PaintProperties per node on first request and then
 * keeps returning that same object. The id and every setAttribute overload accept and discard
 * their value unless a subclass overrides them.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * nœud d'un élément svg : identifiant, propriétés de dessin et attributs
 * (un attribut que l'élément ne connaît pas est ignoré)
 */
abstract class ElementNode extends ChildNode {
    private PaintProperties paintProperties;

    public void setId(String id) {
    }

    public final PaintProperties getPaintProperties() {
        // Created on the first call only, so a node whose properties are never asked for allocates
        // none.
        if (paintProperties == null) {
            paintProperties = new PaintProperties();
        }
        return paintProperties;
    }

    public void setAttribute(AttributeName attributeName, String value) throws SvgException {
    }

    public void setAttribute(AttributeName attributeName, float value) throws SvgException {
    }

    public void setAttribute(AttributeName attributeName, Length value) throws SvgException {
    }

    public void setAttribute(AttributeName attributeName, RectF value) throws SvgException {
    }

    public void setAttribute(AttributeName attributeName, Path value) throws SvgException {
    }
}
