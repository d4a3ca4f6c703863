/*
 * Parses text in which an escape character starts inline style tags, and drives a MarkupRenderer
 * with what it finds. Plain runs go to append, and each recognised tag becomes a boolean, int,
 * double or string attribute call. parseMarkup finds each escape character and hands it to
 * parseEscapedTag. That method handles colours itself and passes nested 'P' tags to parseTag, and
 * both return the index of the tag's last character. A malformed tag throws InvalidTagException,
 * and the escape character is then kept as text. colorToCode and codeToColor convert between
 * colour letters and colour values.
 */
package fr.pcsoft.wdjava.ui.richtext;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.color.ColorConverter;
import fr.pcsoft.wdjava.ui.color.DefaultColors;

public class MarkupParser {
    /**
     * Every tag starts with ESC (octal 033). The constant is package-private so other classes in
     * the package can test for it.
     */
    static final char	ESCAPE_CHAR			= '\033';
    static private final char	ITALIC_CODE			= 'I';
    static private final char	UNDERLINE_CODE		= 'S';
    static private final char	BOLD_CODE			= 'B';
    static private final char	NESTED_CODE			= 'P';
    static private final char	BACKGROUND_CODE		= 'F';
    /**
     * FOREGROUND_CODE and FONT_SIZE_CODE share 'T' without clashing: the first is read right after
     * the escape character, the second only after a nested 'P'.
     */
    static private final char	FOREGROUND_CODE		= 'T';
    static private final char	ON_CODE				= '+';
    static private final char	OFF_CODE			= '-';
    static private final char	FONT_NAME_CODE		= 'C';
    static private final char	FONT_SIZE_CODE		= 'T';

    /**
     * Logged by codeToColor for an unrecognised colour letter; assigned in the static block below.
     */
    static private final String	unknownColorMessage;

    /**
     * Each tag string is computed once at class load through toXorChars and xorDecode and is
     * interned.
     */
    public static final String	openTagA			= xorDecode(toXorChars(""));
    public static final String	openTagB			= xorDecode(toXorChars(""));
    public static final String	lineBreakTag		= xorDecode(toXorChars(""));
    public static final String	fontTag				= xorDecode(toXorChars(""));
    public static final String	fontNameTag			= xorDecode(toXorChars(""));
    public static final String	sizeTag				= xorDecode(toXorChars(""));
    public static final String	colorTag			= xorDecode(toXorChars(""));
    private static final String	defaultColorTag		= xorDecode(toXorChars(""));
    private static final String	defaultColorTagAlt	= xorDecode(toXorChars(""));
    public static final String	italicTag			= xorDecode(toXorChars(""));
    public static final String	boldTag				= xorDecode(toXorChars(""));
    public static final String	underlineTag		= xorDecode(toXorChars(""));
    public static final String	alignTag			= xorDecode(toXorChars(""));
    public static final String	closeTag			= xorDecode(toXorChars(""));
    public static final String	closeTagB			= xorDecode(toXorChars(""));

    static
    {
        unknownColorMessage = xorDecode(toXorChars(""));
    }

    public MarkupParser()
    {
        super();
    }
    
    /**
     * Markup that StringHelper.isEmpty judges empty makes no renderer calls. parseStart is the
     * first character not yet emitted and startIndex the next escape character. An escape
     * character in the last position cannot start a tag, so it goes out with the remaining text.
     * Example: for "a", ESC, "PB+b", the run "a" is appended and parseTag sets bold on and returns
     * 4, so scanning resumes at 5 and appends "b".
     */
    static final void parseMarkup(String markup, MarkupRenderer renderer)
    {
        if (!StringHelper.isEmpty(markup))
        {
            int parseStart = 0;
            int len = markup.length();
            int startIndex = markup.indexOf(ESCAPE_CHAR);
            while (parseStart < len)
            {
                if ((0 > startIndex) || (len-1 == startIndex))
                {
                    // On ajoute alors le reste du texte et on a fini le parsing.
                    renderer.append(markup.substring(parseStart));
                    break;
                }
                else if (startIndex > parseStart)
                    renderer.append(markup.substring(parseStart, startIndex));
                // On recherche le type de balise.
                try
                {
                    // A negative index, which parseTag's font-name branch returns when no ')'
                    // follows, is treated as an invalid tag.
                    parseStart = parseEscapedTag(markup, startIndex, renderer);
                    if (0 > parseStart)
                        throw new InvalidTagException();
                    // The returned index is the tag's last character, so one is added to resume
                    // just after it.
                    parseStart += 1;
                    startIndex = markup.indexOf(ESCAPE_CHAR, parseStart);
                }
                catch (InvalidTagException e)
                {
                    // On n'a pas trouvé de balise, il faut conserver le caractère d'échappement tel quel.
                    parseStart = startIndex;
                    // parseStart goes back to the escape character, so it becomes the first
                    // character of the next appended run. The search restarts one character later
                    // so the same escape is not tried again.
                    startIndex = markup.indexOf(ESCAPE_CHAR, startIndex + 1);
                }
            }
        }
    }

