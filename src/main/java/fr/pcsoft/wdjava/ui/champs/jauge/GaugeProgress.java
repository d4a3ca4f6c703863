/*
 * A contract for a gauge that reports and sets a minimum, a maximum and a value; the second setter
 * also takes a start value and a duration.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import fr.pcsoft.wdjava.ui.ControlView;

public interface GaugeProgress extends ControlView {
   void setMaxProgress(int max);

   int getMaxProgress();

   void setMinProgress(int min);

   int getMinProgress();

   int getProgressValue();

   void setProgressValue(int value);

   void setProgressValue(int value, int startValue, int duration);
}
