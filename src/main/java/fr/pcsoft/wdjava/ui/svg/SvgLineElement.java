package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class SvgLineElement extends MatrixNode {

    Length fillColor;

    Length stopColor;

    Length stopOpacity;

    Length fillOpacity;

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
        if (stopColor != null) {
            stopColor.clearUnit();
            stopColor = null;
        }
        if (fillColor != null) {
            fillColor.clearUnit();
            fillColor = null;
        }
        if (stopOpacity != null) {
            stopOpacity.clearUnit();
            stopOpacity = null;
        }
        if (fillOpacity != null) {
            fillOpacity.clearUnit();
            fillOpacity = null;
        }
    }

    @Override
    public void setAttribute(AttributeName type, Length val) throws SvgException {
        switch (AttributeIndexMap.indices[type.ordinal()]) {
            case 12: {
                stopColor = val;
                break;
            }
            case 13: {
                fillColor = val;
                break;
            }
            case 14: {
                stopOpacity = val;
                break;
            }
            case 15: {
                fillOpacity = val;
                break;
            }
            default:
                DebugLog.log(errorPrefix + type.name());
        }
    }

}