    public static final boolean containsMarkup(String text)
    {
        // True as soon as one escape character appears, even if no valid tag follows it.
        return 0 <= text.indexOf(ESCAPE_CHAR);
    }

    public static final String stripMarkup(String text)
    {
        // On vérifie si le texte contient un balisage ou non.
        if (containsMarkup(text))
        {
            // On applique le filtre ici
            PlainTextBuilder renderer = new PlainTextBuilder();
            // PlainTextBuilder drops all attribute calls. Only text runs reach the result,
            // including the escape characters of invalid tags.
            parseMarkup(text, renderer);
            text = renderer.toString();
        }
        // Text with no escape character is returned as the same instance.
        return text;
    }

    /**
     * Dispatches on the character after the escape. 'F' or 'T' sets the background or foreground
     * colour, and 'P' hands off to parseTag. Any other character ends in InvalidTagException, and
     * so does text too short to read, via the IndexOutOfBoundsException caught below. On success
     * it returns the index of the tag's last character.
     */
    private static final int parseEscapedTag(String text, int startIndex, MarkupRenderer renderer) throws InvalidTagException
    {
        // startIndex pointe sur le caractère d'échappement, le code de la balise le suit.
        try
        {
            switch (text.charAt(startIndex + 1))
            {
                case BACKGROUND_CODE:
                case FOREGROUND_CODE:
                {
                    StyleAttribute attrib;
                    if (BACKGROUND_CODE == text.charAt(startIndex + 1))
                        attrib = StyleAttribute.BACKGROUND;
                    else
                        attrib = StyleAttribute.FOREGROUND;
                    // startIndex now points at the first character after the code letter.
                    startIndex += 2;
                    int closeIndex;
                    // When either colour tag constant matches at this position, the colour comes
                    // as three components: four characters are skipped and the text up to the next
                    // ')' is split.
                    if ((text.indexOf(defaultColorTag, startIndex) == startIndex)
                            || (text.indexOf(defaultColorTagAlt, startIndex) == startIndex))
                    {
                        // Couleur donnée par ses trois composantes
                        startIndex += 4;
                        closeIndex = text.indexOf(')', startIndex);
                        // Accepts a ')' at startIndex or later; -1, meaning none was found, is
                        // rejected.
                        if (closeIndex > startIndex-1)
                        {
                            String rgbValue = text.substring(startIndex, closeIndex);
                            String[] components = StringHelper.split(rgbValue);
                            // Exactly three components are needed. Each is cut to its low eight
                            // bits and placed as red, green and blue under opaque alpha. If toInt
                            // yields 255, 128 and 0, the colour is 0xFF000000 | 0xFF0000 | 0x8000
                            // = 0xFFFF8000.
                            if (3==components.length)
                            {
                                int cColor =  android.graphics.Color.BLACK |
                                              ((NumberUtils.toInt(components[0]) & 255) << 16) |
                                              ((NumberUtils.toInt(components[1]) & 255) << 8) |
                                              ((NumberUtils.toInt(components[2]) & 255) << 0);
                                renderer.setIntAttribute(attrib, cColor);
                            }
                            else
                                throw new InvalidTagException();
                        }
                        else
                            throw new InvalidTagException();
                    }
                    else
                    {
                        // On est sur le cas normal (une seule lettre indiquant la couleur.)
                        renderer.setIntAttribute(attrib, codeToColor(text.charAt(startIndex)));
                        // The single colour letter is the tag's last character. An unknown letter
                        // is not rejected: codeToColor logs it and returns the default colour.
                        closeIndex = startIndex;
                    }
                    return closeIndex;
                }
                case NESTED_CODE:
                {
                    // Adding two skips the escape and the 'P', so parseTag starts on the nested
                    // code letter.
                    return parseTag(text, startIndex+2, renderer);	
                }
            }
        }
        // Cas où la taille de la chaine de caractère est inférieur à la taille minimale.
        catch (IndexOutOfBoundsException e)
        {
        }
        // Pas de balise valable, on reporte le caractère d'échappement.
        throw new InvalidTagException();
    }

