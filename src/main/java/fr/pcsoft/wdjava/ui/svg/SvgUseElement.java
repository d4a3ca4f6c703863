package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;
import fr.pcsoft.wdjava.core.debug.DebugLog;

final class SvgUseElement extends fr.pcsoft.wdjava.ui.svg.SvgElement implements fr.pcsoft.wdjava.ui.svg.SvgTransformable {
    private static final String[] strings;
    Length x;
    private Matrix transform = null;
    private String href = null;
    Length y;
    Length width;
    Length height;

    private static String decode(char[] chars) {
        for (int i = 0; chars.length > i; i++) {
            chars[i] = (char) (chars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 'R' : '\u000e' : 'F' : 'W' : 'k'));
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 'R');
        }
        return charArray;
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgElement
    public void release() {
        super.release();
        this.transform = null;
        this.href = null;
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

    @Override // fr.pcsoft.wdjava.ui.svg.SvgTransformable
    public void setTransform(Matrix matrix) {
        this.transform = matrix;
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgElement
    public void setAttribute(AttributeName attributeName, Length length) throws SvgException {
        int i = AttributeIndexMap.indices[attributeName.ordinal()];
        if (i == 1) {
            this.x = length;
            return;
        }
        if (i == 2) {
            this.y = length;
            return;
        }
        if (i == 5) {
            this.width = length;
            if (length.getValue() < 0.0f) {
                throw new SvgException(strings[1]);
            }
        } else if (i != 6) {
            DebugLog.log(strings[0] + attributeName.name());
        } else {
            this.height = length;
            if (length.getValue() < 0.0f) {
                throw new SvgException(strings[2]);
            }
        }
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgElement
    public void setAttribute(AttributeName attributeName, String str) throws SvgException {
        if (attributeName == AttributeName.href) {
            this.href = str;
        } else {
            DebugLog.log(strings[0] + attributeName.name());
        }
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgTransformable
    public Matrix getTransform() {
        return this.transform;
    }

    public final String getHref() {
        return this.href;
    }

    static {
        strings = new String[]{decode(toChars("")), decode(toChars("")), decode(toChars(""))};
    }
}
