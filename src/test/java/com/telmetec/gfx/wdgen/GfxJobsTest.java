/*
 * Drives the app's jobs from the launcher through its windows under Robolectric. Tests fill
 * fields, click buttons, and then check the current window and activity, user and personality
 * records, the latest dialog and started intents. suivre turns every started-activity intent into
 * a built activity and then runs pending main-looper tasks; demarrer and cliquer call it, so each
 * action's effects are done before the assertions. Web-service calls fail, so tests check for the
 * "Serviceweb" error dialog and carry on from there, and every open window is closed after each
 * test.
 */
package com.telmetec.gfx.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.database.hf.WDDatabaseFile;
import fr.pcsoft.wdjava.inappbilling.WDIABProduct;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app's jobs, from its launcher through its own windows and buttons; the web service is blocked (hidden strings). */
@RunWith(RobolectricTestRunner.class)
public class GfxJobsTest
{
	@Before
	public void base()
	{
		// Each test has a fresh app directory: reopen the analysis there (the database handle is static).
		GWDPGFX.ms_Project.setNomAnalyseProjet("gfx");
	}

	@After
	public void fermer()
	{
		// Closing the current window makes the one below it current, so this empties the whole
		// window stack for the next test.
		while (WDFenetre.getFenetreEnCours() != null) {
			WDFenetre.getFenetreEnCours().fermer();
		}
	}

