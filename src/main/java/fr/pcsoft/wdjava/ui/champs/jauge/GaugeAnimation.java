/*
 * Steps a gauge value from a start value toward the gauge's target value, and redraws the gauge
 * view on each step and at the end.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import fr.pcsoft.wdjava.ui.animation.Animation;

final class GaugeAnimation extends Animation {
   private int startValue = 0;
   private int currentValue = 0;
   final WDJauge gauge;

   GaugeAnimation(WDJauge gauge) {
      this.gauge = gauge;
   }

   @Override
   protected void onEnd() {
      super.onEnd();
      // After the run ends, the view draws the gauge's own value again, so this repaint shows the
      // final state.
      this.gauge.gaugeView.invalidate();
   }

   @Override
   protected boolean onStep(float fraction) {
      // This is a linear blend. With start 20, target 80 and fraction 0.25: 80×0.25 + 0.75×20 =
      // 35.
      this.currentValue = Math.round(this.gauge.getProgressValue() * fraction + (1.0F - fraction) * this.startValue);
      this.gauge.gaugeView.invalidate();
      return true;
   }

   public final void setStartValue(int value) {
      this.startValue = value;
   }

   public final int getCurrentValue() {
      return this.currentValue;
   }
}
