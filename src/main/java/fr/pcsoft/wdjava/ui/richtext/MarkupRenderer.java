package fr.pcsoft.wdjava.ui.richtext;

// Reçoit le texte et les changements de style lus par MarkupParser.
interface MarkupRenderer
{
    void setBooleanAttribute(StyleAttribute attribute, boolean value);

    void setDoubleAttribute(StyleAttribute attribute, double value);

    void setIntAttribute(StyleAttribute attribute, int value);

    void setStringAttribute(StyleAttribute attribute, String value);

    /**
     * Text gets the styles set before the call; later changes don't reach text already appended.
     */
    void append(String text);
}
