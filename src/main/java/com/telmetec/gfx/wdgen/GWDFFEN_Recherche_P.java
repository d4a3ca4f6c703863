/*
 * Builds a search screen that shows people returned by a web service in a repeating zone, one row
 * each, enriched from a local query. The name field and the category combo build the same request.
 * The search button sends an empty category, while picking a combo entry sends the category mapped
 * from that entry. Both handlers clear the zone, call the service, parse its delimited result
 * string and add one row for each returned ID that the local query finds. Each row's two link
 * buttons look the ID up again to launch a link, and selecting a row opens another window with
 * that ID. Fields are created in creerChamps and must exist before initialiserObjet initializes
 * and registers them.
 */
package com.telmetec.gfx.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ws.WDWSEntiteXSD;
import fr.pcsoft.wdjava.ws.WDWSManager;

@SuppressWarnings("all")
public class GWDFFEN_Recherche_P extends WDFenetre
{
	/**
	 * Repeating zone that holds the result rows. Its six attributes bind per-row values to its
	 * labels and image. Its selection handler opens the window held as mWD_FEN_Personnalites_P1
	 * for the chosen row's ID.
	 */
	class GWDZR_Contenu extends WDZoneRepetee
	{
		/**
		 * Binds ATT_AttLibellé to the value of LIB_Libellé1, so each row's copy of that label
		 * shows its own entry. It is the first attribute registered, matching the name that the
		 * search handlers pass first when they add a row.
		 */
		class GWDATT_AttLibelle extends WDAttributZR
		{
			/**
			 * The label referenced here must already be constructed. The zone constructor
			 * guarantees this because it creates every sub-field before initialiserSousObjets
			 * calls this method.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_AttLibellé");
				super.setChampAssocie(GWDZR_Contenu.this.mWD_LIB_Libelle1);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Contenu.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * ATT_AttSousLibellé feeds LIB_SousLibellé1, second in registration order, which receives
		 * the category column when rows are added.
		 */
		class GWDATT_AttSousLibelle extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_AttSousLibellé");
				super.setChampAssocie(GWDZR_Contenu.this.mWD_LIB_SousLibelle1);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Contenu.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * ATT_AttVignette feeds the value of IMG_Vignette. Each row's image therefore shows the
		 * picture field, which sansAccent has stripped of accents before the row is added.
		 */
		class GWDATT_AttVignette extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_AttVignette");
				super.setChampAssocie(GWDZR_Contenu.this.mWD_IMG_Vignette);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Contenu.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * ATT_Description feeds LIB_SousLibellé2, the tall label that receives the description
		 * column.
		 */
		class GWDATT_Description extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Description");
				super.setChampAssocie(GWDZR_Contenu.this.mWD_LIB_SousLibelle2);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Contenu.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * ATT_Valeur feeds LIB_SousLibellé3, which receives the three-line text built from the
		 * current value, its difference and its percentage change.
		 */
		class GWDATT_Valeur extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Valeur");
				super.setChampAssocie(GWDZR_Contenu.this.mWD_LIB_SousLibelle3);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Contenu.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * ATT_ID feeds the hidden LIB_ID label. It holds the entry's ID, which the row's link
		 * buttons read back and which selectionLigne passes to the opened window.
		 */
		class GWDATT_ID extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_ID");
				super.setChampAssocie(GWDZR_Contenu.this.mWD_LIB_ID);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Contenu.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Per-row button whose displayed value is set from champcreativecommons when the row is
		 * added. A click reads the link itself from the personality file instead.
		 */
		class GWDBTN_LienCreativeCommons extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Recherche_P.this.getWDFenetreThis());
				super.setQuid(2751200524871454889l);
				super.setChecksum("755175958");
				super.setNom("BTN_LienCreativeCommons");
				super.setType(4);
				super.setLibelle(WDChaineMultilangue.getString("", ""));
				super.setMenuContextuelSysteme();
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(2, 160);
				super.setTailleInitiale(312, 17);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(9, 1000, 1000, 1000, 1000);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(true);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(6);
				super.setPresenceLibelle(true);
				super.setImage(WDChaineMultilangue.getString("", ""), 0, 1);
				super.setStyleLibelleRepos(16777215, creerPolice("Trebuchet MS", -5.0, 4));
				super.setStyleLibelleSurvol(16777215, creerPolice("Trebuchet MS", -5.0, 4));
				super.setStyleLibelleEnfonce(16777215, creerPolice("Trebuchet MS", -5.0, 4));
				super.setStyleCadreRepos(1, -1, 6908265, 0, 4, 4);
				super.setStyleCadreSurvol(1, -1, 6908265, 0, 4, 4);
				super.setStyleCadreEnfonce(1, -1, 6908265, 0, 4, 4);
				super.setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
				this.activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

