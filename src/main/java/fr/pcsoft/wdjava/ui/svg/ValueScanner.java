/*
 * Cursor-based reader over a trimmed string that pulls numbers, lengths, units, flags, quoted
 * strings and function names out of SVG attribute text. Every reader works on the shared position
 * field. Most readers either consume what they recognise or leave position where it was and return
 * a sentinel (NaN, Integer.MIN_VALUE, -1 or null), so a caller can try another reader. advance
 * steps once and returns the new current character, or -1 at the end; the scanning loops use that
 * -1 as their stop value.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.calendar.StringHelper;

/**
 * scanner de chaine: petit scanner de valeurs numériques et textuelles
 * lit nombres, unités, fonctions, chaînes et séparateurs depuis un texte. Gère
 * automatiquement les espaces, les virgules,
 * et les formats numériques variés (scientifique, décimal, etc.)
 */
final class ValueScanner
{

  /**
   * Index into the trimmed text; it ranges from 0 to length, and length means the input is used
   * up.
   */
  protected int position = 0;
  private   int length   = 0;
  private String text;

  public ValueScanner(String text)
  {
    setInput(text);
  }

  public final void reset()
  {
    text = null;
    length = 0;
    position = 0;
  }

  /**
   * The bounds are exclusive: 0x61 to 0x7A is a to z, and 0x41 to 0x5A is A to Z.
   */
  public final boolean isAsciiLetter( int ch)
  {
    return ( ((ch > 0x60) && (ch < 0x7B)) || ((ch > 0x40) && (ch < 0x5B)));
  }



  /**
   * Returns the character after the step, not the one stepped over. From the last index it moves
   * position to length and returns -1, and at the end it returns -1 without moving.
   */
  protected int advance() {
    if(!isAtEnd())
    {
      position++;
      if(!isAtEnd())
      {
        return text.charAt(position);
      }
    }
    return -1;
  }

  public final void setInput(String input) {
    {
      // Trimming here means every position indexes the trimmed text, not the raw input.
      text=input.trim();
      length = text.length();
    }
    position = 0;
  }

  /**
   * Returns null without moving when at the end or when the current character is whitespace or the
   * separator. Otherwise it reads up to the next separator, whitespace or end, without including
   * it. For "12,5" with ',' it returns "12" and leaves position on the comma.
   */
  public final String readUntil(char separator)
  {
    String value = null;

    if(!isAtEnd())
    {

      char aValue = text.charAt(position);
      if(StringHelper.isWhitespace(aValue) || (aValue == separator))
      {

      }
      else
      {
        int start = position;
        do
        {
          int nextValue = advance();
          if ((nextValue == -1) || (nextValue == separator) ||StringHelper.isWhitespace(nextValue))
          {
            break;
          }
        } while (true);
        value = text.substring(start, position);
      }
    }
    return value;
  }

  /**
   * Accepts an optional sign, digits, an optional fraction and an optional exponent. end marks the
   * last character of a completed part, so an unfinished tail stays unread. For "1.5e" it parses
   * "1.5" and stops on e. For "-x" nothing completes, so it returns NaN and position does not
   * move.
   */
  public final float readFloat() {
    float value = Float.NaN;
    if(isAtEnd())
    {
      value = Float.NaN;
    }
    else
    {
      int original = position;
      int end = position;
      int aValue = text.charAt(position);
      if ((aValue == '-') || (aValue == '+'))
      {
        aValue = advance();
      }
      if (java.lang.Character.isDigit(aValue))
      {
        end = position + 1;
        aValue = advance();

        while (java.lang.Character.isDigit(aValue))
        {
          end = position + 1;
          aValue = advance();
        }
      }

      if (aValue == '.')
      {
        end = position + 1;
        aValue = advance();

        while (java.lang.Character.isDigit(aValue))
        {
          end = position + 1;
          aValue = advance();
        }
      }

      if ((aValue == 'e') || (aValue == 'E'))
      {
        aValue = advance();
        if ((aValue == '-') || (aValue == '+'))
        {
          aValue = advance();
        }
        if (java.lang.Character.isDigit(aValue))
        {
          end = position + 1;
          aValue = advance();

          while (java.lang.Character.isDigit(aValue))
          {
            end = position + 1;
            aValue = advance();
          }
        }
      }
      // The scan's own moves are undone first, so only the accepted slice ends up consumed.
      position = original;
      if(end==position)
      {
        value = Float.NaN;
      }
      else
      {
        String strValue = text.substring(position, end);
        position = end;
        value =(float) NumberUtils.parseDouble(strValue);
      }
    }
    return value;
  }

  public final LengthUnit readUnit()
  {
    LengthUnit unit = null;
    if(!isAtEnd())
    {
      char aValue = text.charAt(position);
      // '%' is tested first because it is the only one-character unit; every other unit is matched
      // as exactly two characters through LengthUnit.getUnitFromName.
      if(aValue ==0x25) // '%'
      {
        position++;
        unit = LengthUnit.percent;
      }
      else
      {
        // With fewer than two characters left, no two-character unit can match, so the result is
        // null.
        if((position+2)<=length)
        {
          String unitValue = text.substring(position, position + 2);
          unit = LengthUnit.getUnitFromName(unitValue);
          if (unit != null)
          {
            position += 2;
          }
        }
      }
    }

    return unit;
  }

  /**
   * Returns the run up to the next whitespace without consuming it. At the end it returns an empty
   * string, not null.
   */
  public final String peekWord() {

    int start = position;
    while ((!isAtEnd()) && (!StringHelper.isWhitespace(text.charAt(position))))
    {
      position++;
    }
    String value = text.substring(start, position);
    position = start;
    return value;
  }

