/*
 * Holds an optional transform matrix for an element node; setTransform stores the caller's Matrix
 * reference as is, and reset sets it back to null.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

abstract class MatrixNode extends ElementNode implements SvgTransformable {
    private Matrix matrix;

    @Override
    public void reset() {
        super.reset();
        this.matrix = null;
    }

    @Override
    public void setTransform(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public Matrix getTransform() {
        return this.matrix;
    }
}