			/**
			 * Looks up the personality record whose id equals this row's LIB_ID, then launches the
			 * value of its liencreativecommons field. When hTrouve reports no match, the click
			 * does nothing.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("personality"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), GWDZR_Contenu.this.mWD_LIB_ID);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("personality")).getBoolean())
				{
					WDAPIDivers.navigateurLanceAppli(WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("liencreativecommons").getString());
				}
			}
		}

		/**
		 * Same design as the other link button, but it launches the lienwikimediacommons field,
		 * and its display value comes from champwikimediacommons.
		 */
		class GWDBTN_LienWikimediaCommons extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Recherche_P.this.getWDFenetreThis());
				super.setQuid(2751200524871585977l);
				super.setChecksum("755307046");
				super.setNom("BTN_LienWikimediaCommons");
				super.setType(4);
				super.setLibelle(WDChaineMultilangue.getString("", ""));
				super.setMenuContextuelSysteme();
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(2, 171);
				super.setTailleInitiale(312, 17);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(9, 1000, 1000, 1000, 1000);
				super.setNumTab(2);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(true);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(6);
				super.setPresenceLibelle(true);
				super.setImage(WDChaineMultilangue.getString("", ""), 0, 1);
				super.setStyleLibelleRepos(16777215, creerPolice("Trebuchet MS", -5.0, 4));
				super.setStyleLibelleSurvol(16777215, creerPolice("Trebuchet MS", -5.0, 4));
				super.setStyleLibelleEnfonce(16777215, creerPolice("Trebuchet MS", -5.0, 4));
				super.setStyleCadreRepos(1, -1, 6908265, 0, 4, 4);
				super.setStyleCadreSurvol(1, -1, 6908265, 0, 4, 4);
				super.setStyleCadreEnfonce(1, -1, 6908265, 0, 4, 4);
				super.setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
				this.activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

