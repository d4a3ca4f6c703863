/*
 * Root element of an SVG tree. It keeps x, y, width and height lengths and a view box, and it
 * passes a version string to the document that owns it. Each setAttribute overload takes one value
 * type (RectF, Length or String), stores the attributes it knows and logs the rest through
 * DebugLog. release calls the superclass, then clears the unit of each length before dropping it.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.RectF;
import fr.pcsoft.wdjava.core.debug.DebugLog;

public final class SvgRootElement extends SvgElement {
    private static final String[] strings;
    Length x = null;
    Length y = null;
    Length width = null;
    Length height = null;
    private RectF viewBox;

    private static String decode(char[] chars) {
        for (int i = 0; chars.length > i; i++) {
            chars[i] = (char) (chars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? '3' : '4' : '\t' : '\n' : 'O'));
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ '3');
        }
        return charArray;
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgElement
    public void release() {
        super.release();
        this.viewBox = null;
        if (this.x != null) {
            this.x.clearUnit();
            this.x = null;
        }
        if (this.y != null) {
            this.y.clearUnit();
            this.y = null;
        }
        if (this.width != null) {
            this.width.clearUnit();
            this.width = null;
        }
        if (this.height != null) {
            this.height.clearUnit();
            this.height = null;
        }
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgElement
    public void setAttribute(AttributeName attributeName, RectF rectF) throws SvgException {
        if (attributeName == AttributeName.viewBox) {
            this.viewBox = rectF;
        } else {
            DebugLog.log(strings[0] + attributeName.name());
        }
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgElement
    public void setAttribute(AttributeName attributeName, Length length) throws SvgException {
        // Index 1 sets x, 2 sets y, 5 sets width and 6 sets height; any other index is logged and
        // nothing is stored.
        int i = AttributeIndexMap.indices[attributeName.ordinal()];
        if (i == 1) {
            this.x = length;
            return;
        }
        // Index 2 skips this block and reaches the y assignment at the end; every other index goes
        // through the switch.
        if (i != 2) {
            switch (i) {
                case 5:
                    this.width = length;
                    // The check runs after the assignment, so a negative width stays in the field
                    // when the exception propagates; the same holds for height below.
                    if (length.getValue() < 0.0f) {
                        throw new SvgException(strings[4]);
                    }
                    return;
                case 6:
                    this.height = length;
                    if (length.getValue() < 0.0f) {
                        throw new SvgException(strings[3]);
                    }
                    return;
                default:
                    DebugLog.log(strings[0] + attributeName.name());
                    return;
            }
        }
        this.y = length;
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgElement
    public void setAttribute(AttributeName attributeName, String str) throws SvgException {
        // Only the document's own root element may set the version. An element with no document,
        // or one that is not its root, logs a message instead and the value is not kept.
        if (attributeName == AttributeName.version) {
            SvgDocument document = getDocument();
            if (document != null) {
                if (document.getRootElement() == this) {
                    document.setVersion(str);
                    return;
                } else {
                    DebugLog.log(strings[1]);
                    return;
                }
            }
            DebugLog.log(strings[2]);
            return;
        }
        DebugLog.log(strings[0] + attributeName.name());
    }

    /**
     * Null until a viewBox attribute is set, and null again after release.
     */
    public final RectF getViewBox() {
        return this.viewBox;
    }

    static {
        strings = new String[]{decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))};
    }
}
