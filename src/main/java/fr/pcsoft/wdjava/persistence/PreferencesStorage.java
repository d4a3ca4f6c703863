/*
 * Keeps persisted control values and free key/value pairs in the application's SharedPreferences
 * file, which is selected by the project's APK name. A control is saved as three entries that
 * share its node name as a prefix: the value, its QUID and its checksum. Loading returns the value
 * only when the stored QUID and checksum both match the control's current ones. Key-based calls
 * pass through splitKey to get a path and a final name, which are joined with getSeparator.
 * Layout, group and flag saves do nothing here, and the integer queries return null.
 */
package fr.pcsoft.wdjava.persistence;

import android.content.SharedPreferences;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.champs.ControlElement;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.StringTokenizer;

public class PreferencesStorage extends PersistenceStorage {
   /**
    * Suffixes decoded once at class load: indexes 0, 1 and 2 name the QUID, checksum and value
    * entries of a control node, and index 3 is stripped from keys by splitKey.
    */
   private static final String[] keys;

   static {
      keys = new String[]{decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars(""))};
   }

   /**
    * The name argument is not kept; every instance reads and writes the same preferences file,
    * chosen from the APK name.
    */
   public PreferencesStorage(String name) {
      super();
   }

   /**
    * Looked up again on every call rather than cached; each caller checks for null and then skips
    * its read or write.
    */
   private final SharedPreferences getPreferences() {
      return WDAppManager.getSharedPreferences(WDProjet.getInstance().getNomAPK());
   }

   /**
    * XORs each char in place with a key picked by its position modulo 5 (29, 74, 10, 12, 104), so
    * position 7 uses 10 and position 9 uses 104; the result is interned so equal strings share one
    * instance.
    */
   private static String decrypt(char[] chars) {
      int index = 0;

      for(int length = chars.length; length > index; ++index) {
         char current = chars[index];
         int key;
         switch(index % 5) {
         case 0:
            key = 29;
            break;
         case 1:
            key = 74;
            break;
         case 2:
            key = 10;
            break;
         case 3:
            key = 12;
            break;
         default:
            key = 104;
         }

         chars[index] = (char)(current ^ key);
      }

      return (new String(chars)).intern();
   }

   /**
    * Only a one-character input changes here: it is XORed with 104, and decrypt then XORs position
    * 0 with 29, so the final char carries both masks; longer arrays pass through as they are.
    */
   private static char[] toChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 104);
      }

      return chars;
   }

   @Override
   public WDEntier getControlEntiers(ControlElement control) {
      return null;
   }

   @Override
   public void saveControlValue(ControlElement control, String value) {
      // The node name cached on the control is reused unless it is empty or was built for another
      // storage type; otherwise it is rebuilt and cached again with this storage's type code.
      String nodeName = control.getNomNoeudPersistance();
      if (nodeName.equals("") || control.getTypeSupportPersistance() != this.getStorageType()) {
         nodeName = this.buildNodeName((UIElement)control);
         control.setNomNoeudPersistance(nodeName, this.getStorageType());
      }

      // A null value is written as an empty string, so a later loadControlValue returns "" rather
      // than null for it.
      String text = value == null ? "" : value;
      SharedPreferences preferences = this.getPreferences();
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         // The value, QUID and checksum go into one editor and are committed together, so all
         // three updates are applied as one batch.
         editor.putString(nodeName + this.getSeparator() + keys[2], text);
         editor.putLong(nodeName + this.getSeparator() + keys[0], control.getQUID());
         editor.putString(nodeName + this.getSeparator() + keys[1], control.getChecksum());
         editor.commit();
      }

   }

   @Override
   public void saveKeyValue(String key, String value) {
      // The stored preference key is path + separator + name from splitKey, the same key that
      // loadKeyValue and removeKey build.
      String[] parts = this.splitKey(key);
      SharedPreferences preferences = this.getPreferences();
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         StringBuilder builder = new StringBuilder(String.valueOf(parts[0]));
         builder.append(this.getSeparator()).append(parts[1]);
         editor.putString(builder.toString(), value);
         editor.commit();
      }

   }

   @Override
   public void saveLayoutInfo(String path, String position, String size, String state, String checksum) {
   }

   @Override
   public void saveGroupInfo(String path, String value, String text1, String text2, String text3, String text4, String text5, String checksum, boolean grouped) {
   }

   @Override
   public void saveFlags(String position, String size, boolean state, boolean option1, boolean option2, boolean withLayout) {
   }

   /**
    * Tries an exact key first; only when it is absent does it scan every stored key. The edit is
    * committed only if at least one entry was removed, and the return value reports that.
    */
   @Override
   public boolean removeKey(String key) {
      boolean removed = false;
      String[] parts = this.splitKey(key);
      SharedPreferences preferences = this.getPreferences();
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         StringBuilder builder = new StringBuilder(String.valueOf(parts[0]));
         builder.append(this.getSeparator()).append(parts[1]);
         String fullKey = builder.toString();
         if (preferences.contains(fullKey)) {
            editor.remove(fullKey);
            removed = true;
         } else {
            removed = false;

            // no exact entry: remove every entry stored directly under the node
            for(String storedKey : preferences.getAll().keySet()) {
               // A key matches when it starts with the path and its last separator sits right at
               // the end of the path, so only entries one level below the node match, not entries
               // nested deeper.
               if (storedKey.startsWith(parts[0]) && storedKey.lastIndexOf(this.getSeparator()) == parts[0].length()) {
                  editor.remove(storedKey);
                  removed = true;
               }
            }
         }

         if (removed) {
            editor.commit();
         }
      }

      return removed;
   }

   @Override
   public WDEntier[] getDefaultSizes() {
      return null;
   }

   @Override
   public WDEntier[] getLayoutEntiers(UIElement element) {
      return null;
   }

   /**
    * Rebuilds the node name instead of using the cached one. The defaults 0 and "" mean a missing
    * QUID or checksum entry can match only a control whose QUID is 0 or whose checksum is empty.
    */
   @Override
   public String loadControlValue(ControlElement control) {
      String value = null;
      String nodeName = this.buildNodeName((UIElement)control);
      SharedPreferences preferences = this.getPreferences();
      if (preferences != null) {
         long quid = preferences.getLong(nodeName + this.getSeparator() + keys[0], 0L);
         String checksum = preferences.getString(nodeName + this.getSeparator() + keys[1], "");
         if (quid == control.getQUID() && checksum.equals(control.getChecksum())) {
            value = preferences.getString(nodeName + this.getSeparator() + keys[2], null);
         }
      }

      return value;
   }

   /**
    * Windows use their own name, columns use buildColumnNodeName, and controls use the parent
    * window name, then the buildParentPath result, then their own name; any other element gives an
    * empty name. The text is normalized, lowercased and cached on the element.
    */
   @Override
   public String buildNodeName(UIElement element) {
      StringBuffer buffer = new StringBuffer("");
      if (element.isFenetre()) {
         buffer.append(element._getNom());
      } else if (element.isColonne()) {
         buffer.append(this.buildColumnNodeName(element));
      } else if (element.isChamp()) {
         buffer.append(element.getFenetreMere().getNomFenetre());
         buffer.append(this.buildParentPath("", (ControlElement)element, ""));
         buffer.append("").append(element._getNom());
      }

      String nodeName = StringHelper.normalize(buffer.toString()).toLowerCase();
      element.setNomNoeudPersistance(nodeName, this.getStorageType());
      return nodeName;
   }

   /**
    * Clears every entry in the application's preferences file, including entries this class did
    * not write; returns false only when no preferences object is available.
    */
   @Override
   public boolean clearAll() {
      boolean cleared = false;
      SharedPreferences preferences = this.getPreferences();
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         editor.clear();
         editor.commit();
         cleared = true;
      }

      return cleared;
   }

   @Override
   public WDEntier[] getWindowEntiers(WDFenetre fenetre) {
      return null;
   }

   @Override
   public String[] splitKey(String key) {
      String cleaned;
      if (key == null) {
         cleaned = "";
      } else {
         cleaned = key;
      }

      // replaceAll treats keys[3] as a regular expression, not as literal text.
      cleaned = cleaned.replaceAll(keys[3], "");
      StringTokenizer tokenizer = new StringTokenizer(cleaned, "");
      StringBuffer buffer = new StringBuffer("");
      String lastToken = "";

      // Each token except the last is appended to the path; the last token becomes the name.
      // Tokens "Win", "Ctl", "Val" give a path built from "Win" and "Ctl" and the name "Val"; a
      // single token gives an empty path and that token as the name.
      while(tokenizer.hasMoreElements()) {
         String token = tokenizer.nextToken();
         if (tokenizer.countTokens() != 0) {
            if (!buffer.equals("")) {
               buffer.append("");
            }

            buffer.append(token);
            // Assigning lastToken back to token keeps lastToken unchanged for non-final tokens, so
            // after the loop it holds only the final token.
            token = lastToken;
         }

         lastToken = token;
      }

      // Both parts are normalized and lowercased the same way buildNodeName is, so keys and node
      // names compare alike.
      String path = StringHelper.normalize(buffer.toString()).toLowerCase();
      String name = StringHelper.normalize(lastToken).toLowerCase();
      return new String[]{path, name};
   }

   @Override
   public String getSeparator() {
      return "";
   }

   /**
    * Returns null when preferences are unavailable or when no entry exists under path + separator
    * + name.
    */
   @Override
   public String loadKeyValue(String key) {
      String[] parts = this.splitKey(key);
      SharedPreferences preferences = this.getPreferences();
      String value;
      if (preferences != null) {
         StringBuilder builder = new StringBuilder(String.valueOf(parts[0]));
         builder.append(this.getSeparator()).append(parts[1]);
         value = preferences.getString(builder.toString(), null);
      } else {
         value = null;
      }

      return value;
   }

   /**
    * Type code 0 is stored with a cached node name, and saveControlValue compares it to detect
    * names built by another storage.
    */
   @Override
   public int getStorageType() {
      return 0;
   }
}
