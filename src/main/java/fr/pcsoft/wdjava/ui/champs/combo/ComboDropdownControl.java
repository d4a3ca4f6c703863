/*
 * Extends the list control contract with two no-argument operations and an item factory.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.champs.ListControl;

public interface ComboDropdownControl extends ListControl {
    void deroule();

    void enroule();

    Object creerItem(String value, String description);
}
