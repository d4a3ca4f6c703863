/*
 * Turns marked-up text into a spannable sequence built by the parser, and sets it on a TextView.
 * Text without any escape character is set as plain text.
 */
package fr.pcsoft.wdjava.ui.richtext;

import android.widget.TextView;

public class RichText
{
  public static final CharSequence toRichText(String text)
  {
    SpannableTextBuilder spanner = new SpannableTextBuilder();
    MarkupParser.parseMarkup(text, spanner);
    return spanner;
  }

  public static final void setRichText(TextView view, String text)
  {
    if (MarkupParser.containsMarkup(text))
      view.setText(toRichText(text), TextView.BufferType.SPANNABLE);
    else
      view.setText(text, TextView.BufferType.NORMAL);
  }
}
