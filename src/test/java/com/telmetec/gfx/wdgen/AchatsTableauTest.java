/*
 * Tests the WLanguage array operations that the purchases code relies on, without Robolectric:
 * adding GWDCSTAchat elements, searching by member, splitting a text into lines, and walking with
 * a for-each that deletes the current element. tableauAchats builds the arrays the search and
 * deletion tests use.
 */
package com.telmetec.gfx.wdgen;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;

import org.junit.Test;

/** The purchases array of COL_InApp: GWDCSTAchat elements added, searched by member, deleted in a loop. */
public class AchatsTableauTest
{
	/**
	 * Builds a one-dimension array starting with 0 elements, whose allocator creates GWDCSTAchat
	 * instances. One achat is reused for every product; this only works because tableauAjoute
	 * copies it, which the first test checks by reading p1 and p2.
	 */
	private static WDObjet tableauAchats(String... produits)
	{
		WDObjet tab = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur() {
			public WDObjet creerInstance() { return new GWDCSTAchat(); }
			public Class<?> getClasseWD() { return GWDCSTAchat.class; }
			public int getTypeWL() { return 36; }
			public boolean isDynamique() { return false; }
		});
		WDObjet achat = new GWDCSTAchat();
		for (String p : produits) {
			((GWDCSTAchat) achat.getValeur()).mWD_IdentifiantProduit.setValeur(p);
			WDAPITableau.tableauAjoute(tab, achat);
		}
		return tab;
	}

	@Test
	public void ajouteCopieEtChercheParMembre()
	{
		WDObjet tab = tableauAchats("p1", "p2");
		assertEquals("p1", ((GWDCSTAchat) tab.get(new WDEntier(1)).getValeur()).mWD_IdentifiantProduit.getString());
		assertEquals("p2", tab.get(2).get("IdentifiantProduit").getString());
		// With a member name and a value, tableauCherche returns the 1-based index of the matching
		// element: 2 for "p2" and -1 when nothing matches "p9".
		assertEquals(2, WDAPITableau.tableauCherche(tab, 2, new WDObjet[] { new WDChaineU("IdentifiantProduit"), new WDChaineU("p2") }).getInt());
		assertEquals(-1, WDAPITableau.tableauCherche(tab, 2, new WDObjet[] { new WDChaineU("IdentifiantProduit"), new WDChaineU("p9") }).getInt());
	}

	/** The store's purchase list read as callbackListeAchatAndroid does: one line per purchase, fields by tab. */
	@Test
	public void chaineVersTableauPuisPourTout()
	{
		WDTableauSimple lignes = new WDTableauSimple(1, new int[] { 0 }, 0, 16);
		// Splitting on "\r\n" gives two lines, "p1\tcmd1" and "p2\tcmd2".
		WDAPITableau.chaineVersTableau(new WDChaineU("p1\tcmd1\r\np2\tcmd2"), lignes, "\r\n");
		StringBuilder ids = new StringBuilder();
		// Each testParcours call moves the walk variable to the next element and returns false
		// after the last one.
		IWDParcours p = WDParcoursFactory.pourTout(lignes, WDParcoursFactory.creerVariableParcours(lignes), null, null, null, 2);
		while (p.testParcours()) {
			// Field 1 of each tab-separated line is the product id, so the ids join to "p1p2".
			ids.append(WDAPIChaine.extraitChaine(p.getVariableParcours(), 1, new WDChaineU("\t")).getString());
		}
		assertEquals("p1p2", ids.toString());
	}

	@Test
	public void pourToutSupporteLaSuppression()
	{
		WDObjet tab = tableauAchats("p1", "p2", "p3");
		StringBuilder vus = new StringBuilder();
		// n counts iterations, so it equals the index of the current element until one is deleted;
		// p2 is deleted at n = 2.
		WDObjet n = new WDEntier();
		IWDParcours p = WDParcoursFactory.pourTout(tab, WDParcoursFactory.creerVariableParcours(tab), null, null, null, 2);
		// Trace: p1 (n=1), then p2 (n=2), which is deleted so the array becomes p1, p3, and the
		// walk still visits p3, so the seen ids are "p1p2p3" and nothing is skipped or repeated.
		while (p.testParcours()) {
			n.opInc();
			GWDCSTAchat achat = (GWDCSTAchat) p.getVariableParcours().getValeur();
			vus.append(achat.mWD_IdentifiantProduit.getString());
			if (achat.mWD_IdentifiantProduit.opEgal("p2")) {
				WDAPITableau.tableauSupprime(tab, n);
			}
		}
		// Ends the walk explicitly, since the loop stopped on testParcours returning false.
		p.finParcours();
		assertEquals("p1p2p3", vus.toString());
		assertEquals(2, tab.getOccurrence().getInt());
		// The lower-case member name resolves as well, since member lookup here ignores case.
		assertEquals("p3", tab.get(2).get("identifiantproduit").getString());
	}
}
