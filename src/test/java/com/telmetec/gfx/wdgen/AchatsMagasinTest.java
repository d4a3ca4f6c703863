/*
 * Tests the purchase handling of COL_InApp: saving the purchases array to achats.xml and reading
 * it back, and buying through AppStore, which sells a product only after the test adds it and
 * allows its purchase. Before each test, the project and COL_InApp are initialised in the same
 * order as at the app's start, so the purchases are loaded and synchronised before any assertion.
 */
package com.telmetec.gfx.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import appstore.AppStore;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.inappbilling.WDIABProduct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The purchases file achats.xml and the store's answers, through the app's own COL_InApp. */
@RunWith(RobolectricTestRunner.class)
public class AchatsMagasinTest
{
	@Before
	public void demarrage()
	{
		// As at the app's start: the project, then COL_InApp (purchases loaded, then synchronised with the store).
		GWDPGFX.ms_Project.initialiserProjet("GFX", "Application Android", null);
		GWDCPCOL_InApp.init();
	}

	@Test
	public void achatsSauvesPuisRelusEgaux()
	{
		// This is the static array that fWD_sauveAchats writes and fWD_chargeAchats fills;
		// clearing it first means only the two elements added here are saved.
		WDObjet achats = GWDCPCOL_InApp.vWD_gtabAchats;
		WDAPITableau.tableauSupprimeTout(achats);
		GWDCSTAchat achat = new GWDCSTAchat();
		achat.mWD_IdentifiantProduit.setValeur("gfx.top100");
		achat.mWD_EstConsomme.setValeur(true);
		achat.mWD_Quantite.setValeur(3);
		achat.mWD_NumeroCommande.setValeur("commande é/1");
		WDAPITableau.tableauAjoute(achats, achat);
		achat.mWD_IdentifiantProduit.setValeur("gfx.top500");
		// The same achat object is added twice with a changed product id; the reload expecting
		// gfx.top100 and then gfx.top500 shows that each add stores a copy.
		WDAPITableau.tableauAjoute(achats, achat);
		GWDCPCOL_InApp.fWD_sauveAchats();

		// Clearing before the load proves the elements come from the file and not from memory.
		WDAPITableau.tableauSupprimeTout(achats);
		GWDCPCOL_InApp.fWD_chargeAchats();
		// Indexes are 1-based. Members are read by their accented names, and EstConsommable, which
		// was never set, reloads as false.
		assertEquals(2, achats.getOccurrence().getInt());
		assertEquals("gfx.top100", achats.get(1).get("IdentifiantProduit").getString());
		assertEquals("gfx.top500", achats.get(2).get("IdentifiantProduit").getString());
		assertTrue(achats.get(1).get("EstConsommé").getBoolean());
		assertFalse(achats.get(1).get("EstConsommable").getBoolean());
		assertEquals(3, achats.get(2).get("Quantité").getInt());
		assertEquals("commande é/1", achats.get(2).get("NuméroCommande").getString());
	}

	@Test
	public void magasinNonPayePuisAchatDonneParLeTest()
	{
		WDChaineU produit = new WDChaineU("gfx.top100");
		// The unpaid store lists no purchase of it, and refuses to sell it.
		assertFalse(GWDCPCOL_InApp.fWD_inAppProduitAchete(produit).getBoolean());
		GWDCPCOL_InApp.fWD_inAppAcheteProduit(WDIABProduct.creer("gfx.top100", "0,99 €"), new WDEntier(1), new WDChaineU(""));
		assertFalse(GWDCPCOL_InApp.fWD_inAppProduitAchete(produit).getBoolean());

		// A purchase the test lets through is recorded in achats.xml.
		AppStore.ajouterProduit("gfx.top100", "0,99 €");
		// The product is listed with its price and its purchase allowed with purchase id "GPA.1",
		// so the next buy succeeds.
		AppStore.permettreAchat("gfx.top100", "GPA.1");
		GWDCPCOL_InApp.fWD_inAppAcheteProduit(WDIABProduct.creer("gfx.top100", "0,99 €"), new WDEntier(1), new WDChaineU(""));
		// The array is emptied and reloaded so that the check reads what the purchase wrote to
		// achats.xml.
		WDAPITableau.tableauSupprimeTout(GWDCPCOL_InApp.vWD_gtabAchats);
		GWDCPCOL_InApp.fWD_chargeAchats();
		assertTrue(GWDCPCOL_InApp.fWD_inAppProduitAchete(produit).getBoolean());
		// The element count is also the index of the last element, which is the purchase just
		// recorded.
		WDObjet achat = GWDCPCOL_InApp.vWD_gtabAchats.get(GWDCPCOL_InApp.vWD_gtabAchats.getOccurrence());
		assertEquals("GPA.1", achat.get("IdentifiantAchat").getString());
		assertEquals(WDAPIDate.dateDuJour().getString(), achat.get("DateAchat").getString());
	}
}
