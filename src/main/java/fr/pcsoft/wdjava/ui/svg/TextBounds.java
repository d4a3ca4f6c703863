/*
 * Text sink that moves a pen x forward by each string's measured width. When the settings ask for
 * bounds, it also grows itself, as a RectF, by each string's glyph box placed at the pen position.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Rect;
import android.graphics.RectF;

class TextBounds extends RectF implements TextSink {
    final RenderContext renderContext;
    private Rect bounds = new Rect();
    private RectF glyphBounds = new RectF();
    private float x;
    private float y;

    public TextBounds(RenderContext renderContext, float x, float y) {
        this.renderContext = renderContext;
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return this.x;
    }

    @Override // fr.pcsoft.wdjava.ui.svg.TextSink
    public void writeText(String str) {
        if (this.renderContext.state.settings.measureBounds) {
            this.renderContext.state.fillPaint.getTextBounds(str, 0, str.length(), this.bounds);
            this.glyphBounds.set(this.bounds);
            this.glyphBounds.offset(this.x, this.y);
            union(this.glyphBounds);
        }
        // Moving the pen after the bounds step places each box at the previous pen x: widths 10
        // then 6 from x=0 put the boxes at 0 and 10 and leave x at 16.
        this.x += this.renderContext.state.fillPaint.measureText(str);
    }
}
