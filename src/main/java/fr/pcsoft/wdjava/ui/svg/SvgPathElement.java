package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Path;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * cette classe représente le nœud des propriétés liées au chemin "path"
 */
final class SvgPathElement
    extends MatrixNode
{
  //region Close (z)
  /**
   * close path.
   */
  public static final char CLOSE_ABS  = 'Z';
  /**
   * close path.
   */
  public static final char CLOSE_REL  = 'z';
  //endregion

  //region Move (m/M)
  /**
   * <p>moveto - start a new subpath.</p>
   */
  public static final char MOVE_ABS   = 'M';
  /**
   * <p>moveto - start a new subpath.</p>
   */
  public static final char MOVE_REL   = 'm';
  //endregion

  //region Line (l/L)
  /**
   * <p>lineto - draw a line from the current point to the given position.</p>
   */
  public static final char LINE_ABS   = 'L';
  /**
   * <p>lineto - draw a line from the current point to the given position.</p>
   */
  public static final char LINE_REL   = 'l';
  //endregion

  //region Cubic Bezier (c/C)
  /**
   * <p>curveto - draw a cubic Bézier curve.</p>
   */
  public static final char CUBIC_ABS    = 'C';
  /**
   * <p>curveto - draw a cubic Bézier curve.</p>
   */
  public static final char CUBIC_REL    = 'c';
  //endregion

  //region Smooth cubic Bezier (s/S)
  /**
   * <p>shorthand/smooth curveto.</p>
   */
  public static final char SMOOTH_CUBIC_ABS    = 'S';
  /**
   * <p>shorthand/smooth curveto.</p>
   */
  public static final char SMOOTH_CUBIC_REL    = 's';
  //endregion

  //region Quad Bezier (q/Q)
  /**
   * <p>curveto - draw a quadratic Bézier curve.</p>
   */
  public static final char QUAD_ABS    = 'Q';
  /**
   * <p>curveto - draw a quadratic Bézier curve.</p>
   */
  public static final char QUAD_REL    = 'q';
  //endregion

  //region Smooth Quad Bezier (t/T)
  /**
   * <p>shorthand/smooth quadratic Bézier curveto.</p>
   */
  public static final char SMOOTH_QUAD_ABS    = 'T';
  /**
   * <p>shorthand/smooth quadratic Bézier curveto.</p>
   */
  public static final char SMOOTH_QUAD_REL    = 't';
  //endregion

  //region Arc (a/A)
  /**
   * <p>elliptical arc.</p>
   */
  public static final char ARC_ABS    = 'A';
  /**
   * <p>elliptical arc.</p>
   */
  public static final char ARC_REL    = 'a';
  //endregion

  //region Horizontal Line (h/H)
  /**
   * <p>horizontal lineto.</p>
   */
  public static final char HORIZONTAL_LINE_ABS    = 'H'; // x
  /**
   * <p>horizontal lineto.</p>
   */
  public static final char HORIZONTAL_LINE_REL    = 'h'; // x
  //endregion

  //region Vertical Line (v/V)
  /**
   * <p>vertical lineto.</p>
   */
  public static final char VERTICAL_LINE_ABS  = 'V'; // y
  /**
   * <p>vertical lineto.</p>
   */
  public static final char VERTICAL_LINE_REL  = 'v'; // y
  //endregion

  private static final String[]       errorMessages          = {decrypt(toKeyChars("")), decrypt(toKeyChars(""))};

  //region Private static methods

  private static String decrypt(char[] chars) {
    // Decodes in place: each char is XORed with the key for its position modulo 5 (79, 29, 12, 22,
    // 7), and the result is interned.
    int l = chars.length;

    for(int i=0; i<l; i++)
    {
      char c = chars[i];
      int key;
      switch (i % 5)
      {
        case 0: key = 79; break;
        case 1: key = 29; break;
        case 2: key = 12; break;
        case 3: key = 22; break;
        default: key = 7; break;
      }
      chars[i]= (char)(key ^ c);
    }

    return (new String(chars)).intern();
  }

  private static char[] toKeyChars(String text)
  {
    char[] chars=text.toCharArray();
    // A one-char text is first XORed with 7, the position-4 key; decrypt then applies 79 at
    // position 0.
    if(chars.length==1)
    {
      int i = 7;
      i = i ^ chars[0];
      chars[0] = (char)i;
    }
    return chars;
  }
  //endregion

  //region Private fields

  /**
   * construction du tracé
   */
  private Path path = null;

  //endregion

  //region Overrides
  /**
   * {@inheritDoc}
   */
  @Override
  public void reset()
  {
    super.reset();
    // After reset, getPath returns null until a new d attribute is set.
    path =null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setAttribute(AttributeName attributeName, float value) throws SvgException
  {
    // Only pathLength is accepted as a number; any other name goes to DebugLog.fail with the
    // attribute name appended.
    if (AttributeName.pathLength != attributeName)
    {
      DebugLog.fail(errorMessages[0] + attributeName.name());
    }
    else
    {
      // A negative pathLength throws; an accepted value is checked but not stored.
      if (value < 0)
      {
        throw new SvgException(errorMessages[1]);
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setAttribute(AttributeName attributeName, Path value) throws SvgException
  {
    // The d attribute arrives already parsed into a Path, which is kept as given.
    if(AttributeName.d==attributeName)
    {
      path = value;
    }
    else
    {
      DebugLog.fail(errorMessages[0] + attributeName.name());
    }
  }

  //endregion

  //region Property accessors
  /**
   * retourne le tracé issue du parsing du chemin
   * @return le tracé ou null si le tracé n'est pas défini
   */
  public final Path getPath()
  {
    return path;
  }

  //endregion

}
