package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class SvgLinearGradientElement extends fr.pcsoft.wdjava.ui.svg.SvgGradientElement {
    private static final String strings;
    public Length clipPath;
    public Length fill;
    public Length mask;
    public Length stroke;

    private static String decode(char[] chars) {
        for (int i = 0; chars.length > i; i++) {
            chars[i] = (char) (chars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 'u' : 'p' : '\u0007' : '|' : '2'));
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 'u');
        }
        return charArray;
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgElement
    public void release() {
        super.release();
        if (this.fill != null) {
            this.fill.clearUnit();
            this.fill = null;
        }
        if (this.stroke != null) {
            this.stroke.clearUnit();
            this.stroke = null;
        }
        if (this.clipPath != null) {
            this.clipPath.clearUnit();
            this.clipPath = null;
        }
        if (this.mask != null) {
            this.mask.clearUnit();
            this.mask = null;
        }
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgElement
    public void setAttribute(AttributeName attributeName, Length length) throws SvgException {
        int i = AttributeIndexMap.indices[attributeName.ordinal()];
        if (i == 12) {
            this.fill = length;
            return;
        }
        if (i == 13) {
            this.stroke = length;
        } else if (i == 14) {
            this.clipPath = length;
        } else if (i != 15) {
            DebugLog.log(strings + attributeName.name());
        } else {
            this.mask = length;
        }
    }

    static {
        strings = decode(toChars(""));
    }
}
