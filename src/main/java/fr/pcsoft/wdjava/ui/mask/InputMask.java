/*
 * Validates and reshapes text typed into an InputField according to one of the numbered mask modes
 * 0 to 63. setMode turns a mode number into a set of settings: an acceptance Pattern, a formatter
 * for typed text, a completion Pattern, a secondary formatter for completion, a maximum length and
 * a resource message. filterInput runs typed text through an optional leading-character check and
 * the formatter. It then splices the result into the field's displayed text and matches that
 * against the acceptance Pattern, returning INVALID_VALUE on a mismatch; on completion it runs the
 * secondary formatter instead. All pattern strings and message keys come from the STRINGS table,
 * filled once in the static initializer, and the two status codes live in a static array shared by
 * every instance.
 */
package fr.pcsoft.wdjava.ui.mask;

import java.util.regex.Pattern;

import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Cette classe encapsule tous les masques de saisie utilisés sur les champs
 * graphiques.
 */
public class InputMask implements InputFilter
{
  /**
   * Mode numbers accepted by setMode. Values 0 to 63 each select a configuration, while MODE_64
   * serves only as the exclusive upper bound of the range check.
   */
  public static final int MODE_39 = 39;

  public static final int MODE_25 = 25;

  public static final int MODE_28 = 28;

  public static final int MODE_57 = 57;

  public static final int MODE_58 = 58;

  public static final int MODE_19 = 19;

  public static final int MODE_22 = 22;

  public static final int MODE_6 = 6;

  static final char DECIMAL_POINT = '.';

  public static final int MODE_35 = 35;

  public static final int MODE_47 = 47;

  public static final int MODE_46 = 46;

  public static final int MODE_7 = 7;

  public static final int MODE_29 = 29;

  public static final int MODE_33 = 33;

  public static final int MODE_31 = 31;

  public static final int MODE_24 = 24;

  public static final int MODE_56 = 56;

  public static final int MODE_64 = 64;

  public static final int MODE_26 = 26;

  public static final int MODE_43 = 43;

  public static final int MODE_16 = 16;

  public static final int MODE_10 = 10;

  public static final int MODE_15 = 15;

  public static final int MODE_32 = 32;

  public static final int MODE_61 = 61;

  public static final int MODE_42 = 42;

  public static final int MODE_49 = 49;

  public static final int MODE_2 = 2;

  public static final int MODE_38 = 38;

  public static final int MODE_59 = 59;

  public static final int MODE_13 = 13;

  public static final int MODE_4 = 4;

  public static final int MODE_1 = 1;

  public static final int MODE_52 = 52;

  public static final int MODE_48 = 48;

  public static final int MODE_45 = 45;

  public static final int MODE_60 = 60;

  public static final int MODE_62 = 62;

  public static final int MODE_41 = 41;

  public static final int MODE_21 = 21;

  public static final int MODE_51 = 51;

  public static final int MODE_34 = 34;

  public static final int MODE_36 = 36;

  public static final int MODE_23 = 23;

  public static final int MODE_20 = 20;

  public static final int MODE_54 = 54;

  public static final int MODE_37 = 37;

  public static final int MODE_11 = 11;

  public static final int MODE_63 = 63;

  public static final int MODE_55 = 55;

  public static final int MODE_40 = 40;

  public static final int MODE_44 = 44;

  public static final int MODE_27 = 27;

  public static final int MODE_5 = 5;

  public static final int MODE_14 = 14;

  public static final int MODE_0 = 0;

  public static final int MODE_17 = 17;

  public static final int MODE_53 = 53;

  public static final int MODE_50 = 50;

  public static final int MODE_8 = 8;

  public static final int MODE_18 = 18;

  public static final int MODE_3 = 3;

  public static final int MODE_30 = 30;

  public static final int MODE_12 = 12;

  public static final int MODE_9 = 9;

  /**
   * Motif d'acceptation du mode 30
   */
  private static final String PATTERN_BASE;

  private static final String SPARE_TEXT;

  /**
   * Permet d'indiquer que le texte entré ne correspond au format demandé
   */
  public static final String INVALID_VALUE;

  private static final String EXTRA_TEXT;

  private static final String RESERVED_TEXT;

  private static final String ALTERNATE_TEXT;

  private static final String BACKUP_TEXT;

  private static final String OPTIONAL_TEXT;

  /**
   * Liste de toutes les expressions régulières et messages utilisés par les
   * différents masques
   */
  private static final String[] STRINGS;

  /**
   * Shared by every InputMask instance, because it is static. Index 0 is read by getStatus and
   * index 1 by getSubStatus, and both are set back to -1 at the start of each filterInput call.
   */
  static int[] STATUS_FLAGS;

  /**
   * Current mode, which stays in 0..63 after setMode. Mode 0 leaves every pattern and formatter
   * null and sets no length limit.
   */
  private int                  mode;

  /**
   * Pattern that the whole candidate text must match in filterInput and in matchesPattern; null
   * disables that check.
   */
  private Pattern              acceptPattern;

  /**
   * Applied by formatWith to typed text before the acceptance check. Modes 1, 2, 3, 7 and 8 use
   * this same object as secondaryFormatter.
   */
  private InputFormatter         formatter;

  /**
   * Read only by matchesCompletion; filterInput never consults it.
   */
  private Pattern              completionPattern;

  /**
   * Applied by formatText on the completion path. When it is null, completion returns the text
   * unchanged and lastInput stays null.
   */
  private InputFormatter         secondaryFormatter;

  /**
   * -1 means no limit. A positive value cuts the spliced candidate in filterInput before matching,
   * and Integer.MAX_VALUE never cuts in practice.
   */
  private int                  maxLength;

