/*
 * A spinner that can paint the owning combo's frame behind its content when no background drawable
 * is set.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.widget.Spinner;

class ComboSpinner extends Spinner {
   final WDCombo combo;

   ComboSpinner(WDCombo combo, Context context) {
      super(context);
      this.combo = combo;
   }

   @Override
   protected void dispatchDraw(Canvas canvas) {
      // The frame is drawn before the children so that they paint over it, and it is only drawn
      // when no background drawable has been set.
      if (this.getBackground() == null && this.combo.cadre != null) {
         this.combo.cadre.draw(canvas, this, null);
      }

      super.dispatchDraw(canvas);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      super.onClick(dialog, which);
   }
}
