/*
 * Keeps an ellipse's center and its two radii as Length values, filled one attribute at a time by
 * setAttribute through the AttributeIndexMap lookup of the attribute's ordinal. reset calls the
 * parent reset, which clears the transform, then clears each length's unit and nulls the field. A
 * radius below zero on either axis raises an SvgException after it has been stored, while a zero
 * radius passes the check.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class SvgEllipseElement extends MatrixNode {

    Length centerX;

    Length centerY;

    Length radiusX;

    Length radiusY;

    private static final String[] messages = {
            decodePackedText(toKeyChars("")),
            decodePackedText(toKeyChars(""))};

    /**
     * XORs each character in place with a key chosen by its index modulo 5 and returns the
     * interned string.
     */
    private static String decodePackedText(char[] cs) {
        int n = cs.length;
        for (int i = 0; i < n; i++) {
            char c = cs[i];
            char c2;
            switch (i % 5) {
                case 0: {
                    c2 = 70;
                    break;
                }
                case 1: {
                    c2 = 110;
                    break;
                }
                case 2: {
                    c2 = 85;
                    break;
                }
                case 3: {
                    c2 = 127;
                    break;
                }
                default:
                    c2 = 89;
                    break;
            }
            cs[i] = ((char) (c ^ c2));
        }
        return new String(cs).intern();
    }

    private static char[] toKeyChars(String value) {
        char[] keyChars = value.toCharArray();
        if (keyChars.length == 1) {
            keyChars[0] ^= 0x59;
        }
        return keyChars;
    }

    @Override
    public void reset() {
        super.reset();
        if (centerX != null) {
            centerX.clearUnit();
            centerX = null;
        }
        if (centerY != null) {
            centerY.clearUnit();
            centerY = null;
        }
        if (radiusX != null) {
            radiusX.clearUnit();
            radiusX = null;
        }
        if (radiusY != null) {
            radiusY.clearUnit();
            radiusY = null;
        }
    }

    @Override
    public void setAttribute(AttributeName type, Length val) throws SvgException {
        // Cases are keyed by the mapped index, not by their listed order: 7 and 8 are the radii,
        // and 9 and 10 are the center, the same center indices the circle element uses.
        switch (AttributeIndexMap.indices[type.ordinal()]) {
            case 7: {
                radiusX = val;
                if (val.getValue() < 0.0f) {
                    throw new SvgException(messages[1]);
                }
                break;
            }
            case 9: {
                centerX = val;
                break;
            }
            case 8: {
                radiusY = val;
                if (val.getValue() < 0.0f) {
                    throw new SvgException(messages[1]);
                }
                break;
            }
            case 10: {
                centerY = val;
                break;
            }
            default:
                // Any other attribute is logged with its name and otherwise ignored.
                DebugLog.log(messages[0] + type.name());
        }
    }
}
