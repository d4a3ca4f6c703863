package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class SvgRadialGradientElement extends fr.pcsoft.wdjava.ui.svg.SvgGradientElement {
    private static final String[] strings;
    public Length source = null;
    public Length result = null;
    public Length input = null;
    public Length secondInput = null;
    public Length output = null;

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
        if (this.source != null) {
            this.source.clearUnit();
            this.source = null;
        }
        if (this.result != null) {
            this.result.clearUnit();
            this.result = null;
        }
        if (this.input != null) {
            this.input.clearUnit();
            this.input = null;
        }
        if (this.secondInput != null) {
            this.secondInput.clearUnit();
            this.secondInput = null;
        }
        if (this.output != null) {
            this.output.clearUnit();
            this.output = null;
        }
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgElement
    public void setAttribute(AttributeName attributeName, Length length) throws SvgException {
        switch (AttributeIndexMap.indices[attributeName.ordinal()]) {
            case 9:
                this.source = length;
                return;
            case 10:
                this.result = length;
                return;
            case 11:
                if (length.getValue() < 0.0f) {
                    throw new SvgException(strings[1]);
                }
                this.input = length;
                return;
            case 19:
                this.secondInput = length;
                return;
            case 20:
                this.output = length;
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
