/*
 * Applies one layer type to a sliding menu's content and menu views, and to its secondary menu
 * when present, as a Runnable that can be posted.
 */
package fr.pcsoft.wdjava.ui.champs.slidingmenu.impl;

import fr.pcsoft.wdjava.compat.api.ApiCompat;
import fr.pcsoft.wdjava.core.exception.CompatException;

class LayerUpdater implements Runnable {
   final SlidingMenuLayout menu;
   final int layerType;

   LayerUpdater(SlidingMenuLayout menu, int layerType) {
      this.menu = menu;
      this.layerType = layerType;
   }

   @Override
   public void run() {
      try {
         ApiCompat.getInstance().setLayerType(this.menu.getContent(), this.layerType, null);
         ApiCompat.getInstance().setLayerType(this.menu.getMenu(), this.layerType, null);
         // The secondary menu is optional, so it is only updated when one exists.
         if (this.menu.getSecondaryMenu() != null) {
            ApiCompat.getInstance().setLayerType(this.menu.getSecondaryMenu(), this.layerType, null);
         }
      } catch (CompatException e) {
      }

   }
}
