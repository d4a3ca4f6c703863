/*
 * Checks the input mask in two ways. Attached to an entry field, its mode shows as a filter on the
 * edit text. Called directly through filterInput with a fixed field, each mode's formatting or
 * refusal shows in the returned text.
 */
package fr.pcsoft.wdjava.ui.mask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.InputField;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputMaskTest {
    /**
     * Fixed field for the direct calls; its single method always returns ab.
     */
    private final InputField field = () -> "ab";

    /**
     * Sets size 0, entry type and mask before reading the view; the edit text is child 1 of the
     * field's frame.
     */
    private static EditText editZone(String mask, int entryType) {
        WDChampSaisieSimple field = new WDChampSaisieSimple();
        field.setTaille(0);
        field.setTypeSaisie(entryType);
        field.setMasqueSaisie(new WDChaineU(mask));
        return (EditText) ((FrameLayout) field.getVue()).getChildAt(1);
    }

    @Test
    public void theAppsMasksOnAnEditField() {
        // "0" (the search name field) is mode 0: typed text passes through the mask unchanged
        EditText name = editZone("0", 0);
        assertEquals(1, name.getFilters().length);
        name.getText().append("Dupont ");
        name.getText().insert(0, "M. ");
        assertEquals("M. Dupont ", name.getText().toString());
        // a format mask selects no mode: the numeric entry type alone applies
        assertEquals(0, editZone("9 999 999", 1).getFilters().length);
        // a mode that formats, through the same join
        EditText upper = editZone("1", 0);
        upper.getText().append("abc");
        assertEquals("ABC", upper.getText().toString());
    }

    @Test
    public void typedTextGoesThroughTheModesFormatters() {
        // MODE_1 upper-cases typed text: xy gives XY.
        InputMask mask = new InputMask(InputMask.MODE_1);
        assertEquals("XY", mask.filterInput(field, "xy", 2, 0, null));

        mask.setMode(InputMask.MODE_3);
        // In MODE_3 the third argument decides the result: b at 0 becomes B, while b at 1 stays b.
        // The longer overload with true treats the whole text, turning abc into Abc while
        // getLastInput keeps abc.
        assertEquals("B", mask.filterInput(field, "b", 0, 0, null));
        assertEquals("b", mask.filterInput(field, "b", 1, 0, null));
        // at the end of the entry the whole text goes through the secondary formatter
        assertEquals("Abc", mask.filterInput(field, "abc", 0, 0, true, false, null));
        assertEquals("abc", mask.getLastInput());

        mask.setMode(InputMask.MODE_18);
        // MODE_18 drops leading spaces from typed text and lower-cases the whole text at the end:
        // WORD gives word.
        assertEquals("x", mask.filterInput(field, "  x", 0, 0, null));
        assertEquals("word", mask.filterInput(field, "WORD", 0, 0, true, false, null));

        mask.setMode(InputMask.MODE_64);
        // MODE_64 is stored as MODE_0, which returns typed text unchanged.
        assertEquals(InputMask.MODE_0, mask.getMode());
        assertEquals("Xy", mask.filterInput(field, "Xy", 2, 0, null));
    }

    @Test
    public void aModeWithAHiddenAcceptPatternRefusesTypedText() {
        InputMask mask = new InputMask(InputMask.MODE_4);
        // MODE_4 answers INVALID_VALUE for a typed 1, in line with matchesPattern refusing it.
        assertEquals(InputMask.INVALID_VALUE, mask.filterInput(field, "1", 2, 0, null));
        assertFalse(mask.matchesPattern("1"));
    }
}