  public final boolean isAtEnd() {
    // position = 0..length-1
    return (position>=length);
  }

  public final boolean isAtLetter() {
    return isAtEnd() ? false : isAsciiLetter(text.charAt(position));
  }

  /**
   * Leading whitespace is consumed whether or not a comma follows. The result is true only when
   * one comma was found, and the whitespace after it is consumed too.
   */
  public final boolean skipSeparator() {
    skipWhitespace();
    if (consume(','))
    {
      skipWhitespace();
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * On failure position goes back to before the separator, so a missing number leaves the comma
   * for the caller.
   */
  public final float readOptionalFloat() {
    int original = position;
    float value;
    skipSeparator();
    value = readFloat();
    if (Float.isNaN(value))
    {
      value = Float.NaN;
      position = original;
    }
    return value;
  }

  /**
   * "10%" gives Length(10, percent). A number with no known unit keeps the px default of Length's
   * unit field. No number gives null.
   */
  public final Length readLength()
  {
    Length length = null;
    float value = readFloat();
    if(!Float.isNaN(value))
    {
      LengthUnit unit = readUnit();
      if (unit != null)
      {
        length = new Length(value, unit);
      }
      else
      {
        length = new Length(value);
      }
    }
    return length;
  }

  public final int nextChar()
  {
    // Returns the current character and steps past it, while advance returns the character after
    // the step.
    return isAtEnd() ? -1 : text.charAt(position++);
  }

  public final void skipWhitespace() {
    while (!isAtEnd() && StringHelper.isWhitespace(text.charAt(position))) {
      position++;
    }
  }

  public final boolean consume(char character) {
    if ((isAtEnd()) || (text.charAt(position) != character)) {
      return false;
    }
    position++;
    return true;
  }


  public final boolean consumeString(String value) {
    int length = value.length();
    // The first test stops substring from reaching past the end when fewer characters remain than
    // value holds.
    if ((position > text.length() - length) || (!text.substring(position, position + length).equals(value)))
    {
      return false;
    }
    position += length;
    return true;
  }

  public String remainder() {
    if(isAtEnd())
    {
      return null;
    }
    else
    {
      // On lit donc de la position courante jusqu'à la fin de la chaine
      // on avance donc à la fin de la chaine
      int start = position;
      position = length;
      return text.substring(start);
    }
  }


  /**
   * Accepts text between matching single or double quotes and returns it without the quotes. For
   * "'ab' x" it returns ab and leaves position on the space. Without a closing quote it returns
   * null and position does not move.
   */
  public String readQuoted()
  {
    String quotedString = null;

    if(!isAtEnd())
    {
      int original = position;
      char ch = text.charAt(position);

      if ((ch == 39) || (ch == 34)) // quote='   or quote="
      {
        int next = advance();
        while ((next != -1) && (next != ch)) next = advance();
        if (next == -1)
        {
          position = original;
        }
        else
        {
          // position is on the closing quote here; stepping once more consumes it.
          position = position + 1;
          quotedString = text.substring(original + 1, position - 1);
        }
      }
    }
    return quotedString;
  }

  /**
   * Reads a single '0' or '1' as 0 or 1, so "10" gives 1 and then 0 on two calls; -1 means there
   * is no flag here.
   */
  public final int readFlag()
  {
    int digit = -1;
    if (!isAtEnd())
    {
      char ch = text.charAt(position);

      if (ch=='1' || ch=='0')
      {
        digit = ch - '0';
        position++;
      }
    }
    return digit;
  }

  public final boolean isInUse()
  {
    return null!=text;
  }

  /**
   * Reads letters, skips whitespace, then requires '(' and consumes it; the name leaves out the
   * whitespace. "rgb (1" returns "rgb" with position after the '('. Without '(' it returns null
   * and position does not move. A '(' with no letters before it returns an empty name.
   */
  public final String readFunctionName() {
      String functionName = null;
      if (!isAtEnd())
      {
        int originalPos = this.position;
        int ch = this.text.charAt(this.position);

        while ((isAsciiLetter(ch)))
        {
          ch = advance();
        }

        int endPosition = position;

        while (StringHelper.isWhitespace(ch))
        {
          ch = advance();
        }
        if (ch == 40) // '('
        {
          position++;
          functionName = this.text.substring(originalPos, endPosition);
        }
        else
        {
          position = originalPos;
        }
      }
    return functionName;
  }

  /**
   * Uses the same restore-then-slice scheme as readFloat, for a sign and digits only.
   * Integer.MIN_VALUE means no integer was found. "+7px" reads "+7" and leaves position on p.
   */
  public final int readInt()
  {
    int value;
    if(isAtEnd())
    {
      value = Integer.MIN_VALUE;
    }
    else
    {
      int original = position;
      int end = position;
      int ch = this.text.charAt(position);
      if((ch ==0x2D) || (ch==0x2B)) // '-' || '+'
      {
        ch = advance();
      }
      if (java.lang.Character.isDigit(ch))
      {
        end = position+1;
        ch = advance();
        while (Character.isDigit(ch))
        {
          end = position+1;
          ch = advance();
        }
      }
      position = original;
      if(end==position)
      {
        value = Integer.MIN_VALUE;
      }
      else
      {
        String strValue = text.substring(position, end);
        position = end;
        value = NumberUtils.parseInt(strValue);
      }
    }
    return value;
  }

}
