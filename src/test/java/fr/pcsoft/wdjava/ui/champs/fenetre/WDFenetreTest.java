/*
 * Drives a small window through a project class, a launcher activity and the window's own
 * activity. The project registers the window and one associated image. The launcher builds the
 * project and opens the window with the text parameter Bonjour. Before every test, lancer replays
 * that launch under Robolectric, so each case starts with the window open and its label showing
 * the parameter. The tests then click, close, raise errors, call procedures by name, type into the
 * numeric field and load images, and check both the window state and the Android views.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmetec.gfx.R;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Fenêtre, champs et fonctions de fenêtre, par une fenêtre écrite comme le code généré. */
@RunWith(RobolectricTestRunner.class)
public class WDFenetreTest
{
	/**
	 * ms_Project is static, so the launcher, the window's activity and the tests all reach one
	 * instance. The constructor registers the window as FEN_Test, the name that fenEnCours returns
	 * and that executeTraitement resolves.
	 */
	public static class GWDPTest extends WDProjet
	{
		public GWDFFEN_Test mWD_FEN_Test = new GWDFFEN_Test();
		public static GWDPTest ms_Project;

		public GWDPTest()
		{
			ajouterFenetre("FEN_Test", mWD_FEN_Test);
		}

		@Override
		protected void declarerRessources()
		{
			// Maps an image path that carries a parameter suffix to a drawable resource. The image
			// test finds it through a path written in other letter case, but not without the
			// suffix.
			super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\PURE SPRING_BTN_STD.GIF?E5_A6_3NP_8_8_10_10", R.drawable.pure_spring_btn_std_13_np3_8_8_10_10_selector_anim, "");
		}

		public static class WDLanceur extends WDAbstractLanceur
		{
			public void init()
			{
				ms_Project = new GWDPTest();
				ms_Project.initialiserProjet("Test", "Test", null);
			}

			public void run()
			{
				WDAPIFenetre.ouvreFille(ms_Project.mWD_FEN_Test, new WDObjet[] { new WDChaineU("Bonjour") });
			}
		}
	}

