package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Typeface;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.dessin.style.LineCap;
import fr.pcsoft.wdjava.ui.dessin.style.LineJoin;
import java.util.LinkedList;
import java.util.List;

/**
 * Définition des propriétés de dessin.
 */
final class PaintProperties implements Cloneable {
    /**
     * Propriétés par défaut partagées.
     */
    private static PaintProperties instance = null;
    public static final String label = decodePackedText(toKeyChars(""));
    public static final int NO_VALUE = -1;
    public static final int DEFAULT_CANVAS_SIZE = 700;
    public static final int DEFAULT_FONT_WEIGHT = 400;

    /**
     * Indicateur de changement du paramètre de remplissage.
     * Objet de type {@link SvgPaint}
     */
    final static long FLAG_FILL_PAINT = 1L;
    /**
     * Indicateur de changement du paramètre d'opacité.
     */
    final static long FLAG_OPACITY = 2L;
    /**
     * Indicateur de changement du paramètre de couleur d'arrêt du dégradé.
     * Objet de type {@link SvgPaint}
     */
    final static long FLAG_STOP_COLOR = 4L;
    /**
     * Indicateur de changement du paramètre d'opacité du trait.
     */
    final static long FLAG_STROKE_OPACITY = 8L;
    /**
     * Indicateur de changement du paramètre de largeur du trait.
     * Objet de type {@link Length}
     */
    final static long FLAG_STROKE_WIDTH = 16L;
    /**
     * Indicateur de changement du paramètre de style de fin d'un trait.
     * Objet de type {@link LineCap}
     */
    final static long FLAG_CAP = 32L;
    /**
     * Indicateur de changement du paramètre de style de connexion
     * d'une ligne.
     * Objet de type {@link LineJoin}
     */
    final static long FLAG_JOIN = 64L;
    /**
     * Indicateur de changement du paramètre de limite des angles du trait.
     */
    final static long FLAG_MITER_LIMIT = 128L;
    /**
     * Indicateur de changement du paramètre de longeur du trait pour un
     * trait pointillé.
     * Objet de type {@link Length}[]
     */
    final static long FLAG_DASH_ARRAY = 256L;
    /**
     * Indicateur de changement du paramètre de décallage du départ du trait.
     * Objet de type {@link Length}
     */
    final static long FLAG_DASH_OFFSET = 512L;
    /**
     * Indicateur de changement du paramètre d'opacité d'arrêt du dégradé.
     */
    final static long FLAG_STOP_OPACITY = 1024L;
    /**
     * Indicateur de changement du paramètre de couleur courante.
     * Objet de type {@link SvgPaint}
     */
    final static long FLAG_COLOR = 2048L;
    /**
     * Indicateur de changement du paramètre des noms de police.
     */
    final static long FLAG_FONT_FAMILIES = 4096L;
    /**
     * Indicateur de changement du paramètre de la taille de la police.
     * Objet de type {@link Length}
     */
    final static long FLAG_FONT_SIZE = 8192L;
    /**
     * Indicateur de changement du paramètre de graisse de la police.
     */
    final static long FLAG_FONT_WEIGHT = 16384L;
    /**
     * Indicateur de changement du paramètre de style de la police.
     */
    final static long FLAG_FONT_STYLE = 32768L;
    /**
     * Indicateur de changement du paramètre d'ancrage du texte.
     */
    final static long FLAG_TEXT_ANCHOR = 65536L;
    /**
     * Indicateur de changement du paramètre de visibilité.
     */
    final static long FLAG_VISIBLE = 262144L;
    /**
     * Indicateur de changement du paramètre d'affichage.
     */
    final static long FLAG_DISPLAY = 131072L;
    /**
     * Indicateur de changement du paramètre de peinture du trait.
     * Objet de type {@link SvgPaint}
     */
    final static long FLAG_STROKE_PAINT = 524288L;
    /**
     * Indicateur de changement du paramètre de l'opacité du remplissage.
     */
    final static long FLAG_FILL_OPACITY = 1048576L;
    public static final int UNIT = 1;
    private static final String logTag = decodePackedText(toKeyChars(""));
    /**
     * Liste des polices utilisées.
     */
    List<String> fontFamilies;
    /**
     * Couleur d'arrêt du dégradé.
     */
    SvgPaint stopColor;
    /**
     * Style du remplissage.
     */
    SvgPaint fillPaint;
    /**
     * Couleur courante.
     */
    SvgPaint color;
    /**
     * Largeur du trait.
     */
    Length strokeWidth;
    /**
     * Valeur de décallage du pointillé.
     */
    Length dashOffset;
    /**
     * Longeurs du pointillé.
     */
    Length[] dashArray;
    /**
     * Style du trait.
     */
    SvgPaint strokePaint;
    /**
     * Taille de la police utilisée.
     */
    Length fontSize;
    int fontStyle;
    /**
     * Opacité générale.
     */
    float opacity;
    /**
     * Opacité du remplissage.
     */
    float fillOpacity;
    /**
     * Opacité du trait.
     */
    float strokeOpacity;
    /**
     * Opacité d'arrêt du dégradé.
     */
    float stopOpacity;
    /**
     * Limite d'angle du trait.
     */
    float miterLimit;
    /**
     * Ancrage du texte.
     */
    int textAnchor;
    /**
     * Style de la forme de la fin de la ligne.
     */
    LineCap cap;
    /**
     * Style de forme de connection d'un trait.
     */
    LineJoin join;
    int fontWeight;
    /**
     * Indicateur d'affichage.
     */
    boolean display;
    /**
     * Indicateur de visibilité.
     */
    boolean visible;
    /**
     * Indicateurs des propriétés modifiées.
     */
    long changeFlags = 0L;

