/*
 * Contract for nodes whose transform Matrix can be set and read back.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

interface SvgTransformable extends SvgNode {
    Matrix getTransform();

    void setTransform(Matrix matrix);
}