    /**
     * Reads one nested tag from startIndex and returns the index of its last character. Bold,
     * italic and underline need '+' or '-' right after their letter, and any other character is
     * invalid. Reading past the end throws IndexOutOfBoundsException, which parseEscapedTag turns
     * into InvalidTagException.
     */
    private static final int parseTag(String text, int startIndex, MarkupRenderer renderer) throws InvalidTagException, IndexOutOfBoundsException
    {
        int idx = startIndex;
        char c = text.charAt(startIndex);
        switch (c)
        {
        case BOLD_CODE:
               // ++idx moves onto the sign, which is then the tag's last character.
               if (ON_CODE==text.charAt(++idx))
            	 renderer.setBooleanAttribute(StyleAttribute.BOLD, true);
               else if (OFF_CODE==text.charAt(idx))
            	 renderer.setBooleanAttribute(StyleAttribute.BOLD, false);
               else
            	 throw new InvalidTagException();
               break;
        case ITALIC_CODE:
            if (ON_CODE==text.charAt(++idx))
                renderer.setBooleanAttribute(StyleAttribute.ITALIC, true);
            else if (OFF_CODE==text.charAt(idx))
                renderer.setBooleanAttribute(StyleAttribute.ITALIC, false);
            else
                throw new InvalidTagException();
                break;
        case UNDERLINE_CODE:
                if (ON_CODE==text.charAt(++idx))
                    renderer.setBooleanAttribute(StyleAttribute.UNDERLINE, true);
                else if (OFF_CODE==text.charAt(idx))
                    renderer.setBooleanAttribute(StyleAttribute.UNDERLINE, false);
                else
                    throw new InvalidTagException();
                    break;
        // The size runs from after the 'T' up to the next 'T'. For ESC, "PT12T" parsing starts at
        // 2, tidx is 5, the size text is "12" and 5 is returned. With no closing 'T', tidx is -1
        // and substring throws IndexOutOfBoundsException.
        case FONT_SIZE_CODE:
                idx++;
              	int tidx = text.indexOf(FONT_SIZE_CODE, idx);
              	if (0<idx)
              	{
              		String szTxt = text.substring(idx, tidx);
              		renderer.setDoubleAttribute(StyleAttribute.FONT_SIZE, NumberUtils.toDouble(szTxt));
              		idx = tidx;
              	}
              	else
              		throw new InvalidTagException();
                    break;
        // 'C' reads a name ended by a comma and then moves on to the next ')', while '(' reads a
        // name ended by ')'. The name starts one past idx. Example: ESC, "PC(Arial,12)" starts at
        // 2, idx becomes 3 and the comma is at 9. The name is then "Arial", and 12, the index of
        // ')', is returned.
        case FONT_NAME_CODE:
        case '(':
                boolean closeLess;
                if (closeLess = (FONT_NAME_CODE==c))
                    idx++;
                char separator = (closeLess ? ',' : ')');
                // on prend le nom de font jusqu'a la première virgule ou parenthèse fermante.
                tidx = text.indexOf(separator, idx);
                // A missing separator gives -1 and is rejected here.
                if (idx < tidx)
                {
                    String fontName = text.substring(idx + 1, tidx);
                    // On le transmet au rendu.
                    renderer.setStringAttribute(StyleAttribute.FONT_NAME, fontName);
                    // On repositionne l'index sur le séparateur.
                    idx = tidx;
                    if (closeLess)
                    {
                        // On repositionne l'index sur la parenthèse fermante.
                        idx = text.indexOf(')', idx);
                    }
                }
                else
                    throw new InvalidTagException();
                    break;
        default:
                throw new InvalidTagException();
        }
        return idx;
    }