    static final PaintProperties getDefaults() {
        if (null == instance) {
            instance = new PaintProperties();
            instance.changeFlags = 0xffffffffffffffffL;
            instance.fillPaint = IntegerValue.NONE;
            instance.opacity = 1.0f;
            instance.stopColor = null;
            instance.strokeOpacity = 1.0f;
            instance.strokeWidth = new Length(1.0f);
            instance.cap = LineCap.BUTT;
            instance.join = LineJoin.MITER;
            instance.miterLimit = 4.0f;
            instance.dashArray = null;
            instance.dashOffset = new Length(0.0f);
            instance.stopOpacity = 1.0f;
            instance.color = IntegerValue.NONE;
            instance.fontFamilies = null;
            instance.fontSize = new Length(12.0f, LengthUnit.pt);
            instance.fontWeight = DEFAULT_FONT_WEIGHT;
            instance.fontStyle = Typeface.NORMAL;
            instance.textAnchor = 0;
            instance.display = true;
            instance.visible = true;
            instance.strokePaint = IntegerValue.NONE;
            instance.fillOpacity = 1.0f;
        }
        return instance;
    }

    private static String decodePackedText(char[] cs) {
        int n = cs.length;
        for (int i = 0; i < n; i++) {
            char c = cs[i];
            char c2;
            switch (i % 5) {
                case 0: {
                    c2 = '3';
                    break;
                }
                case 1: {
                    c2 = '\u0015';
                    break;
                }
                case 2: {
                    c2 = ']';
                    break;
                }
                case 3: {
                    c2 = 23;
                    break;
                }
                default:
                    c2 = 'P';
                    break;
            }
            cs[i] = ((char) (c ^ c2));
        }
        return new String(cs).intern();
    }

    private static char[] toKeyChars(String value) {
        char[] keyChars = value.toCharArray();
        if (keyChars.length == 1) {
            keyChars[0] ^= 80;
        }
        return keyChars;
    }

    /**
     * Remet à zéro les propriétés qui ne sont pas héritées.
     */
    public final void reset() {
        display = true;
        stopOpacity = 1.0f;
        strokePaint = IntegerValue.NONE;
        fillOpacity = 1.0f;
    }