	/** Starts the activities started so far, as Android would. */
	private static void suivre()
	{
		Intent intent;
		// Intents are popped one at a time, including those started by activities built inside
		// this loop, so windows that open further windows are followed to the end.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			try {
				Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			}
			catch (ClassNotFoundException e) {
				// A started class that cannot be loaded is reported as a test failure.
				throw new AssertionError(e);
			}
		}
		// Runs main-looper tasks posted by the new activities so their window code has completed.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The app's start: its launcher activity, as the manifest names it. */
	private static GWDFFEN_Authentification_P demarrer()
	{
		// The launcher intent goes through startActivity so that suivre builds it like any other
		// started activity.
		RuntimeEnvironment.getApplication().startActivity(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.telmetec.gfx"));
		suivre();
		return GWDPGFX.ms_Project.mWD_FEN_Authentification_P;
	}

	private static void cliquer(WDChamp bouton)
	{
		// performClick returns true only when a click listener is attached, so a button with no
		// handler fails here.
		assertTrue(bouton.getVue().performClick());
		suivre();
	}

	private static String dernierMessage()
	{
		// This is the most recent dialog of the test, so a later step that shows no dialog still
		// returns an earlier message.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(d);
		return shadowOf(d).getMessage().toString();
	}

	private static String usager(String rubrique)
	{
		// Reads the first usager record and requires it to exist; the tests that use this have a
		// single user record.
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
		assertTrue(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("usager")).getBoolean());
		return WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent(rubrique).getString();
	}

	@Test
	public void demarrageOuvreLaFenetreDeConnexion()
	{
		GWDFFEN_Authentification_P fen = demarrer();
		assertSame(fen, WDFenetre.getFenetreEnCours());
		assertTrue(ActivityHelper.getCurrentActivity() instanceof GWDFFEN_Authentification_P.WDActiviteFenetre);
		assertTrue(fen.mWD_BTN_Connexion.getVue().isShown());
	}

	@Test
	public void connexionAvecUnChampVideDonneUneErreur()
	{
		GWDFFEN_Authentification_P fen = demarrer();
		// Only the e-mail is filled and the password is left empty, which triggers the validation
		// message.
		fen.mWD_SAI_Courriel.setValeur("joueur@example.com");
		cliquer(fen.mWD_BTN_Connexion);
		assertEquals("Enter your e-mail and your password.", dernierMessage());
		assertSame(fen, WDFenetre.getFenetreEnCours());
	}

	@Test
	public void connexionEcritLUsagerEtOuvreMesPersonnalites()
	{
		ouvrirMesPersonnalites();
		assertEquals("joueur@example.com", usager("courriel"));
		assertEquals("secret", usager("password"));
		assertSame(GWDPGFX.ms_Project.mWD_FEN_Mes_personnalites_P, WDFenetre.getFenetreEnCours());
		assertTrue(ActivityHelper.getCurrentActivity() instanceof GWDFFEN_Mes_personnalites_P.WDActiviteFenetre);
		// The message is passed as the assertion text so a failure prints it.
		assertTrue(dernierMessage(), dernierMessage().contains("Serviceweb"));
	}

	@Test
	public void inscriptionVerifieLaConfirmationPuisEnregistreLeCompte()
	{
		GWDFFEN_Authentification_P connexion = demarrer();
		cliquer(connexion.mWD_BTN_Inscription);
		GWDFFEN_Inscription_P fen = GWDPGFX.ms_Project.mWD_FEN_Inscription_P;
		assertSame(fen, WDFenetre.getFenetreEnCours());
		fen.mWD_SAI_Courriel.setValeur("nouveau@example.com");
		fen.mWD_SAI_Password.setValeur("abc");
		// The confirmation "abd" differs from "abc", so validation refuses and the window stays
		// open.
		fen.mWD_SAI_Confirmation.setValeur("abd");
		cliquer(fen.mWD_BTN_Valider);
		assertEquals("The passwords do not match.", dernierMessage());
		assertSame(fen, WDFenetre.getFenetreEnCours());

		fen.mWD_SAI_Confirmation.setValeur("abc");
		cliquer(fen.mWD_BTN_Valider);
		assertEquals("nouveau@example.com", usager("courriel"));
		assertEquals("abc", usager("password"));
		// After a valid sign-up, the sign-up window closes back to the login window, with the new
		// e-mail copied into its field.
		assertSame(connexion, WDFenetre.getFenetreEnCours());
		assertEquals("nouveau@example.com", connexion.mWD_SAI_Courriel.getString());
	}

	@Test
	public void changementDeMotDePasseEnregistre()
	{
		WDDatabaseFile usager = WDAPIHF.getFichierSansCasseNiAccent("usager");
		// Creates the usager table if needed, clears the record buffer, and adds one user; the
		// login window then pre-fills the password "ancien" from it.
		WDAPIHF.hCreationSiInexistant(usager);
		WDAPIHF.hRaz(usager);
		usager.getRubriqueSansCasseNiAccent("courriel").setValeur("joueur@example.com");
		usager.getRubriqueSansCasseNiAccent("password").setValeur("ancien");
		WDAPIHF.hAjoute(usager);
		GWDFFEN_Authentification_P connexion = demarrer();
		assertEquals("ancien", connexion.mWD_SAI_Password.getString());
		cliquer(connexion.mWD_BTN_Password);
		GWDFFEN_Password fen = GWDPGFX.ms_Project.mWD_FEN_Password;
		fen.mWD_SAI_Password.setValeur("nouveau");
		fen.mWD_SAI_Confirmation.setValeur("nouveau");
		cliquer(fen.mWD_BTN_Valider);
		assertEquals("nouveau", usager("password"));
		assertEquals("joueur@example.com", usager("courriel"));
		assertSame(connexion, WDFenetre.getFenetreEnCours());
	}

	/** Logs in (the web service fails in the list's init and the download) and returns the list window. */
	private static GWDFFEN_Mes_personnalites_P ouvrirMesPersonnalites()
	{
		GWDFFEN_Authentification_P fen = demarrer();
		fen.mWD_SAI_Courriel.setValeur("joueur@example.com");
		fen.mWD_SAI_Password.setValeur("secret");
		cliquer(fen.mWD_BTN_Connexion);
		return GWDPGFX.ms_Project.mWD_FEN_Mes_personnalites_P;
	}

	/** A row as the list's init adds it: name, category, photo, value caption, id, value text. */
	private static void ajouterLigne(GWDFFEN_Mes_personnalites_P liste, String nom, String id)
	{
		// The six values follow the row's column order: name, category, photo, value caption, id,
		// value text.
		WDAPIZoneRepetee.zoneRepeteeAjouteLigne(liste.mWD_ZR_Contenu, new WDObjet[] {new WDChaineU(nom), new WDChaineU("Sport"), new WDChaineU(""), new WDChaineU("1 TOP"), new WDChaineU(id), new WDChaineU("")});
	}

	@Test
	public void rechercheOuverteParAjouterEtFermeeParRetour()
	{
		GWDFFEN_Mes_personnalites_P liste = ouvrirMesPersonnalites();
		cliquer(liste.mWD_BTN_Ajouter);
		GWDFFEN_Recherche_P recherche = GWDPGFX.ms_Project.mWD_FEN_Recherche_P;
		assertSame(recherche, WDFenetre.getFenetreEnCours());
		assertTrue(ActivityHelper.getCurrentActivity() instanceof GWDFFEN_Recherche_P.WDActiviteFenetre);
		// The category's position is what selection sends: the third entry is Sport in either language.
		assertEquals("Sport", ((Spinner) recherche.mWD_COMBO_Category.getVue()).getAdapter().getItem(2));
		cliquer(recherche.mWD_BTN_Retour);
		assertFalse(recherche.isOuverte());
		assertSame(liste, WDFenetre.getFenetreEnCours());
	}

	@Test
	public void boutonDeCreditDUneLigneOuvreLeLienDeSaPersonnalite()
	{
		GWDFFEN_Mes_personnalites_P liste = ouvrirMesPersonnalites();
		WDDatabaseFile personality = WDAPIHF.getFichierSansCasseNiAccent("personality");
		WDAPIHF.hRaz(personality);
		// Rows for Bob (id 7) and Ada (id 42) are added; row 2 is Ada's, whose button reads
		// personality 42 and starts an intent carrying its link.
		personality.getRubriqueSansCasseNiAccent("id").setValeur("42");
		personality.getRubriqueSansCasseNiAccent("name").setValeur("Ada");
		personality.getRubriqueSansCasseNiAccent("liencreativecommons").setValeur("https://creativecommons.org/licenses/by/4.0/");
		WDAPIHF.hAjoute(personality);
		ajouterLigne(liste, "Bob", "7");
		ajouterLigne(liste, "Ada", "42");
		WDChamp bouton = (WDChamp) liste.mWD_ZR_Contenu.get(2).get("BTN_LienCreativeCommons");
		assertTrue(bouton.getVue().performClick());
		// suivre is not called, so the link intent is still queued and read here directly.
		Intent lien = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull(lien);
		assertEquals(Uri.parse("https://creativecommons.org/licenses/by/4.0/"), lien.getData());
	}

	@Test
	public void notificationPushAfficheeParAppelNotif()
	{
		demarrer();
		// Sends the push receive action for the app's package with a "message" extra; the idle
		// lets the receiver run and show its dialog.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
				.addCategory("com.telmetec.gfx").putExtra("message", "Ada monte"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Notification reçue : Ada monte", dernierMessage());
	}

	@Test
	public void achatDeTopsContreLeMagasinNonPaye()
	{
		GWDFFEN_Mes_personnalites_P liste = ouvrirMesPersonnalites();
		ajouterLigne(liste, "Ada", "42");
		// A touch on the row (not on one of its buttons) selects it: the detail window opens with its id.
		ViewGroup ligne = (ViewGroup) ((ViewGroup) ((ViewGroup) liste.mWD_ZR_Contenu.getVue()).getChildAt(0)).getChildAt(0);
		assertTrue(ligne.getChildAt(ligne.getChildCount() - 1).performClick());
		suivre();
		GWDFFEN_Personnalites_P1 detail = GWDPGFX.ms_Project.mWD_FEN_Personnalites_P1;
		assertSame(detail, WDFenetre.getFenetreEnCours());
		assertEquals("42", detail.vWD_id.getString());
		// Its declaration code stops at its web-service entity, before the product global: the button fails there.
		assertTrue(dernierMessage().contains("Serviceweb"));
		cliquer(detail.mWD_BTN_ConfirmerAchat);
		// The product global was never set, so the button fails with a message naming WDIABProduct
		// and the window stays open.
		assertTrue(dernierMessage().contains("WDIABProduct"));
		assertSame(detail, WDFenetre.getFenetreEnCours());
		// What the button runs, given a product: the unpaid store refuses and the window's callback says so.
		GWDCPCOL_InApp.fWD_inAppAcheteProduit(new WDInstance(new WDIABProduct()), new WDEntier(1), new WDChaineU("FEN_Personnalités_P1.callbackAchat"));
		assertEquals("Impossible de valider votre achat.", dernierMessage());
	}

	@Test
	public void fenetreDeTelechargementJaugeEtLibelles()
	{
		demarrer();
		// Opens the download window as a child with 3 as its parameter, which becomes the gauge's
		// maximum checked below.
		WDAPIFenetre.ouvreFille(GWDPGFX.ms_Project.mWD_FEN_Telechargement, new WDObjet[] {new WDEntier(3)});
		suivre();
		GWDFFEN_Telechargement fen = GWDPGFX.ms_Project.getFEN_Telechargement();
		fen.mWD_JAUGE_Jauge.setValeur(new WDEntier(2));
		fen.mWD_LIB_SansNom2.setValeur(new WDChaineU("Téléchargement ").opPlus(2).opPlus("/").opPlus(3));
		// With 900 as the total and 300 received, the call writes the transfer label and leaves
		// the gauge and the other label as set above.
		assertTrue(GWDCPCOL_GFX.fWD_telechargement(new WDEntier(900), new WDEntier(300)).getBoolean());
		assertEquals(3, fen.mWD_JAUGE_Jauge.getMaxProgress());
		assertEquals(2, fen.mWD_JAUGE_Jauge.getProgressValue());
		assertEquals("Téléchargement 2/3", ((TextView) fen.mWD_LIB_SansNom2.getVue()).getText().toString());
		assertEquals("Transfert en cours : 300 octets reçus sur 900 au total.", ((TextView) fen.mWD_LIB_SansNom1.getVue()).getText().toString());
	}
}