    /**
     * Retourne le code correspondant à la couleur, ou le caractère 4 si la couleur n'a pas de code.
     */
    public static final char colorToCode(int color) {
        // The keys are the values codeToColor passes to ColorConverter.toAndroidColor, not its
        // converted results. So colorToCode(0x0000FF) is 'R', and codeToColor('R') converts
        // 0x0000FF. Both 0xFF000000 and 0xFFFFFFFF map to 'T'.
        char c = 0;
        switch (color) {
        case 0xFF000000:
        case 0xFFFFFFFF:
            c = 'T';
            break;
        case 0x000000:
            c = 'N';
            break;
        case 0x000080:
            c = 'r';
            break;
        case 0x0000FF:
            c = 'R';
            break;
        case 0x008000:
            c = 'v';
            break;
        case 0x008080:
            c = 'j';
            break;
        case 0x00FF00:
            c = 'V';
            break;
        case 0x00FFFF:
            c = 'J';
            break;
        case 0x800000:
            c = 'b';
            break;
        case 0x800080:
            c = 'm';
            break;
        case 0x808000:
            c = 'c';
            break;
        case 0x808080:
            c = 'g';
            break;
        case 0xC0C0C0:
            c = 'G';
            break;
        case 0xFF0000:
            c = 'B';
            break;
        case 0xFF00FF:
            c = 'M';
            break;
        case 0xFFFF00:
            c = 'C';
            break;
        case 0xFFFFFF:
            c = 'W';
            break;
        default:
            c = '\4';
            break;
        }
        return c;
    }

    /**
     * Retourne la couleur correspondant à un code
     *
     * @param code Code de la couleur
     * @return Couleur correspondante au code passé en paramètre, ou la couleur par défaut si le code est inconnu
     */
    public static final int codeToColor(char code) {
        // Letters are case-sensitive. 'T' converts -1, that is 0xFFFFFFFF, rather than a 24-bit
        // value.
        switch (code) {
        case 'N':
            return ColorConverter.toAndroidColor(0x000000);
        case 'W':
            return ColorConverter.toAndroidColor(0xFFFFFF);
        case 'G':
            return ColorConverter.toAndroidColor(0xC0C0C0);
        case 'g':
            return ColorConverter.toAndroidColor(0x808080);
        case 'R':
            return ColorConverter.toAndroidColor(0x0000FF);
        case 'r':
            return ColorConverter.toAndroidColor(0x000080);
        case 'V':
            return ColorConverter.toAndroidColor(0x00FF00);
        case 'v':
            return ColorConverter.toAndroidColor(0x008000);
        case 'C':
            return ColorConverter.toAndroidColor(0xFFFF00);
        case 'c':
            return ColorConverter.toAndroidColor(0x808000);
        case 'B':
            return ColorConverter.toAndroidColor(0xFF0000);
        case 'b':
            return ColorConverter.toAndroidColor(0x800000);
        case 'M':
            return ColorConverter.toAndroidColor(0xFF00FF);
        case 'm':
            return ColorConverter.toAndroidColor(0x800080);
        case 'J':
            return ColorConverter.toAndroidColor(0x00FFFF);
        case 'j':
            return ColorConverter.toAndroidColor(0x008080);
        case 'T':
            return ColorConverter.toAndroidColor(-1);
        }
        // Any unknown letter, including one read from a colour tag, is logged and replaced by the
        // default colour.
        DebugLog.log(unknownColorMessage);
		return DefaultColors.getInstance().getDefaultColor();
    }

    // Décode une chaîne masquée par un XOR sur une clé de cinq valeurs.
    private static String xorDecode(char[] obfuscatedString) {
        // Rewrites the given array in place, xoring each character with one of five values picked
        // by its index modulo 5. It returns the interned result.
        int length = obfuscatedString.length;
        for (int i = 0; i < length; i++) {
            char c = obfuscatedString[i];
            switch (i % 5) {
            case 0:
                c ^= 0x29;
                break;
            case 1:
                c ^= 0x3c;
                break;
            case 2:
                c ^= 0x41;
                break;
            case 3:
                c ^= 0x71;
                break;
            case 4:
                c ^= 0x1b;
                break;
            }

            obfuscatedString[i] = c;
        }
        return new String(obfuscatedString).intern();
    }

    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        // A one-character input is xored with 0x1b here, and xorDecode then xors index 0 with
        // 0x29. Empty and longer inputs pass through unchanged.
        if (chars.length == 1) {
            chars[0] ^= 0x1b;
        }
        return chars;
    }
}
