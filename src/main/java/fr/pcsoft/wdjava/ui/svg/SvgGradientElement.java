/*
 * Shared base for gradient elements. It keeps a spread method, a reference string, a transform
 * matrix and a visibility flag, all set from string attributes, and it accepts only stop elements
 * as children. setAttribute looks up the attribute's index in AttributeIndexMap and branches on
 * it. Attributes it does not know are logged, not rejected, while a bad spread-method or
 * visibility value throws SvgException. release calls the superclass first and then clears this
 * class's own fields.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;
import fr.pcsoft.wdjava.core.debug.DebugLog;

abstract class SvgGradientElement extends fr.pcsoft.wdjava.ui.svg.SvgElement implements fr.pcsoft.wdjava.ui.svg.SvgTransformable {
    private static final String[] strings;
    public SpreadMethod spreadMethod;
    public String href;
    public Matrix transform;
    /**
     * Starts false and changes only when setAttribute gets an exact match of one of its two
     * accepted strings.
     */
    public boolean visible = false;

    private static String decode(char[] chars) {
        for (int i = 0; chars.length > i; i++) {
            chars[i] = (char) (chars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? '\u001e' : 'i' : 'd' : 'X' : '&'));
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 30);
        }
        return charArray;
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgElement
    public void release() {
        super.release();
        this.transform = null;
        this.spreadMethod = null;
        this.href = null;
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgTransformable
    public void setTransform(Matrix matrix) {
        this.transform = matrix;
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgElement
    public void setAttribute(AttributeName attributeName, String str) throws SvgException {
        // Index 16 goes to the visibility branch at the end, 17 sets the spread method and 18 sets
        // href; any other index is only logged.
        int i = AttributeIndexMap.indices[attributeName.ordinal()];
        if (i != 16) {
            if (i == 17) {
                try {
                    // Enum valueOf needs the exact constant name, so any difference in spelling or
                    // case raises IllegalArgumentException, which is rethrown as SvgException.
                    this.spreadMethod = SpreadMethod.valueOf(str);
                    return;
                } catch (IllegalArgumentException e) {
                    throw new SvgException(strings[4]);
                }
            }
            if (i == 18) {
                this.href = str;
                return;
            } else {
                DebugLog.log(strings[3] + attributeName.name());
                return;
            }
        }
        // The value must equal one of two fixed strings: the first sets visible to false, the
        // second to true, and anything else throws.
        if (str.equals(strings[2])) {
            this.visible = false;
        } else {
            if (str.equals(strings[0])) {
                this.visible = true;
                return;
            }
            throw new SvgException(strings[1]);
        }
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgElement
    public void appendChild(ChildNode child) throws SvgException {
        // Any other kind of child is refused with an exception, so a gradient's children can only
        // be stops.
        if (child instanceof fr.pcsoft.wdjava.ui.svg.SvgStopElement) {
            super.appendChild(child);
            return;
        }
        throw new SvgException(strings[5]);
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgTransformable
    public Matrix getTransform() {
        return this.transform;
    }

    public final String getHref() {
        return this.href;
    }

    static {
        strings = new String[]{decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))};
    }
}
