package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class SvgRadialGradientElement extends fr.pcsoft.wdjava.ui.svg.SvgGradientElement {
    private static final String[] strings;
    public Length centerX = null;
    public Length centerY = null;
    public Length radius = null;
    public Length focusX = null;
    public Length focusY = null;

    private static String decode(char[] chars) {
        for (int i = 0; chars.length > i; i++) {
            chars[i] = (char) (chars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 'P' : 'w' : '\u0010' : '\u0002' : '>'));
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 'P');
        }
        return charArray;
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgElement
    public void release() {
        super.release();
        if (this.centerX != null) {
            this.centerX.clearUnit();
            this.centerX = null;
        }
        if (this.centerY != null) {
            this.centerY.clearUnit();
            this.centerY = null;
        }
        if (this.radius != null) {
            this.radius.clearUnit();
            this.radius = null;
        }
        if (this.focusX != null) {
            this.focusX.clearUnit();
            this.focusX = null;
        }
        if (this.focusY != null) {
            this.focusY.clearUnit();
            this.focusY = null;
        }
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgElement
    public void setAttribute(AttributeName attributeName, Length length) throws SvgException {
        switch (AttributeIndexMap.indices[attributeName.ordinal()]) {
            case 9:
                this.centerX = length;
                return;
            case 10:
                this.centerY = length;
                return;
            case 11:
                if (length.getValue() < 0.0f) {
                    throw new SvgException(strings[1]);
                }
                this.radius = length;
                return;
            case 19:
                this.focusX = length;
                return;
            case 20:
                this.focusY = length;
                return;
            default:
                DebugLog.log(strings[0] + attributeName.name());
                return;
        }
    }

    static {
        strings = new String[]{decode(toChars("")), decode(toChars(""))};
    }
}
