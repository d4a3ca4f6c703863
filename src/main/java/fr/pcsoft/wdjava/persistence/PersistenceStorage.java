package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.champs.ControlElement;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.List;

/**
 * Stockage des valeurs persistantes : valeurs des champs, tailles et positions, couples clé/valeur.
 */
public abstract class PersistenceStorage {
   private static PersistenceStorage instance;

   /**
    * @return le stockage de l'application (préférences Android)
    */
   public static PersistenceStorage getInstance() {
      if (instance == null) {
         // Created on first use, named after the APK from WDProjet, so WDProjet must exist by
         // then.
         instance = new PreferencesStorage(WDProjet.getInstance().getNomAPK());
      }
      return instance;
   }

   /**
    * Redonne aux champs persistants d'une fenêtre qui s'ouvre la valeur enregistrée à sa dernière fermeture.
    */
   public static void restoreValues(List<WDChamp> controls) {
      for (WDChamp control : controls) {
         if (control.isPersistant()) {
            String value = getInstance().loadControlValue(control);
            // null means nothing was stored, and the field keeps its current value. A stored "" is
            // still restored.
            if (value != null) {
               control.setValeur(value);
            }
         }
      }
   }

   /**
    * Enregistre la valeur des champs persistants d'une fenêtre qui se ferme.
    */
   public static void saveValues(List<WDChamp> controls) {
      for (WDChamp control : controls) {
         if (control.isPersistant()) {
            getInstance().saveControlValue(control, control.getString());
            // save runs after every persistent field, not once per window. Here it does nothing
            // unless a subclass overrides it.
            getInstance().save();
         }
      }
   }

   public abstract WDEntier getControlEntiers(ControlElement control);

   public abstract void saveControlValue(ControlElement control, String value);

   public abstract void saveKeyValue(String key, String value);

   public abstract void saveLayoutInfo(String path, String position, String size, String state, String checksum);

   public abstract void saveGroupInfo(String path, String value, String text1, String text2, String text3, String text4, String text5, String checksum, boolean grouped);

   public abstract void saveFlags(String position, String size, boolean state, boolean option1, boolean option2, boolean withLayout);

   public abstract boolean removeKey(String key);

   public abstract WDEntier[] getDefaultSizes();

   public abstract WDEntier[] getLayoutEntiers(UIElement element);

   public abstract String loadControlValue(ControlElement control);

   public abstract String buildNodeName(UIElement element);

   public abstract boolean clearAll();

   public abstract WDEntier[] getWindowEntiers(WDFenetre fenetre);

   public abstract String[] splitKey(String key);

   public abstract String getSeparator();

   public abstract String loadKeyValue(String key);

   public abstract int getStorageType();

   /**
    * Écrit les valeurs sur leur support (les préférences Android sont écrites à chaque modification).
    */
   public void save() {
   }

   /**
    * @return le chemin des éléments parents du champ entre sa fenêtre et lui, chacun précédé de separator
    */
   public String buildParentPath(String separator, ControlElement control, String suffix) {
      StringBuilder path = new StringBuilder();
      // control must be a UIElement or the cast throws. The walk stops at the window, which is
      // never included.
      for (UIElement parent = ((UIElement) control).getPere(); parent != null && !parent.isFenetre(); parent = parent.getPere()) {
         // Inserting at the front puts the outermost parent first. Parents A (outer) and B, with
         // separator "/" and an empty suffix, give "/A/B".
         path.insert(0, separator + parent._getNom() + suffix);
      }
      return path.toString();
   }

   /**
    * @return le nom de noeud d'une colonne : celui de sa table suivi du nom de la colonne
    */
   public String buildColumnNodeName(UIElement column) {
      // A table node "T", separator "." and column "C" give "T.C".
      return buildNodeName(column.getPere()) + getSeparator() + column._getNom();
   }
}