    /**
     * Indique l'opacité du trait.
     *
     * @param strokeOpacity Opacité du trait.
     */
    public final void setStrokeOpacity(float strokeOpacity) {
        this.strokeOpacity = strokeOpacity;
        this.changeFlags |= FLAG_STROKE_OPACITY;
    }

    public final void setFontWeight(int fontWeight) {
        this.fontWeight = fontWeight;
        this.changeFlags |= FLAG_FONT_WEIGHT;
    }

    /**
     * Indique le style à utiliser pour la connection d'un trait.
     *
     * @param join Style de forme de la connection du trait.
     */
    public final void setJoin(final LineJoin join) {
        this.join = join;
        this.changeFlags |= FLAG_JOIN;
    }

    /**
     * Indique le style de finition de fin de trait à utiliser.
     *
     * @param cap Style de la finition du trait.
     */
    public final void setCap(final LineCap cap) {
        this.cap = cap;
        this.changeFlags |= FLAG_CAP;
    }

    /**
     * Indique la taille de la police à utiliser.
     *
     * @param fontSize Taille de la police
     */
    public final void setFontSize(final Length fontSize) {
        this.fontSize = fontSize;
        this.changeFlags |= FLAG_FONT_SIZE;
    }

    /**
     * Indique le style de remplissage à utiliser.
     *
     * @param fillPaint Style de remplissage.
     */
    public final void setFillPaint(final SvgPaint fillPaint) {
        this.fillPaint = fillPaint;
        this.changeFlags |= FLAG_FILL_PAINT;
    }

    /**
     * Indique les polices à utiliser pour le dessin du texte.
     *
     * @param fontFamilies Liste des noms de police.
     */
    public final void setFontFamilies(List<String> fontFamilies) {
        this.fontFamilies = fontFamilies;
        this.changeFlags |= FLAG_FONT_FAMILIES;
    }

    /**
     * Indique les éléments affectant une police à utiliser.
     *
     * @param fontFamilies Liste des noms de police.
     * @param fontStyle    Style de la police.
     * @param fontSize     Taille de la police à utiliser.
     * @param fontWeight   Graisse de la police.
     */
    public final void setFontSpec(List<String> fontFamilies, int fontStyle, Length fontSize, int fontWeight) {
        this.fontFamilies = fontFamilies;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.changeFlags |= (FLAG_FONT_FAMILIES | FLAG_FONT_SIZE | FLAG_FONT_STYLE | FLAG_FONT_WEIGHT);
    }

    /**
     * Indique si l'élément est affiché ou non.
     *
     * @param display Vrai si l'élément est affiché.
     */
    public final void setDisplay(boolean display) {
        this.display = display;
        this.changeFlags |= FLAG_DISPLAY;
    }

    /**
     * Indique les longueurs à utiliser pour le dessin d'un trait
     * pointillé.
     *
     * @param dashArray Tableau de longeurs.
     */
    public final void setDashArray(Length[] dashArray) {
        this.dashArray = dashArray;
        this.changeFlags |= FLAG_DASH_ARRAY;
    }

    /**
     * Indique si un flag de changement de propriété de dessin
     * est activé ou non.
     *
     * @param flag Flag à tester.
     * @return Vrai si le flag est activé.
     */
    public final boolean hasFlag(long flag) {
        return 0L != (this.changeFlags & flag);
    }

    /**
     * Indique l'opacité d'arrêt du dégradé.
     *
     * @param stopOpacity Opacité d'arrêt du dégradé.
     */
    public final void setStopOpacity(float stopOpacity) {
        this.stopOpacity = stopOpacity;
        this.changeFlags |= FLAG_STOP_OPACITY;
    }

