/*
 * Gradient stop that records only its offset, set through the float setAttribute overload; other
 * float attributes are logged. getChildren always returns Collections.EMPTY_LIST whatever was
 * passed to appendChild.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import java.util.Collections;
import java.util.List;

final class SvgStopElement extends fr.pcsoft.wdjava.ui.svg.SvgElement {
    private static final String strings;
    /**
     * Stays 0 unless set, and nothing here checks its range, so negative values or values above 1
     * are kept as given.
     */
    public float offset = 0.0f;

    private static String decode(char[] chars) {
        for (int i = 0; chars.length > i; i++) {
            chars[i] = (char) (chars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? '`' : '\u0012' : '?' : 's' : 'Q'));
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ '`');
        }
        return charArray;
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgElement
    public void setAttribute(AttributeName attributeName, float value) throws SvgException {
        if (attributeName == AttributeName.offset) {
            this.offset = value;
        } else {
            DebugLog.log(strings + attributeName.name());
        }
    }

    // This element takes no children; appended nodes are ignored.
    @Override // fr.pcsoft.wdjava.ui.svg.SvgElement
    public void appendChild(ChildNode child) throws SvgException {
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgElement
    public List<ChildNode> getChildren() {
        // This shared list is immutable, so any caller that tries to add to it gets
        // UnsupportedOperationException.
        return Collections.EMPTY_LIST;
    }

    static {
        strings = decode(toChars(""));
    }
}
