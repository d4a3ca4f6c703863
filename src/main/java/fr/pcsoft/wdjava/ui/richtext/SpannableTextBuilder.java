/*
 * Builds styled Android text from markup events. The set methods update a map of current styles,
 * and each append adds its text and attaches one span per current style to just that new range, so
 * styles never reach text appended earlier. A boolean style is kept only while true; number and
 * string styles stay until overwritten, since nothing removes them.
 */
package fr.pcsoft.wdjava.ui.richtext;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import java.util.EnumMap;
import java.util.Map;

// Rendu du balisage en texte Android : chaque morceau de texte reçoit les styles en cours.
final class SpannableTextBuilder extends SpannableStringBuilder implements MarkupRenderer
{
    private final EnumMap<StyleAttribute, Object> styles = new EnumMap<>(StyleAttribute.class);

    @Override
    public void setBooleanAttribute(StyleAttribute attribute, boolean value)
    {
        if (value)
            styles.put(attribute, Boolean.TRUE);
        else
            styles.remove(attribute);
    }

    @Override
    public void setDoubleAttribute(StyleAttribute attribute, double value)
    {
        styles.put(attribute, value);
    }

    @Override
    public void setIntAttribute(StyleAttribute attribute, int value)
    {
        styles.put(attribute, value);
    }

    @Override
    public void setStringAttribute(StyleAttribute attribute, String value)
    {
        styles.put(attribute, value);
    }

    @Override
    public void append(String text)
    {
        int start = length();
        super.append(text);
        // Spans are exclusive at both ends, so later text does not extend them: with BOLD set,
        // appending "ab", clearing BOLD, then appending "c" bolds only "ab".
        for (Map.Entry<StyleAttribute, Object> style : styles.entrySet())
            setSpan(toSpan(style.getKey(), style.getValue()), start, length(), SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static Object toSpan(StyleAttribute attribute, Object value)
    {
        // The casts need colors set through setIntAttribute and the size through
        // setDoubleAttribute; any other pairing throws ClassCastException.
        switch (attribute)
        {
            case BACKGROUND:
                return new BackgroundColorSpan((Integer) value);
            case FOREGROUND:
                return new ForegroundColorSpan((Integer) value);
            case BOLD:
                return new StyleSpan(Typeface.BOLD);
            case ITALIC:
                return new StyleSpan(Typeface.ITALIC);
            case UNDERLINE:
                return new UnderlineSpan();
            case FONT_SIZE:
                // The size is rounded to whole dip units, so 12.6 gives 13.
                return new AbsoluteSizeSpan((int) Math.round((Double) value), true);
            default:
                // Only FONT_NAME reaches here, as a family name string.
                return new TypefaceSpan((String) value);
        }
    }
}
