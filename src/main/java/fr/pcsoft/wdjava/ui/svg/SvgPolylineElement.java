package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.calendar.FloatDeque;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * nœud des propriétés liées à une liste de points
 */
class SvgPolylineElement
    extends MatrixNode
{
  //region Constants

  private static final String         messagePrefix          = decrypt(toKeyChars(""));
  //endregion

  //region Private static methods

  private static String decrypt(char[] chars) {
    // In place, each char is XORed with the key for its position modulo 5: 25, 2, 90, 125, 80.
    int l = chars.length;

    for(int i=0; i<l; i++)
    {
      char c = chars[i];
      int key;
      switch (i % 5)
      {
        case 0: key = 25; break;
        case 1: key = 2; break;
        case 2: key = 90; break;
        case 3: key = 125; break;
        default: key = 80; break;
      }
      chars[i]= (char)(key ^ c);
    }

    return (new String(chars)).intern();
  }

  private static char[] toKeyChars(String text)
  {
    char[] chars=text.toCharArray();
    if(chars.length==1)
    {
      int i = 80;
      i = i ^ chars[0];
      chars[0] = (char)i;
    }
    return chars;
  }
  //endregion

  //region Constructeurs
  public SvgPolylineElement()
  {
    super();
    // Each instance gets its own deque, created here rather than on first use.
    points = new FloatDeque(8);
  }

  //endregion

  //region Inherited methods
  /**
   * {@inheritDoc}
   */
  @Override
  public void reset()
  {
    super.reset();
    // libère la table de points
    points =null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setAttribute(AttributeName attributeName, float points) throws SvgException
  {
    // Each call appends one value, so the values stay in document order.
    if(AttributeName.points==attributeName)
    {
      // insertion des points dans la table
      this.points.addLast(points);
    }
    else
    {
      DebugLog.fail(messagePrefix+attributeName.name());
    }
  }



  /**
   * Also used by SvgPolygonElement. It is null after reset, so adding points after that needs a
   * new deque.
   */
  FloatDeque          points;

  //endregion
}
