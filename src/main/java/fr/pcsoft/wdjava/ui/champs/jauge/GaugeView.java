/*
 * Draws a gauge as a filled region proportional to the value within the min and max range. The
 * region grows from the left edge when the gauge is horizontal, or from the bottom edge when it is
 * vertical. The base draw paints the background and, through onDraw, the optional frame, and then
 * the fill image or colour is painted on top. The fill colour, image and frame are held here, and
 * reset releases the frame.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.color.ColorUtils;

class GaugeView extends View {
   private Drawable backgroundDrawable = null;
   private Paint fillPaint = null;
   private Cadre frame = null;
   final WDJauge gauge;

   public GaugeView(WDJauge gauge, Context context) {
      super(context);
      this.gauge = gauge;
   }

   /**
    * Releases the frame before dropping it; the other fields are just cleared.
    */
   public void reset() {
      this.backgroundDrawable = null;
      this.fillPaint = null;
      if (this.frame != null) {
         this.frame.release();
         this.frame = null;
      }

   }

   public final void setFillColor(int color) {
      // A transparent colour removes the paint entirely, so draw paints no fill.
      if (color == Color.TRANSPARENT) {
         this.fillPaint = null;
      } else {
         if (this.fillPaint == null) {
            this.fillPaint = new Paint();
            this.fillPaint.setStyle(Paint.Style.FILL);
            this.fillPaint.setColor(color);
         } else {
            this.fillPaint.setColor(color);
         }

      }
      this.invalidate();
   }

   public final void setBackgroundImage(Drawable image) {
      this.backgroundDrawable = image;
      this.invalidate();
   }

   public final void setFrame(Cadre frame) {
      this.frame = frame;
   }

   @Override
   public void draw(Canvas canvas) {
      super.draw(canvas);
      // While animating, the animated value is drawn instead of the target value
      int value = this.gauge.value;
      if (this.gauge.animation != null && this.gauge.animation.isRunning()) {
         value = this.gauge.animation.getCurrentValue();
      }

      // Width 200, range 0 to 100, value 25 gives right = 50. Math.max(1, …) keeps a zero-width
      // range from dividing by zero. A vertical gauge uses the full width.
      int right = this.gauge.isVertical() ? this.getWidth() : (int)((double)this.getWidth() * (value - this.gauge.minValue) / Math.max(1, this.gauge.maxValue - this.gauge.minValue));
      // A vertical gauge fills from the bottom up. Height 100, range 0 to 100, value 25 gives top
      // = 75.
      int top = this.gauge.isVertical() ? this.getHeight() - (int)((double)this.getHeight() * (value - this.gauge.minValue) / Math.max(1, this.gauge.maxValue - this.gauge.minValue)) : 0;
      int bottom = this.getHeight();
      // An image takes priority over the fill colour; if neither is set, nothing is filled.
      if (this.backgroundDrawable != null) {
         this.backgroundDrawable.setBounds(0, top, right, bottom);
         this.backgroundDrawable.draw(canvas);
      } else if (this.fillPaint != null) {
         canvas.drawRect(0.0F, top, right, bottom, this.fillPaint);
      }

   }

   @Override
   protected void onDraw(Canvas canvas) {
      if (this.frame != null) {
         this.frame.draw(canvas, this, null);
      }

      super.onDraw(canvas);
   }

   @Override
   public void setBackgroundColor(int color) {
      // When a frame exists, it holds the background colour. Otherwise the background is only
      // replaced if it is absent or a plain colour, and a fully transparent colour removes it.
      if (this.frame != null) {
         this.frame.setBackgroundColor(color);
         this.invalidate();
      } else {
         Drawable background = this.getBackground();
         if (background == null || background instanceof ColorDrawable) {
            if (ColorUtils.getAlpha(color) == 0) {
               this.setBackgroundDrawable(null);
            } else {
               super.setBackgroundColor(color);
            }
         }
      }

   }
}
