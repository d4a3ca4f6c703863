package fr.pcsoft.wdjava.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.calendar.DateTimeUtils;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

public class ValeursTest
{
	/** A web-service answer split as FEN_Recherche_P does: count after "§", records by "~~", fields by "~". */
	@Test
	public void reponseDecoupeeParExtraitChaineEtVal()
	{
		WDObjet reponse = new WDChaineU("42~12,50~10~~7~3~0§2");
		assertTrue(WDAPIChaine.val(WDAPIChaine.extraitChaine(reponse, 2, new WDChaineU("§"), 0)).opEgal(2));
		WDObjet z = WDAPIChaine.extraitChaine(reponse, 1, new WDChaineU("~~"), 0);
		assertEquals("42", WDAPIChaine.extraitChaine(z, 1, new WDChaineU("~"), 0).getString());
		WDObjet a = new WDMonetaire();
		a.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(z, 2, new WDChaineU("~"), 0)));
		WDObjet b = new WDMonetaire();
		b.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(z, 3, new WDChaineU("~"), 0)));
		WDObjet r = new WDMonetaire();
		r.setValeur(a.opMoins(b).opMult(100).opDiv(b));
		assertTrue(r.opEgal(25));
		Locale avant = Locale.getDefault();
		Locale.setDefault(Locale.FRANCE);
		try {
			assertEquals("25,00", WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(r, "10,2fs")).getString());
		}
		finally {
			Locale.setDefault(avant);
		}
	}

	@Test
	public void extraitChaineRendEotSansElementEtCompteDepuisLaFin()
	{
		WDObjet chemin = new WDChaineU("http://h/photos/Zidane.jpg");
		assertEquals("Zidane.jpg", WDAPIChaine.extraitChaine(chemin, 1, new WDChaineU("/"), 1).getString());
		assertTrue(WDAPIChaine.extraitChaine(new WDChaineU("Jean"), 2, new WDChaineU(" ")).opEgal("\u0004"));
		assertFalse(WDAPIChaine.extraitChaine(new WDChaineU("Jean Dupont"), 2, new WDChaineU(" ")).opEgal("\u0004"));
	}

	/** The last-sync stamp of FEN_Mes_personnalités_P: a date-time set from the item, its first 14 characters compared. */
	@Test
	public void dateHeureCommenceParAAAAMMJJHHMMSS()
	{
		WDObjet date = new WDDateHeure();
		date.setValeur("");
		date.setValeur(new WDChaineU("20150101000000"));
		assertTrue(WDAPIChaine.gauche(date, 14).opEgal("20150101000000"));
		assertTrue(WDAPIDate.dateDuJour().getString().matches("\\d{8}"));
	}

	@Test
	public void intervalleEntreDatesQuandLeJourFinalEstPlusPetit()
	{
		assertEquals("00000124", DateTimeUtils.calculerIntervalleTemps(new WDDate("20240115"), new WDDate("20240310")));
	}

	/** The local offset is the one in force at the converted time, not now. */
	@Test
	public void fuseauLocalSelonLHeureDEteDuTempsConverti()
	{
		TimeZone avant = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
		try {
			long hiver = 1610712000000L, ete = 1626350400000L; // 2021-01-15 and 2021-07-15, 12:00 UTC
			TimeZone utc = TimeZone.getTimeZone("UTC");
			assertEquals(hiver + 3600000L, DateTimeUtils.convertirVersFuseauLocal(hiver, utc));
			assertEquals(ete + 7200000L, DateTimeUtils.convertirVersFuseauLocal(ete, utc));
			assertEquals(hiver - 3600000L, DateTimeUtils.convertirDepuisFuseauLocal(hiver, utc));
			assertEquals(ete - 7200000L, DateTimeUtils.convertirDepuisFuseauLocal(ete, utc));
		}
		finally {
			TimeZone.setDefault(avant);
		}
	}

	@Test
	public void monetaireCalculeEnDecimalExact()
	{
		WDObjet prix = new WDMonetaire();
		prix.setValeur(new WDChaineU("0,1"));
		WDObjet total = prix.opPlus(new WDMonetaire(0.2));
		assertTrue(total.opEgal(new WDMonetaire(new java.math.BigDecimal("0.3"))));
		assertTrue(total.opMult(0.2).opEgal(new WDReel(0.06)));
		assertTrue(new WDEntier(3).opInf(total.opMult(20)));
		assertTrue(new WDMonetaire(1).opDiv(new WDReel(0.5)).opEgal(2));
		assertFalse(total.opDiff(new WDReel(0.1 + 0.2)));
	}

	@Test
	public void comparaisonsEntreTypes()
	{
		assertTrue(new WDChaineU("10").opEgal(10));
		assertTrue(new WDChaineU("abc").opDiff(0));
		assertTrue(new WDEntier(2).opInf(new WDReel(2.5)));
		assertTrue(new WDBooleen(true).opEgal(1));
		assertTrue(new WDReel(0.1 + 0.2).opEgal(new WDReel(0.3)));
		assertTrue(new WDChaineU("9").opInf(new WDChaineU("10")) == false);
		assertTrue(new WDChaineU("FEN_Téléchargement ").opEgalSouple("fen_telechargement"));
		assertEquals("ab1", new WDChaineU("ab").opPlus(new WDBooleen(true)).getString());
		assertEquals("3.5", new WDEntier(7).opDiv(2).getString());
	}

	@Test
	public void valAccepteLaVirguleDecimale()
	{
		assertTrue(WDAPIChaine.val(new WDChaineU(" 12,5 TOP")).opEgal(new WDReel(12.5)));
		assertTrue(WDAPIChaine.val(new WDChaineU("12.5")).opEgal(new WDReel(12.5)));
		assertTrue(WDAPIChaine.val(new WDChaineU("TOP")).opEgal(0));
	}

	@Test
	public void texteDeLaLangueDeLAppareilSinonDuProjet()
	{
		Locale avant = Locale.getDefault();
		WDChaineMultilangue.setLangueProjet(new int[] { 6, 4 }, 6);
		try {
			Locale.setDefault(Locale.US);
			assertEquals("Buy", WDChaineMultilangue.getString("Acheter", "Buy"));
			Locale.setDefault(Locale.FRENCH);
			assertEquals("Acheter", WDChaineMultilangue.getString("Acheter", "Buy"));
		}
		finally {
			Locale.setDefault(avant);
		}
	}

	@Test
	public void erreursDuLangage()
	{
		assertThrows(WDException.class, () -> new WDEntier(1).opDiv(0));
		assertThrows(WDException.class, () -> new WDMonetaire(5).opDiv(new WDMonetaire()));
		assertThrows(WDException.class, () -> WDVarNonAllouee.ref.getString());
	}
}
