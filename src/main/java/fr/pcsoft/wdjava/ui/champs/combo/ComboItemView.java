/*
 * Renders one dropdown row as a checkable text view with a radio mark, checked when its row
 * matches the spinner's current selection. The owning combo fills it through setPosition and bind,
 * and drawing and measuring then use the stored colour and height.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.CheckedTextView;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.champs.ListItemView;
import fr.pcsoft.wdjava.ui.style.TextStyle;
import fr.pcsoft.wdjava.ui.richtext.RichText;
import fr.pcsoft.wdjava.ui.utils.ViewHelper;

class ComboItemView extends CheckedTextView implements ListItemView {
   /**
    * Fallback row height until bind supplies one; onMeasure always uses this value.
    */
   private int itemHeight = 48;
   /**
    * As an Android colour int, -1 is opaque white, so an unbound row paints white.
    */
   private int backgroundColor = -1;
   protected int position = -1;
   final WDCombo combo;

   public ComboItemView(WDCombo combo, Context context) {
      super(context);
      this.combo = combo;
      this.setPadding(4, 0, 4, 0);
      this.setBackgroundColor(Color.TRANSPARENT);
      ViewHelper.configure(this, 1);
      this.setCheckMarkDrawable(android.R.drawable.btn_radio);
   }

   @Override
   public TextView getTextView() {
      return this;
   }

   @Override
   public final void setPosition(int position) {
      this.position = position;
   }

   @Override
   public void bind(String content, int textColor, int color, TextStyle style, int height) {
      this.setTextColor(textColor);
      style.applyTo(this);
      this.itemHeight = height;
      RichText.setRichText(this, content);
      // This depends on setPosition having been called for this row first; otherwise the stale
      // position is compared.
      this.setChecked(this.combo.spinner.getSelectedItemPosition() == this.position);
      this.backgroundColor = color;
   }

   @Override
   protected void onDraw(Canvas canvas) {
      // The plain background is skipped while selected or pressed, so the state highlight set up
      // by the base view stays visible.
      if (!this.isSelected() && !this.isPressed()) {
         canvas.drawColor(this.backgroundColor);
      }

      super.onDraw(canvas);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Only the width is taken from the measure specs; the height is forced to the bound item
      // height.
      this.setMeasuredDimension(this.getMeasuredWidth(), this.itemHeight);
   }
}