			/**
			 * Same lookup by LIB_ID as the other button; only the field read after a successful
			 * hTrouve differs. A change to the lookup key must be made in both buttons.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("personality"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), GWDZR_Contenu.this.mWD_LIB_ID);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("personality")).getBoolean())
				{
					WDAPIDivers.navigateurLanceAppli(WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("lienwikimediacommons").getString());
				}
			}
		}

		/**
		 * Per-row arrow image. Its initial value is the red-arrow path, and the search handlers
		 * overwrite it in every added row with the green or red path, depending on how the value
		 * compares with the previous value.
		 */
		class GWDIMG_SansNom1 extends WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Recherche_P.this.getWDFenetreThis());
				super.setQuid(2743473457946008861l);
				super.setChecksum("900231664");
				super.setNom("IMG_SansNom1");
				super.setType(30001);
				super.setLibelle(WDChaineMultilangue.getString("", ""));
				super.setMenuContextuelSysteme();
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(-15, 114);
				super.setTailleInitiale(67, 42);
				super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\flecheRouge.png", "C:\\Mes Projets Mobile\\GFX\\flecheRouge.png"));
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
				this.activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Per-row picture bound through ATT_AttVignette. Unlike the arrow image, it turns on
		 * background loading and EXIF orientation, and it has no clickable zone.
		 */
		class GWDIMG_Vignette extends WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Recherche_P.this.getWDFenetreThis());
				super.setQuid(2715647086368428994l);
				super.setChecksum("872451237");
				super.setNom("IMG_Vignette");
				super.setType(8);
				super.setLibelle(WDChaineMultilangue.getString("", ""));
				super.setMenuContextuelSysteme();
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(4, 4);
				super.setTailleInitiale(87, 87);
				super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(2, 1000, 1000, 1000, 1000);
				super.setTransparence(1);
				super.setParamImage(2097160, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(false);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(true);
				super.setOrientationExif(true);
				super.setParamAnimation(false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(15461355, creerPolice("Trebuchet MS", -11.0, 0), -1);
				super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
				this.activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Label hidden from the start (setVisibleInitial false) that carries the row's ID. Code
		 * reads it; the user never sees it.
		 */
		class GWDLIB_ID extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Recherche_P.this.getWDFenetreThis());
				super.setQuid(2743751694640753126l);
				super.setChecksum("1023668959");
				super.setNom("LIB_ID");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("Li", "St"));
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setEtatInitial(0);
				super.setPositionInitiale(43, 7);
				super.setTailleInitiale(49, 29);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(false);
				super.setAltitude(7);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(15461355, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
				super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
				this.activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Top label of a row, filled through ATT_AttLibellé with the name from the local query.
		 */
		class GWDLIB_Libelle1 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Recherche_P.this.getWDFenetreThis());
				super.setQuid(2715647086368297922l);
				super.setChecksum("872317885");
				super.setNom("LIB_Libellé1");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("Libellé", "Static"));
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setEtatInitial(0);
				super.setPositionInitiale(97, 3);
				super.setTailleInitiale(199, 22);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
				super.setEllipse(32768);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(15461355, -1, creerPolice("Arial", -8.0, 1), 3);
				super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
				this.activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Second label of a row, just under the top label, filled through ATT_AttSousLibellé with
		 * the category.
		 */
		class GWDLIB_SousLibelle1 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Recherche_P.this.getWDFenetreThis());
				super.setQuid(2715647086368363458l);
				super.setChecksum("872383421");
				super.setNom("LIB_SousLibellé1");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("Libellé", "Static"));
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setEtatInitial(0);
				super.setPositionInitiale(97, 26);
				super.setTailleInitiale(199, 23);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12632256, -1, creerPolice("Arial", -7.0, 0), 3);
				super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
				this.activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Description label, 116 high from y 51, the largest text area of the row. It is filled
		 * through ATT_Description.
		 */
		class GWDLIB_SousLibelle2 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Recherche_P.this.getWDFenetreThis());
				super.setQuid(2743465761310460040l);
				super.setChecksum("846073203");
				super.setNom("LIB_SousLibellé2");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("Libellé", "Static"));
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setEtatInitial(0);
				super.setPositionInitiale(97, 51);
				super.setTailleInitiale(199, 116);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(9, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12632256, -1, creerPolice("Arial", -7.0, 0), 3);
				super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
				this.activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Value label set under the arrow image, with a horizontal alignment that differs from the
		 * other labels. It is filled through ATT_Valeur with the three-line value text.
		 */
		class GWDLIB_SousLibelle3 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Recherche_P.this.getWDFenetreThis());
				super.setQuid(2743474158028856015l);
				super.setChecksum("903407453");
				super.setNom("LIB_SousLibellé3");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("", ""));
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setEtatInitial(0);
				super.setPositionInitiale(28, 109);
				super.setTailleInitiale(67, 69);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(1, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12632256, -1, creerPolice("Arial", -7.0, 0), 3);
				super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
				this.activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Attribute and field members. The attributes refer to the label and image fields listed
		 * below, so both groups must be created before any attribute is initialized.
		 */
		public GWDATT_AttLibelle mWD_ATT_AttLibelle;
		public GWDATT_AttSousLibelle mWD_ATT_AttSousLibelle;
		public GWDATT_AttVignette mWD_ATT_AttVignette;
		public GWDATT_Description mWD_ATT_Description;
		public GWDATT_Valeur mWD_ATT_Valeur;
		public GWDATT_ID mWD_ATT_ID;
		public GWDLIB_Libelle1 mWD_LIB_Libelle1;
		public GWDLIB_SousLibelle1 mWD_LIB_SousLibelle1;
		public GWDIMG_Vignette mWD_IMG_Vignette;
		public GWDLIB_SousLibelle2 mWD_LIB_SousLibelle2;
		public GWDIMG_SansNom1 mWD_IMG_SansNom1;
		public GWDLIB_SousLibelle3 mWD_LIB_SousLibelle3;
		public GWDLIB_ID mWD_LIB_ID;
		public GWDBTN_LienCreativeCommons mWD_BTN_LienCreativeCommons;
		public GWDBTN_LienWikimediaCommons mWD_BTN_LienWikimediaCommons;

		/**
		 * Creates all fifteen sub-objects (six attributes, nine fields) but initializes none of
		 * them. Initialization happens later in initialiserSousObjets, once every field that an
		 * attribute references exists.
		 */
		public GWDZR_Contenu()
		{
			super();
			mWD_ATT_AttLibelle = new GWDATT_AttLibelle();
			mWD_ATT_AttSousLibelle = new GWDATT_AttSousLibelle();
			mWD_ATT_AttVignette = new GWDATT_AttVignette();
			mWD_ATT_Description = new GWDATT_Description();
			mWD_ATT_Valeur = new GWDATT_Valeur();
			mWD_ATT_ID = new GWDATT_ID();
			mWD_LIB_Libelle1 = new GWDLIB_Libelle1();
			mWD_LIB_SousLibelle1 = new GWDLIB_SousLibelle1();
			mWD_IMG_Vignette = new GWDIMG_Vignette();
			mWD_LIB_SousLibelle2 = new GWDLIB_SousLibelle2();
			mWD_IMG_SansNom1 = new GWDIMG_SansNom1();
			mWD_LIB_SousLibelle3 = new GWDLIB_SousLibelle3();
			mWD_LIB_ID = new GWDLIB_ID();
			mWD_BTN_LienCreativeCommons = new GWDBTN_LienCreativeCommons();
			mWD_BTN_LienWikimediaCommons = new GWDBTN_LienWikimediaCommons();
		}

		/**
		 * Configures the zone itself, enables its selection listener, then initializes its
		 * sub-objects. It calls terminerInitialisation only after that, so every sub-object is
		 * registered before the zone completes.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Recherche_P.this.getWDFenetreThis());
			super.setRectCompPrincipal(1, 1, 319, 190);
			super.setQuid(2715647086368035778l);
			super.setChecksum("872068053");
			super.setNom("ZR_Contenu");
			super.setType(30);
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 94);
			super.setTailleInitiale(320, 389);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(5);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 1, 315, 190);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(15461355, creerPolice("Trebuchet MS", -11.0, 0), -1);
			super.setCadreExterieur(2, -1, 6908265, 0, 4, 4);
			super.setStyleSeparateurVerticaux(true, 6908265);
			super.setStyleSeparateurHorizontaux(3, 6908265);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(3355443, 3355443, 16777215, 15461355);
			this.activerEcoute();
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Initializes and registers each attribute, then each field under the name that other code
		 * passes to get(...), such as "IMG_SansNom1" and the two button names. Renaming a field
		 * here breaks those lookups in the search handlers. The attribute registration order
		 * matches the order of the six values passed to zoneRepeteeAjouteLigne.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_AttLibelle.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_AttLibelle);
			mWD_ATT_AttSousLibelle.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_AttSousLibelle);
			mWD_ATT_AttVignette.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_AttVignette);
			mWD_ATT_Description.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Description);
			mWD_ATT_Valeur.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Valeur);
			mWD_ATT_ID.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_ID);
			mWD_LIB_Libelle1.initialiserObjet();
			super.ajouterChamp("LIB_Libellé1", mWD_LIB_Libelle1);
			mWD_LIB_SousLibelle1.initialiserObjet();
			super.ajouterChamp("LIB_SousLibellé1", mWD_LIB_SousLibelle1);
			mWD_IMG_Vignette.initialiserObjet();
			super.ajouterChamp("IMG_Vignette", mWD_IMG_Vignette);
			mWD_LIB_SousLibelle2.initialiserObjet();
			super.ajouterChamp("LIB_SousLibellé2", mWD_LIB_SousLibelle2);
			mWD_IMG_SansNom1.initialiserObjet();
			super.ajouterChamp("IMG_SansNom1", mWD_IMG_SansNom1);
			mWD_LIB_SousLibelle3.initialiserObjet();
			super.ajouterChamp("LIB_SousLibellé3", mWD_LIB_SousLibelle3);
			mWD_LIB_ID.initialiserObjet();
			super.ajouterChamp("LIB_ID", mWD_LIB_ID);
			mWD_BTN_LienCreativeCommons.initialiserObjet();
			super.ajouterChamp("BTN_LienCreativeCommons", mWD_BTN_LienCreativeCommons);
			mWD_BTN_LienWikimediaCommons.initialiserObjet();
			super.ajouterChamp("BTN_LienWikimediaCommons", mWD_BTN_LienWikimediaCommons);
			// creerAttributAuto runs last, after every explicit attribute and field has been
			// registered.
			this.creerAttributAuto();
		}

		/**
		 * Listens for row selection only, which triggers selectionLigne below.
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurSelection();
		}

		/**
		 * Opens GWDPGFX.ms_Project.mWD_FEN_Personnalites_P1 as a child window. Its single
		 * parameter is the ATT_ID value of the selected row.
		 */
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			// zoneRepeteeSelect returns -1 when no row is selected, and then nothing opens. The
			// call is made again inside the branch to get the index used to read ATT_ID.
			if (WDAPIZoneRepetee.zoneRepeteeSelect(this).opDiff(-1))
			{
				// The hourglass is turned on before the window opens and turned off as soon as
				// ouvreFille returns.
				WDAPIDivers.sablier(true);
				WDAPIVM.multitache(-1);
				WDAPIFenetre.ouvreFille(GWDPGFX.ms_Project.mWD_FEN_Personnalites_P1, new WDObjet[] { mWD_ATT_ID.get(WDAPIZoneRepetee.zoneRepeteeSelect(this)) });
				WDAPIDivers.sablier(false);
			}
		}
	}

	/**
	 * Top-level fields, created in creerChamps and initialized in the window's initialiserObjet.
	 * The button and combo handlers read mWD_SAI_Nom and rebuild mWD_ZR_Contenu.
	 */
	public GWDBTN_Recherche mWD_BTN_Recherche;
	public GWDBTN_Retour mWD_BTN_Retour;
	public GWDCOMBO_Category mWD_COMBO_Category;
	public GWDSAI_Nom mWD_SAI_Nom;

	public GWDZR_Contenu mWD_ZR_Contenu;

	/**
	 * Search button that runs the web-service search with an empty category, using only the words
	 * typed in the name field.
	 */
	class GWDBTN_Recherche extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Recherche_P.this.getWDFenetreThis());
			super.setQuid(2743466487166262463l);
			super.setChecksum("852403227");
			super.setNom("BTN_Recherche");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(267, 3);
			super.setTailleInitiale(50, 50);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\recherche.png?E5", "C:\\Mes Projets Mobile\\GFX\\recherche.png?E5"), 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(1, -1, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 8, 8);
			super.setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10", "C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10"), 1, 0, 1, 6);
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		/**
		 * Shows the hourglass and empties the zone, then fills the request from the first usager
		 * record and the name field. It calls PersonalityListWNameAndLastValue and adds one row
		 * for each returned ID that the local query finds. The combo's selectionLigne repeats
		 * these steps with a category, so any change to the parsing or row layout must be mirrored
		 * there.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet m_nb = new WDEntier();
			WDAPIDivers.sablier(true);
			WDAPIVM.multitache(-1);
			// The zone is emptied before the call, so a new search replaces earlier results
			// instead of appending to them.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(GWDFFEN_Recherche_P.this.mWD_ZR_Contenu);
			WDObjet m_requete = new WDInstance(new WDWSEntiteXSD("Serviceweb", "PersonalityListWNameAndLastValue"));
			// The credentials come from the record that hLitPremier reads first in usager:
			// courriel goes into login and password goes into Pass.
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
			m_requete.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
			m_requete.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
			// The category is always empty here; only the combo handler sends a category.
			m_requete.get("category").setValeur("");
			// SAI_Nom is split on single spaces. Word 1 becomes name, word 2 becomes surname, and
			// a word that extraitChaine reports as EOT becomes "". For "alpha beta gamma", name is
			// "alpha", surname is "beta" and "gamma" is dropped. For "alpha" alone, surname is "".
			if (WDAPIChaine.extraitChaine(GWDFFEN_Recherche_P.this.mWD_SAI_Nom, 1, new WDChaineU(" ")).opDiff(WDAPIChaine.EOT))
			{
				m_requete.get("name").setValeur(WDAPIChaine.extraitChaine(GWDFFEN_Recherche_P.this.mWD_SAI_Nom, 1, new WDChaineU(" ")));
			}
			else
			{
				m_requete.get("name").setValeur("");
			}
			if (WDAPIChaine.extraitChaine(GWDFFEN_Recherche_P.this.mWD_SAI_Nom, 2, new WDChaineU(" ")).opDiff(WDAPIChaine.EOT))
			{
				m_requete.get("surname").setValeur(WDAPIChaine.extraitChaine(GWDFFEN_Recherche_P.this.mWD_SAI_Nom, 2, new WDChaineU(" ")));
			}
			else
			{
				m_requete.get("surname").setValeur("");
			}
			WDObjet m_lst_personality = new WDInstance(new WDWSEntiteXSD("Serviceweb", "PersonalityListWNameAndLastValueResponse"));
			// Calls the service through the client named Serviceweb and stores the reply in the
			// response entity. PersonalityListWNameAndLastValueResult is then read from it as a
			// single delimited string.
			m_lst_personality.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("PersonalityListWNameAndLastValue", m_requete));
			// The entry count is the numeric value of the second "§"-separated piece of the
			// result. When val yields 0, the loop below adds no row.
			m_nb.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(m_lst_personality.get("PersonalityListWNameAndLastValueResult"), 2, new WDChaineU("§"), 0)));
			WDObjet m_i = new WDEntier();
			WDObjet m_personnalite = new WDChaineU();
			m_i.setValeur(1);
			// i runs from 1 up to and including the count. Entry i is the i-th "~~"-separated
			// piece of the whole result string, which is split again on "~" into ID, value and
			// previous value.
			while (m_i.opInfEgal(m_nb))
			{
				m_personnalite.setValeur(WDAPIChaine.extraitChaine(m_lst_personality.get("PersonalityListWNameAndLastValueResult"), m_i.getInt(), new WDChaineU("~~"), 0));
				// The entry's ID is the only parameter of the selectallpersonality query.
				// hLitPremier followed by hTrouve decides whether the entry is shown, so an ID
				// unknown to the local data produces no row.
				WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"), new WDEntier(0), new WDObjet[] { WDAPIChaine.extraitChaine(m_personnalite, 1, new WDChaineU("~"), 0) });
				WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"));
				if (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality")).getBoolean())
				{
					WDObjet m_evolution = new WDMonetaire();
					WDObjet m_valeur = new WDMonetaire();
					// Both numbers are read with val into monetary variables. For an entry
					// "42~120~100", the ID is 42, the value is 120 and the previous value is 100.
					m_valeur.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(m_personnalite, 2, new WDChaineU("~"), 0)));
					WDObjet m_derniereValeur = new WDMonetaire();
					m_derniereValeur.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(m_personnalite, 3, new WDChaineU("~"), 0)));
					// A previous value of 0 is replaced by the current value. The difference then
					// becomes 0 and the arrow below is green.
					if (m_derniereValeur.opEgal(0))
					{
						m_derniereValeur.setValeur(m_valeur);
					}
					// Guards the division: the evolution is computed only when the divisor is
					// non-zero, which after the step above fails only when the value is also 0.
					// For 120 and 100: (120 - 100) * 100 / 100 = 20.
					if (m_derniereValeur.opDiff(0))
					{
						m_evolution.setValeur(m_valeur.opMoins(m_derniereValeur).opMult(100).opDiv(m_derniereValeur));
					}
					// The six values follow the attribute registration order: name, category,
					// picture without accents, description, value text and ID. The value text has
					// three lines: the value followed by " TOP", the difference, and the
					// percentage in parentheses. Each number is formatted with "10,2fs" and
					// stripped of spaces by sansEspace.
					WDObjet m_ligne = WDAPIZoneRepetee.zoneRepeteeAjouteLigne(GWDFFEN_Recherche_P.this.mWD_ZR_Contenu, new WDObjet[] { WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("name"), WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("category"), WDAPIChaine.sansAccent(WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("picture")), WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("description"), m_valeur.opPlus(" TOP").opPlus("\r\n").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(m_valeur.opMoins(m_derniereValeur), "10,2fs"))).opPlus("\r\n").opPlus("(").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(m_evolution, "10,2fs"))).opPlus("%)"), WDAPIChaine.extraitChaine(m_personnalite, 1, new WDChaineU("~"), 0) });
					// The arrow is green when the value is at least the previous value and red
					// otherwise. Equality, including the replaced-zero case, counts as green; 120
					// against 100 is green, 80 against 100 is red.
					if (WDAPIChaine.val(m_valeur).opSupEgal(WDAPIChaine.val(m_derniereValeur)))
					{
						GWDFFEN_Recherche_P.this.mWD_ZR_Contenu.get(m_ligne).get("IMG_SansNom1").setValeur("C:\\Mes Projets Mobile\\GFX\\flecheVerte.png");
					}
					else
					{
						GWDFFEN_Recherche_P.this.mWD_ZR_Contenu.get(m_ligne).get("IMG_SansNom1").setValeur("C:\\Mes Projets Mobile\\GFX\\flecheRouge.png");
					}
					// The link buttons display champcreativecommons and champwikimediacommons.
					// Their click handlers launch the separate link fields read from the
					// personality file.
					GWDFFEN_Recherche_P.this.mWD_ZR_Contenu.get(m_ligne).get("BTN_LienCreativeCommons").setValeur(WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("champcreativecommons"));
					GWDFFEN_Recherche_P.this.mWD_ZR_Contenu.get(m_ligne).get("BTN_LienWikimediaCommons").setValeur(WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("champwikimediacommons"));

				}
				// The query declaration is cancelled on every pass, whether or not a row was
				// added, before the next ID runs the query again.
				WDAPIHF.hAnnuleDeclaration(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"));
				m_i.opInc();
			}
			// The hourglass, turned on at the start, is turned off once every entry has been
			// processed.
			WDAPIDivers.sablier(false);
		}
	}

	/**
	 * Back button that closes the window returned by WDContexte.getMoiMeme().
	 */
	class GWDBTN_Retour extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Recherche_P.this.getWDFenetreThis());
			super.setQuid(2748959586965153056l);
			super.setChecksum("689746030");
			super.setNom("BTN_Retour");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(269, 49);
			super.setTailleInitiale(49, 43);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(4);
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
			WDAPIFenetre.ferme(WDContexte.getMoiMeme());
		}
	}

	/**
	 * Category combo: selecting an entry reruns the search with the matching category and the
	 * current name words.
	 */
	class GWDCOMBO_Category extends WDCombo
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Recherche_P.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 53, 40);
			super.setRectCompPrincipal(53, 2, 200, 40);
			super.setNom("COMBO_Category");
			super.setType(10002);
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(14, 48);
			super.setTailleInitiale(253, 44);
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			// The seven entries sit at fixed positions that selectionLigne maps by number.
			// Reordering or inserting an entry here changes which category string is sent.
			super.setContenuInitial(WDChaineMultilangue.getString("Categorie\r\nNouvelles vedettes\r\nSport\r\nMusique\r\nCinéma\r\nPolitique\r\nAnimateur", "Category\r\nNew stars\r\nSport\r\nMusic\r\nCinema\r\nPolitic\r\nAnimator"));
			super.setTriee(false);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setRetourneValeurProgrammation(false);
			super.setPersistant(false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, creerPolice("Trebuchet MS", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			super.setCadreInterne9Images(1447446, "C:\\Mes Projets Mobile\\GFX\\Pure Spring_Combo.gif?E5_3NP_6_6_16_6", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 6, 16, 6, 6 }, 1, 5);
			super.setStyleElement(15461355, 1447446, creerPolice("Trebuchet MS", -11.0, 0), 30);
			super.setStyleSelection(16777215, 40741, creerPolice("Trebuchet MS", -11.0, 0));
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurSelection();
		}

		/**
		 * Same flow as the search button's click, with one difference: opEgal tests the combo's
		 * own value against 1 to 7 to choose the category. A value outside that range leaves the
		 * category unset on the request.
		 */
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			WDObjet m_nb = new WDEntier();
			WDAPIDivers.sablier(true);
			WDAPIVM.multitache(-1);
			// Emptied before the call so the category results replace, not extend, the previous
			// list.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(GWDFFEN_Recherche_P.this.mWD_ZR_Contenu);
			WDObjet m_requete = new WDInstance(new WDWSEntiteXSD("Serviceweb", "PersonalityListWNameAndLastValue"));
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
			m_requete.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
			m_requete.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
			// Entry 1 is the heading line and sends an empty category, like the search button.
			// Entries 2 to 7 send fixed strings that can differ from the displayed text; entry 2
			// sends "New" and entry 5 sends "Cinema".
			if (opEgal(1))
			{
				m_requete.get("category").setValeur("");
			}
			else if (opEgal(2))
			{
				m_requete.get("category").setValeur("New");
			}
			else if (opEgal(3))
			{
				m_requete.get("category").setValeur("Sport");
			}
			else if (opEgal(4))
			{
				m_requete.get("category").setValeur("Musique");
			}
			else if (opEgal(5))
			{
				m_requete.get("category").setValeur("Cinema");
			}
			else if (opEgal(6))
			{
				m_requete.get("category").setValeur("Politique");
			}
			else if (opEgal(7))
			{
				m_requete.get("category").setValeur("Animateur");
			}
			// The name words are handled exactly as in the search button: the first and second
			// space-separated words of SAI_Nom, with "" for a missing word.
			if (WDAPIChaine.extraitChaine(GWDFFEN_Recherche_P.this.mWD_SAI_Nom, 1, new WDChaineU(" ")).opDiff(WDAPIChaine.EOT))
			{
				m_requete.get("name").setValeur(WDAPIChaine.extraitChaine(GWDFFEN_Recherche_P.this.mWD_SAI_Nom, 1, new WDChaineU(" ")));
			}
			else
			{
				m_requete.get("name").setValeur("");
			}
			if (WDAPIChaine.extraitChaine(GWDFFEN_Recherche_P.this.mWD_SAI_Nom, 2, new WDChaineU(" ")).opDiff(WDAPIChaine.EOT))
			{
				m_requete.get("surname").setValeur(WDAPIChaine.extraitChaine(GWDFFEN_Recherche_P.this.mWD_SAI_Nom, 2, new WDChaineU(" ")));
			}
			else
			{
				m_requete.get("surname").setValeur("");
			}
			WDObjet m_lst_personality = new WDInstance(new WDWSEntiteXSD("Serviceweb", "PersonalityListWNameAndLastValueResponse"));
			m_lst_personality.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("PersonalityListWNameAndLastValue", m_requete));
			// Parses the count the same way as the search button: val of the second "§" piece, so
			// a result of 0 means no rows.
			m_nb.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(m_lst_personality.get("PersonalityListWNameAndLastValueResult"), 2, new WDChaineU("§"), 0)));
			WDObjet m_i = new WDEntier();
			WDObjet m_personnalite = new WDChaineU();
			m_i.setValeur(1);
			while (m_i.opInfEgal(m_nb))
			{
				m_personnalite.setValeur(WDAPIChaine.extraitChaine(m_lst_personality.get("PersonalityListWNameAndLastValueResult"), m_i.getInt(), new WDChaineU("~~"), 0));
				WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"), new WDEntier(0), new WDObjet[] { WDAPIChaine.extraitChaine(m_personnalite, 1, new WDChaineU("~"), 0) });
				WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"));
				if (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality")).getBoolean())
				{
					WDObjet m_evolution = new WDMonetaire();
					WDObjet m_valeur = new WDMonetaire();
					m_valeur.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(m_personnalite, 2, new WDChaineU("~"), 0)));
					WDObjet m_derniereValeur = new WDMonetaire();
					m_derniereValeur.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(m_personnalite, 3, new WDChaineU("~"), 0)));
					// A zero previous value takes the current value, which makes the difference
					// and evolution 0 and the arrow green.
					if (m_derniereValeur.opEgal(0))
					{
						m_derniereValeur.setValeur(m_valeur);
					}
					if (m_derniereValeur.opDiff(0))
					{
						m_evolution.setValeur(m_valeur.opMoins(m_derniereValeur).opMult(100).opDiv(m_derniereValeur));
					}
					// Same six-value row layout and value text as the search button, in attribute
					// registration order.
					WDObjet m_ligne = WDAPIZoneRepetee.zoneRepeteeAjouteLigne(GWDFFEN_Recherche_P.this.mWD_ZR_Contenu, new WDObjet[] { WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("name"), WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("category"), WDAPIChaine.sansAccent(WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("picture")), WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("description"), m_valeur.opPlus(" TOP").opPlus("\r\n").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(m_valeur.opMoins(m_derniereValeur), "10,2fs"))).opPlus("\r\n").opPlus("(").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(m_evolution, "10,2fs"))).opPlus("%)"), WDAPIChaine.extraitChaine(m_personnalite, 1, new WDChaineU("~"), 0) });
					if (WDAPIChaine.val(m_valeur).opSupEgal(WDAPIChaine.val(m_derniereValeur)))
					{
						GWDFFEN_Recherche_P.this.mWD_ZR_Contenu.get(m_ligne).get("IMG_SansNom1").setValeur("C:\\Mes Projets Mobile\\GFX\\flecheVerte.png");
					}
					else
					{
						GWDFFEN_Recherche_P.this.mWD_ZR_Contenu.get(m_ligne).get("IMG_SansNom1").setValeur("C:\\Mes Projets Mobile\\GFX\\flecheRouge.png");
					}
					GWDFFEN_Recherche_P.this.mWD_ZR_Contenu.get(m_ligne).get("BTN_LienCreativeCommons").setValeur(WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("champcreativecommons"));
					GWDFFEN_Recherche_P.this.mWD_ZR_Contenu.get(m_ligne).get("BTN_LienWikimediaCommons").setValeur(WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("champwikimediacommons"));

				}
				// The declaration is cancelled on every pass, matching the search button's loop.
				WDAPIHF.hAnnuleDeclaration(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"));
				m_i.opInc();
			}
			WDAPIDivers.sablier(false);
		}
	}

	/**
	 * Name field that supplies the name and surname words. It registers no listener, so typing
	 * alone does not start a search.
	 */
	class GWDSAI_Nom extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Recherche_P.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 75, 40);
			super.setRectCompPrincipal(75, 2, 188, 40);
			super.setQuid(2743747425417755610l);
			super.setChecksum("998162217");
			super.setNom("SAI_Nom");
			super.setType(20001);
			super.setLibelle(WDChaineMultilangue.getString("Nom :", "Name :"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 5);
			super.setTailleInitiale(263, 44);
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			// The placeholder shows the expected first-then-last order, which matches how the
			// handlers map word 1 to name and word 2 to surname.
			super.setIndication(WDChaineMultilangue.getString("Prénom Nom", "Name Surname"));
			super.setNumTab(2);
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
			super.setCadreInterne9Images(1447446, "C:\\Mes Projets Mobile\\GFX\\Pure Spring_Edt.gif?E5_3NP_8_8_8_8", new int[] { 1, 4, 1, 2, 0, 2, 1, 4, 1 }, new int[] { 8, 8, 8, 8 }, 1, 5);
			super.setStyleSaisie(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{

		}
	}

	/**
	 * Only calls the base constructor; the fields are created in creerChamps.
	 */
	public GWDFFEN_Recherche_P()
	{
		super();
	}

	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Creates the five top-level fields without initializing them. They must exist before
	 * initialiserObjet, which initializes each one and registers it under its name.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_ZR_Contenu = new GWDZR_Contenu();
		mWD_BTN_Recherche = new GWDBTN_Recherche();
		mWD_SAI_Nom = new GWDSAI_Nom();
		mWD_BTN_Retour = new GWDBTN_Retour();
		mWD_COMBO_Category = new GWDCOMBO_Category();
	}

	/**
	 * Passes the global parameter list straight to the base class; the window declares no globals
	 * of its own.
	 */
	@Override
	public void declarerGlobale(WDObjet[] _param_ListeGlobale)
	{
		super.declarerGlobale(_param_ListeGlobale);
	}

	/**
	 * Fixed window settings returned as constants, along with the template name, scrollbar, title
	 * bar, system bar, maximized and theme flags below.
	 */
	@Override
	public int getModeActionBar()
	{
		return 0;
	}

	@Override
	public String getNomGabarit()
	{
		return "140 Pure Spring";
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}

	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public boolean isThemeDark()
	{
		return true;
	}

	/**
	 * Sets the window's own properties and calls its empty listener. It then initializes and
	 * registers each field in turn, and calls terminerInitialisation once all five have been
	 * added.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2715647086367970242l);
		super.setChecksum("877138846");
		super.setNom("FEN_Recherche_P");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote(WDChaineMultilangue.getString("", ""));
		super.setCouleur(0);
		super.setCouleurFond(3355443);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 483);
		super.setTitre(WDChaineMultilangue.getString("Recherche", "Search"));
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1);
		this.activerEcoute();
		// The zone is initialized first; its rows' sub-fields and attributes are built inside its
		// own initialiserObjet.
		mWD_ZR_Contenu.initialiserObjet();
		super.ajouter("ZR_Contenu", mWD_ZR_Contenu);
		mWD_BTN_Recherche.initialiserObjet();
		super.ajouter("BTN_Recherche", mWD_BTN_Recherche);
		mWD_SAI_Nom.initialiserObjet();
		super.ajouter("SAI_Nom", mWD_SAI_Nom);
		mWD_BTN_Retour.initialiserObjet();
		super.ajouter("BTN_Retour", mWD_BTN_Retour);
		mWD_COMBO_Category.initialiserObjet();
		super.ajouter("COMBO_Category", mWD_COMBO_Category);
		super.terminerInitialisation();
	}

	/**
	 * Activity wrapper whose getFenetre returns the project-wide instance
	 * GWDPGFX.ms_Project.mWD_FEN_Recherche_P; it does not create a new window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPGFX.ms_Project.mWD_FEN_Recherche_P;
		}
	}
}
