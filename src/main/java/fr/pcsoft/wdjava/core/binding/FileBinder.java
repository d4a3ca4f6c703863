/*
 * Contract for binding a WDDatabaseFile, with a boolean flag passed to the implementation.
 */
package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.database.hf.WDDatabaseFile;

public interface FileBinder {
  void binderFichier(WDDatabaseFile pHF, boolean pBindUnique);
}