  /**
   * Resource message resolved by setMode from a key in STRINGS. It is empty for modes without a
   * key and null after reset.
   */
  private String               message;

  /**
   * Text as it was before the secondary formatter changed it, kept for getLastInput; filterInput
   * clears it at the start of every call.
   */
  private String               lastInput;

  /**
   * Builds a mask in mode 0, which accepts any input unchanged.
   */
  public InputMask()
  {
    this(MODE_0);
  }

  /**
   * Every field first gets a neutral value, then setMode overwrites the settings for the chosen
   * mode; an out-of-range _mode silently becomes mode 0.
   */
  public InputMask(int _mode)
  {
    mode          = 0;
    acceptPattern     = null;
    formatter         = null;
    completionPattern = null;
    secondaryFormatter                     = null;
    maxLength         = -1;
    message           = "";
    lastInput         = null;
    setMode(_mode);
  }

  /**
   * Construit le motif d'acceptation (optional vrai) ou de complétion des
   * modes 27 et 63.
   */
  private static final String buildPattern(boolean optional, boolean repeated)
  {

    // The base piece depends on optional: STRINGS[120] when optional is true, STRINGS[119] when it
    // is false. setMode passes true for acceptPattern and false for completionPattern.
    String pattern;
    if (optional)
    {
      pattern = STRINGS[120];
      if (repeated)
      {
        // Repeating doubles the base. With base B the result is B + STRINGS[118] + B +
        // STRINGS[121], so mode 63 gets the doubled form and mode 27 the single one.
        pattern += STRINGS[118] + pattern + STRINGS[121];

      }

    }
    else
    {
      pattern = STRINGS[119];

      // Same doubling as in the optional branch, built from the completion base instead.
      if (repeated)
      {
        pattern += STRINGS[118] + pattern + STRINGS[121];
      }

    }

    return pattern;
  }

  private String formatWith(String filterText, int position,
                            InputField sourceView)
  {
    // formatter is read into a local once. With no formatter, as in mode 0 and the pattern-only
    // modes, the text passes through unchanged; position and view go straight to the formatter.
    InputFormatter lastFilter = formatter;

    if (lastFilter != null)
    {
      filterText = lastFilter.filter(filterText, position, sourceView);
    }

    return filterText;
  }

  private String rejectLeadingChar(String filterText)
  {
    // Empty text is returned as is, so charAt(0) below is never reached on an empty string.
    if (filterText.length() <= 0)
    {
      return filterText;
    }

    // Only the first character is tested. If it is one of the ten listed characters, the whole
    // inserted text is dropped: "(12" becomes "" while "1(2" is kept. filterInput calls this only
    // in mode 5.
    switch (filterText.charAt(0))
    {
      case    0xe9://    'é'
      case    0xe0://    'à'
      case    0xe8://    'è'
      case    0xe7://    'ç'
      case    0x22://    '"'
      case    0x27://    '''
      case    0x28://    '('
      case    0x2d://    '-'
      case    0x5f://    '_'
      case    0x26://    '&'
      {
        return "";
      }
    }

    return filterText;
  }

  private final InputFormatter createCapitalizeFormatter()
  {
    // Each call creates a new formatter bound to this mask; setMode uses it for modes 3, 27 and
    // 63.
    return new CapitalizeFormatter(this);
  }

  private final InputFormatter createLowerCaseFormatter()
  {
    // Each call creates a new formatter bound to this mask, so two modes never share one instance
    // unless setMode assigns the same result to both fields.
    return new LowerCaseFormatter(this);
  }

  /**
   * Permet de décoder un groupe de caractères
   * 
   * @param pString
   *          char[] les caractères à décoder
   * @return String la chaine décodée
   */
  private static String decodeChars(char[] pString)
  {
    // Each character is XORed in place with a key character chosen by its index modulo 5: 'f' for
    // 0, 'D' for 1, 'v' for 2, 'G' for 3, and 'W' for 4 through the default branch. The array
    // passed in is overwritten.
    int length = pString.length;
    for (int i = 0; length > i; i++)
    {
      char cEnd = 0;
      switch (i % 5)
      {
        default:
        {
          cEnd = 'W';
          break;

        }

        case 1:
        {
          cEnd = 'D';
          break;

        }

        case 2:
        {
          cEnd = 'v';
          break;

        }

        case 3:
        {
          cEnd = 'G';
          break;

        }
        case 0:
        {
          cEnd = 'f';
          break;
        }
      }
      pString[i] = (char) (pString[i] ^ cEnd);
    }
    // intern() makes equal results share one pooled String instance.
    return new String(pString).intern();
  }

  /**
   * Permet de convertir une chaine en tableau de caractères ; si ce tableau
   * est de taille inférieure à 2, son premier caractère est masqué
   * 
   * @param pString
   *          String la chaine à convertir
   * @return char[] le tableau de caractères résultant
   */
  private static char[] toCharArray(String pString)
  {
    // Only a one-character array has its single character XORed with 'W' before decodeChars
    // applies its own key. Empty and longer arrays are returned as is.
    char[] sRes = pString.toCharArray();
    if (sRes.length == 1)
    {
      sRes[0] ^= 'W';
    }
    return sRes;
  }

  @Override
  public final int getStatus()
  {
    // Returns the first shared status slot, which filterInput sets to -1. Because the array is
    // static, a call on any mask sees the last value written by any mask.
    return STATUS_FLAGS[0];
  }

  @Override
  public String filterInput(InputField field, String filterText,
                                        int startPos, int endPos,
                                        InputFilter chain)
  {
    // Plain typing path: delegates with completion and paste both false.
    return filterInput(field, filterText, startPos, endPos, false, false,
                       chain);
  }

