/*
 * Receives the parser's calls when stripMarkup removes tags. It keeps each appended text run in
 * order and ignores every attribute call, so toString returns the markup without its valid tags.
 */
package fr.pcsoft.wdjava.ui.richtext;

// Rendu qui ne conserve que le texte, sans les attributs de style.
final class PlainTextBuilder implements MarkupRenderer {
    private StringBuilder  buffer;

    PlainTextBuilder()
    {
        buffer = new StringBuilder();
    }

    /**
     * The four attribute setters do nothing on purpose, so styling never reaches the buffer.
     */
    @Override
    public void setBooleanAttribute(StyleAttribute attribute, boolean value)
    {
    }

    @Override
    public void setDoubleAttribute(StyleAttribute attribute, double value)
    {
    }

    @Override
    public void setIntAttribute(StyleAttribute attribute, int value)
    {
    }

    @Override
    public void setStringAttribute(StyleAttribute attribute, String value)
    {
    }

    @Override
    public void append(String text)
    {
        buffer.append(text);
    }

    @Override
    public String toString()
    {
        return buffer.toString();
    }

}