    public final void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
        this.changeFlags |= FLAG_FONT_STYLE;
    }

    /**
     * Indique le décalage du trait à utiliser pour
     * les traits pointillés.
     *
     * @param dashOffset Décalage du trait à utiliser.
     */
    public final void setDashOffset(final Length dashOffset) {
        this.dashOffset = dashOffset;
        this.changeFlags |= FLAG_DASH_OFFSET;
    }

    /**
     * Indique la couleur d'arrêt du dégradé.
     *
     * @param stopColor Couleur d'arrêt du dégradé.
     */
    public final void setStopColor(SvgPaint stopColor) {
        this.stopColor = stopColor;
        this.changeFlags |= FLAG_STOP_COLOR;
    }

    /**
     * Indique si les traits sont visibles ou non.
     *
     * @param visible Vrai si les traits sont visibles.
     */
    public final void setVisible(boolean visible) {
        this.visible = visible;
        this.changeFlags |= FLAG_VISIBLE;
    }

    /**
     * Indique si les propriétés de dessin sont celles par défaut ou non.
     *
     * @return Vrai si les propriétés de dessin sont celles par défaut.
     */
    public final boolean isDefault() {
        return this == instance;
    }

    /**
     * Libère les propriétés de dessin.
     */
    public void release() {
        if (!isDefault()) {
            if (fillPaint != null) {
                fillPaint.release();
                fillPaint = null;
            }
            if (stopColor != null) {
                stopColor.release();
                stopColor = null;
            }
            if (strokeWidth != null) {
                strokeWidth.clearUnit();
                strokeWidth = null;
            }
            cap = null;
            join = null;
            dashArray = null;
            dashOffset = null;
            if (color != null) {
                color.release();
                color = null;
            }
            if (fontFamilies != null) {
                fontFamilies.clear();
                fontFamilies = null;
            }
            if (fontSize != null) {
                fontSize.clearUnit();
                fontSize = null;
            }
            if (strokePaint != null) {
                strokePaint.release();
                strokePaint = null;
            }
        }
    }

    /**
     * Indique l'opacité globale du tracé.
     *
     * @param opacity Opacité du dessin.
     */
    public final void setOpacity(final float opacity) {
        this.opacity = opacity;
        this.changeFlags |= FLAG_OPACITY;
    }

    /**
     * Indique l'ancrage du texte.
     *
     * @param textAnchor Ancrage du texte.
     */
    public final void setTextAnchor(int textAnchor) {
        this.textAnchor = textAnchor;
        this.changeFlags |= FLAG_TEXT_ANCHOR;
    }

    /**
     * Indique l'épaisseur du trait de dessin.
     *
     * @param strokeWidth Epaisseur du trait.
     */
    public final void setStrokeWidth(final Length strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.changeFlags |= FLAG_STROKE_WIDTH;
    }

    /**
     * Indique le style à utiliser pour le trait.
     *
     * @param strokePaint Style du trait.
     */
    public final void setStrokePaint(SvgPaint strokePaint) {
        this.strokePaint = strokePaint;
        this.changeFlags |= FLAG_STROKE_PAINT;
    }

    /**
     * Indique l'opacité du remplissage.
     *
     * @param fillOpacity Opacité du remplissage.
     */
    public final void setFillOpacity(float fillOpacity) {
        this.fillOpacity = fillOpacity;
        this.changeFlags |= FLAG_FILL_OPACITY;
    }

    /**
     * Indique la couleur courante.
     *
     * @param color Couleur courante.
     */
    public final void setColor(SvgPaint color) {
        this.color = color;
        this.changeFlags |= FLAG_COLOR;
    }

    /**
     * Indique la limite des angles du trait.
     *
     * @param miterLimit Limite des angles.
     */
    public final void setMiterLimit(float miterLimit) {
        this.miterLimit = miterLimit;
        this.changeFlags |= FLAG_MITER_LIMIT;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        PaintProperties obj;
        try {
            obj = (PaintProperties) super.clone();
            if (null != this.dashArray) {
                obj.dashArray = this.dashArray.clone();
            }
            if (null != this.fontFamilies) {
                obj.fontFamilies = new LinkedList<String>(this.fontFamilies);
            }
        } catch (CloneNotSupportedException ex) {
            DebugLog.logException(logTag, ex);
            obj = new PaintProperties();
        }
        return obj;
    }
}
