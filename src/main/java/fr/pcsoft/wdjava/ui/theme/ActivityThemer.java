/*
 * Chooses and applies an activity theme for a window. The choice depends on the window's template
 * name, dark flag, maximised state and extended action bar. The class also answers whether a
 * resource id or template name counts as a supported theme. Its name constants are filled once in
 * the static block, and applyTheme relies on them and on the ids in ThemeIds. Material styles are
 * used only on Lollipop or later when the project's active theme is Material Design; otherwise
 * Holo styles or a style found by name are used.
 */
package fr.pcsoft.wdjava.ui.theme;

import android.app.Activity;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.calendar.DeviceInfo;
import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.core.version.VersionCode;
import fr.pcsoft.wdjava.ui.champs.fenetre.GabaritProvider;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class ActivityThemer
{
  public static final String themePrefix;
  public static final String gabaritNameA;
  public static final String defaultGabaritName;
  public static final String gabaritNameB;

  /**
   * Filled in the static block. applyTheme uses index 1 as the resource type, index 0 as the dark
   * name and index 2 as the light name.
   */
  private static final String[] lookupNames = new String[3];

  /**
   * Does nothing below Honeycomb, for an empty template name, or for one equal to
   * defaultGabaritName ignoring case. Example: a light, maximised window with an extended action
   * bar and no Material design skips the no-action-bar lookup, so t stays 0 and falls back to
   * Theme_Holo_Light.
   */
  public static final void applyTheme(Activity activity, WDFenetre window)
  {
    if (DeviceInfo.isSdkAtLeast(VersionCode.HONEYCOMB))
    {
      String wName = window.getNomGabarit();
      if (!StringHelper.isEmpty(wName) && !wName.equalsIgnoreCase(defaultGabaritName))
      {
        boolean materialDesign = (DeviceInfo.isSdkAtLeast(VersionCode.LOLLIPOP)
            && WDProjet.getInstance().isActiveThemeMaterialDesign());
        // Zero means no theme chosen yet. Resources.getIdentifier also returns 0 for a name it
        // cannot find, and that lets the fallbacks below take over.
        int t = 0;
        if (!window.isThemeDark())
        {
          if (window.isMaximisee())
          {
            if (!window.isAvecActionBarExt())
              if (materialDesign)
                t = ThemeIds.materialLightNoActionBarTheme;
              else
                t = activity.getResources().getIdentifier(lookupNames[2], lookupNames[1], activity.getPackageName());
            // Reached with 0 both when the window has an extended action bar and when the named
            // style is missing.
            if (0 == t)
              if (materialDesign)
                t = ThemeIds.materialLightTheme;
              else
                t = android.R.style.Theme_Holo_Light;
          }
          else
          {
            // Windows that are not maximised always get a dialog style.
            if (materialDesign)
              t = ThemeIds.materialLightDialogTheme;
            else
              t = android.R.style.Theme_Holo_Light_Dialog;
          }
        }
        else if (window.isMaximisee())
        {
          if (!window.isAvecActionBarExt())
            if (materialDesign)
              t = ThemeIds.materialNoActionBarTheme;
            else
              t = activity.getResources().getIdentifier(lookupNames[0], lookupNames[1], activity.getPackageName());
          if (0 == t)
            if (materialDesign)
              t = ThemeIds.materialTheme;
            else
              t = android.R.style.Theme_Holo;
        }
        else
        {
          if (materialDesign)
            t = ThemeIds.materialDialogTheme;
          else
            t = android.R.style.Theme_Holo_Dialog;
        }
        // Only a positive id is applied, and the same id is recorded on the window so the two stay
        // in step.
        if (0 < t)
        {
          activity.setTheme(t);
          window.setIdThemeActivity(t);
        }
      }
    }
  }

  /**
   * True only on Lollipop or later and only for the six ThemeIds values, so Holo ids always give
   * false.
   */
  public static final boolean isThemeId(int id)
  {
    return DeviceInfo.isSdkAtLeast(VersionCode.LOLLIPOP)
        && (id == ThemeIds.materialLightTheme || id == ThemeIds.materialLightDialogTheme
            || id == ThemeIds.materialLightNoActionBarTheme || id == ThemeIds.materialTheme || id == ThemeIds.materialDialogTheme || id == ThemeIds.materialNoActionBarTheme);
  }

  private static final boolean isSpecialGabarit(GabaritProvider gabarit)
  {
    // Compares the window's template name against two names, ignoring case.
    String gName = gabarit.getNomGabarit();
    return gName.equalsIgnoreCase(gabaritNameB) || gName.equalsIgnoreCase(gabaritNameA);
  }

  public static final boolean isThemeSupported(String gabaritName, GabaritProvider gabarit)
  {
    // The prefix test is case-sensitive. Prefixed names are supported, except the two special
    // templates, which also need the project to be compatible with the Honeycomb version number.
    // Any other name gives false.
    if (gabaritName.startsWith(themePrefix))
      return isSpecialGabarit(gabarit) ? WDProjet.getInstance().isVersionCompatible(VersionCode.HONEYCOMB.getNumero()) : true;
    return false;
  }

  // Décode une chaîne masquée par un XOR sur une clé de cinq valeurs.
  private static String xorDecode(char[] encoded)
  {
    // Rewrites the array in place, xoring each character with 49, 88, 46, 107 or 118 by its index
    // modulo 5. It returns the interned string.
    int len = encoded.length;
    for (int i = 0; len > i; i++)
    {
      char current = encoded[i];
      int xor;
      switch (i % 5)
      {
      case 0:
        xor = 49;
        break;
      case 1:
        xor = 88;
        break;
      case 2:
        xor = 46;
        break;
      case 3:
        xor = 107;
        break;
      default:
        xor = 118;
        break;
      }
      encoded[i] = (char)(current ^ xor);
    }
    return new String(encoded).intern();
  }

  private static char[] toXorChars(String text)
  {
    // A one-character input is xored with 118 before xorDecode applies its index-0 value; other
    // lengths pass through unchanged.
    char[] chars = text.toCharArray();
    if (1 == chars.length)
      chars[0] = (char)(chars[0] ^ 118);
    return chars;
  }

  static
  {
    // Runs once at class load, before any method here can read these names.
    themePrefix = xorDecode(toXorChars(""));

    gabaritNameA = xorDecode(toXorChars(""));

    defaultGabaritName = xorDecode(toXorChars(""));

    gabaritNameB = xorDecode(toXorChars(""));

    lookupNames[0] = xorDecode(toXorChars(""));

    lookupNames[1] = xorDecode(toXorChars(""));

    lookupNames[2] = xorDecode(toXorChars(""));

  }
}
