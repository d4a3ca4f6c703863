/*
 * Stores a circle's center and radius as Length values, set one attribute at a time by
 * setAttribute. setAttribute maps each attribute's ordinal through AttributeIndexMap to pick the
 * field. reset first runs the parent reset, which drops the transform, then clears each length's
 * unit and nulls the field. A negative radius is assigned before the SvgException is thrown, so
 * the invalid value is left on the element.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class SvgCircleElement extends MatrixNode {

    Length centerY;

    Length radius;

    Length centerX;

    private static final String[] messages = {
            decodePackedText(toKeyChars("")),
            decodePackedText(toKeyChars(""))};

    private static String decodePackedText(char[] cs) {
        int n = cs.length;
        for (int i = 0; i < n; i++) {
            char c = cs[i];
            char c2;
            switch (i % 5) {
                case 0: {
                    c2 = 114;
                    break;
                }
                case 1: {
                    c2 = 108;
                    break;
                }
                case 2: {
                    c2 = 59;
                    break;
                }
                case 3: {
                    c2 = 67;
                    break;
                }
                default:
                    c2 = 112;
                    break;
            }
            cs[i] = ((char) (c ^ c2));
        }
        return new String(cs).intern();
    }

    private static char[] toKeyChars(String value) {
        char[] keyChars = value.toCharArray();
        if (keyChars.length == 1) {
            keyChars[0] ^= 0x70;
        }
        return keyChars;
    }

    @Override
    public void reset() {
        super.reset();

        // Recycle the lengths
        if (centerX != null) {
            centerX.clearUnit();
            centerX = null;
        }
        if (centerY != null) {
            centerY.clearUnit();
            centerY = null;
        }
        if (radius != null) {
            radius.clearUnit();
            radius = null;
        }
    }

    @Override
    public void setAttribute(AttributeName type, Length val) throws SvgException {
        switch (AttributeIndexMap.indices[type.ordinal()]) {
            case 9: {
                centerX = val;
                break;
            }
            case 10: {
                centerY = val;
                break;
            }
            case 11: {
                radius = val;
                // The check runs after the assignment, so with a value of -2 the radius field
                // already holds -2 when the exception is thrown; a radius of exactly 0 passes.
                if (val.getValue() < 0.0f) {
                    throw new SvgException(messages[0]);
                }
                break;
            }
            default:
                // Any other attribute is only logged with its enum name, and no exception is
                // raised.
                DebugLog.log(messages[1] + type.name());
        }
    }
}
