package fr.pcsoft.wdjava.ui.mask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import fr.pcsoft.wdjava.ui.champs.InputField;

import org.junit.Test;

public class InputMaskTest {
    private final InputField field = () -> "ab";

    @Test
    public void typedTextGoesThroughTheModesFormatters() {
        InputMask mask = new InputMask(InputMask.MODE_1);
        assertEquals("XY", mask.filterInput(field, "xy", 2, 0, null));

        mask.setMode(InputMask.MODE_3);
        assertEquals("B", mask.filterInput(field, "b", 0, 0, null));
        assertEquals("b", mask.filterInput(field, "b", 1, 0, null));
        // at the end of the entry the whole text goes through the secondary formatter
        assertEquals("Abc", mask.filterInput(field, "abc", 0, 0, true, false, null));
        assertEquals("abc", mask.getLastInput());

        mask.setMode(InputMask.MODE_18);
        assertEquals("x", mask.filterInput(field, "  x", 0, 0, null));
        assertEquals("word", mask.filterInput(field, "WORD", 0, 0, true, false, null));

        mask.setMode(InputMask.MODE_64);
        assertEquals(InputMask.MODE_0, mask.getMode());
        assertEquals("Xy", mask.filterInput(field, "Xy", 2, 0, null));
    }

    @Test
    public void aModeWithAHiddenAcceptPatternRefusesTypedText() {
        InputMask mask = new InputMask(InputMask.MODE_4);
        assertEquals(InputMask.INVALID_VALUE, mask.filterInput(field, "1", 2, 0, null));
        assertFalse(mask.matchesPattern("1"));
    }
}
