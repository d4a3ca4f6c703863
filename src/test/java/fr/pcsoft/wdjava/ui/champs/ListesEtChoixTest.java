/*
 * Drives, under Robolectric, a project, a window and an internal window written the way generated
 * code is. It checks a repeated zone, a combo, a selector, a pie chart, a gauge and a sliding menu
 * through their Android views. Order matters: the launcher's init builds the project, run opens
 * FEN_Liste, the window activity reaches that window through the static ms_Project, and the
 * window's init fills three rows. Results show up mostly in LIB_Resultat, and each test reads them
 * through the field fen.
 */
package fr.pcsoft.wdjava.ui.champs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIGraphe;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe;
import fr.pcsoft.wdjava.ui.champs.chart.impl.GrapheView;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;
import fr.pcsoft.wdjava.ui.champs.jauge.WDJauge;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.impl.SlidingMenuLayout;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Zone répétée, combo, sélecteur, graphe, jauge et menu coulissant, par une fenêtre écrite comme le code généré. */
@RunWith(RobolectricTestRunner.class)
public class ListesEtChoixTest
{
	/**
	 * The window instance is registered here, but the internal window only by name. The static
	 * ms_Project is how the window activity and FI_Détail reach the window.
	 */
	public static class GWDPTest extends WDProjet
	{
		public GWDFFEN_Liste mWD_FEN_Liste = new GWDFFEN_Liste();
		public GWDFIFI_Detail mWD_FI_Detail = new GWDFIFI_Detail();
		public static GWDPTest ms_Project;

		public GWDPTest()
		{
			ajouterFenetre("FEN_Liste", mWD_FEN_Liste);
			ajouterFenetreInterne("FI_Détail");
		}

		public static class WDLanceur extends WDAbstractLanceur
		{
			public void init()
			{
				// The project must exist and be initialized before run opens the window, since the
				// window activity reads ms_Project.
				ms_Project = new GWDPTest();
				ms_Project.initialiserProjet("Test", "Test", null);
			}

			public void run()
			{
				WDAPIFenetre.ouvreFille(ms_Project.mWD_FEN_Liste);
			}
		}
	}

