package fr.pcsoft.wdjava.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A persistent control of a window in the generated pattern, closed and opened again. */
@RunWith(RobolectricTestRunner.class)
public class PersistenceStorageTest {
    /**
     * An empty project subclass is enough for initialiserProjet.
     */
    static class GWDPTest extends WDProjet {
    }

    /**
     * Written like generated code: the control is created in creerChamps, then named and
     * registered in initialiserObjet.
     */
    public static class GWDFFEN_Persist extends WDFenetre {
        WDChampSaisieSimple mWD_SAI_Nom;

        @Override
        protected void creerChamps() {
            mWD_SAI_Nom = new WDChampSaisieSimple();
        }

        @Override
        public void initialiserObjet() {
            setNom("FEN_Persist");
            mWD_SAI_Nom.setFenetre(this);
            mWD_SAI_Nom.setNom("SAI_Nom");
            mWD_SAI_Nom.setQuid(2751200524871454889L);
            mWD_SAI_Nom.setChecksum("755175958");
            // Only persistent controls have their value stored when the window closes.
            mWD_SAI_Nom.setPersistant(true);
            ajouter("SAI_Nom", mWD_SAI_Nom);
        }
    }

    @Test
    public void theValueIsSavedOnCloseButCannotBeReadBackUnderItsHiddenKeys() {
        // "GFX" is the name whose shared preferences are read back below.
        new GWDPTest().initialiserProjet("GFX", "GFX", null);
        GWDFFEN_Persist window = new GWDFFEN_Persist();
        window.ouvrir(null);
        window.mWD_SAI_Nom.setValeur("Dupont");
        // Closing is what writes the value, QUID and checksum to the preferences.
        window.fermer();

        // value, QUID and checksum are stored under the control's node name plus a hidden suffix each: all three
        // suffixes are blank, so they land on one key and the last one written, the checksum, is all that is kept
        assertEquals(Collections.singletonMap("fen_persistsai_nom", "755175958"),
                WDAppManager.getSharedPreferences("GFX").getAll());

        // reading the QUID back as a number fails (ClassCastException): an ordinary error of the window's
        // opening code; the window opens with the control empty
        window.ouvrir(null);
        assertTrue(window.isOuverte());
        assertEquals("", window.mWD_SAI_Nom.getString());
    }
}
