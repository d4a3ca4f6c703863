package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class SvgLinearGradientElement extends fr.pcsoft.wdjava.ui.svg.SvgGradientElement {
    private static final String strings;
    public Length x2;
    public Length x1;
    public Length y2;
    public Length y1;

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
        if (this.x1 != null) {
            this.x1.clearUnit();
            this.x1 = null;
        }
        if (this.y1 != null) {
            this.y1.clearUnit();
            this.y1 = null;
        }
        if (this.x2 != null) {
            this.x2.clearUnit();
            this.x2 = null;
        }
        if (this.y2 != null) {
            this.y2.clearUnit();
            this.y2 = null;
        }
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgElement
    public void setAttribute(AttributeName attributeName, Length length) throws SvgException {
        int i = AttributeIndexMap.indices[attributeName.ordinal()];
        if (i == 12) {
            this.x1 = length;
            return;
        }
        if (i == 13) {
            this.y1 = length;
        } else if (i == 14) {
            this.x2 = length;
        } else if (i != 15) {
            DebugLog.log(strings + attributeName.name());
        } else {
            this.y2 = length;
        }
    }

    static {
        strings = decode(toChars(""));
    }
}
