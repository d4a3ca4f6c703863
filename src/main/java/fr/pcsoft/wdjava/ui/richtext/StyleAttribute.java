package fr.pcsoft.wdjava.ui.richtext;

// Attributs de style que le balisage peut changer.
enum StyleAttribute
{
    /**
     * One constant per style property; markup changes only these seven.
     */
    BACKGROUND, FOREGROUND, BOLD, ITALIC, UNDERLINE, FONT_SIZE, FONT_NAME
}
