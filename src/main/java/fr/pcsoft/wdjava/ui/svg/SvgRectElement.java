/*
 * Holds the geometry of an SVG rectangle as Length values: position x and y, width, height and the
 * corner radii rx and ry. setAttribute routes each incoming Length to its field and throws an
 * SvgException for a negative width, height or radius; any other attribute name goes to a debug
 * failure. reset sets every field back to null so the node can be reused. A field stays null until
 * its attribute is set, so readers must allow for absent values.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * rectangle : position, taille et rayons des coins
 */
final class SvgRectElement
    extends MatrixNode
{
  //region Constants
  private static final String[] messages               = {decrypt(toKeyChars("")), decrypt(toKeyChars("")), decrypt(toKeyChars("")), decrypt(toKeyChars(""))};
  //endregion

  //region Private static methods

  private static String decrypt(char[] chars) {
    int l = chars.length;

    for(int i=0; i<l; i++)
    {
      char c = chars[i];
      int key;
      switch (i % 5)
      {
        case 0: key = 45; break;
        case 1: key = 24; break;
        case 2: key = 117; break;
        case 3: key = 48; break;
        default: key = 112; break;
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
      int i = 112;
      i = i ^ chars[0];
      chars[0] = (char)i;
    }
    return chars;
  }
  //endregion

  //region Inherited methods
  /**
   * {@inheritDoc}
   */
  @Override
  public void reset()
  {
    // The parent's state is cleared first, then each Length this node owns.
    super.reset();
    if(null!=x)
    {
      // clearUnit changes the Length object itself, so any other reference to this same instance
      // also loses its unit.
      x.clearUnit();
      x = null;
    }

    if(null!=y)
    {
      y.clearUnit();
      y = null;
    }

    if(null!=height)
    {
      height.clearUnit();
      height = null;
    }

    if(null!=width)
    {
      width.clearUnit();
      width = null;
    }

    if(null!=radiusY)
    {
      radiusY.clearUnit();
      radiusY = null;
    }

    if(null!=radiusX)
    {
      radiusX.clearUnit();
      radiusX = null;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setAttribute(AttributeName attributeName, Length value) throws SvgException
  {
    switch (attributeName)
    {
      // x and y take any sign, because a negative position is valid.
      case x: x = value; break;
      case y: y = value; break;
      case rx: {
        // The value is stored before the sign check, so for rx = -2 radiusX still holds -2 when
        // the exception leaves the method.
        radiusX = value;
        if (value.getValue() < 0)
        {
          // rx and ry share the same message, messages[3]; width uses messages[2] and height uses
          // messages[1].
          throw new SvgException(messages[3]);
        }
      }
      break;
      case ry: {
        radiusY = value;
        if (value.getValue() < 0)
        {
          throw new SvgException(messages[3]);
        }
      }
      break;
      case width: {
        width = value;
        if (value.getValue() < 0)
        {
          throw new SvgException(messages[2]);
        }
      }
      break;
      case height: {
        height = value;
        if (value.getValue() < 0)
        {
          throw new SvgException(messages[1]);
        }
      }
      break;
      default:
        // Names this element does not handle are reported through the debug log, with the
        // attribute name appended to messages[0].
        DebugLog.fail(messages[0] + attributeName.name());
    }
  }
  //endregion

  //region Property accessors

  Length radiusY;
  Length x;
  Length radiusX;
  Length y;
  Length width;
  Length height;
  //endregion
}
