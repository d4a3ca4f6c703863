package com.telmetec.gfx.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import appstore.AppStore;

import fr.pcsoft.wdjava.api.WDAPIInApp;
import fr.pcsoft.wdjava.api.WDAPINotificationPush;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The purchases file, the store's answers and push messages, through procedures called by name ("COL_Test.x"). */
@RunWith(RobolectricTestRunner.class)
public class AchatsEtNotificationsTest
{
	@Before
	public void projet()
	{
		// The collections are looked up in the package of the project's class: this one.
		new WDProjet() {};
		GWDCPCOL_Test.init();
	}

	@Test
	public void achatsSauvesPuisRelusEgaux()
	{
		GWDCSTAchat achat = new GWDCSTAchat();
		achat.mWD_IdentifiantProduit.setValeur("gfx.top100");
		achat.mWD_EstConsomme.setValeur(true);
		achat.mWD_Quantite.setValeur(3);
		achat.mWD_NumeroCommande.setValeur("commande é/1");
		WDAPITableau.tableauAjoute(GWDCPCOL_Test.vWD_gtabAchats, achat);
		achat.mWD_IdentifiantProduit.setValeur("gfx.top500");
		WDAPITableau.tableauAjoute(GWDCPCOL_Test.vWD_gtabAchats, achat);
		GWDCPCOL_Test.fWD_sauveAchats();

		GWDCPCOL_Test.init();
		GWDCPCOL_Test.fWD_chargeAchats();
		WDObjet achats = GWDCPCOL_Test.vWD_gtabAchats;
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
		WDAPIInApp.inAppListeAchat(new WDChaineU("COL_Test.callbackListeAchatAndroid"), 2);
		assertTrue(GWDCPCOL_Test.dernierAppel[0].getBoolean());
		assertEquals("", GWDCPCOL_Test.dernierAppel[1].getString());

		WDTableauSimple ids = new WDTableauSimple(1, new int[] {0}, 0, 16);
		WDAPITableau.tableauAjoute(ids, new WDChaineU("gfx.top100"));
		WDAPIInApp.inAppListeInfoProduit(ids, new WDChaineU("COL_Test.callbackListeInfoProduit"));
		assertEquals(0, GWDCPCOL_Test.dernierAppel[1].getOccurrence().getInt());

		AppStore.ajouterProduit("gfx.top100", "0,99 €");
		WDAPIInApp.inAppListeInfoProduit(ids, new WDChaineU("COL_Test.callbackListeInfoProduit"));
		WDObjet produit = GWDCPCOL_Test.dernierAppel[1].get(1);
		assertEquals("0,99 €", produit.getProp(EWDPropriete.PROP_PRIX).getString());

		WDAPIInApp.inAppAcheteProduit(produit, new WDChaineU("COL_Test.callbackAch\u00e8teProduit"));
		assertFalse(GWDCPCOL_Test.dernierAppel[0].getBoolean());
		assertEquals(0, GWDCPCOL_Test.vWD_gtabAchats.getOccurrence().getInt());

		AppStore.permettreAchat("gfx.top100", "GPA.1");
		WDAPIInApp.inAppAcheteProduit(produit, new WDChaineU("COL_Test.callbackAch\u00e8teProduit"));
		GWDCPCOL_Test.init();
		GWDCPCOL_Test.fWD_chargeAchats();
		assertEquals(1, GWDCPCOL_Test.vWD_gtabAchats.getOccurrence().getInt());
		assertEquals("GPA.1", GWDCPCOL_Test.vWD_gtabAchats.get(1).get("IdentifiantAchat").getString());
		assertEquals("gfx.top100", GWDCPCOL_Test.vWD_gtabAchats.get(1).get("IdentifiantProduit").getString());

		WDAPIInApp.inAppListeAchat(new WDChaineU("COL_Test.callbackListeAchatAndroid"), 2);
		assertEquals("gfx.top100", GWDCPCOL_Test.dernierAppel[1].getString());
	}

	@Test
	public void notificationPushAppelleLaProcedure()
	{
		WDAPINotificationPush.notifPushProcedure(new WDChaineU("COL_Test.appelNotif"));
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
				.addCategory("com.telmetec.gfx").putExtra("message", "Bonjour"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Bonjour", GWDCPCOL_Test.dernierAppel[0].getString());
	}
}