  @Override
  public String filterInput(InputField sourceView,
                                        String filterText, int startPos,
                                        int endPos, boolean completion,
                                        boolean paste, InputFilter chain)
  {
    String result = null;
    // Clearing lastInput and both status slots first keeps values from an earlier call, on this
    // mask or any other, out of this one.
    lastInput = null;
    STATUS_FLAGS[0] = -1;
    STATUS_FLAGS[1] = -1;
    if (completion)
    {
      // Completion skips the acceptance check entirely and only applies the secondary formatter.
      result = formatText(filterText, startPos, sourceView);
    }
    else
    {

      result = filterText;

      // In mode 5 only, input that starts with one of the rejected characters is emptied before
      // formatting.
      if (mode == MODE_5)
      {
        result = rejectLeadingChar(result);
      }

      // The formatter runs before the check, so the pattern sees the formatter's output rather
      // than the raw keys.
      result = formatWith(result, startPos, sourceView);

      if (acceptPattern != null)
      {
        // The check is made on the whole field text as it would look after the edit, not on the
        // inserted piece alone.
        String oldText = sourceView.getTexteAffiche();

        // The capacity is only a sizing hint; the final length comes from the appends that follow.
        StringBuffer sb = new StringBuffer(oldText.length() - endPos
            + result.length());

        // The text before startPos is kept, the result is inserted, and the old text resumes at
        // startPos + endPos, so endPos acts as the number of replaced characters. With "abcdef",
        // startPos 2, endPos 1 and result "X", the candidate is "abXdef". If startPos + endPos
        // exceeds the text length, substring throws StringIndexOutOfBoundsException.
        sb.append(oldText.substring(0, startPos)).append(result)
            .append(oldText.substring(startPos + endPos));

        // The cut applies only for a positive limit smaller than the candidate length: with
        // maxLength 5, "abXdef" is checked as "abXde". With -1, nothing is cut.
        if ((maxLength > 0) && (maxLength < sb.length()))
        {
          sb.setLength(maxLength);
        }

        // matches() requires the full candidate to fit the pattern, and on failure the caller
        // receives the INVALID_VALUE marker. On success the formatted piece is returned, not the
        // spliced candidate.
        if (!acceptPattern.matcher(sb.toString()).matches())
        {
          result = INVALID_VALUE;
        }
      }

    }

    return result;
  }

  public String formatText(String inputtext, int curpos,
                                       InputField sourceView)
  {
    // Public entry for completion, also reached from filterInput when completion is true.
    InputFormatter lastFilter = secondaryFormatter;
    if (lastFilter != null)
    {
      // lastInput records the pre-formatting text, and only when a secondary formatter exists.
      lastInput = inputtext;
      inputtext = lastFilter.filter(inputtext, curpos, sourceView);
    }
    return inputtext;
  }