	/**
	 * This is the internal window shown inside the sliding menu. Its label copies the window's
	 * global vWD_nom.
	 */
	public static class GWDFIFI_Detail extends WDFenetreInterne
	{
		class GWDLIB_Nom extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(getWDFenetreInterneThis());
				super.setNom("LIB_Nom");
				super.terminerInitialisation();
			}
		}

		public GWDLIB_Nom mWD_LIB_Nom;

		protected void creerChamps() { mWD_LIB_Nom = new GWDLIB_Nom(); }

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setNom("FI_Détail");
			super.setTailleInitiale(200, 300);
			mWD_LIB_Nom.initialiserObjet();
			super.ajouter("LIB_Nom", mWD_LIB_Nom);
			super.terminerInitialisation();
		}

		public void init()
		{
			super.init();
			// This reads the window's global, so the window's declarerGlobale must already have
			// run. The menu test expects "Ada".
			mWD_LIB_Nom.setValeur(GWDPTest.ms_Project.mWD_FEN_Liste.vWD_nom);
		}
	}

	public static class GWDFFEN_Liste extends WDFenetre
	{
		/**
		 * This is the repeated zone. The order in which attributes are added sets the column order
		 * of the values passed to zoneRepeteeAjouteLigne: name, category, note, then ID.
		 */
		class GWDZR_Contenu extends WDZoneRepetee
		{
			class GWDATT_Nom extends WDAttributZR
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_Nom");
					super.setChampAssocie(GWDZR_Contenu.this.mWD_LIB_Nom);
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Contenu.this.activerEcoute();
					super.terminerInitialisation();
				}
			}

			/**
			 * The category attribute is bound to LIB_Catégorie, and the break header is declared
			 * on it.
			 */
			class GWDATT_Categorie extends WDAttributZR
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_Catégorie");
					super.setChampAssocie(GWDZR_Contenu.this.mWD_LIB_Categorie);
					GWDZR_Contenu.this.activerEcoute();
				}
			}

			/**
			 * The note attribute has no bound control, yet the test still reads its value per row,
			 * for example "ok" for row 1.
			 */
			class GWDATT_Note extends WDAttributZR
			{
				public void initialiserObjet()
				{
					super.setNom("ATT_Note");
				}
			}

			/**
			 * The ID attribute is bound to the hidden LIB_ID. Row selection and the link button
			 * both read it.
			 */
			class GWDATT_ID extends WDAttributZR
			{
				public void initialiserObjet()
				{
					super.setNom("ATT_ID");
					super.setChampAssocie(GWDZR_Contenu.this.mWD_LIB_ID);
				}
			}

			/**
			 * This break header is 20 high and carries the label LIB_Entête. Its view is child 0
			 * of each row.
			 */
			class GWDRUPT_Haut extends WDRuptureZR
			{
				class GWDLIB_Entete extends WDLibelle
				{
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFFEN_Liste.this.getWDFenetreThis());
						super.setNom("LIB_Entête");
					}
				}

				public GWDLIB_Entete mWD_LIB_Entete = new GWDLIB_Entete();

				public void initialiserSousObjets()
				{
					mWD_LIB_Entete.initialiserObjet();
					super.ajouterChamp("LIB_Entête", mWD_LIB_Entete);
				}

				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setZoneRepetee(GWDZR_Contenu.this.getWDZRThis());
					super.setHauteur(20);
					initialiserSousObjets();
				}
			}

			class GWDLIB_Nom extends WDLibelle
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_Liste.this.getWDFenetreThis());
					super.setNom("LIB_Nom");
				}
			}

			class GWDLIB_Categorie extends WDLibelle
			{
			}

			/**
			 * LIB_ID starts hidden, and the test checks that it is still hidden in row 2.
			 */
			class GWDLIB_ID extends WDLibelle
			{
				public void initialiserObjet()
				{
					super.setVisibleInitial(false);
				}
			}

			/**
			 * This link button sits in every row. A click writes "lien " followed by an ID into
			 * LIB_Resultat.
			 */
			class GWDBTN_Lien extends WDBouton
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_Liste.this.getWDFenetreThis());
					activerEcoute();
				}

				public void clicSurBoutonGauche()
				{
					super.clicSurBoutonGauche();
					// The test clicks the button of row 3 and expects "lien 13", so LIB_ID
					// resolves to the clicked row's value.
					mWD_LIB_Resultat.setValeur(new WDChaineU("lien ").opPlus(mWD_LIB_ID));
				}

				public void activerEcoute()
				{
					activerEcouteurClic();
				}
			}

			public GWDATT_Nom mWD_ATT_Nom = new GWDATT_Nom();
			public GWDATT_Categorie mWD_ATT_Categorie = new GWDATT_Categorie();
			public GWDATT_Note mWD_ATT_Note = new GWDATT_Note();
			public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
			public GWDRUPT_Haut mWD_RUPT_Haut = new GWDRUPT_Haut();
			public GWDLIB_Nom mWD_LIB_Nom = new GWDLIB_Nom();
			public GWDLIB_Categorie mWD_LIB_Categorie = new GWDLIB_Categorie();
			public GWDLIB_ID mWD_LIB_ID = new GWDLIB_ID();
			public GWDBTN_Lien mWD_BTN_Lien = new GWDBTN_Lien();

			/**
			 * Attributes are added before the row controls, then automatic attributes are created.
			 * The break is bound last, on the attribute ATT_Catégorie.
			 */
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_ATT_Nom.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_Nom);
				mWD_ATT_Categorie.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_Categorie);
				mWD_ATT_Note.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_Note);
				mWD_ATT_ID.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_ID);
				mWD_RUPT_Haut.initialiserObjet();
				mWD_LIB_Nom.initialiserObjet();
				super.ajouterChamp("LIB_Nom", mWD_LIB_Nom);
				mWD_LIB_Categorie.initialiserObjet();
				super.ajouterChamp("LIB_Catégorie", mWD_LIB_Categorie);
				mWD_LIB_ID.initialiserObjet();
				super.ajouterChamp("LIB_ID", mWD_LIB_ID);
				mWD_BTN_Lien.initialiserObjet();
				super.ajouterChamp("BTN_Lien", mWD_BTN_Lien);
				creerAttributAuto();
				// A header shows on the first row and wherever the category differs from the row
				// above. Sport, Sport, Cinema gives visible, gone, visible.
				declarerLiaisonRupture(mWD_RUPT_Haut, null, "ATT_Catégorie");
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Liste.this.getWDFenetreThis());
				super.setNom("ZR_Contenu");
				super.setValeurInitiale("");
				super.setParamAffichage(0, 1, 300, 40);
				super.setPullToRefresh("");
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			/**
			 * zoneRepeteeSelect returns -1 when no row is selected. Otherwise the selected row's
			 * ID is copied, so clicking row 2 gives "12".
			 */
			public void selectionLigne()
			{
				super.selectionLigne();
				if (WDAPIZoneRepetee.zoneRepeteeSelect(this).opDiff(-1)) {
					mWD_LIB_Resultat.setValeur(mWD_ATT_ID.get(WDAPIZoneRepetee.zoneRepeteeSelect(this)));
				}
			}

			/**
			 * Pull to refresh replaces every row with one row whose name is Zoé and whose ID is 9.
			 */
			public WDObjet raffraichissementPTR()
			{
				super.raffraichissementPTR();
				WDAPIZoneRepetee.zoneRepeteeSupprimeTout(this);
				WDAPIZoneRepetee.zoneRepeteeAjouteLigne(this, new WDObjet[] { new WDChaineU("Zoé"), new WDChaineU("Cinema"), new WDChaineU(""), new WDEntier(9) });
				return new WDVoid("raffraichissementPTR");
			}

			public void activerEcoute()
			{
				super.activerEcouteurSelection();
			}
		}

		class GWDLIB_Resultat extends WDLibelle
		{
		}

		/**
		 * The combo has three entries separated by CRLF. The test finds the third one shown as
		 * "Cinéma" with one StyleSpan over it.
		 */
		class GWDCOMBO_Categorie extends WDCombo
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Liste.this.getWDFenetreThis());
				super.setValeurInitiale("");
				super.setContenuInitial("Toutes\r\nSport\r\n\033PB+Cinéma");
				super.setStyleElement(0, 16777215, creerPolice("Arial", -11.0, 0), 30);
				this.activerEcoute();
			}

			public void activerEcoute()
			{
				super.activerEcouteurSelection();
			}

			public void selectionLigne()
			{
				super.selectionLigne();
				// Value 3 is the third entry and writes "Cinema". Any other value copies the combo
				// itself into the label.
				if (opEgal(3)) {
					mWD_LIB_Resultat.setValeur("Cinema");
				}
				else {
					mWD_LIB_Resultat.setValeur(this);
				}
			}
		}

		/**
		 * This two-option selector starts at 1. A user change shows LIB_Resultat only when the
		 * value is 2.
		 */
		class GWDSEL_Mode extends WDSelecteur
		{
			class GWDSEL_Mode_Option_0 extends WDBoutonRadio
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Au marché");
				}
			}

			class GWDSEL_Mode_Option_1 extends WDBoutonRadio
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Changer le prix");
				}
			}

			public GWDSEL_Mode_Option_0 mWD_SEL_Mode_Option_0 = new GWDSEL_Mode_Option_0();
			public GWDSEL_Mode_Option_1 mWD_SEL_Mode_Option_1 = new GWDSEL_Mode_Option_1();

			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_SEL_Mode_Option_0);
				super.ajouterOption(mWD_SEL_Mode_Option_1);
				positionnerOptions();
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setValeurInitiale("1");
				activerEcoute();
				initialiserSousObjets();
			}

			public void modification()
			{
				super.modification();
				// After a set from code to 1 the label stays visible in the test, so this handler
				// runs only on a user change.
				mWD_LIB_Resultat.setVisible(opEgal(2));
			}

			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}

		class GWDGRF_Categorie extends WDChampGraphe
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setTypeGraphe(0);
				super.setParamLegende(false, true, true, -1, super.creerRect_GEN(10, 8, 196, 53));
			}
		}

		class GWDJAUGE_Jauge extends WDJauge
		{
		}

		/**
		 * This sliding menu hosts FI_Détail and is added through ajouterSlidingMenu rather than
		 * ajouter.
		 */
		class GWDFEN_Liste_RightSliding extends WDSlidingMenu
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Liste.this.getWDFenetreThis());
				super.setFenetreInterne("FI_Détail");
				super.setParamSlidingMenu(0, true, 1);
			}
		}

		public GWDZR_Contenu mWD_ZR_Contenu;
		public GWDLIB_Resultat mWD_LIB_Resultat;
		public GWDCOMBO_Categorie mWD_COMBO_Categorie;
		public GWDSEL_Mode mWD_SEL_Mode;
		public GWDGRF_Categorie mWD_GRF_Categorie;
		public GWDJAUGE_Jauge mWD_JAUGE_Jauge;
		public GWDFEN_Liste_RightSliding mWD_FEN_Liste_RightSliding;
		/**
		 * declarerGlobale sets this to "Ada", and FI_Détail reads it.
		 */
		public WDObjet vWD_nom;

		protected void creerChamps()
		{
			mWD_ZR_Contenu = new GWDZR_Contenu();
			mWD_LIB_Resultat = new GWDLIB_Resultat();
			mWD_COMBO_Categorie = new GWDCOMBO_Categorie();
			mWD_SEL_Mode = new GWDSEL_Mode();
			mWD_GRF_Categorie = new GWDGRF_Categorie();
			mWD_JAUGE_Jauge = new GWDJAUGE_Jauge();
			mWD_FEN_Liste_RightSliding = new GWDFEN_Liste_RightSliding();
		}

		/**
		 * Each control is initialized before it is added, and terminerInitialisation comes last.
		 */
		public void initialiserObjet()
		{
			super.setNom("FEN_Liste");
			mWD_ZR_Contenu.initialiserObjet();
			super.ajouter("ZR_Contenu", mWD_ZR_Contenu);
			mWD_LIB_Resultat.initialiserObjet();
			super.ajouter("LIB_Resultat", mWD_LIB_Resultat);
			mWD_COMBO_Categorie.initialiserObjet();
			super.ajouter("COMBO_Categorie", mWD_COMBO_Categorie);
			mWD_SEL_Mode.initialiserObjet();
			super.ajouter("SEL_Mode", mWD_SEL_Mode);
			mWD_GRF_Categorie.initialiserObjet();
			super.ajouter("GRF_Categorie", mWD_GRF_Categorie);
			mWD_JAUGE_Jauge.initialiserObjet();
			super.ajouter("JAUGE_Jauge", mWD_JAUGE_Jauge);
			mWD_FEN_Liste_RightSliding.initialiserObjet();
			super.ajouterSlidingMenu(mWD_FEN_Liste_RightSliding, 0);
			super.terminerInitialisation();
		}

		public void declarerGlobale(WDObjet[] parametres)
		{
			super.declarerGlobale(parametres);
			vWD_nom = new WDChaineU("Ada");
		}

		public void init()
		{
			super.init();
			// Columns are name, category, note and ID. Only Ana has a note, and the categories
			// Sport, Sport, Cinema drive the break headers.
			String[][] lignes = { { "Ana", "Sport", "ok", "11" }, { "Bob", "Sport", "", "12" }, { "Cid", "Cinema", "", "13" } };
			for (String[] l : lignes) {
				WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Contenu, new WDObjet[] { new WDChaineU(l[0]), new WDChaineU(l[1]), new WDChaineU(l[2]), new WDChaineU(l[3]) });
			}
			// These two calls change only row 3's header text and row 2's button. They run after
			// the rows exist.
			mWD_ZR_Contenu.get(new WDEntier(3)).get("LIB_Entête").setValeur("Cinéma");
			mWD_ZR_Contenu.get(new WDEntier(2)).get("BTN_Lien").setVisible(false);
		}

		public static class WDActiviteFenetre extends WDActivite
		{
			/**
			 * The activity finds its window through the static project, which the launcher set.
			 */
			protected WDFenetre getFenetre()
			{
				return GWDPTest.ms_Project.mWD_FEN_Liste;
			}
		}
	}

	private GWDFFEN_Liste fen;

	@Before
	public void lancer()
	{
		// Setting up the launcher runs init and run. run starts the window activity, which is
		// caught by getNextStartedActivity and set up. Idling the main looper then runs the tasks
		// those steps posted.
		Activity lanceur = Robolectric.buildActivity(GWDPTest.WDLanceur.class).setup().get();
		Robolectric.buildActivity(GWDFFEN_Liste.WDActiviteFenetre.class, shadowOf(lanceur).getNextStartedActivity()).setup();
		shadowOf(Looper.getMainLooper()).idle();
		fen = GWDPTest.ms_Project.mWD_FEN_Liste;
	}

	/**
	 * The path goes from the zone view to its child 0, then to row n-1 because n is 1-based, then
	 * to child 1, the row body. Child 0 of a row is the break header.
	 */
	private View corpsLigne(int n)
	{
		ViewGroup ligne = (ViewGroup) ((ViewGroup) ((ViewGroup) fen.mWD_ZR_Contenu.getVue()).getChildAt(0)).getChildAt(n - 1);
		return ligne.getChildAt(1);
	}

	@Test
	public void lignesLuesParAttributEtParChampAvecRuptures()
	{
		GWDFFEN_Liste.GWDZR_Contenu zr = fen.mWD_ZR_Contenu;
		assertEquals("Bob", zr.mWD_ATT_Nom.get(new WDEntier(2)).getString());
		assertEquals("Cid", zr.get(new WDEntier(3)).get("LIB_Nom").getValeur().getString());
		assertEquals("ok", zr.mWD_ATT_Note.get(new WDEntier(1)).getString());
		assertEquals("", zr.mWD_ATT_Note.get(new WDEntier(2)).getString());
		assertEquals("Cinéma", zr.get(new WDEntier(3)).get("LIB_Entête").getString());
		assertTrue(((UIElement) zr.get(new WDEntier(1)).get("BTN_Lien")).isVisible());
		assertFalse(((UIElement) zr.get(new WDEntier(2)).get("BTN_Lien")).isVisible());
		assertFalse(((UIElement) zr.get(new WDEntier(2)).get("LIB_ID")).isVisible());
		int[] entetes = new int[3];
		for (int i = 1; i <= 3; i++) {
			entetes[i - 1] = ((ViewGroup) corpsLigne(i).getParent()).getChildAt(0).getVisibility();
		}
		assertEquals(View.VISIBLE, entetes[0]);
		assertEquals(View.GONE, entetes[1]);
		assertEquals(View.VISIBLE, entetes[2]);
		// Once row 1 is deleted, the old Bob row comes first and shows its header. With two rows
		// left, row 3 throws a WDException whose message holds "3".
		WDAPIZoneRepetee.zoneRepeteeSupprime(zr, 1);
		assertEquals(View.VISIBLE, ((ViewGroup) corpsLigne(1).getParent()).getChildAt(0).getVisibility());
		try {
			zr.get(new WDEntier(3));
			fail();
		}
		catch (WDException e) {
			assertTrue(e.getMessage().contains("3"));
		}
	}

	@Test
	public void selectionEtClicDansUneLigne()
	{
		// No row is selected yet. A click on row 2's body selects it and copies its ID, "12".
		assertEquals(-1, WDAPIZoneRepetee.zoneRepeteeSelect(fen.mWD_ZR_Contenu).getInt());
		corpsLigne(2).performClick();
		assertEquals("12", fen.mWD_LIB_Resultat.getString());
		// The zone's value is the index of the selected row.
		assertEquals(2, fen.mWD_ZR_Contenu.getInt());
		((UIElement) fen.mWD_ZR_Contenu.get(new WDEntier(3)).get("BTN_Lien")).getVue().performClick();
		// Clicking the button in row 3 also makes row 3 the selected row.
		assertEquals("lien 13", fen.mWD_LIB_Resultat.getString());
		assertEquals(3, fen.mWD_ZR_Contenu.getInt());
	}

	@Test
	public void tirerVersLeBasRafraichit()
	{
		View zr = fen.mWD_ZR_Contenu.getVue();
		long t = SystemClock.uptimeMillis();
		// A drag from y 5 down to y 400 at the top of the zone triggers raffraichissementPTR.
		zr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 5, 0));
		zr.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 400, 0));
		zr.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, 400, 0));
		assertEquals("Zoé", fen.mWD_ZR_Contenu.mWD_ATT_Nom.get(new WDEntier(1)).getString());
		assertEquals("9", fen.mWD_ZR_Contenu.mWD_ATT_ID.get(new WDEntier(1)).getString());
	}

	@Test
	public void comboSelectionParIndice()
	{
		Spinner s = (Spinner) fen.mWD_COMBO_Categorie.getVue();
		// The combo starts at 1 and LIB_Resultat is still empty.
		assertEquals(1, fen.mWD_COMBO_Categorie.getInt());
		assertEquals("", fen.mWD_LIB_Resultat.getString());
		// Spinner positions start at 0, so position 2 is combo value 3 and the label gets
		// "Cinema".
		s.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Cinema", fen.mWD_LIB_Resultat.getString());
		TextView element = (TextView) s.getAdapter().getDropDownView(2, null, s);
		assertEquals("Cinéma", element.getText().toString());
		assertEquals(1, ((Spanned) element.getText()).getSpans(0, 6, StyleSpan.class).length);
		// Setting the value to 2 from code leaves the label at "Cinema", so selectionLigne does
		// not run here.
		fen.mWD_COMBO_Categorie.setValeur(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, fen.mWD_COMBO_Categorie.getInt());
		assertEquals("Cinema", fen.mWD_LIB_Resultat.getString());
	}

	@Test
	public void selecteurValeurEtModification()
	{
		assertEquals(1, fen.mWD_SEL_Mode.getInt());
		// Clicking the second option sets the value to 2 and runs modification, which shows the
		// label.
		fen.mWD_SEL_Mode.mWD_SEL_Mode_Option_1.getVue().performClick();
		assertEquals(2, fen.mWD_SEL_Mode.getInt());
		assertTrue(fen.mWD_LIB_Resultat.isVisible());
		// Setting the value to 1 from code checks option 0's radio button but does not hide the
		// label.
		fen.mWD_SEL_Mode.setValeur(1);
		assertEquals(fen.mWD_SEL_Mode.mWD_SEL_Mode_Option_0.getVue().getId(), ((RadioGroup) fen.mWD_SEL_Mode.getVue()).getCheckedRadioButtonId());
		assertTrue(fen.mWD_LIB_Resultat.isVisible());
	}

	@Test
	public void grapheEnSecteurs()
	{
		String[] noms = { "Animateur", "Cinema", "Musique", "Politique", "Sport" };
		for (int i = 1; i <= 5; i++) {
			// Four values of 15 and one of 40 add up to 100, so Sport's sector is 40/100 of 360,
			// which is 144 degrees.
			WDAPIGraphe.grMasque(fen.mWD_GRF_Categorie, 0, "999999,99");
			WDAPIGraphe.grCouleurSerie(fen.mWD_GRF_Categorie, i, 255);
			WDAPIGraphe.grEtiquetteCategorie(fen.mWD_GRF_Categorie, i, noms[i - 1] + " 20%");
			WDAPIGraphe.grAjouteDonnee(fen.mWD_GRF_Categorie, 1, i, new WDEntier(i == 5 ? 40 : 15));
		}
		WDAPIGraphe.grDessine(fen.mWD_GRF_Categorie);
		java.util.List<GrapheView.Secteur> s = fen.mWD_GRF_Categorie.getGraphe().getSecteurs();
		assertEquals(5, s.size());
		assertEquals("Sport 20%", s.get(4).etiquette);
		assertEquals(144f, s.get(4).angle, 0.01f);
		// Series color 255 comes back as opaque 0xFFFF0000.
		assertEquals(0xFFFF0000, s.get(0).couleur);
	}

	@Test
	public void jaugeValeurEtMaximum()
	{
		// The gauge keeps the maximum 5 and the value 3 separately, and both read back unchanged.
		fen.mWD_JAUGE_Jauge.setMaxProgress(5);
		fen.mWD_JAUGE_Jauge.setValeur(new WDEntier(3));
		assertEquals(3, fen.mWD_JAUGE_Jauge.getInt());
		assertEquals(5, fen.mWD_JAUGE_Jauge.getMaxProgress());
	}

	@Test
	public void menuCoulissantOuvreLaFenetreInterne()
	{
		SlidingMenuLayout menu = (SlidingMenuLayout) fen.mWD_FEN_Liste_RightSliding.getVue();
		long t = SystemClock.uptimeMillis();
		// A touch 2 pixels from the right edge, dragged 300 to the left, opens the menu. The
		// menu's first child must be FI_Détail's view, and its label holds "Ada" with the internal
		// window as its parent window.
		int x = menu.getWidth() - 2;
		menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
		menu.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - 300, 100, 0));
		assertEquals(View.VISIBLE, menu.getMenu().getVisibility());
		GWDFIFI_Detail fi = GWDPTest.ms_Project.mWD_FI_Detail;
		assertSame(fi.getVue(), ((ViewGroup) menu.getMenu()).getChildAt(0));
		assertEquals("Ada", fi.mWD_LIB_Nom.getString());
		assertSame(fi, fi.mWD_LIB_Nom.getFenetreMere());
	}
}
