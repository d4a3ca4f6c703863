/*
 * Tests the HFSQL layer over the app's SQLite database. It covers automatic creation of a dropped
 * table, seeding that initProjet does once and a restart keeps, add-or-modify by id as the photo
 * download does, a parameterised query read by column name, and lookups by file, query and field
 * name that ignore case and accents. Before each test, automatic creation is switched off and the
 * project is started with demarre. Row counts are read straight from SQLite through
 * WDHFManager.getBase, bypassing the record buffers.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.DatabaseUtils;

import com.telmetec.gfx.wdgen.GWDPGFX;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.database.hf.WDHFManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WDAPIHFTest {

	/** The project's start: the app's project (its query registered, its analysis named), then its initProjet. */
	private static void demarre() {
		GWDPGFX.ms_Project.setNomAnalyseProjet("gfx");
		// Calling demarre a second time in a test stands for an app restart over the same
		// database.
		GWDPGFX.ms_Project.initProjet();
	}

	/** COL_GFX.downloadPhotos's record step: found by id → modify, not found → reset and add. */
	private static void enregistre(String id, String name, String picture) {
		// Reads the first record whose id equals the given value; hTrouve then reports whether one
		// matched.
		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("personality"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), new WDChaineU(id));
		if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("personality")).getBoolean()) {
			// hRaz clears the record buffer so fields this step does not set do not carry values
			// from the last record read.
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("personality"));
			WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("id").setValeur(id);
			WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("name").setValeur(name);
			WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("picture").setValeur(picture);
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("personality"));
		} else {
			WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("name").setValeur(name);
			WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("picture").setValeur(picture);
			// hModifie rewrites the record just found, keeping its automatic id.
			WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("personality"));
		}
	}

	private static WDObjet rubrique(String fichier, String nom) {
		return WDAPIHF.getFichierSansCasseNiAccent(fichier).getRubriqueSansCasseNiAccent(nom);
	}

	private static long nombre(String table) {
		// Counts rows in the SQL table directly, independent of any HF read position.
		return DatabaseUtils.queryNumEntries(WDHFManager.getBase(), table);
	}

	@Before
	public void setUp() {
		// Switched off before each start, so only the test that turns it on runs with automatic
		// creation.
		WDHFManager.setCreationAutomatique(false);
		demarre();
	}

	@Test
	public void automaticCreationMakesAMissingTableAtFirstUse() {
		// After the table is dropped and automatic creation enabled, the first read recreates
		// usager empty, so hTrouve is false instead of the read failing.
		WDHFManager.getBase().execSQL("DROP TABLE usager");
		WDHFManager.setNomAnalyse("gfx");
		WDHFManager.setCreationAutomatique(true);
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
		assertFalse(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("usager")).getBoolean());
	}

	@Test
	public void initProjetSeedsOnceAndARestartKeepsTheData() {
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification"));
		assertTrue(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification")).getBoolean());
		// initProjet seeded this one record with this date.
		assertEquals("20150101000000", rubrique("personalitymodification", "date").getString());
		rubrique("personalitymodification", "date").setValeur("20240102030405");
		WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification"));
		WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("usager"));
		rubrique("usager", "courriel").setValeur("a@b.fr");
		WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("usager"));

		// After the restart there is still one row with the modified date, and the user added
		// before the restart is still there, so seeding happens only once.
		demarre();
		assertEquals(1, nombre("personalitymodification"));
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification"));
		assertEquals("20240102030405", rubrique("personalitymodification", "date").getString());
		assertEquals(1, rubrique("personalitymodification", "idpersonalitymodification").getInt());
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
		assertEquals("a@b.fr", rubrique("usager", "courriel").getString());
	}

	@Test
	public void personalityIsAddedWhenMissingAndModifiedWhenFound() {
		// Trace: id 7 is added as record 1 and id 8 as record 2, then id 7 is found and modified,
		// so there are 2 rows and record 1 now holds Anne and a2.jpg.
		enregistre("7", "Ann", "a.jpg");
		enregistre("8", "Bob", "b.jpg");
		enregistre("7", "Anne", "a2.jpg");
		assertEquals(2, nombre("personality"));
		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("personality"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), new WDChaineU("7"));
		assertEquals("Anne", rubrique("personality", "name").getString());
		assertEquals("a2.jpg", rubrique("personality", "picture").getString());
		assertEquals(1, rubrique("personality", "IDPersonality").getInt());

		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("personality"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), new WDChaineU("99"));
		assertFalse(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("personality")).getBoolean());
		try {
			// The failed search leaves no current record, so hModifie throws a WDException and the
			// row count stays at 2.
			WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("personality"));
			fail("no current record");
		} catch (WDException e) {
			assertEquals(2, nombre("personality"));
		}
	}

	@Test
	public void queryBindsItsParameterAndReadsColumnsByName() {
		enregistre("7", "Ann", "a.jpg");
		enregistre("8", "Bob", "b.jpg");
		// The value "8" is bound as the query's parameter, so only Bob's row is returned;
		// hAnnuleDeclaration releases the query before it is run again.
		WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"), new WDEntier(0), new WDObjet[] { new WDChaineU("8") });
		WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"));
		assertTrue(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality")).getBoolean());
		assertEquals("b.jpg", rubrique("selectallpersonality", "picture").getString());
		assertEquals("Bob", rubrique("selectallpersonality", "name").getString());
		WDAPIHF.hAnnuleDeclaration(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"));

		// With "99" nothing matches, so the first read finds no row.
		WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"), new WDEntier(0), new WDObjet[] { new WDChaineU("99") });
		WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"));
		assertFalse(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality")).getBoolean());
	}

	@Test
	public void namesMatchWithoutCaseOrAccents() {
		assertSame(WDAPIHF.getFichierSansCasseNiAccent("personality"), WDAPIHF.getFichierSansCasseNiAccent("PERSONALITY"));
		// A query is also found through the file lookup, and the accented upper-case name returns
		// the same object.
		assertSame(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"), WDAPIHF.getFichierSansCasseNiAccent("SélectAllPersonality"));
		assertSame(rubrique("personality", "category"), rubrique("Personality", "CATÉGORY"));
		enregistre("7", "Ann", "a.jpg");
		// The field name "ÍD" resolves to id, so the search works as with "id".
		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("personality"), WDAPIHF.getRubriqueSansCasseNiAccent("ÍD"), new WDChaineU("7"));
		assertTrue(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("personality")).getBoolean());
		try {
			// An unknown name throws a WDException instead of returning null.
			WDAPIHF.getFichierSansCasseNiAccent("inconnu");
			fail("unknown file");
		} catch (WDException e) {
			// expected
		}
	}
}