  public void setMode(int pMode)
  {
    // Values below 0 or at least 64 fall back to mode 0, so mode always stays in 0..63.
    if ((pMode < MODE_0) || (pMode >= MODE_64))
    {
      pMode = MODE_0;
    }
    mode = pMode;
    // All settings are cleared before the switch so nothing survives from the previous mode. Each
    // case then sets only what it needs and returns.
    acceptPattern = null;
    formatter     = null;
    completionPattern = null;
    secondaryFormatter = null;
    message           = "";
    maxLength         = -1;

    switch (mode)
    {
      // Modes 1 to 3 only reshape text. One formatter object serves both typing and completion,
      // and with no pattern every edit is accepted.
      case MODE_1:
      {
        formatter      = new UpperCaseFormatter(this);
        secondaryFormatter = formatter;
        return;
      }

      case MODE_2:
      {
        formatter  = createLowerCaseFormatter();
        secondaryFormatter = formatter;
        return;
      }

      case MODE_3:
      {
        formatter  = createCapitalizeFormatter();
        secondaryFormatter = formatter;
        return;
      }

      // Pattern-only mode: with maxLength at -1, the spliced text is matched at full length, and
      // no message or completion pattern is set.
      case MODE_4:
      {
        acceptPattern = Pattern.compile(STRINGS[56]);
        return;
      }

      case MODE_5:
      {
        acceptPattern = Pattern.compile(STRINGS[51]);
        return;
      }

      case MODE_6:
      {
        acceptPattern = Pattern.compile(STRINGS[87]);
        return;
      }

      // Same acceptance pattern as mode 4, plus one lower-case formatter object shared by typing
      // and completion.
      case MODE_7:
      {
        acceptPattern = Pattern.compile(STRINGS[56]);
        formatter  = createLowerCaseFormatter();
        secondaryFormatter = formatter;
        return;
      }

      // Same acceptance pattern as mode 6, with the shared lower-case formatter.
      case MODE_8:
      {
        acceptPattern = Pattern.compile(STRINGS[87]);
        formatter  = createLowerCaseFormatter();
        secondaryFormatter = formatter;
        return;
      }

      case MODE_9:
      {
        acceptPattern = Pattern.compile(STRINGS[99]);
        return;
      }

      // Candidates longer than 255 characters are cut to 255 before matching.
      case MODE_10:
      {
        acceptPattern = Pattern.compile(STRINGS[117]);
        maxLength = 255;
        return;
      }

      // Modes 11 and 12 share the acceptance pattern STRINGS[68]; they differ only in the length
      // cut (13 or 15) and the message key.
      case MODE_11:
      {
        acceptPattern = Pattern.compile(STRINGS[68]);
        maxLength = 13;
        // The message is resolved here, at setMode time, through ResourceMessages; it is not
        // resolved again later.
        message = ResourceMessages.getMessage(STRINGS[18]);
        return;
      }

      case MODE_12:
      {
        acceptPattern = Pattern.compile(STRINGS[68]);
        maxLength = 15;
        message = ResourceMessages.getMessage(STRINGS[102]);
        return;
      }

      case MODE_13:
      {
        acceptPattern = Pattern.compile(STRINGS[36]);
        return;
      }

      // Like mode 13, but the lower-case formatter applies to typing only. secondaryFormatter
      // stays null, so completion leaves the text unchanged.
      case MODE_14:
      {
        acceptPattern = Pattern.compile(STRINGS[36]);
        formatter  = createLowerCaseFormatter();
        return;
      }

      // A DecimalFormatter handles typing, and with no secondary formatter completion leaves the
      // text unchanged.
      case MODE_15:
      {
        acceptPattern = Pattern.compile(STRINGS[105]);
        formatter  = new DecimalFormatter(this);
        return;
      }

      case MODE_16:
      {
        acceptPattern = Pattern.compile(STRINGS[15]);
        maxLength = 255;
        return;
      }

      case MODE_17:
      {
        acceptPattern = Pattern.compile(STRINGS[48]);
        maxLength = 255;
        message = ResourceMessages.getMessage(STRINGS[9]);
        return;
      }

      // With no acceptance pattern, filterInput never returns INVALID_VALUE in this mode. Typing
      // and completion use different formatters.
      case MODE_18:
      {
        formatter = new SkipLeadingFormatter(this);
        secondaryFormatter = createLowerCaseFormatter();
        return;
      }

      case MODE_19:
      {
        acceptPattern = Pattern.compile(STRINGS[76]);
        return;
      }

      case MODE_20:
      {
        acceptPattern = Pattern.compile(STRINGS[76]);
        formatter  = createLowerCaseFormatter();
        return;
      }

      // Two separate MaskFormatter objects are created, one for each path, rather than one shared
      // instance.
      case MODE_21:
      {
        acceptPattern = Pattern.compile(STRINGS[94]);
        formatter  = new MaskFormatter(this);
        secondaryFormatter = new MaskFormatter(this);
        maxLength = 14;
        return;
      }

      // From mode 22 on, the modes also set a completion pattern for matchesCompletion and a
      // message key; mode 62 is the exception and sets no completion pattern.
      case MODE_22:
      {
        acceptPattern = Pattern.compile(STRINGS[112]);
        formatter  = new MaskFormatter(this);
        completionPattern = Pattern.compile(STRINGS[98]);
        maxLength = 15;
        message = ResourceMessages.getMessage(STRINGS[6]);
        return;
      }

      // Patterns, message and length are set, but there is no formatter on either path.
      case MODE_23:
      {
        acceptPattern = Pattern.compile(STRINGS[65]);
        completionPattern = Pattern.compile(STRINGS[72]);
        message = ResourceMessages.getMessage(STRINGS[77]);
        maxLength = 39;
        return;
      }

      // Shares its patterns and its length of 9 with mode 41, and adds a formatter on each path.
      case MODE_24:
      {
        acceptPattern = Pattern.compile(STRINGS[83]);
        formatter  = new MaskFormatter(this);
        completionPattern = Pattern.compile(STRINGS[78]);
        secondaryFormatter = new GroupSpacingFilter(this);
        maxLength = 9;
        message = ResourceMessages.getMessage(STRINGS[116]);
        return;
      }

      case MODE_25:
      {
        acceptPattern = Pattern.compile(STRINGS[21]);
        formatter  = new CheckDigitFilter(this);
        completionPattern = Pattern.compile(STRINGS[89]);
        secondaryFormatter = new MaskFormatter(this);
        maxLength = 14;
        message = ResourceMessages.getMessage(STRINGS[38]);
        return;
      }

      case MODE_26:
      {
        acceptPattern = Pattern.compile(STRINGS[75]);
        completionPattern = Pattern.compile(STRINGS[50]);
        secondaryFormatter = new ConvertAltTrimFilter(this);
        maxLength = 17;
        message = ResourceMessages.getMessage(STRINGS[12]);
        return;
      }

      // Both patterns come from buildPattern in their single form; mode 63 uses the doubled form.
      // Integer.MAX_VALUE means the candidate is never cut.
      case MODE_27:
      {
        acceptPattern = Pattern.compile(buildPattern(true, false));
        completionPattern = Pattern.compile(buildPattern(false, false));
        formatter  = createCapitalizeFormatter();
        maxLength = Integer.MAX_VALUE;
        message = ResourceMessages.getMessage(STRINGS[4]);
        return;
      }

      case MODE_28:
      {
        acceptPattern = Pattern.compile(STRINGS[63]);
        completionPattern = Pattern.compile(STRINGS[0]);
        formatter  = createLowerCaseFormatter();
        maxLength = Integer.MAX_VALUE;
        message = ResourceMessages.getMessage(STRINGS[106]);
        return;
      }

      // Modes 29, 51, 52 and 56 share STRINGS[69], STRINGS[54] and a length of 5; only the message
      // key differs.
      case MODE_29:
      {
        acceptPattern = Pattern.compile(STRINGS[69]);
        completionPattern = Pattern.compile(STRINGS[54]);
        maxLength = 5;
        message = ResourceMessages.getMessage(STRINGS[8]);
        return;
      }

      // The acceptance pattern comes from the separate PATTERN_BASE field rather than from the
      // STRINGS table.
      case MODE_30:
      {
        acceptPattern = Pattern.compile(PATTERN_BASE);
        completionPattern = Pattern.compile(STRINGS[39]);
        formatter  = new MaskFormatter(this);
        secondaryFormatter = new ConvertTrimFilter(this);
        maxLength = 42;
        message = ResourceMessages.getMessage(STRINGS[91]);
        return;
      }

      case MODE_31:
      {
        acceptPattern = Pattern.compile(STRINGS[2]);
        completionPattern = Pattern.compile(STRINGS[97]);
        secondaryFormatter = new ConvertFilter(this);
        maxLength = 19;
        message = ResourceMessages.getMessage(STRINGS[62]);
        return;
      }

      case MODE_32:
      {
        acceptPattern = Pattern.compile(STRINGS[30]);
        completionPattern = Pattern.compile(STRINGS[108]);
        secondaryFormatter = new MaskFormatter(this);
        maxLength = 17;
        message = ResourceMessages.getMessage(STRINGS[34]);
        return;
      }

      case MODE_33:
      {
        acceptPattern = Pattern.compile(STRINGS[52]);
        completionPattern = Pattern.compile(STRINGS[10]);
        formatter  = createLowerCaseFormatter();
        secondaryFormatter = new MaskFormatter(this);
        maxLength = 13;
        message = ResourceMessages.getMessage(STRINGS[19]);
        return;
      }

      case MODE_34:
      {
        acceptPattern = Pattern.compile(STRINGS[26]);
        completionPattern = Pattern.compile(STRINGS[28]);
        secondaryFormatter = new ConvertPlainFilter(this);
        maxLength = 11;
        message = ResourceMessages.getMessage(STRINGS[22]);
        return;
      }

      case MODE_35:
      {
        acceptPattern = Pattern.compile(STRINGS[61]);
        completionPattern = Pattern.compile(STRINGS[32]);
        formatter  = new MaskFormatter(this);
        secondaryFormatter = new ReversedConvertAltFilter(this);
        maxLength = 11;
        message = ResourceMessages.getMessage(STRINGS[27]);
        return;
      }

      case MODE_36:
      {
        acceptPattern = Pattern.compile(STRINGS[42]);
        completionPattern = Pattern.compile(STRINGS[11]);
        maxLength = 10;
        message = ResourceMessages.getMessage(STRINGS[16]);
        return;
      }

      case MODE_37:
      {
        acceptPattern = Pattern.compile(STRINGS[31]);
        completionPattern = Pattern.compile(STRINGS[35]);
        secondaryFormatter = new ReversedConvertFilter(this);
        maxLength = 13;
        message = ResourceMessages.getMessage(STRINGS[101]);
        return;
      }

      case MODE_38:
      {
        acceptPattern = Pattern.compile(STRINGS[55]);
        completionPattern = Pattern.compile(STRINGS[58]);
        formatter  = createLowerCaseFormatter();
        secondaryFormatter = new MaskFormatter(this);
        maxLength = 10;
        message = ResourceMessages.getMessage(STRINGS[13]);
        return;
      }

      case MODE_39:
      {
        acceptPattern = Pattern.compile(STRINGS[113]);
        completionPattern = Pattern.compile(STRINGS[79]);
        formatter  = createLowerCaseFormatter();
        secondaryFormatter = new ConvertAltFilter(this);
        maxLength = 7;
        message = ResourceMessages.getMessage(STRINGS[7]);
        return;
      }

      case MODE_40:
      {
        acceptPattern = Pattern.compile(STRINGS[85]);
        completionPattern = Pattern.compile(STRINGS[14]);
        formatter  = createLowerCaseFormatter();
        secondaryFormatter = new MaskFormatter(this);
        maxLength = 20;
        message = ResourceMessages.getMessage(STRINGS[84]);
        return;
      }

      case MODE_41:
      {
        acceptPattern = Pattern.compile(STRINGS[83]);
        completionPattern = Pattern.compile(STRINGS[78]);
        maxLength = 9;
        message = ResourceMessages.getMessage(STRINGS[82]);
        return;
      }

      case MODE_42:
      {
        acceptPattern = Pattern.compile(STRINGS[107]);
        completionPattern = Pattern.compile(STRINGS[95]);
        formatter  = createLowerCaseFormatter();
        secondaryFormatter = new ReversedConvertBFilter(this);
        maxLength = 11;
        message = ResourceMessages.getMessage(STRINGS[88]);
        return;
      }

      case MODE_43:
      {
        acceptPattern = Pattern.compile(STRINGS[70]);
        completionPattern = Pattern.compile(STRINGS[114]);
        maxLength = 11;
        message = ResourceMessages.getMessage(STRINGS[40]);
        return;
      }

      case MODE_44:
      {
        acceptPattern = Pattern.compile(STRINGS[74]);
        completionPattern = Pattern.compile(STRINGS[111]);
        formatter  = new IsbnHyphenFilter(this);
        maxLength = 13;
        message = ResourceMessages.getMessage(STRINGS[5]);
        return;
      }

      case MODE_45:
      {
        acceptPattern = Pattern.compile(STRINGS[90]);
        completionPattern = Pattern.compile(STRINGS[104]);
        formatter  = createLowerCaseFormatter();
        maxLength = 6;
        message = ResourceMessages.getMessage(STRINGS[110]);
        return;
      }

      // Modes 46, 47, 48 and 59 are identical apart from the message key.
      case MODE_46:
      {
        acceptPattern = Pattern.compile(STRINGS[60]);
        completionPattern = Pattern.compile(STRINGS[71]);
        maxLength = 4;
        message = ResourceMessages.getMessage(STRINGS[1]);
        return;
      }

      case MODE_47:
      {
        acceptPattern = Pattern.compile(STRINGS[60]);
        completionPattern = Pattern.compile(STRINGS[71]);
        maxLength = 4;
        message = ResourceMessages.getMessage(STRINGS[3]);
        return;
      }

      case MODE_48:
      {
        acceptPattern = Pattern.compile(STRINGS[60]);
        completionPattern = Pattern.compile(STRINGS[71]);
        maxLength = 4;
        message = ResourceMessages.getMessage(STRINGS[96]);
        return;
      }

      case MODE_49:
      {
        acceptPattern = Pattern.compile(STRINGS[109]);
        completionPattern = Pattern.compile(STRINGS[86]);
        formatter  = createLowerCaseFormatter();
        secondaryFormatter = new MaskFormatter(this);
        maxLength = 7;
        message = ResourceMessages.getMessage(STRINGS[93]);
        return;

      }

      case MODE_50:
      {
        acceptPattern = Pattern.compile(STRINGS[64]);
        completionPattern = Pattern.compile(STRINGS[46]);
        formatter  = createLowerCaseFormatter();
        secondaryFormatter = new MaskFormatter(this);
        maxLength = 7;
        message = ResourceMessages.getMessage(STRINGS[100]);
        return;
      }

      case MODE_51:
      {
        acceptPattern = Pattern.compile(STRINGS[69]);
        completionPattern = Pattern.compile(STRINGS[54]);
        maxLength = 5;
        message = ResourceMessages.getMessage(STRINGS[49]);
        return;
      }

      case MODE_52:
      {
        acceptPattern = Pattern.compile(STRINGS[69]);
        completionPattern = Pattern.compile(STRINGS[54]);
        maxLength = 5;
        message = ResourceMessages.getMessage(STRINGS[80]);
        return;
      }

      case MODE_53:
      {
        acceptPattern = Pattern.compile(STRINGS[73]);
        completionPattern = Pattern.compile(STRINGS[92]);
        formatter  = createLowerCaseFormatter();
        secondaryFormatter = new MaskFormatter(this);
        maxLength = 8;
        message = ResourceMessages.getMessage(STRINGS[25]);
        return;
      }

      case MODE_54:
      {
        acceptPattern = Pattern.compile(STRINGS[115]);
        completionPattern = Pattern.compile(STRINGS[17]);
        maxLength = 10;
        message = ResourceMessages.getMessage(STRINGS[103]);
        return;
      }

      case MODE_55:
      {
        acceptPattern = Pattern.compile(STRINGS[43]);
        completionPattern = Pattern.compile(STRINGS[23]);
        secondaryFormatter = new MaskFormatter(this);
        maxLength = 9;
        message = ResourceMessages.getMessage(STRINGS[57]);
        return;
      }

      case MODE_56:
      {
        acceptPattern = Pattern.compile(STRINGS[69]);
        completionPattern = Pattern.compile(STRINGS[54]);
        maxLength = 5;
        message = ResourceMessages.getMessage(STRINGS[59]);
        return;
      }

      case MODE_57:
      {
        acceptPattern = Pattern.compile(STRINGS[67]);
        completionPattern = Pattern.compile(STRINGS[24]);
        formatter  = createLowerCaseFormatter();
        secondaryFormatter = new MaskFormatter(this);
        maxLength = 38;
        message = ResourceMessages.getMessage(STRINGS[53]);
        return;
      }

      case MODE_58:
      {
        acceptPattern = Pattern.compile(STRINGS[45]);
        completionPattern = Pattern.compile(STRINGS[20]);
        maxLength = 6;
        message = ResourceMessages.getMessage(STRINGS[37]);
        return;
      }

      case MODE_59:
      {
        acceptPattern = Pattern.compile(STRINGS[60]);
        completionPattern = Pattern.compile(STRINGS[71]);
        maxLength = 4;
        message = ResourceMessages.getMessage(STRINGS[41]);
        return;
      }

      // Reuses the message key of mode 44, with a MaskFormatter for typing only.
      case MODE_60:
      {
        acceptPattern = Pattern.compile(STRINGS[66]);
        formatter  = new MaskFormatter(this);
        completionPattern = Pattern.compile(STRINGS[47]);
        maxLength = 17;
        message = ResourceMessages.getMessage(STRINGS[5]);
        return;
      }

      case MODE_61:
      {
        acceptPattern = Pattern.compile(STRINGS[29]);
        completionPattern = Pattern.compile(STRINGS[33]);
        formatter  = new UpperCaseSpacingFilter(this);
        secondaryFormatter = new MaskFormatter(this);
        maxLength = 26;
        message = ResourceMessages.getMessage(STRINGS[44]);
        return;
      }

      // Reuses the message key of mode 17, has no formatter and sets no length cut in practice.
      case MODE_62:
      {
        acceptPattern = Pattern.compile(STRINGS[81]);
        maxLength = Integer.MAX_VALUE;
        message = ResourceMessages.getMessage(STRINGS[9]);
        return;
      }

      // Uses the doubled patterns from buildPattern and is otherwise set up like mode 27, message
      // key included.
      case MODE_63:
      {
        acceptPattern = Pattern.compile(buildPattern(true, true));
        completionPattern = Pattern.compile(buildPattern(false, true));
        formatter  = createCapitalizeFormatter();
        maxLength = Integer.MAX_VALUE;
        message = ResourceMessages.getMessage(STRINGS[4]);
        return;
      }

      // Reached only for mode 0, because the range check and cases 1 to 63 cover every other
      // value. All settings stay cleared.
      default:
      {
        mode = MODE_0;
        return;
      }

    }
  }

