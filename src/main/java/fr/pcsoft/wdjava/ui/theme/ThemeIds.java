/*
 * Holds the Material style ids that ActivityThemer chooses from. The main light and dark ids start
 * as platform defaults. At class load, each is replaced by an application style found by name,
 * when one exists. The dialog and no-action-bar ids stay fixed platform styles. Loading the class
 * needs WDAppManager's resources and context to be available.
 */
package fr.pcsoft.wdjava.ui.theme;

import android.content.res.Resources;

import fr.pcsoft.wdjava.core.application.WDAppManager;

public class ThemeIds
{
  /**
   * Not final, because the static block may replace it with an application style.
   */
  public static int materialLightTheme;
  public static final int materialLightDialogTheme = android.R.style.Theme_Material_Light_Dialog;
  public static final int materialLightNoActionBarTheme = android.R.style.Theme_Material_Light_NoActionBar;

  public static int materialTheme;
  public static final int materialDialogTheme = android.R.style.Theme_Material_Dialog;
  public static final int materialNoActionBarTheme = android.R.style.Theme_Material_NoActionBar;

  static
  {
    materialLightTheme = android.R.style.Theme_Material_Light;
    materialTheme = android.R.style.Theme_Material;
    // Les thèmes déclarés dans les ressources de l'application remplacent les thèmes par défaut.
    Resources resource = WDAppManager.getResources();
    String packageName = WDAppManager.getContext().getPackageName();

    String A = xorDecode(toXorChars(""));
    String B = xorDecode(toXorChars(""));
    int itemId = resource.getIdentifier(A, B, packageName);
    // getIdentifier returns 0 when no such resource exists, which leaves the platform default in
    // place.
    if (0 < itemId)
      materialLightTheme = itemId;

    A = xorDecode(toXorChars(""));
    B = xorDecode(toXorChars(""));
    itemId = resource.getIdentifier(A, B, packageName);
    if (0 < itemId)
      materialTheme = itemId;
  }

  // Décode une chaîne masquée par un XOR sur une clé de cinq valeurs.
  private static String xorDecode(char[] encoded)
  {
    // Works in place on the array, xoring with 12, 23, 46, 59 or 120 by index modulo 5, and
    // returns the interned string.
    int len = encoded.length;
    for (int i = 0; len > i; i++)
    {
      char current = encoded[i];
      int xor;
      switch (i % 5)
      {
      case 0:
        xor = 12;
        break;
      case 1:
        xor = 23;
        break;
      case 2:
        xor = 46;
        break;
      case 3:
        xor = 59;
        break;
      default:
        xor = 120;
        break;
      }
      encoded[i] = (char)(current ^ xor);
    }
    return new String(encoded).intern();
  }

  private static char[] toXorChars(String text)
  {
    char[] chars = text.toCharArray();
    // Only a one-character input gets the extra xor with 120.
    if (1 == chars.length)
      chars[0] = (char)(chars[0] ^ 120);
    return chars;
  }
}