	public static class GWDFFEN_Test extends WDFenetre
	{
		class GWDLIB_Message extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Each control is tied to the enclosing window before it is named and sized, and
				// terminerInitialisation ends its setup.
				super.setFenetre(GWDFFEN_Test.this.getWDFenetreThis());
				super.setNom("LIB_Message");
				super.setPositionInitiale(10, 10);
				super.setTailleInitiale(200, 20);
				super.setStyleLibelle(0, -1, creerPolice("Arial", -11.0, 0), 3);
				super.terminerInitialisation();
			}
		}

		class GWDBTN_Action extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Test.this.getWDFenetreThis());
				super.setNom("BTN_Action");
				super.setLibelle("Action");
				// Calls the override below, which turns on the click listener that lets
				// performClick in the tests reach clicSurBoutonGauche.
				this.activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Mode fermer closes the window and then still updates the label. Mode erreur
				// raises an error, and the click test expects it to stop the handler, since the
				// label keeps Bonjour afterwards.
				if (vWD_mode.opEgal("fermer")) {
					WDAPIFenetre.ferme(WDContexte.getMoiMeme());
				}
				else if (vWD_mode.opEgal("erreur")) {
					WDErreurManager.raiseError("Boum");
				}
				mWD_LIB_Message.setValeur("Cliqué");
			}
		}

		class GWDSAI_QTY extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Test.this.getWDFenetreThis());
				super.setNom("SAI_QTY");
				// Entry type 1 makes the field numeric, and setMiseABlancSiZero shows 0 as empty
				// text. The focus listener is what lets a focus change call sortieChamp.
				super.setTypeSaisie(1);
				super.setMiseABlancSiZero(true);
				super.activerEcouteurFocus();
				super.terminerInitialisation();
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Clamps on leaving the field: typing 12 500 gives 12500, which is above 10000, so
				// the value becomes 10000. A value of exactly 10000 is kept.
				if (opSup(10000)) {
					setValeur(10000);
				}
			}
		}

		public GWDLIB_Message mWD_LIB_Message;
		public GWDSAI_QTY mWD_SAI_QTY;
		public GWDBTN_Action mWD_BTN_Action;
		/**
		 * Holds the unallocated placeholder until declarerGlobale replaces it.
		 */
		public WDObjet vWD_mode = WDVarNonAllouee.ref;

		@Override
		protected void creerChamps()
		{
			mWD_LIB_Message = new GWDLIB_Message();
			mWD_BTN_Action = new GWDBTN_Action();
			mWD_SAI_QTY = new GWDSAI_QTY();
		}

		@Override
		public void initialiserObjet()
		{
			super.setNom("FEN_Test");
			super.setTitre("Test");
			// Each control is initialised before it is added under its name, and the window
			// completes its own setup only after all three are in.
			mWD_LIB_Message.initialiserObjet();
			super.ajouter("LIB_Message", mWD_LIB_Message);
			mWD_BTN_Action.initialiserObjet();
			super.ajouter("BTN_Action", mWD_BTN_Action);
			mWD_SAI_QTY.initialiserObjet();
			super.ajouter("SAI_QTY", mWD_SAI_QTY);
			super.terminerInitialisation();
		}

		@Override
		public void declarerGlobale(WDObjet[] vWD_parametres)
		{
			super.declarerGlobale(vWD_parametres);
			if (vWD_parametres == null || vWD_parametres.length < 1) {
				erreurPassageParametreFenetre(vWD_parametres != null ? vWD_parametres.length : 0, 1);
			}
			// A fresh text variable takes the first parameter's value, so the mode reads Bonjour
			// after launch and tests switch it with setValeur.
			vWD_mode = new WDChaineU();
			vWD_mode.setValeur(vWD_parametres[0]);
		}

		@Override
		public void init()
		{
			super.init();
			// The label shows the mode when the window opens. Mode boum raises an error from init,
			// and the reopening test sees that error only once the new activity is set up.
			mWD_LIB_Message.setValeur(vWD_mode);
			if (vWD_mode.opEgal("boum")) {
				WDErreurManager.raiseError("Boum à l'ouverture");
			}
		}

		public void fWD_callbackAchat(WDObjet vWD_pTexte)
		{
			// Marks a local procedure run, closed in finally even when setValeur throws. The
			// suffix ici is added only while the current window is this one, so payé becomes payé
			// ici.
			initExecProcLocale("CallbackAchat");
			try {
				mWD_LIB_Message.setValeur(vWD_pTexte.opPlus(WDContexte.getMaFenetre() == this ? " ici" : ""));
			}
			finally {
				finExecProcLocale();
			}
		}

		public static class WDActiviteFenetre extends WDActivite
		{
			@Override
			protected WDFenetre getFenetre()
			{
				// Returns the project's window, so the activity displays the very object the tests
				// hold.
				return GWDPTest.ms_Project.mWD_FEN_Test;
			}
		}
	}

	private GWDFFEN_Test fenetre;
	private Activity activite;

	@Before
	public void lancer()
	{
		// Running the launcher starts the window activity; that intent is taken from the shadow to
		// build it, and only then is fenetre read.
		Activity lanceur = Robolectric.buildActivity(GWDPTest.WDLanceur.class).setup().get();
		Intent suivante = shadowOf(lanceur).getNextStartedActivity();
		activite = Robolectric.buildActivity(GWDFFEN_Test.WDActiviteFenetre.class, suivante).setup().get();
		fenetre = GWDPTest.ms_Project.mWD_FEN_Test;
	}

	@Test
	public void ouvertureAvecParametreLuDansInit()
	{
		assertTrue(fenetre.isOuverte());
		assertEquals("Bonjour", fenetre.mWD_LIB_Message.getString());
		assertEquals("FEN_Test", WDAPIFenetre.fenEnCours().getString());
		assertSame(fenetre.getVue(), ((ViewGroup) activite.findViewById(android.R.id.content)).getChildAt(0));
	}

	@Test
	public void clicChangeLeLibelle()
	{
		fenetre.mWD_BTN_Action.getVue().performClick();
		assertEquals("Cliqué", ((TextView) fenetre.mWD_LIB_Message.getVue()).getText().toString());
	}

	@Test
	public void fermeMoiMemeFermeLaFenetre()
	{
		fenetre.vWD_mode.setValeur("fermer");
		fenetre.mWD_BTN_Action.getVue().performClick();
		assertFalse(fenetre.isOuverte());
		assertTrue(activite.isFinishing());
		assertFalse(WDFenetre.getFenetreEnCours() == fenetre);
	}

	@Test
	public void erreurDuClicAfficheeFenetreResteOuverte()
	{
		fenetre.vWD_mode.setValeur("erreur");
		fenetre.mWD_BTN_Action.getVue().performClick();
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull(d);
		assertEquals("Boum", shadowOf(d).getMessage().toString());
		assertTrue(fenetre.isOuverte());
		assertEquals("Bonjour", fenetre.mWD_LIB_Message.getString());
	}

	@Test
	public void erreurDeLOuvertureAfficheeDansLaFenetre()
	{
		// After closing, reopening with mode boum marks the window open at once, but no dialog
		// exists until the activity started for it is built. The error from init then shows in
		// that activity.
		fenetre.fermer();
		WDAPIFenetre.ouvreFille(fenetre, new WDObjet[] { new WDChaineU("boum") });
		assertTrue(fenetre.isOuverte());
		assertEquals(null, ShadowDialog.getLatestDialog());
		Activity nouvelle = Robolectric.buildActivity(GWDFFEN_Test.WDActiviteFenetre.class, shadowOf(activite).getNextStartedActivity()).setup().get();
		assertEquals("Boum à l'ouverture", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertSame(fenetre.getVue(), ((ViewGroup) nouvelle.findViewById(android.R.id.content)).getChildAt(0));
	}

	@Test
	public void proceduresEtClicParLeurNom()
	{
		// The procedure is found both by window-qualified name and by a bare name in other letter
		// case. TRT_CLIC runs the button's click code, and an unknown name throws a WDException
		// whose message contains that name.
		WDAPIVM.executeTraitement(new WDChaineU("FEN_Test.CallbackAchat"), 10, new WDObjet[] { new WDChaineU("payé") });
		assertEquals("payé ici", fenetre.mWD_LIB_Message.getString());
		WDAPIVM.executeTraitement(new WDChaineU("callbackAchat"), 10, new WDObjet[] { new WDChaineU("encore") });
		assertEquals("encore ici", fenetre.mWD_LIB_Message.getString());
		WDAPIVM.executeTraitement(fenetre.mWD_BTN_Action, WDAPIVM.TRT_CLIC);
		assertEquals("Cliqué", fenetre.mWD_LIB_Message.getString());
		try {
			WDAPIVM.executeTraitement(new WDChaineU("FEN_Test.Inconnue"), 10, new WDObjet[0]);
			fail();
		}
		catch (WDException e) {
			assertTrue(e.getMessage().contains("Inconnue"));
		}
	}

	@Test
	public void saisieNumeriqueEtSortieDuChamp()
	{
		// The entry view is a group whose child at index 1 is the EditText holding the typed text.
		EditText saisie = (EditText) ((ViewGroup) fenetre.mWD_SAI_QTY.getVue()).getChildAt(1);
		fenetre.mWD_SAI_QTY.setValeur(0);
		assertEquals("", saisie.getText().toString());
		assertEquals(0, fenetre.mWD_SAI_QTY.getInt());
		saisie.requestFocus();
		saisie.setText("12 500");
		// Moving focus to the button makes the field lose focus, which runs sortieChamp and its
		// clamp.
		fenetre.mWD_BTN_Action.getVue().requestFocus();
		assertEquals(10000, fenetre.mWD_SAI_QTY.getInt());
	}

	@Test
	public void imageParFichierAssocieFichierOuNomLocal() throws Exception
	{
		WDChampImage image = new WDChampImage();
		// The path differs in letter case from the one in declarerRessources, yet the drawable is
		// found and the value reads back as set. The same path without the suffix maps to nothing.
		image.setValeur("C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10");
		assertNotNull(((ImageView) image.getVue()).getDrawable());
		assertEquals("C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10", image.getString());
		image.setValeur("C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif");
		assertEquals(null, ((ImageView) image.getVue()).getDrawable());
		// Writes a 2 by 2 PNG into the app's files folder, so the bare name photo.png loads from
		// there. An empty value then clears the image.
		try (FileOutputStream out = new FileOutputStream(new File(activite.getFilesDir(), "photo.png"))) {
			Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		image.setValeur("photo.png");
		assertNotNull(((ImageView) image.getVue()).getDrawable());
		image.setValeur("");
		assertEquals(null, ((ImageView) image.getVue()).getDrawable());
	}

	@Test
	public void navigateurLanceAppliOuvreLAdresse()
	{
		WDAPIDivers.navigateurLanceAppli("https://twitter.com/ExampleCompany");
		assertEquals("https://twitter.com/ExampleCompany", shadowOf(activite).getNextStartedActivity().getDataString());
	}

	@Test
	public void infoAfficheSonTexte()
	{
		WDAPIDialogue.info("Votre application est maintenant à jour");
		assertEquals("Votre application est maintenant à jour", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