  /**
   * Empty: text notifications leave the mask unchanged.
   */
  @Override
  public void onText(String pText)
  {
  }

  @Override
  public void reset()
  {
    // Clears patterns, formatters, message and lastInput but keeps mode and maxLength, so getMode
    // still reports the old mode while no check runs. message becomes null, not "", until setMode
    // is called again.
    acceptPattern     = null;
    formatter         = null;
    completionPattern = null;
    secondaryFormatter                     = null;
    message           = null;
    lastInput         = null;
  }

  /**
   * Permet de verifier que le texte passé en paramètre correspond au pattern
   * du masque en saisie
   * 
   * @param pText
   *          String le texte à tester
   * @return boolean vrai si le texte correspond au pattern du masque de saisie
   *         ou si le masque n'a pas de pattern
   */
  public boolean matchesPattern(String pText)
  {
    // Unlike filterInput, the text is matched exactly as given, with no maxLength cut and no
    // formatter; with no pattern the result is true.
    return (acceptPattern != null) ? acceptPattern.matcher(pText).matches():true;
  }

  @Override
  public final int getSubStatus()
  {
    // Returns the second shared status slot, set to -1 by every filterInput call on any instance.
    return STATUS_FLAGS[1];
  }

  /**
   * Permet de tester si le texte entré est conforme au motif spécifié comme
   * complétion pour le masque de saisie en cours
   * 
   * @param pString
   *          String le texte à tester
   * @return boolean vrai si le texte correspond au motif de complétion
   */
  public boolean matchesCompletion(String pString)
  {
    // With no completion pattern, as in modes 0 to 21 and 62, any text passes.
    return completionPattern != null ? completionPattern.matcher(pString)
        .matches() : true;
  }
  @Override
  public boolean acceptsInput()
  {
    // Always true, whatever the mode.
    return true;
  }

