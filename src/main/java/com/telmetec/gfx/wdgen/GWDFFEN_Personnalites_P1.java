/*
 * Shows one personality, identified by the first window parameter, and lets the user buy or sell
 * quantities of it through the web service client "Serviceweb". It also lets the user buy TOPs
 * through an in-app product. Each inner class sets up one field of the window. The click, exit and
 * change handlers share state through window globals: the gbAcheter and gbVendre flags choose buy
 * or sell mode, and MonInvestissementPourlaStar and moValeurPending cap the quantity in each mode.
 * declarerGlobale allocates these globals, creerChamps creates the field objects, initialiserObjet
 * initializes and registers them, and init fills them from the local "personality" and "usager"
 * files and the web service. demandeMAJAffichage reloads the figures from a fuller web service
 * record, and the in-app purchase result comes back in fWD_callbackAchat.
 */
package com.telmetec.gfx.wdgen;

import fr.pcsoft.wdjava.api.WDAPIAnimation;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPITrace;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.inappbilling.WDIABProduct;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.Police;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ws.WDWSEntiteXSD;
import fr.pcsoft.wdjava.ws.WDWSManager;

/**
 * Klasse, die die Oberfläche der Seite "FEN_Personnalités_P1" realisiert.
 */
@SuppressWarnings("all") 
public class GWDFFEN_Personnalites_P1 extends WDFenetre
{
	/**
	 * Klasse des Sliding-Menüs "FEN_Personnalités_P1_RightSliding".
	 */
	/* renseigné dans initialiserObjet */
	class GWDFEN_Personnalites_P1_RightSliding extends WDSlidingMenu
	{
		/**
		 * Binds the menu to the enclosing window through getWDFenetreThis and names the internal
		 * window FI_Transaction as its content. The window does not add this menu with ajouter
		 * like the fields; initialiserObjet initializes it last and attaches it with
		 * ajouterSlidingMenu.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setFenetreInterne("FI_Transaction");
			super.setParamSlidingMenu(0, true, 1);
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}
	}

	/**
	 * Klasse des Feldes "LIB_vingtpourcent".
	 */
	/* renseigné dans initialiserObjet */
	class GWDLIB_vingtpourcent extends WDLibelle
	{
		/**
		 * Starts with an empty caption. SAI_Prix.sortieChamp writes the 20 percent floor message
		 * into it when a sale price is too low and empties it otherwise; BTN_Cancel also empties
		 * it. No other code in this class writes to it.
		 */
		@Override
		public void initialiserObjet()
		{
			// Every field here follows the same order: base initialization, binding to the
			// enclosing window instance, its own display settings, activerEcoute to register the
			// listeners it needs, and terminerInitialisation last. Settings placed after
			// terminerInitialisation would fall outside this sequence.
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2755375619695186073l);
			super.setChecksum("821110136");
			super.setNom("LIB_vingtpourcent");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 480);
			super.setTailleInitiale(316, 51);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(255, -1, creerPolice("Trebuchet MS", -7.0, 0), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			// activerEcoute is empty for this label, so it registers no listener and the label
			// only displays what other handlers write into it.
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * Klasse des Feldes "BTN_Ajouter".
	 */
	/* renseigné dans initialiserObjet */
	class GWDBTN_Ajouter extends WDBouton
	{
		/**
		 * Starts hidden. BTN_Acheter and BTN_Vendre show it when a buy or sell is opened.
		 * BTN_Cancel, BTN_Confirmer and BTN_Acheter1 hide it, so the in-app TOP purchase has no
		 * +100 step.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2743762908836658689l);
			super.setChecksum("1059967733");
			super.setNom("BTN_Ajouter");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(259, 381);
			super.setTailleInitiale(59, 48);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(2);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(11);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\Pure Spring_Pict_Add_16_5.gif?E5", "C:\\Mes Projets Mobile\\GFX\\Pure Spring_Pict_Add_16_5.gif?E5"), 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(2, 2345083, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 15255216, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 40741, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10", "C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10"), 1, 0, 1, 6);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Erhöht die Menge um 100, begrenzt auf die verfügbare bzw. eigene Menge.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Currency scratch value used only in buy mode to cut the quantity down to a whole
			// hundred after the cap.
			WDObjet varMIN = new WDMonetaire();
			{
				// Only a value already at 10000 or more is pinned to 10000; anything lower gets
				// 100 added, e.g. 250 becomes 350. val converts the field's text to a number
				// before each comparison.
				if (WDAPIChaine.val(mWD_SAI_QTY).opSupEgal(10000)){
					mWD_SAI_QTY.setValeur(10000);
				}
				else{
					mWD_SAI_QTY.setValeur(WDAPIChaine.val(mWD_SAI_QTY).opPlus(100));
				}
				// In buy mode the quantity may not pass the pending value captured in
				// declarerGlobale. It is then cut to a multiple of 100. For example, 350 with
				// moValeurPending 320 becomes 320, then 320 / 100 = 3.2, the integer part is 3,
				// and the field shows 300.
				if (vWD_gbAcheter.getBoolean()){
					if (WDAPIChaine.val(mWD_SAI_QTY).opSupEgal(GWDFFEN_Personnalites_P1.this.vWD_moValeurPending)){
						mWD_SAI_QTY.setValeur(GWDFFEN_Personnalites_P1.this.vWD_moValeurPending);
					}
					varMIN.setValeur(WDAPIChaine.val(mWD_SAI_QTY).opDiv(100));
					varMIN.setValeur(WDAPIMath.partieEntiere(varMIN));
					mWD_SAI_QTY.setValeur(varMIN.opMult(100));
					// The price label is recomputed for the new quantity only in buy mode. The
					// quantity is passed as a string built by numeriqueVersChaine.
					mWD_LIB_SansNom3.setValeur(GWDCPCOL_GFX.fWD_prixTOPqty(vWD_id, WDAPINum.numeriqueVersChaine(mWD_SAI_QTY)));
				}
				// In sell mode the cap is the user's own holding, applied without rounding. A
				// holding of 250 therefore leaves 250 in the field, not 200.
				if (vWD_gbVendre.getBoolean() && WDAPIChaine.val(mWD_SAI_QTY).opSupEgal(GWDFFEN_Personnalites_P1.this.vWD_MonInvestissementPourlaStar)){
					mWD_SAI_QTY.setValeur(GWDFFEN_Personnalites_P1.this.vWD_MonInvestissementPourlaStar);
				}
			}
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
			// Registering the click listener is what makes clicSurBoutonGauche run for this
			// button. The label classes leave activerEcoute empty.
			super.activerEcouteurClic();
		}
	}

	/**
	 * Klasse des Feldes "LIB_MaValeur".
	 */
	/* renseigné dans initialiserObjet */
	class GWDLIB_MaValeur extends WDLibelle
	{
		/**
		 * The static caption is replaced in init and demandeMAJAffichage by the user's total value
		 * from GWDCPCOL_GFX.fWD_maValeurTotal followed by " TOP".
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2743762908836724225l);
			super.setChecksum("1060032813");
			super.setNom("LIB_MaValeur");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("Libellé", "Static"));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setEtatInitial(0);
			super.setPositionInitiale(23, 7);
			super.setTailleInitiale(150, 29);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(32768);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Arial", -11.0, 1), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * Klasse des Feldes "LIB_SansNom1".
	 */
	/* renseigné dans initialiserObjet */
	class GWDLIB_SansNom1 extends WDLibelle
	{
		/**
		 * Holds the personality's name, copied in init from the "name" item of the local
		 * "personality" record found by id. demandeMAJAffichage does not change it.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2743762908836789761l);
			super.setChecksum("1060098349");
			super.setNom("LIB_SansNom1");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("Libellé", "Static"));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setEtatInitial(0);
			super.setPositionInitiale(100, 61);
			super.setTailleInitiale(207, 29);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Trebuchet MS", -8.0, 0), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * Klasse des Feldes "IMG_SansNom1".
	 */
	/* renseigné dans initialiserObjet */
	class GWDIMG_SansNom1 extends WDChampImage
	{
		/**
		 * Holds the personality picture. init builds its path from the current directory, "/" and
		 * the record's "picture" item. demandeMAJAffichage rebuilds it from field 2 of the web
		 * service record with accents removed.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2743762908836855297l);
			super.setChecksum("1060166165");
			super.setNom("IMG_SansNom1");
			super.setType(30001);
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 56);
			super.setTailleInitiale(87, 87);
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(15461355, creerPolice("Trebuchet MS", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * Klasse des Feldes "BTN_Acheter".
	 */
	/* renseigné dans initialiserObjet */
	class GWDBTN_Acheter extends WDBouton
	{
		/**
		 * Visible at start. init, demandeMAJAffichage and BTN_Cancel hide it whenever the price
		 * label LIB_SansNom3 reads "0,00 TOP" or is empty, so the buy flow is offered only when a
		 * price for the quantity exists.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2743762908836920833l);
			super.setChecksum("1060229877");
			super.setNom("BTN_Acheter");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Acheter", "Buy"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(231, 327);
			super.setTailleInitiale(87, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(7);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(2, 2345083, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 2345083, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 2345083, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10", "C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10"), 1, 0, 1, 6);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Schaltet die Oberfläche in den Kaufmodus.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Buy mode. gbAcheter makes BTN_Ajouter and SAI_QTY.sortieChamp cap the quantity at
			// moValeurPending, and makes BTN_Confirmer send one of the two buying requests.
			vWD_gbAcheter.setValeur(true);
			mWD_BTN_Cancel.setVisible(true);
			// The market/price selector is shown so the user can pick between the market price and
			// an entered price. It keeps whatever value it had, which is 1 after start, BTN_Cancel
			// or BTN_Confirmer.
			mWD_SEL_SelecteurVendre.setVisible(true);
			// Hides this button itself and, on the next line, BTN_Vendre. Neither mode button can
			// be pressed again until BTN_Cancel or BTN_Confirmer shows them. BTN_Cancel takes the
			// place of BTN_Vendre at the same position.
			setVisible(false);
			mWD_BTN_Vendre.setVisible(false);
			mWD_BTN_Confirmer.setVisible(true);
			mWD_BTN_Ajouter.setVisible(true);
			mWD_BTN_Diminuer.setVisible(true);
			mWD_SAI_QTY.setVisible(true);
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Klasse des Feldes "BTN_Vendre".
	 */
	/* renseigné dans initialiserObjet */
	class GWDBTN_Vendre extends WDBouton
	{
		/**
		 * Visible at start. It shares its position (2, 327) with BTN_Cancel, which is shown in its
		 * place while a buy or sell is open.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2743762908836986369l);
			super.setChecksum("1060295413");
			super.setNom("BTN_Vendre");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Vendre", "Sale"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 327);
			super.setTailleInitiale(87, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(5);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(2, 2345083, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 2345083, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 2345083, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10", "C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10"), 1, 0, 1, 6);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Schaltet die Oberfläche in den Verkaufsmodus.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Sell mode. gbVendre makes BTN_Ajouter and SAI_QTY.sortieChamp cap the quantity at
			// the user's holding, lets SAI_Prix.sortieChamp check the 20 percent floor, and makes
			// BTN_Confirmer send a selling request.
			vWD_gbVendre.setValeur(true);
			mWD_BTN_Cancel.setVisible(true);
			mWD_SEL_SelecteurVendre.setVisible(true);
			mWD_BTN_Acheter.setVisible(false);
			// Hides this button itself after BTN_Acheter. The quantity is not reset here;
			// BTN_Cancel and BTN_Confirmer put it back to 100 when they close the mode.
			setVisible(false);
			mWD_BTN_Confirmer.setVisible(true);
			mWD_BTN_Ajouter.setVisible(true);
			mWD_BTN_Diminuer.setVisible(true);
			mWD_SAI_QTY.setVisible(true);
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Klasse des Feldes "BTN_Diminuer".
	 */
	/* renseigné dans initialiserObjet */
	class GWDBTN_Diminuer extends WDBouton
	{
		/**
		 * Hidden until a buy or sell starts, like BTN_Ajouter. It sits at the left end of the
		 * quantity row, with BTN_Ajouter at the right end.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2743762908837051905l);
			super.setChecksum("1060360949");
			super.setNom("BTN_Diminuer");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 381);
			super.setTailleInitiale(59, 48);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(8);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(10);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\moins.png?E5", "C:\\Mes Projets Mobile\\GFX\\moins.png?E5"), 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(2, 2345083, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 15255216, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 40741, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10", "C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10"), 1, 0, 1, 6);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Verringert die Menge um 100, mindestens aber auf 100.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Currency scratch value used to cut the result down to a whole hundred.
			WDObjet varMIN = new WDMonetaire();
			// At 100 or less the quantity becomes 100, so this button never takes the field below
			// one hundred. Above that, 100 is subtracted, e.g. 450 becomes 350.
			if (WDAPIChaine.val(mWD_SAI_QTY).opInfEgal(100)){
				mWD_SAI_QTY.setValeur(100);
			}
			else{
				mWD_SAI_QTY.setValeur(WDAPIChaine.val(mWD_SAI_QTY).opMoins(100));
			}
			// The rounding runs in every mode. From 450 the subtraction gives 350, then 350 / 100
			// = 3.5, the integer part is 3, and the field ends at 300. A second click then gives
			// 200.
			varMIN.setValeur(WDAPIChaine.val(mWD_SAI_QTY).opDiv(100));
			varMIN.setValeur(WDAPIMath.partieEntiere(varMIN));
			mWD_SAI_QTY.setValeur(varMIN.opMult(100));
			// The price label is recomputed after every decrease in every mode. No cap against
			// moValeurPending or the holding is needed here, since the value only goes down.
			mWD_LIB_SansNom3.setValeur(GWDCPCOL_GFX.fWD_prixTOPqty(vWD_id, WDAPINum.numeriqueVersChaine(mWD_SAI_QTY)));
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Klasse des Feldes "SAI_QTY".
	 */
	/* renseigné dans initialiserObjet */
	class GWDSAI_QTY extends WDChampSaisieSimple
	{
		/**
		 * Numeric entry with the input mask "9 999 999", hidden until a mode starts. BTN_Ajouter,
		 * BTN_Diminuer, BTN_Confirmer and BTN_ConfirmerAchat all read its value through
		 * mWD_SAI_QTY.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 45, 40);
			super.setRectCompPrincipal(45, 2, 93, 40);
			super.setQuid(2743763226666737800l);
			super.setChecksum("1062512563");
			super.setNom("SAI_QTY");
			super.setType(20004);
			super.setLibelle(WDChaineMultilangue.getString("QTÉ", "QTY"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(91, 329);
			super.setTailleInitiale(138, 44);
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setPlan(0);
			super.setCadrageHorizontal(2);
			super.setMotDePasse(false);
			super.setTypeSaisie(1);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("9 999 999", "9 999 999")));
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(9);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication(WDChaineMultilangue.getString("", ""));
			super.setNumTab(8);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
			super.setParamBtnActionClavier(0, WDChaineMultilangue.getString("", ""));
			super.setRetraitGauche(2);
			super.setMiseABlancSiZero(true);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, creerPolice("Trebuchet MS", -11.0, 0), -2);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			super.setCadreInterne9Images(1447446, "C:\\Mes Projets Mobile\\GFX\\Pure Spring_Edt.gif?E5_3NP_8_8_8_8", new int[]{1, 4, 1, 2, 0, 2, 1, 4, 1}, new int[]{8, 8, 8, 8}, 1, 5);
			super.setStyleSaisie(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Starts at 100. BTN_Cancel and BTN_Confirmer restore the same value, and it is also the
		 * step used by BTN_Ajouter and BTN_Diminuer.
		 */
		@Override
		public void init()
		{
			super.init();
			setValeur(100);
		}

		/**
		 * Rundet die Menge auf ein Vielfaches von 100 zwischen 100 und 10000 und begrenzt sie.
		 */
		@Override
		public void sortieChamp()
		{
			super.sortieChamp();
			// Integer scratch value. The buttons use a currency value for the same rounding.
			WDObjet varMIN = new WDEntier();
			// The bounds are applied first: above 10000 gives 10000, below 100 gives 100. In
			// between, the value is cut to a whole hundred, e.g. 1234 / 100 = 12.34, integer part
			// 12, so 1200. Both bounds are already multiples of 100.
			if (opSup(10000)){
				setValeur(10000);
			}
			else if (opInf(100)){
				setValeur(100);
			}
			else{
				varMIN.setValeur(opDiv(100));
				varMIN.setValeur(WDAPIMath.partieEntiere(varMIN));
				setValeur(varMIN.opMult(100));
			}
			// The mode caps run after the rounding and are not rounded again. In buy mode, 1200
			// with moValeurPending 1150 becomes 1150.
			if (vWD_gbAcheter.getBoolean()){
				if (WDAPIChaine.val(this).opSupEgal(GWDFFEN_Personnalites_P1.this.vWD_moValeurPending)){
					setValeur(GWDFFEN_Personnalites_P1.this.vWD_moValeurPending);
				}
			}
			// In sell mode the cap is the user's holding, e.g. 1200 with a holding of 800 becomes
			// 800. The two flags are tested one after the other, so if both were set the sell cap
			// would be applied last.
			if (vWD_gbVendre.getBoolean()){
				if (WDAPIChaine.val(this).opSupEgal(GWDFFEN_Personnalites_P1.this.vWD_MonInvestissementPourlaStar)){
					setValeur(GWDFFEN_Personnalites_P1.this.vWD_MonInvestissementPourlaStar);
				}
			}
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
			// Focus listening is what triggers sortieChamp when the user leaves the field. The
			// field has no click handler.
			super.activerEcouteurFocus();
		}
	}

	/**
	 * Klasse des Feldes "BTN_Cancel".
	 */
	/* renseigné dans initialiserObjet */
	class GWDBTN_Cancel extends WDBouton
	{
		/**
		 * Hidden at start. BTN_Acheter, BTN_Vendre and BTN_Acheter1 show it at the position of
		 * BTN_Vendre. BTN_ConfirmerAchat also runs its handler to reset the form after starting an
		 * in-app purchase.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2743764055599091961l);
			super.setChecksum("1066133240");
			super.setNom("BTN_Cancel");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Annuler", "Cancel"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 327);
			super.setTailleInitiale(87, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(10);
			super.setAncrageInitial(0, 1000, 1000, 500, 1000);
			super.setNumTab(6);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(2, 2345083, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 2345083, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 2345083, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10", "C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10"), 1, 0, 1, 6);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Bricht Kauf oder Verkauf ab und setzt die Oberfläche zurück.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Both mode flags are cleared. Later edits of SAI_QTY are then only bounded to
			// 100..10000 and rounded, with no mode cap.
			vWD_gbVendre.setValeur(false);
			vWD_gbAcheter.setValeur(false);
			// The selector is hidden and then, below, set back to option 1, so the next buy or
			// sell starts at the market option. SAI_Prix is hidden explicitly as well, since it
			// was shown only if option 2 had been picked.
			mWD_SEL_SelecteurVendre.setVisible(false);
			mWD_BTN_Acheter.setVisible(true);
			mWD_BTN_Vendre.setVisible(true);
			setVisible(false);
			mWD_SAI_Prix.setVisible(false);
			mWD_SEL_SelecteurVendre.setValeur(1);
			// Both confirm buttons are hidden: BTN_Confirmer for web service trades and
			// BTN_ConfirmerAchat for the in-app purchase, since either mode may be the one being
			// cancelled.
			mWD_BTN_Confirmer.setVisible(false);
			mWD_BTN_ConfirmerAchat.setVisible(false);
			mWD_BTN_Ajouter.setVisible(false);
			mWD_BTN_Diminuer.setVisible(false);
			mWD_SAI_QTY.setVisible(false);
			// The quantity goes back to its starting 100 and the price to 0. The floor message
			// from SAI_Prix is cleared.
			mWD_SAI_QTY.setValeur(100);
			mWD_SAI_Prix.setValeur(0);
			mWD_LIB_vingtpourcent.setValeur("");
			// The buy button's visibility is decided again from the price label, with the same
			// test as init: "0,00 TOP" or an empty text hides the price, its caption and
			// BTN_Acheter. This overrides the setVisible(true) made above. The single | evaluates
			// both comparisons.
			if (mWD_LIB_SansNom3.opEgal("0,00 TOP") | mWD_LIB_SansNom3.opEgal("")){
				mWD_LIB_SansNom3.setVisible(false);
				mWD_LIB_SansNom5.setVisible(false);
				mWD_BTN_Acheter.setVisible(false);
			}else{
				mWD_LIB_SansNom3.setVisible(true);
				mWD_LIB_SansNom5.setVisible(true);
				mWD_BTN_Acheter.setVisible(true);
			}
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
			// Click listening lets both a user click and the handler call from BTN_ConfirmerAchat
			// run this reset.
			super.activerEcouteurClic();
		}
	}

	/**
	 * Klasse des Feldes "LIB_SansNom2".
	 */
	/* renseigné dans initialiserObjet */
	class GWDLIB_SansNom2 extends WDLibelle
	{
		/**
		 * Holds the summed value of the personality read from the web service, formatted with two
		 * decimals, spaces removed, dots turned into commas, and " TOP" appended. BTN_Confirmer
		 * reads the first space-separated token of this caption as the market sale price.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2743764450738797180l);
			super.setChecksum("1068846863");
			super.setNom("LIB_SansNom2");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("TOP", "TOP"));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setEtatInitial(0);
			super.setPositionInitiale(100, 87);
			super.setTailleInitiale(207, 29);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * Klasse des Feldes "LIB_SansNom3".
	 */
	/* renseigné dans initialiserObjet */
	class GWDLIB_SansNom3 extends WDLibelle
	{
		/**
		 * Holds the text returned by GWDCPCOL_GFX.fWD_prixTOPqty for the personality and a
		 * quantity: 100 in init and demandeMAJAffichage, the current quantity after BTN_Ajouter
		 * and BTN_Diminuer. "0,00 TOP" or an empty text is treated as no price.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2743764455034027932l);
			super.setChecksum("1069110320");
			super.setNom("LIB_SansNom3");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("TOP", "TOP"));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setEtatInitial(0);
			super.setPositionInitiale(100, 118);
			super.setTailleInitiale(117, 29);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * Klasse des Feldes "SEL_SélecteurVendre".
	 */
	/* renseigné dans initialiserObjet */
	class GWDSEL_SelecteurVendre extends WDSelecteur
	{
		/* Les options */
		public GWDSEL_SelecteurVendre_Option_0 mWD_SEL_SelecteurVendre_Option_0 = new GWDSEL_SelecteurVendre_Option_0();
		/**
		 * Options are added in declaration order in initialiserSousObjets. This gives the order
		 * behind the value tests 1 (market) and 2 (entered price) in modification and
		 * BTN_Confirmer.
		 */
		public GWDSEL_SelecteurVendre_Option_1 mWD_SEL_SelecteurVendre_Option_1 = new GWDSEL_SelecteurVendre_Option_1();

		/**
		 * Initialisation des sous-objets de l'objet.<br>
		 * Elle permet de créer les sous-objets que l'objet peut contenir.<br>
		 */
		@Override
		public void initialiserSousObjets()
		{
			// Adds both options in order and then lays them out. initialiserObjet calls this only
			// after its own settings and listener.
			super.initialiserSousObjets();
			super.ajouterOption(mWD_SEL_SelecteurVendre_Option_0);
			super.ajouterOption(mWD_SEL_SelecteurVendre_Option_1);
			positionnerOptions();
		}


		/**
		 * Hidden at start with value "1". BTN_Acheter and BTN_Vendre show it. BTN_Acheter1 keeps
		 * it hidden, so the in-app TOP purchase has no market/price choice. BTN_Cancel and
		 * BTN_Confirmer hide it and set it back to 1.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 149, 74);
			super.setQuid(2743768831630838851l);
			super.setChecksum("1094249002");
			super.setNom("SEL_SélecteurVendre");
			super.setType(6);
			super.setLibelle(WDChaineMultilangue.getString("&Sélecteur", "&Sélecteur"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(91, 375);
			super.setTailleInitiale(149, 74);
			super.setValeurInitiale("1");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(13);
			super.setAncrageInitial(4, 1000, 1000, 500, 1000);
			super.setNumTab(9);
			super.setLettreAppel(65535);
			super.setPersistant(false);
			super.setParamOptions(false, 1, false, true, false);
			super.setValeurRenvoyeeParProgrammation(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(15461355, creerPolice("Trebuchet MS", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			super.setCadreInterne(1, -1, 6908265, 0, 4, 4);
			super.setParamAnimationChamp(18, 19, 300);
			super.setParamAnimationChamp(19, 20, 300);
			super.setImageCoche("C:\\Mes Projets Mobile\\GFX\\Pure Spring_Radio.gif?E12_A6_Radio", 6);
			activerEcoute();
			// The options are built after the selector's own settings and listener, right before
			// terminerInitialisation.
			initialiserSousObjets();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Zeigt das Preisfeld nur bei der Option "Changer le prix" an.
		 */
		@Override
		public void modification()
		{
			super.modification();
			// Value 1 hides the price entry and value 2 shows it. Any other value leaves SAI_Prix
			// as it is.
			if (opEgal(1) ){
				mWD_SAI_Prix.setVisible(false);
			}else if(opEgal(2) ){
				mWD_SAI_Prix.setVisible(true);
			}
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
			// Change listening is what makes modification run when the user picks an option.
			super.activerEcouteurModification();
		}

		/**
		 * Klasse der Option "Au marché" des Selektors "SEL_SélecteurVendre".
		 */
		/* renseigné dans initialiserObjet */
		class GWDSEL_SelecteurVendre_Option_0 extends WDBoutonRadio
		{
			/**
			 * First option and the one selected after initialization (initial value "1").
			 * BTN_Cancel and BTN_Confirmer also select it again when they reset the selector.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle(WDChaineMultilangue.getString("Au marché", "On market"));
				super.setHauteurOption(0);
				super.setValeurRenvoyee(new WDChaineU(""));
				super.setStyleLibelleOption(15461355, Police.creerPolice("Trebuchet MS", -7.0, 0));
				super.terminerInitialisation();
			}
		}

		/**
		 * Klasse der Option "Changer le prix" des Selektors "SEL_SélecteurVendre".
		 */
		/* renseigné dans initialiserObjet */
		class GWDSEL_SelecteurVendre_Option_1 extends WDBoutonRadio
		{
			/**
			 * Second option. Choosing it shows SAI_Prix through modification, and BTN_Confirmer
			 * then sends the entered price instead of only the market price.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle(WDChaineMultilangue.getString("Changer le prix", "Change price"));
				super.setHauteurOption(0);
				super.setValeurRenvoyee(new WDChaineU(""));
				super.setStyleLibelleOption(15461355, Police.creerPolice("Trebuchet MS", -7.0, 0));
				super.terminerInitialisation();
			}
		}
	}

	/**
	 * Klasse des Feldes "SAI_Prix".
	 */
	/* renseigné dans initialiserObjet */
	class GWDSAI_Prix extends WDChampSaisieSimple
	{
		/**
		 * Price entry with input and display mask "99 999,99", hidden until option 2 of the
		 * selector is chosen. The non-market branches of BTN_Confirmer send its value formatted
		 * "10,2fS". BTN_Cancel and BTN_Confirmer set it back to 0.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 172, 40);
			super.setRectCompPrincipal(172, 2, 144, 40);
			super.setQuid(2743770579687325454l);
			super.setChecksum("1099091177");
			super.setNom("SAI_Prix");
			super.setType(20004);
			super.setLibelle(WDChaineMultilangue.getString("Nouveau prix : ", "New price :"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 434);
			super.setTailleInitiale(316, 44);
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setPlan(0);
			super.setCadrageHorizontal(2);
			super.setMotDePasse(false);
			super.setTypeSaisie(1);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("99 999,99", "99 999,99")));
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(15);
			super.setAncrageInitial(4, 1000, 1000, 500, 1000);
			super.setEllipse(0);
			super.setIndication(WDChaineMultilangue.getString("", ""));
			super.setNumTab(12);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("99 999,99", "99 999,99")));
			super.setParamBtnActionClavier(0, WDChaineMultilangue.getString("", ""));
			super.setRetraitGauche(2);
			super.setMiseABlancSiZero(true);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, creerPolice("Trebuchet MS", -11.0, 0), -2);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			super.setCadreInterne9Images(1447446, "C:\\Mes Projets Mobile\\GFX\\Pure Spring_Edt.gif?E5_3NP_8_8_8_8", new int[]{1, 4, 1, 2, 0, 2, 1, 4, 1}, new int[]{8, 8, 8, 8}, 1, 5);
			super.setStyleSaisie(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Prüft beim Verkauf den neuen Preis gegen den letzten Wert der Persönlichkeit.
		 */
		@Override
		public void sortieChamp()
		{
			super.sortieChamp();
			// The floor check runs only in sell mode. In buy mode, or with no mode, the entered
			// price is kept as typed.
			if (vWD_gbVendre.opEgal(true) ){
				// Letzten Wert der Persönlichkeit beim Webservice abfragen
				WDObjet varRequeteLastpersonalityvalue = new WDInstance(new WDWSEntiteXSD("Serviceweb","lastpersonalityvalue")); /* Requete lastpersonalityvalue */
				// hLitPremier positions on the first record of "usager". Its courriel and password
				// items go out as login and Pass. Every web service request in this window takes
				// the credentials the same way.
				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
				varRequeteLastpersonalityvalue.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
				varRequeteLastpersonalityvalue.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
				varRequeteLastpersonalityvalue.get("idpersonality").setValeur(vWD_id);
				WDObjet varRequeteRetourLastpersonalityvalue = new WDInstance(new WDWSEntiteXSD("Serviceweb","lastpersonalityvalueResponse")); /* Reponse lastpersonalityvalue */
				// invoquerMethode returns the answer directly, and the answer is copied into the
				// response entity before its lastpersonalityvalueResult member is read as a
				// currency value.
				varRequeteRetourLastpersonalityvalue.setValeur(WDWSManager.getClientWS("Serviceweb","Serviceweb").invoquerMethode("lastpersonalityvalue", varRequeteLastpersonalityvalue));
				WDObjet varMACS2 = new WDMonetaire();
				varMACS2.setValeur(varRequeteRetourLastpersonalityvalue.get("lastpersonalityvalueResult"));
				// A last value of 0 is replaced by 1. With no recorded value, the floor is then 1
				// - 0.2 = 0.8 rather than 0.
				if (varMACS2.opEgal(0)){
					varMACS2.setValeur(1);
				}
				// Der neue Preis darf nicht mehr als 20 % unter dem letzten Wert liegen.
				if (opInf(WDAPIChaine.val(varMACS2.opMoins(varMACS2.opMult(0.2))))) {
					// Example: a last value of 50 gives a floor of 50 - 10 = 40. A price of 39
					// writes the message quoting 50 and the allowed drop of 10 (not the floor) and
					// hides BTN_Confirmer. A price of 40 or more clears the message and shows the
					// button again.
					mWD_LIB_vingtpourcent.setValeur(new WDChaineU("La valeur journalière ne peut diminuer de plus de 20% de (").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(varMACS2, "10,2fs"))).opPlus(" TOP) donc ").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(varMACS2.opMult(0.2), "10,2fs"))).opPlus(" TOP"));
					mWD_BTN_Confirmer.setVisible(false);
				}
				else{
					mWD_LIB_vingtpourcent.setValeur("");
					mWD_BTN_Confirmer.setVisible(true);
				}
			}
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
			// Focus listening makes sortieChamp run each time the user leaves the price field, so
			// the check is repeated after every edit.
			super.activerEcouteurFocus();
		}
	}

	/**
	 * Klasse des Feldes "BTN_Confirmer".
	 */
	/* renseigné dans initialiserObjet */
	class GWDBTN_Confirmer extends WDBouton
	{
		/**
		 * Hidden at start, at the same place and size as BTN_ConfirmerAchat. BTN_Acheter,
		 * BTN_Vendre and the accepting branch of SAI_Prix.sortieChamp show it. The floor branch
		 * there, BTN_Cancel and its own click hide it.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2743769901081745331l);
			super.setChecksum("1098298115");
			super.setNom("BTN_Confirmer");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Confirmer", "Confirm"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(208, 508);
			super.setTailleInitiale(110, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(14);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(13);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(2, 2345083, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 2345083, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 2345083, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10", "C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10"), 1, 0, 1, 6);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Sendet den Kauf- oder Verkaufsauftrag an den Webservice und setzt danach die Oberfläche zurück.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Turns the hourglass on for the web service call. It is switched off again by the
			// last statement, after the form reset and the display update.
			WDAPIDivers.sablier(true);
			// Buy mode is tested before sell mode, so if both flags were set only a buying request
			// would go out. With neither flag set, no request is sent and the method only resets
			// the form.
			if (vWD_gbAcheter.opEgal(true) ){
				// Value 1 of the selector is the market option. The price is taken from the price
				// helper for the current quantity, not from SAI_Prix.
				if (mWD_SEL_SelecteurVendre.opEgal(1) ){
					//Marché
					WDObjet varRequêteAchatMarché = new WDInstance(new WDWSEntiteXSD("Serviceweb","BuyingPersonalityMarket")); /* Requete BuyingPersonalityMarket */
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
					varRequêteAchatMarché.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
					varRequêteAchatMarché.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
					varRequêteAchatMarché.get("idpersonality").setValeur(vWD_id);
					// extraitChaine with the separator " " and index 1 keeps the text before the
					// first space, e.g. "12,50 TOP" becomes "12,50". This drops the unit suffix so
					// only the amount goes out as price.
					varRequêteAchatMarché.get("price").setValeur(WDAPIChaine.extraitChaine(GWDCPCOL_GFX.fWD_prixTOPqty(vWD_id, WDAPINum.numeriqueVersChaine(mWD_SAI_QTY)), 1, new WDChaineU(" ")));
					// qty carries the quantity field itself. qtyDisponible is the pending value
					// computed again at click time and turned into text, not the moValeurPending
					// captured when the window was declared.
					varRequêteAchatMarché.get("qty").setValeur(mWD_SAI_QTY);
					//récup qtyDisponible
					varRequêteAchatMarché.get("qtyDisponible").setValeur(WDAPINum.numeriqueVersChaine(GWDCPCOL_GFX.fWD_valeurPending(vWD_id)));
					//Object de la Reponse
					WDObjet varRequêteRetourAchatMarché = new WDInstance(new WDWSEntiteXSD("Serviceweb","BuyingPersonalityMarketResponse")); /* Requete BuyingPersonalityMarketResponse */
					varRequêteRetourAchatMarché.setValeur(WDWSManager.getClientWS("Serviceweb","Serviceweb").invoquerMethode("BuyingPersonalityMarket", varRequêteAchatMarché));
					// The service's result text is shown as it is in an information box. The form
					// is reset afterwards whatever that text says.
					WDAPIDialogue.info(varRequêteRetourAchatMarché.get("BuyingPersonalityMarketResult").getString());
				}else{
					// Price option: the entered SAI_Prix value goes out as price and the market
					// price for the quantity as pricemarket, so the service receives both figures
					// along with the pending value.
					WDObjet varRequêteAchatColloquio = new WDInstance(new WDWSEntiteXSD("Serviceweb","BuyingPersonality")); /* Requete BuyingPersonality */
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
					varRequêteAchatColloquio.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
					varRequêteAchatColloquio.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
					varRequêteAchatColloquio.get("idpersonality").setValeur(vWD_id);
					varRequêteAchatColloquio.get("price").setValeur(WDAPINum.numeriqueVersChaine(mWD_SAI_Prix, "10,2fS"));
					varRequêteAchatColloquio.get("pricemarket").setValeur(WDAPIChaine.extraitChaine(GWDCPCOL_GFX.fWD_prixTOPqty(vWD_id, WDAPINum.numeriqueVersChaine(mWD_SAI_QTY)), 1, new WDChaineU(" ")));
					varRequêteAchatColloquio.get("qty").setValeur(mWD_SAI_QTY);
					//récup qtyDisponible
					varRequêteAchatColloquio.get("qtyDisponible").setValeur(WDAPINum.numeriqueVersChaine(GWDCPCOL_GFX.fWD_valeurPending(vWD_id)));
					//Object de la Reponse
					WDObjet varRequêteRetourAchatColloquio = new WDInstance(new WDWSEntiteXSD("Serviceweb","BuyingPersonalityResponse")); /* Requete BuyingPersonalityResponse */
					varRequêteRetourAchatColloquio.setValeur(WDWSManager.getClientWS("Serviceweb","Serviceweb").invoquerMethode("BuyingPersonality", varRequêteAchatColloquio));
					WDAPIDialogue.info(varRequêteRetourAchatColloquio.get("BuyingPersonalityResult").getString());
				}
			}else if(vWD_gbVendre.opEgal(true) ){
				// Selling at market: the price is the first token of the LIB_SansNom2 caption,
				// reformatted with "10,2fS". No qtyDisponible is sent in this branch.
				if (mWD_SEL_SelecteurVendre.opEgal(1) ){
					//Marché
					WDObjet varRequêteVente = new WDInstance(new WDWSEntiteXSD("Serviceweb","SellingPersonalityMarket")); /* Requete SellingPersonalityMarket */
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
					varRequêteVente.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
					varRequêteVente.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
					varRequêteVente.get("idpersonality").setValeur(vWD_id);
					varRequêteVente.get("qty").setValeur(mWD_SAI_QTY);
					varRequêteVente.get("price").setValeur(WDAPINum.numeriqueVersChaine(WDAPIChaine.extraitChaine(mWD_LIB_SansNom2, 1, new WDChaineU(" ")), "10,2fS"));
					//Object de la Reponse
					WDObjet varRequêteRetourVendreMarché = new WDInstance(new WDWSEntiteXSD("Serviceweb","SellingPersonalityMarketResponse")); /* Requete SellingPersonalityMarketResponse */
					varRequêteRetourVendreMarché.setValeur(WDWSManager.getClientWS("Serviceweb","Serviceweb").invoquerMethode("SellingPersonalityMarket", varRequêteVente));
					WDAPIDialogue.info(varRequêteRetourVendreMarché.get("SellingPersonalityMarketResult").getString());
				}else{
					// Selling at an entered price sends SAI_Prix and the pending value, both
					// formatted "10,2fS", with the quantity and credentials.
					WDObjet varRequêteVente = new WDInstance(new WDWSEntiteXSD("Serviceweb","SellingPersonality")); /* Requete SellingPersonality */
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
					varRequêteVente.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
					varRequêteVente.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
					varRequêteVente.get("idpersonality").setValeur(vWD_id);
					varRequêteVente.get("price").setValeur(WDAPINum.numeriqueVersChaine(mWD_SAI_Prix, "10,2fS"));
					varRequêteVente.get("qty").setValeur(mWD_SAI_QTY);
					varRequêteVente.get("qtyDisponible").setValeur(WDAPINum.numeriqueVersChaine(GWDCPCOL_GFX.fWD_valeurPending(vWD_id), "10,2fS"));
					//Object de la Reponse
					WDObjet varRequêteRetourVendreMarché = new WDInstance(new WDWSEntiteXSD("Serviceweb","SellingPersonalityResponse")); /* Requete SellingPersonalityResponse */
					varRequêteRetourVendreMarché.setValeur(WDWSManager.getClientWS("Serviceweb","Serviceweb").invoquerMethode("SellingPersonality", varRequêteVente));
					WDAPIDialogue.info(varRequêteRetourVendreMarché.get("SellingPersonalityResult").getString());
				}
			}
			// Common reset after any branch. The mode buttons come back, the input controls are
			// hidden, the selector goes to 1, the quantity to 100 and the price to 0, and both
			// flags are cleared. setVisible(false) hides this button itself.
			mWD_SEL_SelecteurVendre.setVisible(false);
			mWD_BTN_Acheter.setVisible(true);
			mWD_BTN_Vendre.setVisible(true);
			mWD_BTN_Cancel.setVisible(false);
			mWD_SAI_Prix.setVisible(false);
			mWD_SEL_SelecteurVendre.setValeur(1);
			setVisible(false);
			mWD_BTN_Ajouter.setVisible(false);
			mWD_BTN_Diminuer.setVisible(false);
			mWD_SAI_QTY.setVisible(false);
			mWD_SAI_QTY.setValeur(100);
			mWD_SAI_Prix.setValeur(0);
			vWD_gbAcheter.setValeur(false);
			vWD_gbVendre.setValeur(false);
			// Asks the runtime to refresh the window display after the trade, before the hourglass
			// is turned off.
			WDAPIVM.executeMiseAJourIHM();
			WDAPIDivers.sablier(false);
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
			// Click listening makes clicSurBoutonGauche run for this button, which is only
			// reachable while it is visible.
			super.activerEcouteurClic();
		}
	}

	/**
	 * Klasse des Feldes "BTN_ConfirmerAchat".
	 */
	/* renseigné dans initialiserObjet */
	class GWDBTN_ConfirmerAchat extends WDBouton
	{
		/**
		 * Same place and size as BTN_Confirmer. Only BTN_Acheter1 shows it.
		 * fWD_callbackListeInfoProduitAchat replaces its caption with "Acheter pour " and the
		 * product price.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2757873040176691172l);
			super.setChecksum("899788271");
			super.setNom("BTN_ConfirmerAchat");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Confirmer", "Confirm"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(208, 508);
			super.setTailleInitiale(110, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(30);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(14);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(2, 2345083, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 2345083, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 2345083, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10", "C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10"), 1, 0, 1, 6);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Startet den In-App-Kauf und führt danach den Klick auf "BTN_Cancel" aus.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Nothing happens for a quantity of 0 or less, and the form stays in purchase mode.
			if (mWD_SAI_QTY.opSup(0) ){
				// gProduit holds the product stored by fWD_callbackListeInfoProduitAchat. The
				// quantity and the procedure name "FEN_Personnalités_P1.callbackAchat" are handed
				// over. The purchase outcome is handled in fWD_callbackAchat, not here.
				GWDCPCOL_InApp.fWD_inAppAcheteProduit(vWD_gProduit, mWD_SAI_QTY, new WDChaineU("FEN_Personnalités_P1.callbackAchat"));
				// The form is reset through a handler of BTN_Cancel right away, without waiting
				// for the purchase outcome.
				WDAPIVM.executeTraitement(mWD_BTN_Cancel, 18);
			}
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Klasse des Feldes "LIB_QTYAvailable".
	 */
	/* renseigné dans initialiserObjet */
	class GWDLIB_QTYAvailable extends WDLibelle
	{
		/**
		 * Shows "Qté disponible : " followed by the pending field of the last web service record.
		 * When that value is 0, or no record was read, it shows fWD_valeurPending for the
		 * personality instead.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2743793149831245883l);
			super.setChecksum("1189830376");
			super.setNom("LIB_QTYAvailable");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 292);
			super.setTailleInitiale(316, 16);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(17);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Trebuchet MS", -7.0, 0), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * Klasse des Feldes "LIB_Actions".
	 */
	/* renseigné dans initialiserObjet */
	class GWDLIB_Actions extends WDLibelle
	{
		/**
		 * Shows "Actions en circulation : " and one field of the last web service record: field 2
		 * in init, field 7 in demandeMAJAffichage.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2743793188486287633l);
			super.setChecksum("1190166471");
			super.setNom("LIB_Actions");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 309);
			super.setTailleInitiale(316, 18);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(18);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Trebuchet MS", -7.0, 0), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * Klasse des Feldes "LIB_Rang".
	 */
	/* renseigné dans initialiserObjet */
	class GWDLIB_Rang extends WDLibelle
	{
		/**
		 * Fixed caption placed just above LIB_MonRang, which holds the rank value.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2744134355290137527l);
			super.setChecksum("1561905335");
			super.setNom("LIB_Rang");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("Mon rang", "My rank"));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setEtatInitial(0);
			super.setPositionInitiale(202, 2);
			super.setTailleInitiale(47, 15);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(19);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Trebuchet MS", -5.0, 0), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * Klasse des Feldes "LIB_MonRang".
	 */
	/* renseigné dans initialiserObjet */
	class GWDLIB_MonRang extends WDLibelle
	{
		/**
		 * Holds the user's rank. Its init reads the value, not the window's init.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2744134355290268677l);
			super.setChecksum("1562036485");
			super.setNom("LIB_MonRang");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setEtatInitial(0);
			super.setPositionInitiale(191, 11);
			super.setTailleInitiale(68, 29);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(20);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * The rank is read once when the field is initialized and is not part of
		 * demandeMAJAffichage, so later display updates leave it unchanged.
		 */
		@Override
		public void init()
		{
			super.init();
			this.setValeur(GWDCPCOL_GFX.fWD_monRang());
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * Klasse des Feldes "IMG_Puce".
	 */
	/* renseigné dans initialiserObjet */
	class GWDIMG_Puce extends WDChampImage
	{
		/**
		 * Fixed image at the right edge with its image set at initialization. It registers no
		 * listener and no code in this class changes it.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2744578171756241944l);
			super.setChecksum("1877550502");
			super.setNom("IMG_Puce");
			super.setType(8);
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(297, 200);
			super.setTailleInitiale(21, 95);
			super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\iOS_ZR_Arrow.png", "C:\\Mes Projets Mobile\\GFX\\iOS_ZR_Arrow.png"));
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(21);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(2097162, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(false);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(15461355, creerPolice("Trebuchet MS", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * Klasse des Feldes "BTN_Retour".
	 */
	/* renseigné dans initialiserObjet */
	class GWDBTN_Retour extends WDBouton
	{
		/**
		 * Image-only button at the top right whose only action is closing the window.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2744934254833660769l);
			super.setChecksum("2101440938");
			super.setNom("BTN_Retour");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(269, 2);
			super.setTailleInitiale(49, 43);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(22);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\retour.png?E5", "C:\\Mes Projets Mobile\\GFX\\retour.png?E5"), 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(1, -1, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 6908265, 0, 4, 4);
			super.setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 6);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Schließt das aktuelle Fenster.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			// The window to close comes from the running context through WDContexte.getMoiMeme()
			// rather than from a field name.
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme(WDContexte.getMoiMeme());
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Klasse des Feldes "LIB_SansNom5".
	 */
	/* renseigné dans initialiserObjet */
	class GWDLIB_SansNom5 extends WDLibelle
	{
		/**
		 * Caption shown next to LIB_SansNom3. It is hidden and shown together with the price label
		 * and BTN_Acheter by the same "0,00 TOP" or empty test.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2747539353584642944l);
			super.setChecksum("1324542292");
			super.setNom("LIB_SansNom5");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("Valeur si vous faites la transaction", "Valeur si vous faites la transaction"));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setEtatInitial(0);
			super.setPositionInitiale(219, 118);
			super.setTailleInitiale(99, 29);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(23);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Trebuchet MS", -5.0, 0), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * Klasse des Feldes "IMG_fleche".
	 */
	/* renseigné dans initialiserObjet */
	class GWDIMG_fleche extends WDChampImage
	{
		/**
		 * Trend arrow. init and demandeMAJAffichage set it to the green image when the total rose
		 * since the last value, to no image when it is unchanged, and to the red image when it
		 * fell.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2749403489467790741l);
			super.setChecksum("1142578109");
			super.setNom("IMG_fleche");
			super.setType(30001);
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-20, 5);
			super.setTailleInitiale(67, 45);
			super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\flecheVerte.png", "C:\\Mes Projets Mobile\\GFX\\flecheVerte.png"));
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(24);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(15461355, creerPolice("Trebuchet MS", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * Klasse des Feldes "IMG_SansNom2".
	 */
	/* renseigné dans initialiserObjet */
	class GWDIMG_SansNom2 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2749403489467790741l);
			super.setChecksum("1142578109");
			super.setNom("IMG_SansNom2");
			super.setType(30001);
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-20, 5);
			super.setTailleInitiale(67, 45);
			super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\flecheVerte.png", "C:\\Mes Projets Mobile\\GFX\\flecheVerte.png"));
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(24);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(15461355, creerPolice("Trebuchet MS", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * Klasse des Feldes "LIB_SansNom4".
	 */
	/* renseigné dans initialiserObjet */
	class GWDLIB_SansNom4 extends WDLibelle
	{
		/**
		 * Large label for the description. It is filled from the "description" item of the local
		 * record in init and from field 6 of the web service record in demandeMAJAffichage.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2743792874950653733l);
			super.setChecksum("1187145106");
			super.setNom("LIB_SansNom4");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("Libellé", "Static"));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 149);
			super.setTailleInitiale(305, 110);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(16);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Trebuchet MS", -7.0, 0), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * Klasse des Feldes "BTN_LienWikimediaCommons".
	 */
	/* renseigné dans initialiserObjet */
	class GWDBTN_LienWikimediaCommons extends WDBouton
	{
		/**
		 * Link-style button. init sets its caption from the record's "champwikimediacommons" item,
		 * or empties it when no record has this id.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2751201182009926968l);
			super.setChecksum("763651902");
			super.setNom("BTN_LienWikimediaCommons");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 271);
			super.setTailleInitiale(281, 17);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(26);
			super.setAncrageInitial(8, 1000, 1000, 1000, 0);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(6);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			super.setStyleLibelleRepos(5000268, creerPolice("Trebuchet MS", -5.0, 4));
			super.setStyleLibelleSurvol(5000268, creerPolice("Trebuchet MS", -5.0, 4));
			super.setStyleLibelleEnfonce(5000268, creerPolice("Trebuchet MS", -5.0, 4));
			super.setStyleCadreRepos(1, -1, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(1, -1, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 6908265, 0, 4, 4);
			super.setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Öffnet den Wikimedia-Commons-Link der Persönlichkeit im Browser.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The record is searched again by id at click time. The browser is opened with the
			// "lienwikimediacommons" item, which is a different item from the one used as caption.
			// If no record has this id, nothing happens.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("personality"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), vWD_id);
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("personality")).getBoolean() ){
				WDAPIDivers.navigateurLanceAppli(WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("lienwikimediacommons").getString());
			}
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Klasse des Feldes "LIB_SansNom6".
	 */
	/* renseigné dans initialiserObjet */
	class GWDLIB_SansNom6 extends WDLibelle
	{
		/**
		 * Fixed caption placed next to the summed value in LIB_SansNom2. It registers no listener
		 * and no code changes it.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2752698902435211168l);
			super.setChecksum("1668659721");
			super.setNom("LIB_SansNom6");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("Valeur de la dernière transaction", "Valeur de la dernière transaction"));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setEtatInitial(0);
			super.setPositionInitiale(219, 90);
			super.setTailleInitiale(99, 29);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(27);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Trebuchet MS", -5.0, 0), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * Klasse des Feldes "LIB_Difference".
	 */
	/* renseigné dans initialiserObjet */
	class GWDLIB_Difference extends WDLibelle
	{
		/**
		 * Shows how the user's total value changed: "+" and the gain, "- " and the loss, or
		 * "Stable". Both init and demandeMAJAffichage set it.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2753822898878474006l);
			super.setChecksum("875853764");
			super.setNom("LIB_Difference");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setEtatInitial(0);
			super.setPositionInitiale(25, 33);
			super.setTailleInitiale(148, 16);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(28);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Trebuchet MS", -7.0, 0), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * Klasse des Feldes "BTN_LienCreativeCommons".
	 */
	/* renseigné dans initialiserObjet */
	class GWDBTN_LienCreativeCommons extends WDBouton
	{
		/**
		 * Link-style button just above BTN_LienWikimediaCommons. init sets its caption from the
		 * record's "champcreativecommons" item, or empties it when no record matches.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2751201182009795880l);
			super.setChecksum("763520814");
			super.setNom("BTN_LienCreativeCommons");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 260);
			super.setTailleInitiale(283, 17);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(25);
			super.setAncrageInitial(8, 1000, 1000, 1000, 0);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(6);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			super.setStyleLibelleRepos(5000268, creerPolice("Trebuchet MS", -5.0, 4));
			super.setStyleLibelleSurvol(5000268, creerPolice("Trebuchet MS", -5.0, 4));
			super.setStyleLibelleEnfonce(5000268, creerPolice("Trebuchet MS", -5.0, 4));
			super.setStyleCadreRepos(1, -1, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(1, -1, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 6908265, 0, 4, 4);
			super.setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Öffnet den Creative-Commons-Link der Persönlichkeit im Browser.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Same lookup as the Wikimedia link. The browser is opened with the
			// "liencreativecommons" item of the record found by id, and a missing record leaves
			// the click without effect.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("personality"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), vWD_id);
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("personality")).getBoolean() ){
				WDAPIDivers.navigateurLanceAppli(WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("liencreativecommons").getString());
			}
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Klasse des Feldes "BTN_Acheter1".
	 */
	/* renseigné dans initialiserObjet */
	class GWDBTN_Acheter1 extends WDBouton
	{
		/**
		 * Button for buying TOPs through the in-app store. It is visible at start, placed above
		 * BTN_Acheter, and never hidden by the handlers in this class.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2757868079462226449l);
			super.setChecksum("872549273");
			super.setNom("BTN_Acheter1");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Acheter\r\ndes TOPs", "Buy\r\nTOP"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(231, 279);
			super.setTailleInitiale(87, 40);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(29);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("", ""), 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -5.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -5.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -5.0, 0));
			super.setStyleCadreRepos(2, 2345083, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 2345083, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 2345083, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10", "C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10"), 1, 0, 1, 6);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Schaltet die Oberfläche in den Modus für den In-App-Kauf von TOPs.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Sets the same buy flag as BTN_Acheter, so SAI_QTY.sortieChamp applies its buy-mode
			// rules to the value typed here too. BTN_ConfirmerAchat is shown instead of
			// BTN_Confirmer, and the selector and +/- buttons stay hidden, so the quantity is
			// typed by hand.
			vWD_gbAcheter.setValeur(true);
			mWD_BTN_Cancel.setVisible(true);
			mWD_SEL_SelecteurVendre.setVisible(false);
			mWD_BTN_Acheter.setVisible(false);
			mWD_BTN_Vendre.setVisible(false);
			mWD_BTN_ConfirmerAchat.setVisible(true);
			mWD_BTN_Ajouter.setVisible(false);
			mWD_BTN_Diminuer.setVisible(false);
			mWD_SAI_QTY.setVisible(true);
			mWD_SAI_QTY.setValeur(1);
			// The information box tells the user what one unit of quantity stands for before the
			// amount is entered.
			WDAPIDialogue.info("Une quantitée égal 1000 TOPs" );
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Globale Variablen der Seite.
	 */
	public WDObjet vWD_id = WDVarNonAllouee.ref;
	public WDObjet vWD_gLeproduit = WDVarNonAllouee.ref;
	/**
	 * Buy-mode flag. BTN_Acheter and BTN_Acheter1 set it, and BTN_Cancel and BTN_Confirmer clear
	 * it. Like the other globals, it is an unallocated reference until declarerGlobale creates its
	 * value.
	 */
	public WDObjet vWD_gbAcheter = WDVarNonAllouee.ref;
	/**
	 * Sell-mode flag. BTN_Vendre sets it, and BTN_Cancel and BTN_Confirmer clear it.
	 * SAI_Prix.sortieChamp and BTN_Confirmer branch on it.
	 */
	public WDObjet vWD_gbVendre = WDVarNonAllouee.ref;
	/**
	 * The user's holding in this personality as an integer. It caps the quantity in sell mode in
	 * BTN_Ajouter and SAI_QTY.sortieChamp.
	 */
	public WDObjet vWD_MonInvestissementPourlaStar = WDVarNonAllouee.ref;
	/**
	 * The pending quantity as a currency value. It caps the quantity in buy mode in BTN_Ajouter
	 * and SAI_QTY.sortieChamp.
	 */
	public WDObjet vWD_moValeurPending = WDVarNonAllouee.ref;
	/**
	 * Full picture path built in init from the current directory and the record's "picture" item.
	 */
	public WDObjet vWD_img = WDVarNonAllouee.ref;
	/**
	 * Personality name copied in init from the local record found by id.
	 */
	public WDObjet vWD_nom = WDVarNonAllouee.ref;
	/**
	 * In-app product passed by BTN_ConfirmerAchat to the purchase call. It stays an empty product
	 * until fWD_callbackListeInfoProduitAchat stores the first listed product in it.
	 */
	public WDObjet vWD_gProduit = WDVarNonAllouee.ref;

	
	/**
	 * Receives the window parameters, the first being the personality id. Without one, id becomes
	 * null and erreurPassageParametreFenetre is given the received count (0) and the expected
	 * count (1). Each global is then allocated and registered by name with ajouterVariableGlobale.
	 * The two quantity caps are computed from id here, so they depend on id being set first.
	 */
	@Override
	public void declarerGlobale(WDObjet[] vWD_parametres)
	{
		super.declarerGlobale(vWD_parametres);
		if (vWD_parametres != null && vWD_parametres.length > 0)
			vWD_id = vWD_parametres[0];
		else
		{
			vWD_id = null;
			erreurPassageParametreFenetre(vWD_parametres != null ? vWD_parametres.length : 0, 1);
		}
		super.ajouterVariableGlobale("id", vWD_id);
		// The raw parameter is registered first. The value processed by traiterParametre is the
		// one the later calls in this method and the handlers use through vWD_id.
		vWD_id = WDParametre.traiterParametre(vWD_id, 1, false, 16);
		vWD_gLeproduit = new WDInstance(new WDWSEntiteXSD("Serviceweb","personalityData")); /* Objet WS personalityData */
		super.ajouterVariableGlobale("gLeproduit", vWD_gLeproduit);
		vWD_gbAcheter = new WDBooleen();
		super.ajouterVariableGlobale("gbAcheter", vWD_gbAcheter);
		vWD_gbVendre = new WDBooleen();
		super.ajouterVariableGlobale("gbVendre", vWD_gbVendre);
		vWD_MonInvestissementPourlaStar = new WDEntier();
		// Computed once here from id. No code in this class assigns it again, so the cap in sell
		// mode keeps this value for the life of these globals.
		vWD_MonInvestissementPourlaStar.setValeur(GWDCPCOL_GFX.fWD_monInvestissement(vWD_id));
		super.ajouterVariableGlobale("MonInvestissementPourlaStar", vWD_MonInvestissementPourlaStar);
		vWD_moValeurPending = new WDMonetaire();
		// Also computed once here. BTN_Confirmer and the available-quantity label call
		// fWD_valeurPending again instead of reading this global.
		vWD_moValeurPending.setValeur(GWDCPCOL_GFX.fWD_valeurPending(vWD_id));
		super.ajouterVariableGlobale("moValeurPending", vWD_moValeurPending);
		vWD_img = new WDChaineU();
		super.ajouterVariableGlobale("img", vWD_img);
		vWD_nom = new WDChaineU();
		super.ajouterVariableGlobale("nom", vWD_nom);
		// The product starts empty and is filled by the product list callback.
		vWD_gProduit = new WDInstance(new WDIABProduct()); /* Produit InApp gProduit */
		super.ajouterVariableGlobale("gProduit", vWD_gProduit);
	}

	
	/**
	 * Rückruf nach einem In-App-Kauf: meldet den Kauf der TOPs an den Webservice.
	 */
	public void fWD_callbackAchat(WDObjet vWD_pRetourAchat, WDObjet vWD_pProduit, WDObjet vWD_pPrix, WDObjet vWD_pQuantite)
	{
		// initExecProcLocale opens the procedure and finExecProcLocale in the finally block closes
		// it, so the closing call runs even when a request throws.
		initExecProcLocale("CallbackAchat");
		try
		{
			
		// Parameters are converted in order: a boolean outcome, the product as a WDIABProduct, a
		// price and a quantity.
		vWD_pRetourAchat = WDParametre.traiterParametre(vWD_pRetourAchat, 1, false, 1);
		WDParametre.traiterParametreClasse(vWD_pProduit, 2, false, WDIABProduct.class, 111);
		vWD_pPrix = WDParametre.traiterParametre(vWD_pPrix, 3, false, 30);
		vWD_pQuantite = WDParametre.traiterParametre(vWD_pQuantite, 4, false, 8);
		// Only a true outcome contacts the service. A false one shows an error box and sends
		// nothing.
		if (vWD_pRetourAchat.getBoolean()){
			// Kauf bestätigt: Kauf der TOPs an den Webservice melden
			WDAPITrace.trace("achat réussi" );
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
			// The BuyTOP request is sent only when a "usager" record exists. It carries the
			// store's quantity and the record's "key" item in Code, together with the credentials.
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("usager")).getBoolean() ){
				WDObjet varRequêteAchat = new WDInstance(new WDWSEntiteXSD("Serviceweb","BuyTOP")); /* Requete BuyTOP */
				varRequêteAchat.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
				varRequêteAchat.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
				varRequêteAchat.get("qty").setValeur(vWD_pQuantite);
				varRequêteAchat.get("Code").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("key"));
				WDObjet varRèpondreAchat = new WDInstance(new WDWSEntiteXSD("Serviceweb","BuyTOPResponse")); /* Requete BuyTOPResponse */
				varRèpondreAchat.setValeur(WDWSManager.getClientWS("Serviceweb","Serviceweb").invoquerMethode("BuyTOP", varRequêteAchat));
				if (varRèpondreAchat.get("BuyTOPResult").opEgal(true) ){
					WDAPITrace.trace("achat réussi" );
				}
			}
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("usager")).getBoolean() ){
				WDObjet varRequêteAchat = new WDInstance(new WDWSEntiteXSD("Serviceweb","BuyTOP")); /* Requete BuyTOP */
				varRequêteAchat.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
				varRequêteAchat.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
				varRequêteAchat.get("qty").setValeur(vWD_pQuantite);
				varRequêteAchat.get("Code").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("key"));
				WDObjet varRèpondreAchat = new WDInstance(new WDWSEntiteXSD("Serviceweb","BuyTOPResponse")); /* Requete BuyTOPResponse */
				varRèpondreAchat.setValeur(WDWSManager.getClientWS("Serviceweb","Serviceweb").invoquerMethode("BuyTOP", varRequêteAchat));
				// A true BuyTOPResult shows a thank-you toast and prepares an animation on the
				// current window.
				if (varRèpondreAchat.get("BuyTOPResult").opEgal(true) ){
					WDAPIToast.toastAffiche("Merci pour votre achat." );
					WDAPIAnimation.animationPrepare(WDContexte.getMaFenetre());
				}
			}
			// After a successful store purchase, the content is redrawn through fWD_afficheContenu
			// and animation 1 is played, whatever the service answered.
			GWDCPCOL_GFX.fWD_afficheContenu();
			WDAPIAnimation.animationJoue(1);
		}
		else{
			WDAPIDialogue.erreur("Impossible de valider votre achat." );
		}
		
		}finally{
			finExecProcLocale();
		}
	}

	
	/**
	 * Rückruf mit der Liste der In-App-Produkte: merkt sich das erste Produkt und zeigt seinen Preis an.
	 */
	public void fWD_callbackListeInfoProduitAchat(WDObjet vWD_pRetour, WDObjet vWD_pListeProduits)
	{
		initExecProcLocale("CallbackListeInfoProduitAchat");
		try
		{
			
		vWD_pRetour = WDParametre.traiterParametre(vWD_pRetour, 1, false, 1);
		// The second parameter is converted to an array of WDIABProduct. getOccurrence gives its
		// number of elements.
		WDObjet vWD_pListeProduitsTab0=WDParametre.traiterParametreTableau(vWD_pListeProduits, 2, false, new int[]{0}, 111, WDIABProduct.class);
		// Both a true result and at least one product are needed. Element 1 is the first product,
		// since these arrays start at index 1.
		if (vWD_pRetour.getBoolean() && vWD_pListeProduitsTab0.getOccurrence().opSup(0) ){
			vWD_gProduit.setValeur(vWD_pListeProduitsTab0.get(1));
			// The price comes from the product's PROP_PRIX property. The confirm button then reads
			// "Acheter pour " followed by that price.
			mWD_BTN_ConfirmerAchat.setValeur(new WDChaineU("Acheter pour ").opPlus(vWD_gProduit.getProp(EWDPropriete.PROP_PRIX)));
		}
		else{
			// On failure, the error box adds the runtime's last error text from erreurInfo as a
			// parameter.
			WDAPIDialogue.erreur("Impossible de récupérer l'article à acheter." , new String[]{WDAPIVM.erreurInfo().getString()} );
		}
		
		}finally{
			finExecProcLocale();
		}
	}

	
	/**
	 * Action bar mode for this window, passed to the framework as a fixed value.
	 */
	@Override
	public int getModeActionBar()
	{
		return 0;
	}

	
	/**
	 * The window opens maximized.
	 */
	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	
	/**
	 * The window keeps a title bar, which shows the title set in initialiserObjet.
	 */
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	
	/**
	 * System bar mode for this window, passed to the framework as a fixed value.
	 */
	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}

	
	/**
	 * Automatic scrolling is on, so fields placed below the visible height can still be reached.
	 */
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	
	/**
	 * The window asks for the dark theme.
	 */
	@Override
	public boolean isThemeDark()
	{
		return true;
	}

	
	/**
	 * Template name. The fields' frame and button images carry the same "Pure Spring" prefix.
	 */
	@Override
	public String getNomGabarit()
	{
		return "140 Pure Spring";
	}

	
	/**
	 * Sets up the window itself, then, for each field created in creerChamps, calls its
	 * initialiserObjet before adding it under its name. The names given to ajouter are the ones
	 * the fields set for themselves with setNom. The sliding menu is initialized last and attached
	 * with ajouterSlidingMenu instead of ajouter.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2743762908836593153l);
		super.setChecksum("1065800382");
		super.setNom("FEN_Personnalités_P1");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote(WDChaineMultilangue.getString("", ""));
		super.setCouleur(0);
		super.setCouleurFond(3355443);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 558);
		super.setTitre(WDChaineMultilangue.getString("Personnalités", "Personality"));
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1);
		activerEcoute();
		// Enregistre les toutes les occurrences des objets de la fenêtre
		mWD_LIB_vingtpourcent.initialiserObjet();
		super.ajouter("LIB_vingtpourcent", mWD_LIB_vingtpourcent);
		mWD_BTN_Ajouter.initialiserObjet();
		super.ajouter("BTN_Ajouter", mWD_BTN_Ajouter);
		mWD_LIB_MaValeur.initialiserObjet();
		super.ajouter("LIB_MaValeur", mWD_LIB_MaValeur);
		mWD_LIB_SansNom1.initialiserObjet();
		super.ajouter("LIB_SansNom1", mWD_LIB_SansNom1);
		mWD_IMG_SansNom1.initialiserObjet();
		super.ajouter("IMG_SansNom1", mWD_IMG_SansNom1);
		mWD_BTN_Acheter.initialiserObjet();
		super.ajouter("BTN_Acheter", mWD_BTN_Acheter);
		mWD_BTN_Vendre.initialiserObjet();
		super.ajouter("BTN_Vendre", mWD_BTN_Vendre);
		mWD_BTN_Diminuer.initialiserObjet();
		super.ajouter("BTN_Diminuer", mWD_BTN_Diminuer);
		mWD_SAI_QTY.initialiserObjet();
		super.ajouter("SAI_QTY", mWD_SAI_QTY);
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel", mWD_BTN_Cancel);
		mWD_LIB_SansNom2.initialiserObjet();
		super.ajouter("LIB_SansNom2", mWD_LIB_SansNom2);
		mWD_LIB_SansNom3.initialiserObjet();
		super.ajouter("LIB_SansNom3", mWD_LIB_SansNom3);
		mWD_SEL_SelecteurVendre.initialiserObjet();
		super.ajouter("SEL_SélecteurVendre", mWD_SEL_SelecteurVendre);
		mWD_BTN_Confirmer.initialiserObjet();
		super.ajouter("BTN_Confirmer", mWD_BTN_Confirmer);
		mWD_SAI_Prix.initialiserObjet();
		super.ajouter("SAI_Prix", mWD_SAI_Prix);
		mWD_LIB_SansNom4.initialiserObjet();
		super.ajouter("LIB_SansNom4", mWD_LIB_SansNom4);
		mWD_LIB_QTYAvailable.initialiserObjet();
		super.ajouter("LIB_QTYAvailable", mWD_LIB_QTYAvailable);
		mWD_LIB_Actions.initialiserObjet();
		super.ajouter("LIB_Actions", mWD_LIB_Actions);
		mWD_LIB_Rang.initialiserObjet();
		super.ajouter("LIB_Rang", mWD_LIB_Rang);
		mWD_LIB_MonRang.initialiserObjet();
		super.ajouter("LIB_MonRang", mWD_LIB_MonRang);
		mWD_IMG_Puce.initialiserObjet();
		super.ajouter("IMG_Puce", mWD_IMG_Puce);
		mWD_BTN_Retour.initialiserObjet();
		super.ajouter("BTN_Retour", mWD_BTN_Retour);
		mWD_LIB_SansNom5.initialiserObjet();
		super.ajouter("LIB_SansNom5", mWD_LIB_SansNom5);
		mWD_IMG_fleche.initialiserObjet();
		super.ajouter("IMG_fleche", mWD_IMG_fleche);
		mWD_BTN_LienCreativeCommons.initialiserObjet();
		super.ajouter("BTN_LienCreativeCommons", mWD_BTN_LienCreativeCommons);
		mWD_BTN_LienWikimediaCommons.initialiserObjet();
		super.ajouter("BTN_LienWikimediaCommons", mWD_BTN_LienWikimediaCommons);
		mWD_LIB_SansNom6.initialiserObjet();
		super.ajouter("LIB_SansNom6", mWD_LIB_SansNom6);
		mWD_LIB_Difference.initialiserObjet();
		super.ajouter("LIB_Difference", mWD_LIB_Difference);
		mWD_BTN_Acheter1.initialiserObjet();
		super.ajouter("BTN_Acheter1", mWD_BTN_Acheter1);
		mWD_BTN_ConfirmerAchat.initialiserObjet();
		super.ajouter("BTN_ConfirmerAchat", mWD_BTN_ConfirmerAchat);
		mWD_LIB_Liquidite.initialiserObjet();
		super.ajouter("LIB_Liquidite", mWD_LIB_Liquidite);
		mWD_FEN_Personnalites_P1_RightSliding.initialiserObjet();
		super.ajouterSlidingMenu(mWD_FEN_Personnalites_P1_RightSliding, 0);
		super.terminerInitialisation();
	}

	/** {@inheritDoc} */
	@Override
	public void activerEcoute()
	{
	}

	
	/**
	 * Creates one instance of each inner field class that initialiserObjet goes on to initialize
	 * and register. Every handler reaches these objects through the mWD_ fields.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_LIB_vingtpourcent = new GWDLIB_vingtpourcent();
		mWD_BTN_Ajouter = new GWDBTN_Ajouter();
		mWD_LIB_MaValeur = new GWDLIB_MaValeur();
		mWD_LIB_SansNom1 = new GWDLIB_SansNom1();
		mWD_IMG_SansNom1 = new GWDIMG_SansNom1();
		mWD_BTN_Acheter = new GWDBTN_Acheter();
		mWD_BTN_Vendre = new GWDBTN_Vendre();
		mWD_BTN_Diminuer = new GWDBTN_Diminuer();
		mWD_SAI_QTY = new GWDSAI_QTY();
		mWD_BTN_Cancel = new GWDBTN_Cancel();
		mWD_LIB_SansNom2 = new GWDLIB_SansNom2();
		mWD_LIB_SansNom3 = new GWDLIB_SansNom3();
		mWD_SEL_SelecteurVendre = new GWDSEL_SelecteurVendre();
		mWD_BTN_Confirmer = new GWDBTN_Confirmer();
		mWD_SAI_Prix = new GWDSAI_Prix();
		mWD_LIB_SansNom4 = new GWDLIB_SansNom4();
		mWD_LIB_QTYAvailable = new GWDLIB_QTYAvailable();
		mWD_LIB_Actions = new GWDLIB_Actions();
		mWD_LIB_Rang = new GWDLIB_Rang();
		mWD_LIB_MonRang = new GWDLIB_MonRang();
		mWD_IMG_Puce = new GWDIMG_Puce();
		mWD_BTN_Retour = new GWDBTN_Retour();
		mWD_LIB_SansNom5 = new GWDLIB_SansNom5();
		mWD_IMG_fleche = new GWDIMG_fleche();
		mWD_BTN_LienCreativeCommons = new GWDBTN_LienCreativeCommons();
		mWD_BTN_LienWikimediaCommons = new GWDBTN_LienWikimediaCommons();
		mWD_LIB_SansNom6 = new GWDLIB_SansNom6();
		mWD_LIB_Difference = new GWDLIB_Difference();
		mWD_BTN_Acheter1 = new GWDBTN_Acheter1();
		mWD_BTN_ConfirmerAchat = new GWDBTN_ConfirmerAchat();
		mWD_LIB_Liquidite = new GWDLIB_Liquidite();
		mWD_FEN_Personnalites_P1_RightSliding = new GWDFEN_Personnalites_P1_RightSliding();
	}

	
	/* Les objets de la fenêtre */
	public GWDLIB_vingtpourcent mWD_LIB_vingtpourcent;
	/**
	 * Window fields shared by all handlers. They stay null until creerChamps assigns them.
	 */
	public GWDBTN_Ajouter mWD_BTN_Ajouter;
	public GWDLIB_MaValeur mWD_LIB_MaValeur;
	public GWDLIB_SansNom1 mWD_LIB_SansNom1;
	public GWDIMG_SansNom1 mWD_IMG_SansNom1;
	public GWDBTN_Acheter mWD_BTN_Acheter;
	public GWDBTN_Vendre mWD_BTN_Vendre;
	public GWDBTN_Diminuer mWD_BTN_Diminuer;
	public GWDSAI_QTY mWD_SAI_QTY;
	public GWDBTN_Cancel mWD_BTN_Cancel;
	public GWDLIB_SansNom2 mWD_LIB_SansNom2;
	public GWDLIB_SansNom3 mWD_LIB_SansNom3;
	public GWDSEL_SelecteurVendre mWD_SEL_SelecteurVendre;
	public GWDBTN_Confirmer mWD_BTN_Confirmer;
	public GWDSAI_Prix mWD_SAI_Prix;
	public GWDLIB_SansNom4 mWD_LIB_SansNom4;
	public GWDLIB_QTYAvailable mWD_LIB_QTYAvailable;
	public GWDLIB_Actions mWD_LIB_Actions;
	public GWDLIB_Rang mWD_LIB_Rang;
	public GWDLIB_MonRang mWD_LIB_MonRang;
	public GWDIMG_Puce mWD_IMG_Puce;
	public GWDBTN_Retour mWD_BTN_Retour;
	public GWDLIB_SansNom5 mWD_LIB_SansNom5;
	public GWDIMG_fleche mWD_IMG_fleche;
	public GWDBTN_LienCreativeCommons mWD_BTN_LienCreativeCommons;
	public GWDBTN_LienWikimediaCommons mWD_BTN_LienWikimediaCommons;
	public GWDLIB_SansNom6 mWD_LIB_SansNom6;
	public GWDLIB_Difference mWD_LIB_Difference;
	public GWDBTN_Acheter1 mWD_BTN_Acheter1;
	public GWDBTN_ConfirmerAchat mWD_BTN_ConfirmerAchat;
	public GWDLIB_Liquidite mWD_LIB_Liquidite;
	public GWDFEN_Personnalites_P1_RightSliding mWD_FEN_Personnalites_P1_RightSliding;


	/**
	 * Füllt die Seite beim Öffnen mit den Daten der Persönlichkeit, der Liquidität und der Werte.
	 */
	@Override
	public void init()
	{
		// Scratch values for the liquidity, the summed value, the last pending value, the record
		// count and today's and the last total value.
		super.init();
		WDObjet varLiquidite = new WDMonetaire();
		WDObjet varSummeTOPs = new WDMonetaire();
		WDObjet vartotalpending = new WDMonetaire();
		WDObjet varnbpersonalitiesmarket = new WDEntier();
		WDObjet varValeuràcejour = new WDMonetaire();
		WDObjet varValeurderniertjour = new WDMonetaire();
		// Searches the local "personality" file by id. When found, the name, description, picture
		// path and both link captions come from the record. Otherwise only the link captions are
		// emptied and the other labels keep their static captions.
		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("personality"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), vWD_id);
		if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("personality")).getBoolean() ){
			vWD_nom.setValeur(WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("name"));
			mWD_LIB_SansNom1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("name"));
			mWD_LIB_SansNom4.setValeur(WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("description"));
			// The picture path is the current directory, "/" and the record's "picture" item. The
			// same path is kept in the img global.
			mWD_IMG_SansNom1.setValeur(WDAPIFichier.fRepEnCours().opPlus("/").opPlus(WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("picture")));
			vWD_img.setValeur(WDAPIFichier.fRepEnCours().opPlus("/").opPlus(WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("picture")));
			mWD_BTN_LienCreativeCommons.setValeur(WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("champcreativecommons"));
			mWD_BTN_LienWikimediaCommons.setValeur(WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("champwikimediacommons"));
		}
		else{
			mWD_BTN_LienCreativeCommons.setValeur("");
			mWD_BTN_LienWikimediaCommons.setValeur("");
		}
		// Liquidität des Benutzers
		WDObjet varRequêteLiquidites = new WDInstance(new WDWSEntiteXSD("Serviceweb","MesLiquidites")); /* Requete MesLiquidites */
		// The liquidity comes from the MesLiquidites operation. It is shown after "Liquidité : ",
		// formatted "10,2fs", with spaces removed and " TOP" appended.
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
		varRequêteLiquidites.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
		varRequêteLiquidites.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
		WDObjet varRéponseLiquidites = new WDInstance(new WDWSEntiteXSD("Serviceweb","MesLiquiditesResponse")); /* Requete MesLiquiditesResponse */
		varRéponseLiquidites.setValeur(WDWSManager.getClientWS("Serviceweb","Serviceweb").invoquerMethode("MesLiquidites", varRequêteLiquidites));
		varLiquidite.setValeur(varRéponseLiquidites.get("MesLiquiditesResult"));
		mWD_LIB_Liquidite.setValeur(new WDChaineU("Liquidité : ").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(varLiquidite, "10,2fs"))).opPlus(" TOP"));
		// Kurzdaten der Persönlichkeit
		WDObjet varRequêtePersonalityShort = new WDInstance(new WDWSEntiteXSD("Serviceweb","PersonalityShort")); /* Requete PersonalityShort */
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
		varRequêtePersonalityShort.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
		varRequêtePersonalityShort.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
		varRequêtePersonalityShort.get("id").setValeur(vWD_id);
		WDObjet varRéponsePersonalityShort = new WDInstance(new WDWSEntiteXSD("Serviceweb","PersonalityShortResponse")); /* Requete PersonalityShortResponse */
		varRéponsePersonalityShort.setValeur(WDWSManager.getClientWS("Serviceweb","Serviceweb").invoquerMethode("PersonalityShort", varRequêtePersonalityShort));
		// The result text holds a count as its second "§"-separated part. The loop reads records 1
		// to that count separated by "~~", each with fields separated by "~". A count of 0 skips
		// the loop.
		varnbpersonalitiesmarket.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(varRéponsePersonalityShort.get("PersonalityShortResult"), 2, new WDChaineU("§"), 0)));
		for (WDObjet varindexpersonalitiesmarket = new WDEntier(1); varindexpersonalitiesmarket.opInfEgal(varnbpersonalitiesmarket); varindexpersonalitiesmarket.opInc()) {
			WDAPIVM.multitache(-1);
			final WDObjet vlignepersonalitiesmarket = new WDChaineU();
			vlignepersonalitiesmarket.setValeur(WDAPIChaine.extraitChaine(varRéponsePersonalityShort.get("PersonalityShortResult"), varindexpersonalitiesmarket.getInt(), new WDChaineU("~~"), 0));
			// Each pass overwrites LIB_Actions, LIB_QTYAvailable and totalpending, so the last
			// record's values remain. Field 1 of every record is added to SummeTOPs after a comma
			// becomes a dot, e.g. "12,5" and "7,5" add up to 20.
			mWD_LIB_Actions.setValeur(new WDChaineU("Actions en circulation : ").opPlus(WDAPIChaine.extraitChaine(vlignepersonalitiesmarket, 2, new WDChaineU("~"), 0)));
			mWD_LIB_QTYAvailable.setValeur(new WDChaineU("Qté disponible : ").opPlus(WDAPIChaine.extraitChaine(vlignepersonalitiesmarket, 3, new WDChaineU("~"), 0)));
			vartotalpending.setValeur(WDAPIChaine.extraitChaine(vlignepersonalitiesmarket, 3, new WDChaineU("~"), 0));
			varSummeTOPs.setValeur(varSummeTOPs.opPlus(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(vlignepersonalitiesmarket, 1, new WDChaineU("~"), 0), new WDChaineU(","), new WDChaineU("."))));
		}
		// When the loop did not run or the last pending field is 0, the available quantity falls
		// back to fWD_valeurPending.
		if (vartotalpending.opEgal(0) ){
			mWD_LIB_QTYAvailable.setValeur(new WDChaineU("Qté disponible : ").opPlus(GWDCPCOL_GFX.fWD_valeurPending(vWD_id)));
		}
		// The sum is formatted "10,2fS", spaces are removed and " TOP" is appended, then any dot
		// becomes a comma for display. BTN_Confirmer later reads the amount back from this
		// caption.
		mWD_LIB_SansNom2.setValeur(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(varSummeTOPs, "10,2fS")).opPlus(" TOP"));
		mWD_LIB_SansNom2.setValeur(WDAPIChaine.remplace(mWD_LIB_SansNom2, new WDChaineU("."), new WDChaineU(",")));
		mWD_LIB_MaValeur.setValeur(GWDCPCOL_GFX.fWD_maValeurTotal().opPlus(" TOP"));
		mWD_LIB_Difference.setValeur(GWDPGFX.ms_Project.getFEN_Mes_personnalites_P().mWD_LIB_Difference);
		// The shown price is for a fixed quantity of 100, the starting value of SAI_QTY.
		mWD_LIB_SansNom3.setValeur(GWDCPCOL_GFX.fWD_prixTOPqty(vWD_id, new WDChaineU(100)));
		// "0,00 TOP" or an empty text means no price: the label, its caption and BTN_Acheter are
		// hidden. BTN_Cancel and demandeMAJAffichage repeat the same test.
		if (mWD_LIB_SansNom3.opEgal("0,00 TOP") | mWD_LIB_SansNom3.opEgal("")){
			mWD_LIB_SansNom3.setVisible(false);
			mWD_LIB_SansNom5.setVisible(false);
			mWD_BTN_Acheter.setVisible(false);
		}else{
			mWD_LIB_SansNom3.setVisible(true);
			mWD_LIB_SansNom5.setVisible(true);
			mWD_BTN_Acheter.setVisible(true);
		}
		//Valuer Actuelle de avec le jour précédent
		varValeuràcejour.setValeur(GWDCPCOL_GFX.fWD_maValeurTotal());
		varValeurderniertjour.setValeur(GWDCPCOL_GFX.fWD_maDerniereValeurTotal());
		mWD_LIB_MaValeur.setValeur(varValeuràcejour.opPlus(" TOP"));
		// The difference is last minus today. Negative means the value rose: 90 then 100 gives
		// -10, shown as "+10" with the green arrow. Zero shows "Stable" and no image. Positive,
		// e.g. 100 then 90, shows "- 10" with the red arrow.
		if (varValeurderniertjour.opMoins(varValeuràcejour).opInf(0) ){
			mWD_IMG_fleche.setValeur("C:\\Mes Projets Mobile\\GFX\\flecheVerte.png");
			mWD_LIB_Difference.setValeur(new WDChaineU("+").opPlus(WDAPIMath.abs(varValeurderniertjour.opMoins(varValeuràcejour))));
		}
		else if(varValeurderniertjour.opMoins(varValeuràcejour).opEgal(0) ){
			mWD_IMG_fleche.setValeur("");
			mWD_LIB_Difference.setValeur("Stable");
		}
		else{
			mWD_IMG_fleche.setValeur("C:\\Mes Projets Mobile\\GFX\\flecheRouge.png");
			mWD_LIB_Difference.setValeur(new WDChaineU("- ").opPlus(WDAPIMath.abs(varValeurderniertjour.opMoins(varValeuràcejour))));
		}
	}


	/**
	 * Aktualisiert die Anzeige mit den Daten der Persönlichkeit aus dem Webservice.
	 */
	@Override
	public void demandeMAJAffichage()
	{
		// Scratch values for the summed value, the last pending value, the record count and the
		// two totals.
		super.demandeMAJAffichage();
		WDObjet varSummeTOPs = new WDMonetaire();
		WDObjet vartotalpending = new WDMonetaire();
		WDObjet varnbpersonalitiesmarket = new WDEntier();
		WDObjet varValeuràcejour = new WDMonetaire();
		WDObjet varValeurderniertjour = new WDMonetaire();
		//Listage de Personalities
		WDObjet varRequêteListePersonnalities = new WDInstance(new WDWSEntiteXSD("Serviceweb","Personality")); /* Requete Personality */
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
		varRequêteListePersonnalities.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
		varRequêteListePersonnalities.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
		varRequêteListePersonnalities.get("id").setValeur(vWD_id);
		WDObjet varRéponsePersonalities = new WDInstance(new WDWSEntiteXSD("Serviceweb","PersonalityResponse")); /* Requete PersonalityResponse */
		varRéponsePersonalities.setValeur(WDWSManager.getClientWS("Serviceweb","Serviceweb").invoquerMethode("Personality", varRequêteListePersonnalities));
		// Same layout as in init: the count is the second "§"-separated part, and records 1 to
		// that count are read with "~~", fields with "~".
		varnbpersonalitiesmarket.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(varRéponsePersonalities.get("PersonalityResult"), 2, new WDChaineU("§"), 0)));
		for (WDObjet varindexpersonalitiesmarket = new WDEntier(1); varindexpersonalitiesmarket.opInfEgal(varnbpersonalitiesmarket); varindexpersonalitiesmarket.opInc()) {
			final WDObjet vlignepersonalitiesmarket = new WDChaineU();
			vlignepersonalitiesmarket.setValeur(WDAPIChaine.extraitChaine(varRéponsePersonalities.get("PersonalityResult"), varindexpersonalitiesmarket.getInt(), new WDChaineU("~~"), 0));
			mWD_LIB_SansNom4.setValeur(WDAPIChaine.extraitChaine(vlignepersonalitiesmarket, 6, new WDChaineU("~"), 0));
			// The picture name from field 2 has its accents removed before it is appended to the
			// current directory and "/".
			mWD_IMG_SansNom1.setValeur(WDAPIFichier.fRepEnCours().opPlus("/").opPlus(WDAPIChaine.sansAccent(WDAPIChaine.extraitChaine(vlignepersonalitiesmarket, 2, new WDChaineU("~"), 0))));
			mWD_LIB_Actions.setValeur(new WDChaineU("Actions en circulation : ").opPlus(WDAPIChaine.extraitChaine(vlignepersonalitiesmarket, 7, new WDChaineU("~"), 0)));
			mWD_LIB_QTYAvailable.setValeur(new WDChaineU("Qté disponible : ").opPlus(WDAPIChaine.extraitChaine(vlignepersonalitiesmarket, 8, new WDChaineU("~"), 0)));
			vartotalpending.setValeur(WDAPIChaine.extraitChaine(vlignepersonalitiesmarket, 8, new WDChaineU("~"), 0));
			// Field 4 of each record is added after a comma becomes a dot, so two records "3,5"
			// and "1,5" add up to 5. The labels keep the last record's values.
			varSummeTOPs.setValeur(varSummeTOPs.opPlus(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(vlignepersonalitiesmarket, 4, new WDChaineU("~"), 0), new WDChaineU(","), new WDChaineU("."))));
		}
		// Same fallback as init: a last pending value of 0, or no record at all, shows
		// fWD_valeurPending instead.
		if (vartotalpending.opEgal(0) ){
			mWD_LIB_QTYAvailable.setValeur(new WDChaineU("Qté disponible : ").opPlus(GWDCPCOL_GFX.fWD_valeurPending(vWD_id)));
		}
		mWD_LIB_SansNom2.setValeur(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(varSummeTOPs, "10,2fS")).opPlus(" TOP"));
		mWD_LIB_SansNom2.setValeur(WDAPIChaine.remplace(mWD_LIB_SansNom2, new WDChaineU("."), new WDChaineU(",")));
		mWD_LIB_MaValeur.setValeur(GWDCPCOL_GFX.fWD_maValeurTotal().opPlus(" TOP"));
		// As in init, the price is asked for a quantity of 100, and the same empty or "0,00 TOP"
		// test decides whether the buy button shows.
		mWD_LIB_SansNom3.setValeur(GWDCPCOL_GFX.fWD_prixTOPqty(vWD_id, new WDChaineU(100)));
		if (mWD_LIB_SansNom3.opEgal("0,00 TOP") | mWD_LIB_SansNom3.opEgal("")){
			mWD_LIB_SansNom3.setVisible(false);
			mWD_LIB_SansNom5.setVisible(false);
			mWD_BTN_Acheter.setVisible(false);
		}else{
			mWD_LIB_SansNom3.setVisible(true);
			mWD_LIB_SansNom5.setVisible(true);
			mWD_BTN_Acheter.setVisible(true);
		}
		//Valuer Actuelle de avec le jour précédent
		varValeuràcejour.setValeur(GWDCPCOL_GFX.fWD_maValeurTotal());
		varValeurderniertjour.setValeur(GWDCPCOL_GFX.fWD_maDerniereValeurTotal());
		mWD_LIB_MaValeur.setValeur(varValeuràcejour.opPlus(" TOP"));
		// Same rule as init: last minus today below 0 shows the green arrow and "+" with the gain,
		// 0 shows "Stable" with no image, above 0 the red arrow and "- " with the loss.
		if (varValeurderniertjour.opMoins(varValeuràcejour).opInf(0) ){
			mWD_IMG_fleche.setValeur("C:\\Mes Projets Mobile\\GFX\\flecheVerte.png");
			mWD_LIB_Difference.setValeur(new WDChaineU("+").opPlus(WDAPIMath.abs(varValeurderniertjour.opMoins(varValeuràcejour))));
		}
		else if(varValeurderniertjour.opMoins(varValeuràcejour).opEgal(0) ){
			mWD_IMG_fleche.setValeur("");
			mWD_LIB_Difference.setValeur("Stable");
		}
		else{
			mWD_IMG_fleche.setValeur("C:\\Mes Projets Mobile\\GFX\\flecheRouge.png");
			mWD_LIB_Difference.setValeur(new WDChaineU("- ").opPlus(WDAPIMath.abs(varValeurderniertjour.opMoins(varValeuràcejour))));
		}
	}

	
	/**
	 * Klasse des Feldes "LIB_Liquidite".
	 */
	/* renseigné dans initialiserObjet */
	class GWDLIB_Liquidite extends WDLibelle
	{
		/**
		 * Holds the liquidity. init replaces its static caption with "Liquidité : " and the amount
		 * from the web service. It is declared after the other members but created in creerChamps
		 * and initialized in initialiserObjet with them.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			/* ---> Anfang der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.setFenetre(GWDFFEN_Personnalites_P1.this.getWDFenetreThis());
			super.setQuid(2769389994833300057l);
			super.setChecksum("754854200");
			super.setNom("LIB_Liquidite");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("Liquidité :", "Liquidité :"));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setEtatInitial(0);
			super.setPositionInitiale(122, 36);
			super.setTailleInitiale(196, 18);
			super.setPlan(0);
			super.setCadrageHorizontal(2);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(31);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Trebuchet MS", -7.0, 0), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			/* <--- Ende der Initialisierungen, die vom PC Soft Encoder durchzuführen sind */
			super.terminerInitialisation();
		}

		/**
		 * Aktivierung der Hörer der Komponente.<br>
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * Activity class that hosts this window on the platform. getFenetre hands back the window
	 * instance held by the project object GWDPGFX.ms_Project instead of creating a new one.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPGFX.ms_Project.mWD_FEN_Personnalites_P1;
		}

		
	}

}
