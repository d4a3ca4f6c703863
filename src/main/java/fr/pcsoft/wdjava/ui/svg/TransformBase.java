/*
 * Element base that stores one transform Matrix through the SvgTransformable setter and getter.
 * release calls the superclass and then nulls the matrix, so getTransform returns null afterwards.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

class TransformBase extends fr.pcsoft.wdjava.ui.svg.SvgElement implements fr.pcsoft.wdjava.ui.svg.SvgTransformable {
    private Matrix transform;

    @Override // fr.pcsoft.wdjava.ui.svg.SvgElement
    public void release() {
        super.release();
        this.transform = null;
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgTransformable
    public void setTransform(Matrix matrix) {
        this.transform = matrix;
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgTransformable
    public Matrix getTransform() {
        return this.transform;
    }
}