  /**
   * Permet d'obtenir le mode du masque
   * 
   * @return int le mode du masque utilisé
   */
  public final int getMode()
  {
    // Always within 0..63; reset leaves it unchanged.
    return mode;
  }

  /**
   * Permet de récupèrer le nombre de caratères maximum que le masque accepte
   * en entrée
   * 
   * @return int la longueur maximale de la chaine acceptée en entrée
   */
  public final int getMaxLength()
  {
    // -1 when no limit was set by the current mode.
    return maxLength;
  }

  /**
   * Permet d'obtenir le message du champ pour cet affichage
   * 
   * @return String le texte du message
   */
  public final String getMessage()
  {
    return message;
  }

  /**
   * Permet de récupérer la dernière chaine d'entrée
   * 
   * @return String la chaine
   */
  public final String getLastInput()
  {
    // null after a filterInput call that did not go through a secondary formatter. Calling
    // formatText directly sets this value but never clears it.
    return lastInput;
  }

  static
  {
    // The table is allocated before any entry is written. The static initializer runs before any
    // constructor can call setMode, so every entry exists by then.
    STRINGS = new String[122];
    // Each value passes through toCharArray and then decodeChars, once, at class load.
    PATTERN_BASE = decodeChars(toCharArray(""));
    SPARE_TEXT = decodeChars(toCharArray(""));
    INVALID_VALUE = decodeChars(toCharArray(""));
    EXTRA_TEXT = decodeChars(toCharArray(""));
    RESERVED_TEXT = decodeChars(toCharArray(""));
    ALTERNATE_TEXT = decodeChars(toCharArray(""));
    BACKUP_TEXT = decodeChars(toCharArray(""));
    OPTIONAL_TEXT = decodeChars(toCharArray(""));
    // Indices 0 to 121 are filled in order. setMode and buildPattern read entries by these fixed
    // indices, so reordering them changes which pattern or message a mode gets.
    STRINGS[0] = decodeChars(toCharArray(""));
    STRINGS[1] = decodeChars(toCharArray(""));
    STRINGS[2] = decodeChars(toCharArray(""));
    STRINGS[3] = decodeChars(toCharArray(""));
    STRINGS[4] = decodeChars(toCharArray(""));
    STRINGS[5] = decodeChars(toCharArray(""));
    STRINGS[6] = decodeChars(toCharArray(""));
    STRINGS[7] = decodeChars(toCharArray(""));
    STRINGS[8] = decodeChars(toCharArray(""));
    STRINGS[9] = decodeChars(toCharArray(""));
    STRINGS[10] = decodeChars(toCharArray(""));
    STRINGS[11] = decodeChars(toCharArray(""));
    STRINGS[12] = decodeChars(toCharArray(""));
    STRINGS[13] = decodeChars(toCharArray(""));
    STRINGS[14] = decodeChars(toCharArray(""));
    STRINGS[15] = decodeChars(toCharArray(""));
    STRINGS[16] = decodeChars(toCharArray(""));
    STRINGS[17] = decodeChars(toCharArray(""));
    STRINGS[18] = decodeChars(toCharArray(""));
    STRINGS[19] = decodeChars(toCharArray(""));
    STRINGS[20] = decodeChars(toCharArray(""));
    STRINGS[21] = decodeChars(toCharArray(""));
    STRINGS[22] = decodeChars(toCharArray(""));
    STRINGS[23] = decodeChars(toCharArray(""));
    STRINGS[24] = decodeChars(toCharArray(""));
    STRINGS[25] = decodeChars(toCharArray(""));
    STRINGS[26] = decodeChars(toCharArray(""));
    STRINGS[27] = decodeChars(toCharArray(""));
    STRINGS[28] = decodeChars(toCharArray(""));
    STRINGS[29] = decodeChars(toCharArray(""));
    STRINGS[30] = decodeChars(toCharArray(""));
    STRINGS[31] = decodeChars(toCharArray(""));
    STRINGS[32] = decodeChars(toCharArray(""));
    STRINGS[33] = decodeChars(toCharArray(""));
    STRINGS[34] = decodeChars(toCharArray(""));
    STRINGS[35] = decodeChars(toCharArray(""));
    STRINGS[36] = decodeChars(toCharArray(""));
    STRINGS[37] = decodeChars(toCharArray(""));
    STRINGS[38] = decodeChars(toCharArray(""));
    STRINGS[39] = decodeChars(toCharArray(""));
    STRINGS[40] = decodeChars(toCharArray(""));
    STRINGS[41] = decodeChars(toCharArray(""));
    STRINGS[42] = decodeChars(toCharArray(""));
    STRINGS[43] = decodeChars(toCharArray(""));
    STRINGS[44] = decodeChars(toCharArray(""));
    STRINGS[45] = decodeChars(toCharArray(""));
    STRINGS[46] = decodeChars(toCharArray(""));
    STRINGS[47] = decodeChars(toCharArray(""));
    STRINGS[48] = decodeChars(toCharArray(""));
    STRINGS[49] = decodeChars(toCharArray(""));
    STRINGS[50] = decodeChars(toCharArray(""));
    STRINGS[51] = decodeChars(toCharArray(""));
    STRINGS[52] = decodeChars(toCharArray(""));
    STRINGS[53] = decodeChars(toCharArray(""));
    STRINGS[54] = decodeChars(toCharArray(""));
    STRINGS[55] = decodeChars(toCharArray(""));
    STRINGS[56] = decodeChars(toCharArray(""));
    STRINGS[57] = decodeChars(toCharArray(""));
    STRINGS[58] = decodeChars(toCharArray(""));
    STRINGS[59] = decodeChars(toCharArray(""));
    STRINGS[60] = decodeChars(toCharArray(""));
    STRINGS[61] = decodeChars(toCharArray(""));
    STRINGS[62] = decodeChars(toCharArray(""));
    STRINGS[63] = decodeChars(toCharArray(""));
    STRINGS[64] = decodeChars(toCharArray(""));
    STRINGS[65] = decodeChars(toCharArray(""));
    STRINGS[66] = decodeChars(toCharArray(""));
    STRINGS[67] = decodeChars(toCharArray(""));
    STRINGS[68] = decodeChars(toCharArray(""));
    STRINGS[69] = decodeChars(toCharArray(""));
    STRINGS[70] = decodeChars(toCharArray(""));
    STRINGS[71] = decodeChars(toCharArray(""));
    STRINGS[72] = decodeChars(toCharArray(""));
    STRINGS[73] = decodeChars(toCharArray(""));
    STRINGS[74] = decodeChars(toCharArray(""));
    STRINGS[75] = decodeChars(toCharArray(""));
    STRINGS[76] = decodeChars(toCharArray(""));
    STRINGS[77] = decodeChars(toCharArray(""));
    STRINGS[78] = decodeChars(toCharArray(""));
    STRINGS[79] = decodeChars(toCharArray(""));
    STRINGS[80] = decodeChars(toCharArray(""));
    STRINGS[81] = decodeChars(toCharArray(""));
    STRINGS[82] = decodeChars(toCharArray(""));
    STRINGS[83] = decodeChars(toCharArray(""));
    STRINGS[84] = decodeChars(toCharArray(""));
    STRINGS[85] = decodeChars(toCharArray(""));
    STRINGS[86] = decodeChars(toCharArray(""));
    STRINGS[87] = decodeChars(toCharArray(""));
    STRINGS[88] = decodeChars(toCharArray(""));
    STRINGS[89] = decodeChars(toCharArray(""));
    STRINGS[90] = decodeChars(toCharArray(""));
    STRINGS[91] = decodeChars(toCharArray(""));
    STRINGS[92] = decodeChars(toCharArray(""));
    STRINGS[93] = decodeChars(toCharArray(""));
    STRINGS[94] = decodeChars(toCharArray(""));
    STRINGS[95] = decodeChars(toCharArray(""));
    STRINGS[96] = decodeChars(toCharArray(""));
    STRINGS[97] = decodeChars(toCharArray(""));
    STRINGS[98] = decodeChars(toCharArray(""));
    STRINGS[99] = decodeChars(toCharArray(""));
    STRINGS[100] = decodeChars(toCharArray(""));
    STRINGS[101] = decodeChars(toCharArray(""));
    STRINGS[102] = decodeChars(toCharArray(""));
    STRINGS[103] = decodeChars(toCharArray(""));
    STRINGS[104] = decodeChars(toCharArray(""));
    STRINGS[105] = decodeChars(toCharArray(""));
    STRINGS[106] = decodeChars(toCharArray(""));
    STRINGS[107] = decodeChars(toCharArray(""));
    STRINGS[108] = decodeChars(toCharArray(""));
    STRINGS[109] = decodeChars(toCharArray(""));
    STRINGS[110] = decodeChars(toCharArray(""));
    STRINGS[111] = decodeChars(toCharArray(""));
    STRINGS[112] = decodeChars(toCharArray(""));
    STRINGS[113] = decodeChars(toCharArray(""));
    STRINGS[114] = decodeChars(toCharArray(""));
    STRINGS[115] = decodeChars(toCharArray(""));
    STRINGS[116] = decodeChars(toCharArray(""));
    STRINGS[117] = decodeChars(toCharArray(""));
    STRINGS[118] = decodeChars(toCharArray(""));
    STRINGS[119] = decodeChars(toCharArray(""));
    STRINGS[120] = decodeChars(toCharArray(""));
    STRINGS[121] = decodeChars(toCharArray(""));

    // Both status slots start at -1, the same value filterInput writes before each check.
    STATUS_FLAGS = new int[] { -1, -1 };
  }
}
