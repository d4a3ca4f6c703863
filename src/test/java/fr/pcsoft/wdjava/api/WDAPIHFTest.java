package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.DatabaseUtils;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.database.hf.WDHFManager;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WDAPIHFTest {

	/** Same shape and SQL as the app's GWDRSelectAllPersonality (its tree shortened). */
	static class GWDRSelectAllPersonality extends WDDescRequeteWDR {
		@Override
		public String getNomLogique() {
			return "SelectAllPersonality";
		}

		@Override
		public String getCodeSQLOriginal() {
			return " SELECT  Personality.IDPersonality AS IDPersonality,\t Personality.ID AS ID,\t Personality.Picture AS Picture,\t Personality.Name AS Name,\t Personality.Birthdate AS Birthdate,\t Personality.Died AS Died,\t Personality.Description AS Description,\t Personality.Country AS Country,\t Personality.Category AS Category,\t Personality.ChampCreativeCommons AS ChampCreativeCommons,\t Personality.LienCreativeCommons AS LienCreativeCommons,\t Personality.ChampWikimediaCommons AS ChampWikimediaCommons,\t Personality.LienWikimediaCommons AS LienWikimediaCommons  FROM  Personality  WHERE   Personality.ID = {Param1#0}";
		}

		@Override
		public Requete initArbre() throws WDInvalidSQLException {
			Requete requete = new Requete(1);
			Select select = new Select();
			select.setType(1);
			Rubrique rubrique = new Rubrique();
			rubrique.setNom("Picture");
			rubrique.setAlias("Picture");
			rubrique.setNomFichier("Personality");
			rubrique.setAliasFichier("Personality");
			select.ajouterElement(rubrique);
			requete.ajouterClause(select);
			From from = new From();
			Fichier fichier = new Fichier();
			fichier.setNom("Personality");
			fichier.setAlias("Personality");
			from.ajouterElement(fichier);
			requete.ajouterClause(from);
			Where where = new Where();
			Expression expression = new Expression(9, "=", "Personality.ID = {Param1}");
			Parametre parametre = new Parametre();
			parametre.setNom("Param1");
			expression.ajouterElement(parametre);
			where.ajouterElement(expression);
			requete.ajouterClause(where);
			Limit limit = new Limit();
			limit.setType(0);
			limit.setNbEnregs(0);
			limit.setOffset(0);
			requete.ajouterClause(limit);
			return requete;
		}

		@Override
		public String getNomFichier(int drapeauxFichier__) {
			return drapeauxFichier__ == 0 ? "Personality" : null;
		}

		@Override
		public String getAliasFichier(int drapeauxFichier__) {
			return drapeauxFichier__ == 0 ? "Personality" : null;
		}
	}

	/** What the project does at start: WDProjet's setup calls, then GWDPGFX.initProjet's data-file sequence. */
	private static void demarre() {
		WDHFManager.ajouterRequete(new GWDRSelectAllPersonality());
		WDHFManager.setNomAnalyse("gfx");
		WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("usager"));
		WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("personality"));
		WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification"));
		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification"), WDAPIHF.getRubriqueSansCasseNiAccent("idpersonalitymodification"), new WDEntier(1));
		if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification")).getBoolean()) {
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification"));
			WDAPIHF.getFichierSansCasseNiAccent("personalitymodification").getRubriqueSansCasseNiAccent("idpersonalitymodification").setValeur(1);
			WDAPIHF.getFichierSansCasseNiAccent("personalitymodification").getRubriqueSansCasseNiAccent("date").setValeur("20150101000000");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification"));
		}
	}

	/** COL_GFX.downloadPhotos's record step: found by id → modify, not found → reset and add. */
	private static void enregistre(String id, String name, String picture) {
		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("personality"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), new WDChaineU(id));
		if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("personality")).getBoolean()) {
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("personality"));
			WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("id").setValeur(id);
			WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("name").setValeur(name);
			WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("picture").setValeur(picture);
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("personality"));
		} else {
			WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("name").setValeur(name);
			WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("picture").setValeur(picture);
			WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("personality"));
		}
	}

	private static WDObjet rubrique(String fichier, String nom) {
		return WDAPIHF.getFichierSansCasseNiAccent(fichier).getRubriqueSansCasseNiAccent(nom);
	}

	private static long nombre(String table) {
		return DatabaseUtils.queryNumEntries(WDHFManager.getBase(), table);
	}

	@Before
	public void setUp() {
		WDHFManager.setCreationAutomatique(false);
		demarre();
	}

	@Test
	public void automaticCreationMakesAMissingTableAtFirstUse() {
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
		assertEquals("20150101000000", rubrique("personalitymodification", "date").getString());
		rubrique("personalitymodification", "date").setValeur("20240102030405");
		WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification"));
		WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("usager"));
		rubrique("usager", "courriel").setValeur("a@b.fr");
		WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("usager"));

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
		WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"), new WDEntier(0), new WDObjet[] { new WDChaineU("8") });
		WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"));
		assertTrue(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality")).getBoolean());
		assertEquals("b.jpg", rubrique("selectallpersonality", "picture").getString());
		assertEquals("Bob", rubrique("selectallpersonality", "name").getString());
		WDAPIHF.hAnnuleDeclaration(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"));

		WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"), new WDEntier(0), new WDObjet[] { new WDChaineU("99") });
		WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"));
		assertFalse(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality")).getBoolean());
	}

	@Test
	public void namesMatchWithoutCaseOrAccents() {
		assertSame(WDAPIHF.getFichierSansCasseNiAccent("personality"), WDAPIHF.getFichierSansCasseNiAccent("PERSONALITY"));
		assertSame(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"), WDAPIHF.getFichierSansCasseNiAccent("SélectAllPersonality"));
		assertSame(rubrique("personality", "category"), rubrique("Personality", "CATÉGORY"));
		enregistre("7", "Ann", "a.jpg");
		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("personality"), WDAPIHF.getRubriqueSansCasseNiAccent("ÍD"), new WDChaineU("7"));
		assertTrue(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("personality")).getBoolean());
		try {
			WDAPIHF.getFichierSansCasseNiAccent("inconnu");
			fail("unknown file");
		} catch (WDException e) {
			// expected
		}
	}
}
