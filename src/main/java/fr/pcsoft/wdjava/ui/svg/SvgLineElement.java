/*
 * Holds the two end points of a line as four Length coordinates, set by setAttribute from the
 * index that AttributeIndexMap gives for each attribute's ordinal. No value is range-checked here,
 * so negative coordinates are kept as given. reset chains to the parent reset, which drops the
 * transform, then clears each coordinate's unit and nulls it.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class SvgLineElement extends MatrixNode {

    Length y1;

    Length x1;

    Length x2;

    Length y2;

    private static final String errorPrefix = decodePackedText(toKeyChars(""));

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
                    c2 = 114;
                    break;
                }
                case 2: {
                    c2 = 20;
                    break;
                }
                case 3: {
                    c2 = 93;
                    break;
                }
                default:
                    c2 = 97;
                    break;
            }
            cs[i] = ((char) (c ^ c2));
        }
        return new String(cs).intern();
    }

    /**
     * Only a one-character input is XORed with the last key; any other input comes back unchanged
     * as a char array.
     */
    private static char[] toKeyChars(String value) {
        char[] keyChars = value.toCharArray();
        if (keyChars.length == 1) {
            keyChars[0] ^= 0x61;
        }
        return keyChars;
    }

    @Override
    public void reset() {
        super.reset();
        if (x1 != null) {
            x1.clearUnit();
            x1 = null;
        }
        if (y1 != null) {
            y1.clearUnit();
            y1 = null;
        }
        if (x2 != null) {
            x2.clearUnit();
            x2 = null;
        }
        if (y2 != null) {
            y2.clearUnit();
            y2 = null;
        }
    }

    @Override
    public void setAttribute(AttributeName type, Length val) throws SvgException {
        // Indices 12 to 15 map to x1, y1, x2 and y2 in that order; any other index falls to the
        // default branch, which only logs.
        switch (AttributeIndexMap.indices[type.ordinal()]) {
            case 12: {
                x1 = val;
                break;
            }
            case 13: {
                y1 = val;
                break;
            }
            case 14: {
                x2 = val;
                break;
            }
            case 15: {
                y2 = val;
                break;
            }
            default:
                DebugLog.log(errorPrefix + type.name());
        }
    }

}
