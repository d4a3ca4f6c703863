/*
 * Builds a portfolio screen. It signs in to the Serviceweb web service with the first usager
 * record and fetches the user's personality list. Each list row is joined with the local
 * selectallpersonality query, gets one repeater row per match, and adds its quantity to a
 * per-category sum that feeds the GRF_Categorie pie. Header labels show liquidity, total value and
 * its change, taken from GWDCPCOL_GFX procedures. The refresh image and the pull-to-refresh
 * handler rerun this after comparing a stored modification stamp with the server's and
 * re-downloading photos when they differ. creerChamps builds the controls, initialiserObjet
 * configures them, and init then fills them.
 */
package com.telmetec.gfx.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIGraphe;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDSerie;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ws.WDWSEntiteXSD;
import fr.pcsoft.wdjava.ws.WDWSManager;

/**
 * Holds one public field per top-level control. These fields stay null until creerChamps runs.
 * Every handler below, including the ones in nested control classes, reaches the header controls
 * through these fields of the enclosing window instance.
 */
public class GWDFFEN_Mes_personnalites_P extends WDFenetre
{
	/**
	 * Repeater of owned personalities. init, the refresh image click and the repeater's own
	 * pull-to-refresh handler each fill it with rows, and selecting a row opens the detail window.
	 */
	public GWDZR_Contenu mWD_ZR_Contenu;
	public GWDBTN_Ajouter mWD_BTN_Ajouter;
	/**
	 * Receives the text of GWDCPCOL_GFX.fWD_maValeurTotal followed by " TOP" at the end of every
	 * load. It is not built from the per-row values summed in the loop.
	 */
	public GWDLIB_MaValeur mWD_LIB_MaValeur;
	public GWDLIB_Rang mWD_LIB_Rang;
	public GWDLIB_MonRang mWD_LIB_MonRang;
	/**
	 * Header trend arrow. It is a separate field from the repeater's own row image, which is also
	 * called mWD_IMG_SansNom1. That is why code nested inside GWDZR_Contenu reaches this one
	 * through GWDFFEN_Mes_personnalites_P.this.
	 */
	public GWDIMG_SansNom1 mWD_IMG_SansNom1;
	/**
	 * Shows the signed gap between the last and the current total, or Stable when the two are
	 * equal. It is written in the same branch that picks the header arrow.
	 */
	public GWDLIB_Difference mWD_LIB_Difference;
	public GWDIMG_Facebook mWD_IMG_Facebook;
	public GWDIMG_Twitter mWD_IMG_Twitter;
	public GWDIMG_SansNom2 mWD_IMG_SansNom2;
	/**
	 * Pie chart. Its five categories on series 1 are filled from the per-category quantity sums,
	 * and a category gets data only when its sum is above zero.
	 */
	public GWDGRF_Categorie mWD_GRF_Categorie;
	public GWDBTN_POOL mWD_BTN_POOL;
	/**
	 * Its design-time caption is overwritten in init with the liquidity returned by MesLiquidites.
	 * The refresh handlers do not call that service again.
	 */
	public GWDLIB_Liquidite mWD_LIB_Liquidite;

	/**
	 * Declaration des variables globales de la fenêtre.
	 */
	@Override
	public void declarerGlobale(WDObjet[] _param_ListeGlobale)
	{
		// No window-level variables are declared. The totals used by init are locals, so every
		// load starts them from zero instead of carrying sums over from an earlier opening.
		super.declarerGlobale(_param_ListeGlobale);
	}

	/**
	 * Code d'initialisation de la fenêtre.
	 */
	@Override
	public void init()
	{
		super.init();
		// Several names here only reserve a variable with no value. The accumulators below are
		// monetary objects that start at zero each time init runs.
		WDVarNonAllouee WD_MaValeur = WDVarNonAllouee.ref;
		WDVarNonAllouee WD_MaDerniereValeur = WDVarNonAllouee.ref;
		// Every category total and totalTOTAL are raised together in the loop, so totalTOTAL is
		// the sum of the five category totals that the pie labels divide by.
		WDObjet WD_liquidite = new WDMonetaire();
		WDObjet WD_sportTOTAL = new WDMonetaire();
		WDObjet WD_cinemaTOTAL = new WDMonetaire();
		WDObjet WD_musiqueTOTAL = new WDMonetaire();
		WDObjet WD_politiqueTOTAL = new WDMonetaire();
		WDObjet WD_animateurTOTAL = new WDMonetaire();
		WDObjet WD_totalTOTAL = new WDMonetaire();
		WDVarNonAllouee WD_MyPEListeLigne = WDVarNonAllouee.ref;
		WDVarNonAllouee WD_nombreocc = WDVarNonAllouee.ref;
		// Integer row count taken from the list response. It bounds the loop below, so a value of
		// 0 leaves the repeater empty.
		WDObjet WD_nombredelies = new WDEntier();
		WDObjet WD_MaValeurTotal = new WDMonetaire();
		WDObjet WD_MaDerniereValeurTotal = new WDMonetaire();

		// The busy indicator is switched on before the first blocking web-service call. It is only
		// switched off at the very end of init, after the chart and header labels are filled.
		WDAPIDivers.sablier(true);

		// Request entity built from the Serviceweb description. login and Pass come from the
		// courriel and password columns of the first usager record, so this screen signs in with
		// whatever account that record holds.
		WDObjet WD_ReqLiquidites = new WDInstance(new WDWSEntiteXSD("Serviceweb","MesLiquidites"));
		// Positions the usager file on its first record, so the two rubrique reads below take that
		// record's values.
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
		WD_ReqLiquidites.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
		WD_ReqLiquidites.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
		// Typed response instance. Copying the invocation result into it lets MesLiquiditesResult
		// be read by name on the next line.
		WDObjet WD_RepLiquidites = new WDInstance(new WDWSEntiteXSD("Serviceweb","MesLiquiditesResponse"));
		// Synchronous call through the Serviceweb client. init waits here until the service
		// answers before it fetches the list.
		WD_RepLiquidites.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("MesLiquidites", WD_ReqLiquidites));

		WD_liquidite.setValeur(WD_RepLiquidites.get("MesLiquiditesResult"));
		// sansEspace strips the spaces around the number formatted with the mask 10,2fs, so the
		// figure sits directly after the prefix and before the unit TOP.
		mWD_LIB_Liquidite.setValeur(new WDChaineU("Liquidité : ").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WD_liquidite,"10,2fs"))).opPlus(" TOP"));

		// Same credential pattern as the liquidity request. usager is read again at its first
		// record, so the request does not depend on where earlier code left the file position.
		WDObjet WD_ReqListe = new WDInstance(new WDWSEntiteXSD("Serviceweb","MyPersonalityList"));
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
		WD_ReqListe.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
		WD_ReqListe.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
		WDObjet WD_RepListe = new WDInstance(new WDWSEntiteXSD("Serviceweb","MyPersonalityListResponse"));
		// MyPersonalityListResult is a single string. Rows are cut from it with the ~~ separator
		// and fields within a row with ~, while the row count is read separately from its § pieces
		// just below.
		WD_RepListe.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("MyPersonalityList", WD_ReqListe));

		// nombre de personnalités : 2e élément de la réponse (séparateur §)
		WD_nombredelies.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_RepListe.get("MyPersonalityListResult"),2,new WDChaineU("§"),0)));

		// Loop counter is a runtime integer. getInt converts it to the plain int that
		// extraitChaine takes as the piece index.
		WDObjet WD_y = new WDEntier(0);
		// y runs from 1 up to nombredelies inclusive. A count of 0, or a piece that val turns into
		// 0, skips the loop and leaves every total at zero.
		for(WD_y.setValeur(1);WD_y.opInfEgal(WD_nombredelies);WD_y.opInc()) {
			WDObjet WD_Ligne = new WDChaineU();
			// Row y is the y-th ~~ piece. Worked example: the row 12~40~3~4.50~4.00 gives id 12, a
			// second field 40 shown as 40 TOP, quantity 3, current value 4.50 and previous value
			// 4.00.
			WD_Ligne.setValeur(WDAPIChaine.extraitChaine(WD_RepListe.get("MyPersonalityListResult"),WD_y.getInt(),new WDChaineU("~~"),0));
			WDObjet WD_path = new WDChaineU();
			// Runs selectallpersonality with the row's first field, the id, as its single
			// parameter, then reads its first record. If the id has no local match, hTrouve is
			// false and the whole row is skipped, so neither the repeater nor any total counts it.
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"),new WDEntier(0),new WDObjet[]{WDAPIChaine.extraitChaine(WD_Ligne,1,new WDChaineU("~"),0)});
			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"));
			if(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality")).getBoolean()){
				// Picture path is the current directory, a slash and the picture column. An empty
				// column leaves only the directory and the slash, which the IMG_Token test further
				// down detects.
				WD_path.setValeur(WDAPIFichier.fRepEnCours().opPlus("/").opPlus(WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("picture")));

				// Evolution, Value and DerniereValeur are monetary, so the two ~ fields are
				// converted from text when they are assigned.
				WDObjet WD_Evolution = new WDMonetaire();
				WDObjet WD_Value = new WDMonetaire();
				WD_Value.setValeur(WDAPIChaine.extraitChaine(WD_Ligne,4,new WDChaineU("~"),0));
				WDObjet WD_DerniereValeur = new WDMonetaire();
				WD_DerniereValeur.setValeur(WDAPIChaine.extraitChaine(WD_Ligne,5,new WDChaineU("~"),0));
				// A previous value of zero is replaced by 3 before it is used as the divisor.
				// Example: current 4.50 with previous 0 gives (4.50 - 3) * 100 / 3 = 50.
				if(WD_DerniereValeur.opEgal(0)){
					WD_DerniereValeur.setValeur(3);
				}
				// Relative change in percent. For current 4.50 and previous 4.00: (4.50 - 4.00) *
				// 100 / 4.00 = 12.5, which the row text shows inside parentheses followed by %.
				WD_Evolution.setValeur(WD_Value.opMoins(WD_DerniereValeur).opMult(100).opDiv(WD_DerniereValeur));

				// Values are passed in the order of the six attributes registered in
				// initialiserSousObjets: name, category (the attribute the break follows), picture
				// path without accents, second field plus TOP for the BTN_Value caption, id, and a
				// three-line text of value, change and percentage. Reordering either side changes
				// which control shows what. The returned row number addresses the new row below.
				WDObjet WD_NumLigne = WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Contenu,new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("name"),WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("category"),WDAPIChaine.sansAccent(WD_path),WDAPIChaine.extraitChaine(WD_Ligne,2,new WDChaineU("~"),0).opPlus(" TOP"),WDAPIChaine.extraitChaine(WD_Ligne,1,new WDChaineU("~"),0),WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WD_Value,"10,2fs")).opPlus(" TOP").opPlus("\r\n").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WD_Value.opMoins(WD_DerniereValeur),"10,2fs"))).opPlus("\r\n").opPlus("(").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WD_Evolution,"10,2fs"))).opPlus("%)")});

				// Category decides which total receives the row's quantity, the third ~ field
				// converted by val. A category outside the five names tested still gets its
				// repeater row but adds nothing to any total or to totalTOTAL.
				WDObjet WD_Category = WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("category");
				// With the row 12~40~3~4.50~4.00 in category Sport, sportTOTAL and totalTOTAL each
				// grow by 3. The else-if chain stops at the first match, so each row feeds at most
				// one category.
				if(WD_Category.opEgal("Sport")){
					WD_sportTOTAL.setValeur(WD_sportTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
					WD_totalTOTAL.setValeur(WD_totalTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
				}else if(WD_Category.opEgal("Cinema")){
					WD_cinemaTOTAL.setValeur(WD_cinemaTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
					WD_totalTOTAL.setValeur(WD_totalTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
				}else if(WD_Category.opEgal("Musique")){
					WD_musiqueTOTAL.setValeur(WD_musiqueTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
					WD_totalTOTAL.setValeur(WD_totalTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
				}else if(WD_Category.opEgal("Politique")){
					WD_politiqueTOTAL.setValeur(WD_politiqueTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
					WD_totalTOTAL.setValeur(WD_totalTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
				}else if(WD_Category.opEgal("Animateur")){
					WD_animateurTOTAL.setValeur(WD_animateurTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
					WD_totalTOTAL.setValeur(WD_totalTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
				}
				// Equal values count as a rise. 4.00 against 4.00 takes this branch, with the same
				// colour and flecheVerte arrow as a gain, and only a strict drop takes the else
				// branch. Both branches write the same quantity x value text.
				if(WD_Value.opSupEgal(WD_DerniereValeur)) {
					// Row controls are reached by name through the returned row number. These
					// names must match the ones passed to ajouterChamp in initialiserSousObjets.
					mWD_ZR_Contenu.get(WD_NumLigne).get("BTN_Value").setCouleurFond(65280);
					mWD_ZR_Contenu.get(WD_NumLigne).get("IMG_SansNom1").setValeur("C:\\Mes Projets Mobile\\GFX\\flecheVerte.png");
					// Text is quantity, x, formatted value and TOP. The example row yields 3 x,
					// then 4.50 formatted with 10,2fs without spaces, then TOP.
					mWD_ZR_Contenu.get(WD_NumLigne).get("LIB_valeurfois").setValeur(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0).opPlus(" x ").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WD_Value,"10,2fs"))).opPlus(" TOP"));
				}else{
					mWD_ZR_Contenu.get(WD_NumLigne).get("BTN_Value").setCouleurFond(255);
					mWD_ZR_Contenu.get(WD_NumLigne).get("IMG_SansNom1").setValeur("C:\\Mes Projets Mobile\\GFX\\flecheRouge.png");
					mWD_ZR_Contenu.get(WD_NumLigne).get("LIB_valeurfois").setValeur(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0).opPlus(" x ").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WD_Value,"10,2fs"))).opPlus(" TOP"));
				}
				// Link button captions come from the query's champ columns. Their click handlers
				// reload the actual link from the personality file by id.
				mWD_ZR_Contenu.get(WD_NumLigne).get("BTN_LienCreativeCommons").setValeur(WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("champcreativecommons"));
				mWD_ZR_Contenu.get(WD_NumLigne).get("BTN_LienWikimediaCommons").setValeur(WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("champwikimediacommons"));
				// Break header text is set per row. Because the break follows the attribute
				// holding the category, consecutive rows of one category sit under one header that
				// shows that category.
				mWD_ZR_Contenu.get(WD_NumLigne).get("LIB_HautRupture").setValeur(WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("category"));
				// image absente : on affiche l'animation d'attente
				if(mWD_ZR_Contenu.get(WD_NumLigne).get("IMG_Vignette").getValeur().opEgal(WDAPIFichier.fRepEnCours().opPlus("/"))){
					mWD_ZR_Contenu.get(WD_NumLigne).get("IMG_Token").setVisible(true);
				}else{
					mWD_ZR_Contenu.get(WD_NumLigne).get("IMG_Token").setVisible(false);
				}
			}
		}

		// Each block runs only for a positive sum. It sets the series colour, a category label
		// carrying the rounded share of totalTOTAL, and the data point. Example: Animateur 3 out
		// of a total of 8 gives 3 * 100 / 8 = 37.5 before arrondi.
		if(WD_animateurTOTAL.opSup(0)) {
			// The same mask is applied again in every block, so it is in place whenever at least
			// one category is drawn.
			WDAPIGraphe.grMasque(mWD_GRF_Categorie,0,"999999,99");
			WDAPIGraphe.grCouleurSerie(mWD_GRF_Categorie,1,65535);
			WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Categorie,1,new WDChaineU("Animateur ").opPlus(WDAPIMath.arrondi(WD_animateurTOTAL.opMult(100).opDiv(WD_totalTOTAL))).opPlus("%").getString());
			// In init the categories on series 1 are Animateur 1, Cinema 2, Musique 3, Politique 4
			// and Sport 5, each with its own series colour value.
			WDAPIGraphe.grAjouteDonnee(mWD_GRF_Categorie,1,1,WD_animateurTOTAL);
		}

		if(WD_cinemaTOTAL.opSup(0)) {
			WDAPIGraphe.grMasque(mWD_GRF_Categorie,0,"999999,99");
			WDAPIGraphe.grCouleurSerie(mWD_GRF_Categorie,2,16711680);
			WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Categorie,2,new WDChaineU("Cinema ").opPlus(WDAPIMath.arrondi(WD_cinemaTOTAL.opMult(100).opDiv(WD_totalTOTAL))).opPlus("%").getString());
			WDAPIGraphe.grAjouteDonnee(mWD_GRF_Categorie,1,2,WD_cinemaTOTAL);
		}

		if(WD_musiqueTOTAL.opSup(0)) {
			WDAPIGraphe.grMasque(mWD_GRF_Categorie,0,"999999,99");
			WDAPIGraphe.grCouleurSerie(mWD_GRF_Categorie,3,65280);
			WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Categorie,3,new WDChaineU("Musique ").opPlus(WDAPIMath.arrondi(WD_musiqueTOTAL.opMult(100).opDiv(WD_totalTOTAL))).opPlus("%").getString());
			WDAPIGraphe.grAjouteDonnee(mWD_GRF_Categorie,1,3,WD_musiqueTOTAL);
		}

		if(WD_politiqueTOTAL.opSup(0)) {
			WDAPIGraphe.grMasque(mWD_GRF_Categorie,0,"999999,99");
			WDAPIGraphe.grCouleurSerie(mWD_GRF_Categorie,4,12632256);
			WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Categorie,4,new WDChaineU("Politique ").opPlus(WDAPIMath.arrondi(WD_politiqueTOTAL.opMult(100).opDiv(WD_totalTOTAL))).opPlus("%").getString());
			WDAPIGraphe.grAjouteDonnee(mWD_GRF_Categorie,1,4,WD_politiqueTOTAL);
		}

		if(WD_sportTOTAL.opSup(0)) {
			WDAPIGraphe.grMasque(mWD_GRF_Categorie,0,"999999,99");
			WDAPIGraphe.grCouleurSerie(mWD_GRF_Categorie,5,255);
			WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Categorie,5,new WDChaineU("Sport ").opPlus(WDAPIMath.arrondi(WD_sportTOTAL.opMult(100).opDiv(WD_totalTOTAL))).opPlus("%").getString());
			WDAPIGraphe.grAjouteDonnee(mWD_GRF_Categorie,1,5,WD_sportTOTAL);
		}

		// Drawn once, after every category block has added its point. When all five sums are zero,
		// no point is added before the draw.
		WDAPIGraphe.grDessine(mWD_GRF_Categorie);

		// Header totals come from GWDCPCOL_GFX procedures rather than from the sums above, so the
		// header and the pie can be fed from different sources.
		WD_MaValeurTotal.setValeur(GWDCPCOL_GFX.fWD_maValeurTotal());
		WD_MaDerniereValeurTotal.setValeur(GWDCPCOL_GFX.fWD_maDerniereValeurTotal());
		mWD_LIB_MaValeur.setValeur(WD_MaValeurTotal.opPlus(" TOP"));

		// The sign of last minus current picks the header state. Current 120 against last 100
		// gives -20, so flecheVerte and +20. Equal totals give Stable and no image. Current 90
		// against last 100 gives 10, so flecheRouge and - 10.
		if(WD_MaDerniereValeurTotal.opMoins(WD_MaValeurTotal).opInf(0)) {
			mWD_IMG_SansNom1.setValeur("C:\\Mes Projets Mobile\\GFX\\flecheVerte.png");
			mWD_LIB_Difference.setValeur(new WDChaineU("+").opPlus(WDAPIMath.abs(WD_MaDerniereValeurTotal.opMoins(WD_MaValeurTotal))));
		}else if(WD_MaDerniereValeurTotal.opMoins(WD_MaValeurTotal).opEgal(0)) {
			mWD_IMG_SansNom1.setValeur("");
			mWD_LIB_Difference.setValeur("Stable");
		}else{
			mWD_IMG_SansNom1.setValeur("C:\\Mes Projets Mobile\\GFX\\flecheRouge.png");
			mWD_LIB_Difference.setValeur(new WDChaineU("- ").opPlus(WDAPIMath.abs(WD_MaDerniereValeurTotal.opMoins(WD_MaValeurTotal))));
		}

		// The busy indicator ends only after the header labels are written, so the whole load
		// shows as one busy period.
		WDAPIDivers.sablier(false);
	}

	/**
	 * Demande de rafraichissement de l'affichage de la fenêtre.
	 */
	@Override
	public void demandeMAJAffichage()
	{
		// Base refresh runs first, then the repeater is redisplayed so its rows show the current
		// content after any change made during the load.
		super.demandeMAJAffichage();
		WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_Contenu, new WDChaineU("I"));
	}

	/**
	 * The window itself enables no listener. Each control turns on its own click or selection
	 * listener in its own activerEcoute.
	 */
	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Only instantiates the top-level controls. initialiserObjet dereferences these fields, so
	 * this must have run before it, and init needs both.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_ZR_Contenu = new GWDZR_Contenu();
		mWD_BTN_Ajouter = new GWDBTN_Ajouter();
		mWD_LIB_MaValeur = new GWDLIB_MaValeur();
		mWD_LIB_Rang = new GWDLIB_Rang();
		mWD_LIB_MonRang = new GWDLIB_MonRang();
		mWD_IMG_SansNom1 = new GWDIMG_SansNom1();
		mWD_LIB_Difference = new GWDLIB_Difference();
		mWD_IMG_Facebook = new GWDIMG_Facebook();
		mWD_IMG_Twitter = new GWDIMG_Twitter();
		mWD_IMG_SansNom2 = new GWDIMG_SansNom2();
		mWD_GRF_Categorie = new GWDGRF_Categorie();
		mWD_BTN_POOL = new GWDBTN_POOL();
		mWD_LIB_Liquidite = new GWDLIB_Liquidite();
	}

	/**
	 * Initialisation générale de la fenêtre.
	 */
	@Override
	public void initialiserObjet()
	{
		// Identity, checksum and name are set before any window property and before any child
		// control is added.
		super.setQuid(2715617901991421099L);
		super.setChecksum("803359228");
		super.setNom("FEN_Mes_personnalités_P");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote(WDChaineMultilangue.getString("",""));
		super.setCouleur(0);
		super.setCouleurFond(3355443);
		super.setPositionInitiale(0,0);
		// Initial size 320 by 483 fits the child layout below, whose lowest controls end at y 481
		// (the social images at 453 with height 28).
		super.setTailleInitiale(320,483);
		super.setTitre(WDChaineMultilangue.getString("Mes personnalités","My personality"));
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond(WDChaineMultilangue.getString("",""),1,0,1);

		// Each child is fully initialised before ajouter registers it under its string name.
		// terminerInitialisation comes last, once every child is in place.
		activerEcoute();
		mWD_ZR_Contenu.initialiserObjet();
		super.ajouter("ZR_Contenu",mWD_ZR_Contenu);
		mWD_BTN_Ajouter.initialiserObjet();
		super.ajouter("BTN_Ajouter",mWD_BTN_Ajouter);
		mWD_LIB_MaValeur.initialiserObjet();
		super.ajouter("LIB_MaValeur",mWD_LIB_MaValeur);
		mWD_LIB_Rang.initialiserObjet();
		super.ajouter("LIB_Rang",mWD_LIB_Rang);
		mWD_LIB_MonRang.initialiserObjet();
		super.ajouter("LIB_MonRang",mWD_LIB_MonRang);
		mWD_IMG_SansNom1.initialiserObjet();
		super.ajouter("IMG_SansNom1",mWD_IMG_SansNom1);
		mWD_LIB_Difference.initialiserObjet();
		super.ajouter("LIB_Difference",mWD_LIB_Difference);
		mWD_IMG_Facebook.initialiserObjet();
		super.ajouter("IMG_Facebook",mWD_IMG_Facebook);
		mWD_IMG_Twitter.initialiserObjet();
		super.ajouter("IMG_Twitter",mWD_IMG_Twitter);
		mWD_IMG_SansNom2.initialiserObjet();
		super.ajouter("IMG_SansNom2",mWD_IMG_SansNom2);
		mWD_GRF_Categorie.initialiserObjet();
		super.ajouter("GRF_Categorie",mWD_GRF_Categorie);
		mWD_BTN_POOL.initialiserObjet();
		super.ajouter("BTN_POOL",mWD_BTN_POOL);
		mWD_LIB_Liquidite.initialiserObjet();
		super.ajouter("LIB_Liquidite",mWD_LIB_Liquidite);

		super.terminerInitialisation();
	}

	/**
	 * Retourne le mode d'affichage des icones dans l'ActionBar.
	 */
	@Override
	public int getModeActionBar()
	{
		// Action bar icon mode 0 is passed to the base window unchanged.
		return 0;
	}

	/**
	 * These overrides configure the window: maximised, with a title bar, system bar mode 1, no
	 * automatic scrollbar, and the dark theme.
	 */
	@Override
	public boolean isMaximisee()
	{
		return true;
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
	public boolean isAvecAscenseurAuto(){
		return false;
	}

	@Override
	public boolean isThemeDark()
	{
		return true;
	}

	@Override
	public String getNomGabarit()
	{
		// Name of the style template applied to the window's controls.
		return "140 Pure Spring";
	}

	/**
	 * Activity wrapper. getFenetre hands the runtime the project-wide instance held in
	 * GWDPGFX.ms_Project, so the activity and every reference through ms_Project share one window
	 * object.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Returns the field of the project singleton, not a new window, so it depends on that
			// instance having been created by the project.
			return GWDPGFX.ms_Project.mWD_FEN_Mes_personnalites_P;
		}
	}

	/**
	 * Repeater of owned personalities. Six attributes map row values onto row controls, a break
	 * groups rows by category, selection opens the detail window, and raffraichissementPTR
	 * rebuilds the rows in place.
	 */
	class GWDZR_Contenu extends WDZoneRepetee
	{
		/**
		 * Maps a row's first value, the personality name, onto the value of LIB_Libelle1. The
		 * other attribute classes follow the same pattern with their own control and property.
		 */
		class GWDATT_AttLibelle extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_AttLibellé");
				super.setChampAssocie(GWDZR_Contenu.this.mWD_LIB_Libelle1);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);

				// Calls the repeater's activerEcoute, which enables its selection listener. Every
				// attribute initialiser repeats this call.
				GWDZR_Contenu.this.activerEcoute();

				super.terminerInitialisation();
			}
		}

		public GWDATT_AttLibelle mWD_ATT_AttLibelle = new GWDATT_AttLibelle();
		/**
		 * Maps the second value, the category, onto LIB_SousLibelle1. declarerLiaisonRupture names
		 * this attribute, so it drives the grouping.
		 */
		class GWDATT_AttSousLibelle extends WDAttributZR
		{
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

		public GWDATT_AttSousLibelle mWD_ATT_AttSousLibelle = new GWDATT_AttSousLibelle();
		/**
		 * Maps the third value, the accent-free picture path, onto IMG_Vignette. The empty-picture
		 * test reads that image's value back.
		 */
		class GWDATT_AttVignette extends WDAttributZR
		{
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

		public GWDATT_AttVignette mWD_ATT_AttVignette = new GWDATT_AttVignette();
		/**
		 * Binds to the caption (PROP_LIBELLE) of BTN_Value rather than its value, so the second
		 * field plus TOP appears as the button's label.
		 */
		class GWDATT_Value extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Value");
				super.setChampAssocie(GWDZR_Contenu.this.mWD_BTN_Value);
				super.setProprieteAssocie(EWDPropriete.PROP_LIBELLE);

				GWDZR_Contenu.this.activerEcoute();

				super.terminerInitialisation();
			}
		}

		public GWDATT_Value mWD_ATT_Value = new GWDATT_Value();
		/**
		 * Carries the personality id into the hidden LIB_ID. selectionLigne reads it back for the
		 * detail window, and the link buttons search the personality file with it.
		 */
		class GWDATT_ID extends WDAttributZR
		{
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

		public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
		/**
		 * Places the sixth value, the three-line value, change and percentage text, into
		 * LIB_SousLibelle3.
		 */
		class GWDATT_Valeur extends WDAttributZR
		{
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

		public GWDATT_Valeur mWD_ATT_Valeur = new GWDATT_Valeur();
		/**
		 * Header of the category break. It holds the category label and the refresh image, which
		 * are added as its sub-controls in initialiserSousObjets.
		 */
		class GWDRUPT_HautRupture1 extends WDRuptureZR
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// Each header control is initialised before ajouterChamp registers it under the
				// name that the row fill code later looks up.
				mWD_LIB_HautRupture.initialiserObjet();
				super.ajouterChamp("LIB_HautRupture",mWD_LIB_HautRupture);
				mWD_IMG_refresh.initialiserObjet();
				super.ajouterChamp("IMG_refresh",mWD_IMG_refresh);
			}

			/**
			 * Category title of each group, written per row by the fill code with the row's
			 * category column.
			 */
			class GWDLIB_HautRupture extends WDLibelle
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
					super.setQuid(2764991093976152103L);
					super.setChecksum("1106277951");
					super.setNom("LIB_HautRupture");
					super.setType(3);
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
					super.setLibelle(WDChaineMultilangue.getString("",""));
					super.setNote(WDChaineMultilangue.getString("",""));
					super.setEtatInitial(0);
					super.setPositionInitiale(35,4);
					super.setTailleInitiale(213,28);
					super.setPlan(0);
					super.setCadrageHorizontal(0);
					super.setCadrageVertical(0);
					super.setTailleMin(0,0);
					super.setTailleMax(2147483647,2147483647);
					super.setVisibleInitial(true);
					super.setAltitude(1);
					super.setAncrageInitial(0,1000,1000,1000,1000);
					super.setEllipse(0);
					super.setPresenceLibelle(true);
					super.setStyleLibelle(15461355,-1,creerPolice("Trebuchet MS",-11,0),3);
					super.setCadreExterieur(1,-1,6908265,0,4,4);

					activerEcoute();
					super.terminerInitialisation();
				}

				public void activerEcoute()
				{
				}
			}

			public GWDLIB_HautRupture mWD_LIB_HautRupture = new GWDLIB_HautRupture();
			/**
			 * Refresh image in the break header. Its click reruns the stamp check and the full
			 * rebuild of rows, chart and header.
			 */
			class GWDIMG_refresh extends WDChampImage
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
					super.setQuid(2757243604075184620L);
					super.setChecksum("845300383");
					super.setNom("IMG_refresh");
					super.setType(30001);
					super.setLibelle(WDChaineMultilangue.getString("Refresh",""));
					super.setMenuContextuelSysteme();
					super.setNote(WDChaineMultilangue.getString("",""));
					super.setNavigable(false);
					super.setEtatInitial(0);
					super.setPositionInitiale(102,1);
					super.setTailleInitiale(111,22);
					super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\refresh.png","C:\\Mes Projets Mobile\\GFX\\refresh.png"));
					super.setPlan(0);
					super.setTailleMin(0,0);
					super.setTailleMax(2147483647,2147483647);
					super.setVisibleInitial(true);
					super.setAltitude(2);
					super.setAncrageInitial(4,0,1000,500,1000);
					super.setTransparence(1);
					super.setParamImage(6,0,true,100);
					super.setSymetrie(0);
					super.setZoneClicage(true);
					super.setPCodeMultitouch(false);
					super.setChargementEnTacheDeFond(false);
					super.setOrientationExif(false);
					super.setParamAnimation(false,300,true,false);
					super.setAnimationInitiale(false);
					super.setPresenceLibelle(false);
					super.setStyleLibelle(15461355,creerPolice("Trebuchet MS",-11,0),-1);
					super.setCadreExterieur(1,-1,6908265,0,4,4);

					activerEcoute();
					super.terminerInitialisation();
				}

				/**
				 * Checks the server's modification stamp and downloads photos when it moved. Then
				 * it clears and rebuilds the repeater, the chart and the header the same way init
				 * does, without fetching the liquidity again.
				 */
				public void clicSurBoutonGauche()
				{
					super.clicSurBoutonGauche();
					// Holds the stored stamp. It is set to empty first, so when
					// personalitymodification has no record the comparison below differs from any
					// non-empty server stamp.
					WDObjet WD_DateCOMP = new WDDateHeure();
					WDVarNonAllouee WD_MaValeur = WDVarNonAllouee.ref;
					WDVarNonAllouee WD_MaDerniereValeur = WDVarNonAllouee.ref;
					WDObjet WD_sportTOTAL = new WDMonetaire();
					WDObjet WD_cinemaTOTAL = new WDMonetaire();
					WDObjet WD_musiqueTOTAL = new WDMonetaire();
					WDObjet WD_politiqueTOTAL = new WDMonetaire();
					WDObjet WD_animateurTOTAL = new WDMonetaire();
					WDObjet WD_totalTOTAL = new WDMonetaire();
					WDVarNonAllouee WD_MyPEListeLigne = WDVarNonAllouee.ref;
					WDVarNonAllouee WD_nombreocc = WDVarNonAllouee.ref;
					WDObjet WD_nombredelies = new WDEntier();
					WDObjet WD_MaValeurTotal = new WDMonetaire();
					WDObjet WD_MaDerniereValeurTotal = new WDMonetaire();

					WDAPIDivers.sablier(true);
					// Hands control to the runtime event handling once, so the busy indicator can
					// appear before the blocking calls start.
					WDAPIVM.multitache(-1);

					WD_DateCOMP.setValeur("");
					// Only the first record of personalitymodification is read; it holds the last
					// stamp this app stored.
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification"));
					if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification")).getBoolean()){
						WD_DateCOMP.setValeur(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification").getRubriqueSansCasseNiAccent("date"));
					}

					// Same credential pattern as the list request: the first usager record's
					// courriel and password go into login and Pass.
					WDObjet WD_ReqModif = new WDInstance(new WDWSEntiteXSD("Serviceweb","PersonalityModification"));
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
					WD_ReqModif.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
					WD_ReqModif.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
					//Recuperation valeurs => Is there a modification
					WDObjet WD_RepModif = new WDInstance(new WDWSEntiteXSD("Serviceweb","PersonalityModificationResponse"));
					WD_RepModif.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("PersonalityModification", WD_ReqModif));

					// Stamp check. The server result with spaces, colons and dashes removed is
					// compared with the first 14 characters of the stored value. Any difference,
					// including an empty store, triggers the photo download and the stamp update.
					if(WDAPIChaine.gauche(WD_DateCOMP,14).opDiff(WDAPIChaine.remplace(WD_RepModif.get("PersonalityModificationResult"),new WDSerie(new WDObjet[]{new WDChaineU(" "),new WDChaineU(":"),new WDChaineU("-")}),new WDChaineU("")))){
						// Photo download runs before the list is fetched, so rows built below
						// point at pictures that are already on disk.
						GWDCPCOL_GFX.fWD_downloadPhotos();

						WDObjet WD_Fenetre = new WDChaineU();
						// After the download, FEN_Telechargement is closed only when fenEnCours
						// reports it as the current window. opEgalSouple compares the names
						// loosely rather than exactly.
						WD_Fenetre.setValeur(WDAPIFenetre.fenEnCours());

						if(WD_Fenetre.opEgalSouple("FEN_Telechargement")){
							WDAPIFenetre.ferme(GWDPGFX.ms_Project.mWD_FEN_Telechargement);
						}

						// The stamp is written back in its stripped form, so an unchanged server
						// value compares equal next time. It is saved only when a record exists;
						// otherwise every refresh downloads again.
						WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification"));
						if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification")).getBoolean()){
							WDAPIHF.getFichierSansCasseNiAccent("personalitymodification").getRubriqueSansCasseNiAccent("date").setValeur(WDAPIChaine.remplace(WD_RepModif.get("PersonalityModificationResult"),new WDSerie(new WDObjet[]{new WDChaineU(" "),new WDChaineU(":"),new WDChaineU("-")}),new WDChaineU("")));
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification"));
						}
					}

					// All rows are removed before refilling, otherwise each refresh would append a
					// second copy of every personality.
					WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Contenu);

					// From here on, the list request, the loop and the row filling repeat init's
					// steps and address the repeater through mWD_ZR_Contenu.
					WDObjet WD_ReqListe = new WDInstance(new WDWSEntiteXSD("Serviceweb","MyPersonalityList"));
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
					WD_ReqListe.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
					WD_ReqListe.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
					WDObjet WD_RepListe = new WDInstance(new WDWSEntiteXSD("Serviceweb","MyPersonalityListResponse"));
					WD_RepListe.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("MyPersonalityList", WD_ReqListe));

					// Row count is again the second § piece of the result, read fresh on every
					// refresh.
					WD_nombredelies.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_RepListe.get("MyPersonalityListResult"),2,new WDChaineU("§"),0)));

					WDObjet WD_y = new WDEntier(0);
					for(WD_y.setValeur(1);WD_y.opInfEgal(WD_nombredelies);WD_y.opInc()) {
						WDObjet WD_Ligne = new WDChaineU();
						WD_Ligne.setValeur(WDAPIChaine.extraitChaine(WD_RepListe.get("MyPersonalityListResult"),WD_y.getInt(),new WDChaineU("~~"),0));
						WDObjet WD_path = new WDChaineU();
						// A personality missing from the local query is skipped here just as in
						// init. Rows reflect the local data as it stands after the download.
						WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"),new WDEntier(0),new WDObjet[]{WDAPIChaine.extraitChaine(WD_Ligne,1,new WDChaineU("~"),0)});
						WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"));
						if(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality")).getBoolean()){
							WD_path.setValeur(WDAPIFichier.fRepEnCours().opPlus("/").opPlus(WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("picture")));

							WDObjet WD_Evolution = new WDMonetaire();
							WDObjet WD_Value = new WDMonetaire();
							WD_Value.setValeur(WDAPIChaine.extraitChaine(WD_Ligne,4,new WDChaineU("~"),0));
							WDObjet WD_DerniereValeur = new WDMonetaire();
							WD_DerniereValeur.setValeur(WDAPIChaine.extraitChaine(WD_Ligne,5,new WDChaineU("~"),0));
							// Same replacement of a zero previous value by 3, keeping the
							// percentage division defined.
							if(WD_DerniereValeur.opEgal(0)){
								WD_DerniereValeur.setValeur(3);
							}
							WD_Evolution.setValeur(WD_Value.opMoins(WD_DerniereValeur).opMult(100).opDiv(WD_DerniereValeur));

							// Same six-attribute order as in init: name, category, picture path,
							// caption, id, three-line text.
							WDObjet WD_NumLigne = WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Contenu,new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("name"),WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("category"),WDAPIChaine.sansAccent(WD_path),WDAPIChaine.extraitChaine(WD_Ligne,2,new WDChaineU("~"),0).opPlus(" TOP"),WDAPIChaine.extraitChaine(WD_Ligne,1,new WDChaineU("~"),0),WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WD_Value,"10,2fs")).opPlus(" TOP").opPlus("\r\n").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WD_Value.opMoins(WD_DerniereValeur),"10,2fs"))).opPlus("\r\n").opPlus("(").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WD_Evolution,"10,2fs"))).opPlus("%)")});

							WDObjet WD_Category = WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("category");
							// Each matched category adds the row's third field to its own total
							// and to totalTOTAL. Unknown categories add nothing.
							if(WD_Category.opEgal("Sport")){
								WD_sportTOTAL.setValeur(WD_sportTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
								WD_totalTOTAL.setValeur(WD_totalTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
							}else if(WD_Category.opEgal("Cinema")){
								WD_cinemaTOTAL.setValeur(WD_cinemaTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
								WD_totalTOTAL.setValeur(WD_totalTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
							}else if(WD_Category.opEgal("Musique")){
								WD_musiqueTOTAL.setValeur(WD_musiqueTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
								WD_totalTOTAL.setValeur(WD_totalTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
							}else if(WD_Category.opEgal("Politique")){
								WD_politiqueTOTAL.setValeur(WD_politiqueTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
								WD_totalTOTAL.setValeur(WD_totalTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
							}else if(WD_Category.opEgal("Animateur")){
								WD_animateurTOTAL.setValeur(WD_animateurTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
								WD_totalTOTAL.setValeur(WD_totalTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
							}
							// Same rule as init: an unchanged value takes the rising branch.
							if(WD_Value.opSupEgal(WD_DerniereValeur)) {
								mWD_ZR_Contenu.get(WD_NumLigne).get("BTN_Value").setCouleurFond(65280);
								mWD_ZR_Contenu.get(WD_NumLigne).get("IMG_SansNom1").setValeur("C:\\Mes Projets Mobile\\GFX\\flecheVerte.png");
								mWD_ZR_Contenu.get(WD_NumLigne).get("LIB_valeurfois").setValeur(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0).opPlus(" x ").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WD_Value,"10,2fs"))).opPlus(" TOP"));
							}else{
								mWD_ZR_Contenu.get(WD_NumLigne).get("BTN_Value").setCouleurFond(255);
								mWD_ZR_Contenu.get(WD_NumLigne).get("IMG_SansNom1").setValeur("C:\\Mes Projets Mobile\\GFX\\flecheRouge.png");
								mWD_ZR_Contenu.get(WD_NumLigne).get("LIB_valeurfois").setValeur(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0).opPlus(" x ").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WD_Value,"10,2fs"))).opPlus(" TOP"));
							}
							mWD_ZR_Contenu.get(WD_NumLigne).get("BTN_LienCreativeCommons").setValeur(WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("champcreativecommons"));
							mWD_ZR_Contenu.get(WD_NumLigne).get("BTN_LienWikimediaCommons").setValeur(WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("champwikimediacommons"));
							mWD_ZR_Contenu.get(WD_NumLigne).get("LIB_HautRupture").setValeur(WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("category"));
							// The token animation shows when the thumbnail path is only the
							// directory and the slash, which means an empty picture column.
							if(mWD_ZR_Contenu.get(WD_NumLigne).get("IMG_Vignette").getValeur().opEgal(WDAPIFichier.fRepEnCours().opPlus("/"))){
								mWD_ZR_Contenu.get(WD_NumLigne).get("IMG_Token").setVisible(true);
							}else{
								mWD_ZR_Contenu.get(WD_NumLigne).get("IMG_Token").setVisible(false);
							}
						}
					}

					// In this handler the categories on series 1 are Sport 1, Cinema 2, Musique 3,
					// Politique 4 and Animateur 5, each with its own series colour value.
					if(WD_sportTOTAL.opSup(0)) {
						WDAPIGraphe.grMasque(mWD_GRF_Categorie,0,"999999,99");
						WDAPIGraphe.grCouleurSerie(mWD_GRF_Categorie,1,255);
						// Share example: Sport 5 out of a total of 20 gives 5 * 100 / 20 = 25, so
						// the label reads Sport followed by 25%.
						WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Categorie,1,new WDChaineU("Sport ").opPlus(WDAPIMath.arrondi(WD_sportTOTAL.opMult(100).opDiv(WD_totalTOTAL))).opPlus("%").getString());
						WDAPIGraphe.grAjouteDonnee(mWD_GRF_Categorie,1,1,WD_sportTOTAL);
					}

					if(WD_cinemaTOTAL.opSup(0)) {
						WDAPIGraphe.grMasque(mWD_GRF_Categorie,0,"999999,99");
						WDAPIGraphe.grCouleurSerie(mWD_GRF_Categorie,2,16711680);
						WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Categorie,2,new WDChaineU("Cinema ").opPlus(WDAPIMath.arrondi(WD_cinemaTOTAL.opMult(100).opDiv(WD_totalTOTAL))).opPlus("%").getString());
						WDAPIGraphe.grAjouteDonnee(mWD_GRF_Categorie,1,2,WD_cinemaTOTAL);
					}

					if(WD_musiqueTOTAL.opSup(0)) {
						WDAPIGraphe.grMasque(mWD_GRF_Categorie,0,"999999,99");
						WDAPIGraphe.grCouleurSerie(mWD_GRF_Categorie,3,65280);
						WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Categorie,3,new WDChaineU("Musique ").opPlus(WDAPIMath.arrondi(WD_musiqueTOTAL.opMult(100).opDiv(WD_totalTOTAL))).opPlus("%").getString());
						WDAPIGraphe.grAjouteDonnee(mWD_GRF_Categorie,1,3,WD_musiqueTOTAL);
					}

					if(WD_politiqueTOTAL.opSup(0)) {
						WDAPIGraphe.grMasque(mWD_GRF_Categorie,0,"999999,99");
						WDAPIGraphe.grCouleurSerie(mWD_GRF_Categorie,4,12632256);
						WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Categorie,4,new WDChaineU("Politique ").opPlus(WDAPIMath.arrondi(WD_politiqueTOTAL.opMult(100).opDiv(WD_totalTOTAL))).opPlus("%").getString());
						WDAPIGraphe.grAjouteDonnee(mWD_GRF_Categorie,1,4,WD_politiqueTOTAL);
					}

					if(WD_animateurTOTAL.opSup(0)) {
						WDAPIGraphe.grMasque(mWD_GRF_Categorie,0,"999999,99");
						WDAPIGraphe.grCouleurSerie(mWD_GRF_Categorie,5,65535);
						WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Categorie,5,new WDChaineU("Animateur ").opPlus(WDAPIMath.arrondi(WD_animateurTOTAL.opMult(100).opDiv(WD_totalTOTAL))).opPlus("%").getString());
						WDAPIGraphe.grAjouteDonnee(mWD_GRF_Categorie,1,5,WD_animateurTOTAL);
					}

					// Chart is drawn after all category blocks have run.
					WDAPIGraphe.grDessine(mWD_GRF_Categorie);

					// Header totals are read again from the GWDCPCOL_GFX procedures, which run
					// after the photo download and the rebuild.
					WD_MaValeurTotal.setValeur(GWDCPCOL_GFX.fWD_maValeurTotal());
					WD_MaDerniereValeurTotal.setValeur(GWDCPCOL_GFX.fWD_maDerniereValeurTotal());
					mWD_LIB_MaValeur.setValeur(WD_MaValeurTotal.opPlus(" TOP"));

					if(WD_MaDerniereValeurTotal.opMoins(WD_MaValeurTotal).opInf(0)) {
						// Qualified with the window's this because inside GWDZR_Contenu the bare
						// name mWD_IMG_SansNom1 resolves to the repeater's row image, not to the
						// header arrow.
						GWDFFEN_Mes_personnalites_P.this.mWD_IMG_SansNom1.setValeur("C:\\Mes Projets Mobile\\GFX\\flecheVerte.png");
						mWD_LIB_Difference.setValeur(new WDChaineU("+").opPlus(WDAPIMath.abs(WD_MaDerniereValeurTotal.opMoins(WD_MaValeurTotal))));
					}else if(WD_MaDerniereValeurTotal.opMoins(WD_MaValeurTotal).opEgal(0)) {
						GWDFFEN_Mes_personnalites_P.this.mWD_IMG_SansNom1.setValeur("");
						mWD_LIB_Difference.setValeur("Stable");
					}else{
						GWDFFEN_Mes_personnalites_P.this.mWD_IMG_SansNom1.setValeur("C:\\Mes Projets Mobile\\GFX\\flecheRouge.png");
						mWD_LIB_Difference.setValeur(new WDChaineU("- ").opPlus(WDAPIMath.abs(WD_MaDerniereValeurTotal.opMoins(WD_MaValeurTotal))));
					}

					// The busy indicator, on since the start of the handler, is released only
					// after the header is updated.
					WDAPIDivers.sablier(false);
				}

				/**
				 * Registers the click listener, so taps on the image reach clicSurBoutonGauche.
				 */
				public void activerEcoute()
				{
					activerEcouteurClic();
				}
			}

			public GWDIMG_refresh mWD_IMG_refresh = new GWDIMG_refresh();
			/**
			 * Binds the break to its repeater through getWDZRThis, sets its height and frame, then
			 * adds its sub-controls before finishing.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setZoneRepetee(GWDZR_Contenu.this.getWDZRThis());
				super.setNom("RUPT_HautRupture1");
				super.setHauteur(38);
				super.setVisibleInitial(true);
				super.setCadreExtrerieur9Images(3355443,"C:\\Mes Projets Mobile\\GFX\\Pure Spring_Break.gif?_3NP_4_4_4_4",new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},1,1);
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}

		public GWDRUPT_HautRupture1 mWD_RUPT_HautRupture1 = new GWDRUPT_HautRupture1();
		/**
		 * Footer of the break. It is created hidden and has no sub-controls; it only closes each
		 * category group declared in declarerLiaisonRupture.
		 */
		class GWDRUPT_BasRupture1 extends WDRuptureZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setZoneRepetee(GWDZR_Contenu.this.getWDZRThis());
				super.setNom("RUPT_BasRupture1");
				super.setHauteur(24);
				super.setVisibleInitial(false);
				super.setCadreExtrerieur9Images(2345083,"C:\\Mes Projets Mobile\\GFX\\Pure Spring_Break.gif?_3NP_4_4_4_4",new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},1,1);
				super.terminerInitialisation();
			}
		}

		public GWDRUPT_BasRupture1 mWD_RUPT_BasRupture1 = new GWDRUPT_BasRupture1();
		/**
		 * Row controls are instantiated with the repeater and added by name in
		 * initialiserSousObjets. The fill code looks those names up with get(row).get(name).
		 */
		public GWDLIB_Libelle1 mWD_LIB_Libelle1 = new GWDLIB_Libelle1();
		public GWDLIB_SousLibelle1 mWD_LIB_SousLibelle1 = new GWDLIB_SousLibelle1();
		public GWDIMG_Puce mWD_IMG_Puce = new GWDIMG_Puce();
		public GWDBTN_Value mWD_BTN_Value = new GWDBTN_Value();
		public GWDIMG_Vignette mWD_IMG_Vignette = new GWDIMG_Vignette();
		public GWDLIB_ID mWD_LIB_ID = new GWDLIB_ID();
		public GWDLIB_SousLibelle3 mWD_LIB_SousLibelle3 = new GWDLIB_SousLibelle3();
		public GWDIMG_SansNom1 mWD_IMG_SansNom1 = new GWDIMG_SansNom1();
		public GWDBTN_LienCreativeCommons mWD_BTN_LienCreativeCommons = new GWDBTN_LienCreativeCommons();
		public GWDBTN_LienWikimediaCommons mWD_BTN_LienWikimediaCommons = new GWDBTN_LienWikimediaCommons();
		public GWDLIB_valeurfois mWD_LIB_valeurfois = new GWDLIB_valeurfois();
		public GWDLIB_QTYAvailable mWD_LIB_QTYAvailable = new GWDLIB_QTYAvailable();
		public GWDIMG_Token mWD_IMG_Token = new GWDIMG_Token();
		/**
		 * Order matters. Attributes are registered first, in the order row values are passed to
		 * zoneRepeteeAjouteLigne. Both break objects come next, then the row controls by name, and
		 * last creerAttributAuto and the break link.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_AttLibelle.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_AttLibelle);
			mWD_ATT_AttSousLibelle.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_AttSousLibelle);
			mWD_ATT_AttVignette.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_AttVignette);
			mWD_ATT_Value.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Value);
			mWD_ATT_ID.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_ID);
			mWD_ATT_Valeur.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Valeur);
			mWD_RUPT_HautRupture1.initialiserObjet();
			mWD_RUPT_BasRupture1.initialiserObjet();
			mWD_LIB_Libelle1.initialiserObjet();
			super.ajouterChamp("LIB_Libellé1",mWD_LIB_Libelle1);
			mWD_LIB_SousLibelle1.initialiserObjet();
			super.ajouterChamp("LIB_SousLibellé1",mWD_LIB_SousLibelle1);
			mWD_IMG_Puce.initialiserObjet();
			super.ajouterChamp("IMG_Puce",mWD_IMG_Puce);
			mWD_BTN_Value.initialiserObjet();
			super.ajouterChamp("BTN_Value",mWD_BTN_Value);
			mWD_IMG_Vignette.initialiserObjet();
			super.ajouterChamp("IMG_Vignette",mWD_IMG_Vignette);
			mWD_LIB_ID.initialiserObjet();
			super.ajouterChamp("LIB_ID",mWD_LIB_ID);
			mWD_LIB_SousLibelle3.initialiserObjet();
			super.ajouterChamp("LIB_SousLibellé3",mWD_LIB_SousLibelle3);
			mWD_IMG_SansNom1.initialiserObjet();
			super.ajouterChamp("IMG_SansNom1",mWD_IMG_SansNom1);
			mWD_BTN_LienCreativeCommons.initialiserObjet();
			super.ajouterChamp("BTN_LienCreativeCommons",mWD_BTN_LienCreativeCommons);
			mWD_BTN_LienWikimediaCommons.initialiserObjet();
			super.ajouterChamp("BTN_LienWikimediaCommons",mWD_BTN_LienWikimediaCommons);
			mWD_LIB_valeurfois.initialiserObjet();
			super.ajouterChamp("LIB_valeurfois",mWD_LIB_valeurfois);
			mWD_LIB_QTYAvailable.initialiserObjet();
			super.ajouterChamp("LIB_QTYAvailable",mWD_LIB_QTYAvailable);
			mWD_IMG_Token.initialiserObjet();
			super.ajouterChamp("IMG_Token",mWD_IMG_Token);

			creerAttributAuto();
			// Header and footer wrap each run of consecutive rows sharing the same
			// ATT_AttSousLibellé value, which is the category.
			declarerLiaisonRupture(mWD_RUPT_HautRupture1,mWD_RUPT_BasRupture1,"ATT_AttSousLibellé");
		}

		/**
		 * Row title label that shows the personality name through ATT_AttLibellé.
		 */
		class GWDLIB_Libelle1 extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
				super.setQuid(2715617901991552171L);
				super.setChecksum("798341659");
				super.setNom("LIB_Libellé1");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				super.setLibelle(WDChaineMultilangue.getString("Libellé","Static"));
				super.setNote(WDChaineMultilangue.getString("",""));
				super.setEtatInitial(0);
				super.setPositionInitiale(97,3);
				super.setTailleInitiale(209,22);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8,1000,1000,1000,1000);
				super.setEllipse(32768);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(15461355,-1,creerPolice("Arial",-8,1),3);
				super.setCadreExterieur(1,-1,6908265,0,4,4);

				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Row subtitle that shows the category. It is the control behind the attribute the break
		 * follows.
		 */
		class GWDLIB_SousLibelle1 extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
				super.setQuid(2715617901991683243L);
				super.setChecksum("798472731");
				super.setNom("LIB_SousLibellé1");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				super.setLibelle(WDChaineMultilangue.getString("Libellé","Static"));
				super.setNote(WDChaineMultilangue.getString("",""));
				super.setEtatInitial(0);
				super.setPositionInitiale(97,26);
				super.setTailleInitiale(112,25);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(8,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12632256,-1,creerPolice("Arial",-7,0),3);
				super.setCadreExterieur(1,-1,6908265,0,4,4);

				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Row image created hidden. No code in this class makes it visible.
		 */
		class GWDIMG_Puce extends WDChampImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
				super.setQuid(2715617901991945387L);
				super.setChecksum("798737155");
				super.setNom("IMG_Puce");
				super.setType(8);
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setMenuContextuelSysteme();
				super.setNote(WDChaineMultilangue.getString("",""));
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(308,0);
				super.setTailleInitiale(10,95);
				super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\iOS_ZR_Arrow.png","C:\\Mes Projets Mobile\\GFX\\iOS_ZR_Arrow.png"));
				super.setPlan(0);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(false);
				super.setAltitude(3);
				super.setAncrageInitial(6,1000,1000,1000,1000);
				super.setTransparence(1);
				super.setParamImage(2097162,0,true,100);
				super.setSymetrie(0);
				super.setZoneClicage(false);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(false,300,true,false);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(15461355,creerPolice("Trebuchet MS",-11,0),-1);
				super.setCadreExterieur(1,-1,6908265,0,4,4);

				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Row value button. Its caption comes from ATT_Value, and the fill code sets its
		 * background colour per row depending on whether the value rose or fell.
		 */
		class GWDBTN_Value extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
				super.setQuid(2742000180927692270L);
				super.setChecksum("743313329");
				super.setNom("BTN_Value");
				super.setType(4);
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setMenuContextuelSysteme();
				super.setNote(WDChaineMultilangue.getString("",""));
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(208,53);
				super.setTailleInitiale(98,40);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(5,0,1000,1000,1000);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setLibelleVAlign(2);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage(WDChaineMultilangue.getString("",""),0,2);
				super.setStyleLibelleRepos(0,creerPolice("Trebuchet MS",-8,1));
				super.setStyleLibelleSurvol(0,creerPolice("Trebuchet MS",-8,1));
				super.setStyleLibelleEnfonce(0,creerPolice("Trebuchet MS",-8,1));
				super.setStyleCadreRepos(2,2345083,6908265,0,4,4);
				super.setStyleCadreSurvol(2,2345083,6908265,0,4,4);
				super.setStyleCadreEnfonce(2,2345083,6908265,0,4,4);
				super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,8,8);
				super.setImageFond(WDChaineMultilangue.getString("",""),1,0,1,6);

				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Row thumbnail fed by ATT_AttVignette and loaded in the background. Its value is compared
		 * with the bare directory path to decide whether IMG_Token covers it.
		 */
		class GWDIMG_Vignette extends WDChampImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
				super.setQuid(2715617901991814315L);
				super.setChecksum("798606083");
				super.setNom("IMG_Vignette");
				super.setType(8);
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setMenuContextuelSysteme();
				super.setNote(WDChaineMultilangue.getString("",""));
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(2,5);
				super.setTailleInitiale(87,87);
				super.setValeurInitiale(WDChaineMultilangue.getString("",""));
				super.setPlan(0);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(2,1000,1000,1000,1000);
				super.setTransparence(1);
				super.setParamImage(2097158,0,true,100);
				super.setSymetrie(0);
				super.setZoneClicage(false);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(true);
				super.setOrientationExif(true);
				super.setParamAnimation(false,300,true,false);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(15461355,creerPolice("Trebuchet MS",-11,0),-1);
				super.setCadreExterieur(1,-1,6908265,0,4,4);

				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Hidden label carrying the personality id, which the link buttons and selectionLigne read
		 * back.
		 */
		class GWDLIB_ID extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
				super.setQuid(2743749396815412684L);
				super.setChecksum("1005831342");
				super.setNom("LIB_ID");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setNote(WDChaineMultilangue.getString("",""));
				super.setEtatInitial(0);
				super.setPositionInitiale(97,64);
				super.setTailleInitiale(48,29);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(false);
				super.setAltitude(6);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(15461355,-1,creerPolice("Trebuchet MS",-11,0),3);
				super.setCadreExterieur(1,-1,6908265,0,4,4);

				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Shows the three-line text of formatted value, change and percentage placed by
		 * ATT_Valeur.
		 */
		class GWDLIB_SousLibelle3 extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
				super.setQuid(2744131301565253896L);
				super.setChecksum("1558768449");
				super.setNom("LIB_SousLibellé3");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setNote(WDChaineMultilangue.getString("",""));
				super.setEtatInitial(0);
				super.setPositionInitiale(123,44);
				super.setTailleInitiale(76,49);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(1,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12632256,-1,creerPolice("Arial",-7,0),3);
				super.setCadreExterieur(1,-1,6908265,0,4,4);

				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Row trend arrow, set per row to flecheVerte or flecheRouge by the fill code. It is a
		 * field of the repeater, separate from the window's header arrow.
		 */
		class GWDIMG_SansNom1 extends WDChampImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
				super.setQuid(2744131301565384999L);
				super.setChecksum("1558901832");
				super.setNom("IMG_SansNom1");
				super.setType(30001);
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setMenuContextuelSysteme();
				super.setNote(WDChaineMultilangue.getString("",""));
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(80,48);
				super.setTailleInitiale(67,45);
				super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\flecheVerte.png","C:\\Mes Projets Mobile\\GFX\\flecheVerte.png"));
				super.setPlan(0);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setTransparence(1);
				super.setParamImage(6,0,true,100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(false,300,true,false);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(15461355,creerPolice("Trebuchet MS",-11,0),-1);
				super.setCadreExterieur(1,-1,6908265,0,4,4);

				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Row button whose caption is the query's champcreativecommons column. Clicking it opens
		 * the personality's liencreativecommons address.
		 */
		class GWDBTN_LienCreativeCommons extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
				super.setQuid(2751192411635645889L);
				super.setChecksum("712587213");
				super.setNom("BTN_LienCreativeCommons");
				super.setType(4);
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setMenuContextuelSysteme();
				super.setNote(WDChaineMultilangue.getString("",""));
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(2,94);
				super.setTailleInitiale(315,17);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(9,1000,1000,1000,1000);
				super.setNumTab(2);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(true);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(6);
				super.setPresenceLibelle(true);
				super.setImage(WDChaineMultilangue.getString("",""),0,1);
				super.setStyleLibelleRepos(16777215,creerPolice("Trebuchet MS",-5,4));
				super.setStyleLibelleSurvol(16777215,creerPolice("Trebuchet MS",-5,4));
				super.setStyleLibelleEnfonce(16777215,creerPolice("Trebuchet MS",-5,4));
				super.setStyleCadreRepos(1,-1,6908265,0,4,4);
				super.setStyleCadreSurvol(1,-1,6908265,0,4,4);
				super.setStyleCadreEnfonce(1,-1,6908265,0,4,4);
				super.setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);

				activerEcoute();
				super.terminerInitialisation();
			}

			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();

				// Searches the personality file by id using the row's LIB_ID. When no record
				// matches, nothing is opened; otherwise the liencreativecommons column goes to the
				// browser.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("personality"),WDAPIHF.getRubriqueSansCasseNiAccent("id"),mWD_LIB_ID);
				if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("personality")).getBoolean()){
					WDAPIDivers.navigateurLanceAppli(WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("liencreativecommons").getString());
				}
			}

			public void activerEcoute()
			{
				activerEcouteurClic();
			}
		}

		/**
		 * Second link button, stacked just below the first. Its caption is the query's
		 * champwikimediacommons column.
		 */
		class GWDBTN_LienWikimediaCommons extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
				super.setQuid(2751193562694816632L);
				super.setChecksum("720522896");
				super.setNom("BTN_LienWikimediaCommons");
				super.setType(4);
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setMenuContextuelSysteme();
				super.setNote(WDChaineMultilangue.getString("",""));
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(2,105);
				super.setTailleInitiale(315,17);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(9,1000,1000,1000,1000);
				super.setNumTab(3);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(true);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(6);
				super.setPresenceLibelle(true);
				super.setImage(WDChaineMultilangue.getString("",""),0,1);
				super.setStyleLibelleRepos(16777215,creerPolice("Trebuchet MS",-5,4));
				super.setStyleLibelleSurvol(16777215,creerPolice("Trebuchet MS",-5,4));
				super.setStyleLibelleEnfonce(16777215,creerPolice("Trebuchet MS",-5,4));
				super.setStyleCadreRepos(1,-1,6908265,0,4,4);
				super.setStyleCadreSurvol(1,-1,6908265,0,4,4);
				super.setStyleCadreEnfonce(1,-1,6908265,0,4,4);
				super.setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);

				activerEcoute();
				super.terminerInitialisation();
			}

			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();

				// Same id lookup as the other link button, but it reads lienwikimediacommons, so
				// each button opens its own column's address.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("personality"),WDAPIHF.getRubriqueSansCasseNiAccent("id"),mWD_LIB_ID);
				if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("personality")).getBoolean()){
					WDAPIDivers.navigateurLanceAppli(WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("lienwikimediacommons").getString());
				}
			}

			public void activerEcoute()
			{
				activerEcouteurClic();
			}
		}

		/**
		 * Row label for the quantity x value text written by the fill code in both branches of the
		 * rise test.
		 */
		class GWDLIB_valeurfois extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
				super.setQuid(2753819239519545390L);
				super.setChecksum("829060488");
				super.setNom("LIB_valeurfois");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				super.setLibelle(WDChaineMultilangue.getString("Libellé","Static"));
				super.setNote(WDChaineMultilangue.getString("",""));
				super.setEtatInitial(0);
				super.setPositionInitiale(211,59);
				super.setTailleInitiale(92,18);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(11);
				super.setAncrageInitial(5,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,-1,creerPolice("Trebuchet MS",-5,0),3);
				super.setCadreExterieur(1,-1,6908265,0,4,4);

				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		class GWDLIB_QTYAvailable extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
				super.setQuid(2760581949217946139L);
				super.setChecksum("1053642267");
				super.setNom("LIB_QTYAvailable");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setNote(WDChaineMultilangue.getString("",""));
				super.setEtatInitial(0);
				super.setPositionInitiale(209,38);
				super.setTailleInitiale(95,16);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(2);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(12);
				super.setAncrageInitial(4,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(15461355,-1,creerPolice("Trebuchet MS",-5,0),3);
				super.setCadreExterieur(1,-1,6908265,0,4,4);

				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Waiting animation at the thumbnail's own position and size (2,5, 87 by 87), created
		 * hidden. The fill code shows it only for rows without a picture, so it covers the empty
		 * thumbnail.
		 */
		class GWDIMG_Token extends WDChampImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
				super.setQuid(2765006770779516133L);
				super.setChecksum("1279017511");
				super.setNom("IMG_Token");
				super.setType(30001);
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setMenuContextuelSysteme();
				super.setNote(WDChaineMultilangue.getString("",""));
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(2,5);
				super.setTailleInitiale(87,87);
				super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\Animation.bmp?Moving2_T300_L2_H2","C:\\Mes Projets Mobile\\GFX\\Animation.bmp?Moving2_T300_L2_H2"));
				super.setPlan(0);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(false);
				super.setAltitude(13);
				super.setAncrageInitial(2,1000,1000,1000,1000);
				super.setTransparence(1);
				super.setParamImage(6,0,true,100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(false,300,true,false);
				super.setAnimationInitiale(true);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(15461355,creerPolice("Trebuchet MS",-11,0),-1);
				super.setCadreExterieur(1,-1,6908265,0,4,4);

				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Properties are set first, then activerEcoute enables selection, then the attributes,
		 * breaks and row controls are created, and finally terminerInitialisation.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
			super.setRectCompPrincipal(1,1,319,124);
			super.setQuid(2715617901991486635L);
			super.setChecksum("798288435");
			super.setNom("ZR_Contenu");
			super.setType(30);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("",""));
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0,56);
			super.setTailleInitiale(320,317);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10,1000,1000,1000,1000);
			super.setNumTab(2);
			super.setModeAscenseur(1,1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0,1,315,124);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false,null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(15461355,creerPolice("Trebuchet MS",-11,0),-1);
			super.setCadreExterieur(2,-1,6908265,0,4,4);
			super.setStyleSeparateurVerticaux(true,6908265);
			super.setStyleSeparateurHorizontaux(3,6908265);
			super.setDessinerLigneVide(false);
			super.setPullToRefresh("");
			super.setCouleurCellule(3355443,3355443,16777215,15461355);

			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * zoneRepeteeSelect returns -1 when no row is selected, and then nothing happens.
		 * Otherwise the detail window opens as a child with the selected row's ATT_ID value as its
		 * parameter.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();

			if(WDAPIZoneRepetee.zoneRepeteeSelect(this).opDiff(-1)){
				WDAPIDivers.sablier(true);
				// Lets pending events run so the busy indicator appears before the child window
				// opens.
				WDAPIVM.multitache(-1);
				// The selection is read again for the parameter, so the id passed is that of the
				// row selected when the window opens.
				WDAPIFenetre.ouvreFille(GWDPGFX.ms_Project.mWD_FEN_Personnalites_P1,new WDObjet[]{mWD_ATT_ID.get(WDAPIZoneRepetee.zoneRepeteeSelect(this))});
				WDAPIDivers.sablier(false);
			}
		}

		/**
		 * Pull-to-refresh handler. It takes the same steps as the refresh image click but works on
		 * this repeater directly, without the busy indicator and without fetching the liquidity
		 * again.
		 */
		public WDObjet raffraichissementPTR()
		{
			super.raffraichissementPTR();
			WDObjet WD_DateCOMP = new WDDateHeure();
			WDVarNonAllouee WD_MaValeur = WDVarNonAllouee.ref;
			WDVarNonAllouee WD_MaDerniereValeur = WDVarNonAllouee.ref;
			WDObjet WD_sportTOTAL = new WDMonetaire();
			WDObjet WD_cinemaTOTAL = new WDMonetaire();
			WDObjet WD_musiqueTOTAL = new WDMonetaire();
			WDObjet WD_politiqueTOTAL = new WDMonetaire();
			WDObjet WD_animateurTOTAL = new WDMonetaire();
			WDObjet WD_totalTOTAL = new WDMonetaire();
			WDVarNonAllouee WD_MyPEListeLigne = WDVarNonAllouee.ref;
			WDVarNonAllouee WD_nombreocc = WDVarNonAllouee.ref;
			WDObjet WD_nombredelies = new WDEntier();
			WDObjet WD_MaValeurTotal = new WDMonetaire();
			WDObjet WD_MaDerniereValeurTotal = new WDMonetaire();

			// Stored stamp starts empty, so a missing personalitymodification record always forces
			// the download when the server returns a non-empty stamp.
			WD_DateCOMP.setValeur("");
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification"));
			if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification")).getBoolean()){
				WD_DateCOMP.setValeur(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification").getRubriqueSansCasseNiAccent("date"));
			}

			WDObjet WD_ReqModif = new WDInstance(new WDWSEntiteXSD("Serviceweb","PersonalityModification"));
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
			WD_ReqModif.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
			WD_ReqModif.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
			//Recuperation valeurs => Is there a modification
			WDObjet WD_RepModif = new WDInstance(new WDWSEntiteXSD("Serviceweb","PersonalityModificationResponse"));
			WD_RepModif.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("PersonalityModification", WD_ReqModif));

			// Same stamp comparison as the refresh image: 14 stored characters against the server
			// value stripped of spaces, colons and dashes.
			if(WDAPIChaine.gauche(WD_DateCOMP,14).opDiff(WDAPIChaine.remplace(WD_RepModif.get("PersonalityModificationResult"),new WDSerie(new WDObjet[]{new WDChaineU(" "),new WDChaineU(":"),new WDChaineU("-")}),new WDChaineU("")))){
				GWDCPCOL_GFX.fWD_downloadPhotos();

				WDObjet WD_Fenetre = new WDChaineU();
				WD_Fenetre.setValeur(WDAPIFenetre.fenEnCours());

				if(WD_Fenetre.opEgalSouple("FEN_Telechargement")){
					WDAPIFenetre.ferme(GWDPGFX.ms_Project.mWD_FEN_Telechargement);
				}

				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification"));
				if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification")).getBoolean()){
					// Writes the stripped stamp back and saves it with hModifie, only when a
					// record exists.
					WDAPIHF.getFichierSansCasseNiAccent("personalitymodification").getRubriqueSansCasseNiAccent("date").setValeur(WDAPIChaine.remplace(WD_RepModif.get("PersonalityModificationResult"),new WDSerie(new WDObjet[]{new WDChaineU(" "),new WDChaineU(":"),new WDChaineU("-")}),new WDChaineU("")));
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("personalitymodification"));
				}
			}

			// Clears this repeater before refilling, so a repeated pull does not duplicate rows.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(this);

			WDObjet WD_ReqListe = new WDInstance(new WDWSEntiteXSD("Serviceweb","MyPersonalityList"));
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
			WD_ReqListe.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
			WD_ReqListe.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
			WDObjet WD_RepListe = new WDInstance(new WDWSEntiteXSD("Serviceweb","MyPersonalityListResponse"));
			WD_RepListe.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("MyPersonalityList", WD_ReqListe));

			WD_nombredelies.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_RepListe.get("MyPersonalityListResult"),2,new WDChaineU("§"),0)));

			WDObjet WD_y = new WDEntier(0);
			for(WD_y.setValeur(1);WD_y.opInfEgal(WD_nombredelies);WD_y.opInc()) {
				WDObjet WD_Ligne = new WDChaineU();
				WD_Ligne.setValeur(WDAPIChaine.extraitChaine(WD_RepListe.get("MyPersonalityListResult"),WD_y.getInt(),new WDChaineU("~~"),0));
				WDObjet WD_path = new WDChaineU();
				// Each list row is looked up locally by its id, and rows without a local match are
				// skipped.
				WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"),new WDEntier(0),new WDObjet[]{WDAPIChaine.extraitChaine(WD_Ligne,1,new WDChaineU("~"),0)});
				WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality"));
				if(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("selectallpersonality")).getBoolean()){
					WD_path.setValeur(WDAPIFichier.fRepEnCours().opPlus("/").opPlus(WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("picture")));

					WDObjet WD_Evolution = new WDMonetaire();
					WDObjet WD_Value = new WDMonetaire();
					WD_Value.setValeur(WDAPIChaine.extraitChaine(WD_Ligne,4,new WDChaineU("~"),0));
					WDObjet WD_DerniereValeur = new WDMonetaire();
					WD_DerniereValeur.setValeur(WDAPIChaine.extraitChaine(WD_Ligne,5,new WDChaineU("~"),0));
					// Zero previous value is replaced by 3 here too before the percentage
					// division.
					if(WD_DerniereValeur.opEgal(0)){
						WD_DerniereValeur.setValeur(3);
					}
					WD_Evolution.setValeur(WD_Value.opMoins(WD_DerniereValeur).opMult(100).opDiv(WD_DerniereValeur));

					// Rows are added to this repeater, so the code below addresses them with the
					// inherited get rather than through mWD_ZR_Contenu.
					WDObjet WD_NumLigne = WDAPIZoneRepetee.zoneRepeteeAjouteLigne(this,new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("name"),WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("category"),WDAPIChaine.sansAccent(WD_path),WDAPIChaine.extraitChaine(WD_Ligne,2,new WDChaineU("~"),0).opPlus(" TOP"),WDAPIChaine.extraitChaine(WD_Ligne,1,new WDChaineU("~"),0),WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WD_Value,"10,2fs")).opPlus(" TOP").opPlus("\r\n").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WD_Value.opMoins(WD_DerniereValeur),"10,2fs"))).opPlus("\r\n").opPlus("(").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WD_Evolution,"10,2fs"))).opPlus("%)")});

					WDObjet WD_Category = WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("category");
					// Category sums feed both the pie and its labels. totalTOTAL collects only
					// rows in the five named categories.
					if(WD_Category.opEgal("Sport")){
						WD_sportTOTAL.setValeur(WD_sportTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
						WD_totalTOTAL.setValeur(WD_totalTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
					}else if(WD_Category.opEgal("Cinema")){
						WD_cinemaTOTAL.setValeur(WD_cinemaTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
						WD_totalTOTAL.setValeur(WD_totalTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
					}else if(WD_Category.opEgal("Musique")){
						WD_musiqueTOTAL.setValeur(WD_musiqueTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
						WD_totalTOTAL.setValeur(WD_totalTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
					}else if(WD_Category.opEgal("Politique")){
						WD_politiqueTOTAL.setValeur(WD_politiqueTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
						WD_totalTOTAL.setValeur(WD_totalTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
					}else if(WD_Category.opEgal("Animateur")){
						WD_animateurTOTAL.setValeur(WD_animateurTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
						WD_totalTOTAL.setValeur(WD_totalTOTAL.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0))));
					}
					if(WD_Value.opSupEgal(WD_DerniereValeur)) {
						get(WD_NumLigne).get("BTN_Value").setCouleurFond(65280);
						get(WD_NumLigne).get("IMG_SansNom1").setValeur("C:\\Mes Projets Mobile\\GFX\\flecheVerte.png");
						get(WD_NumLigne).get("LIB_valeurfois").setValeur(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0).opPlus(" x ").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WD_Value,"10,2fs"))).opPlus(" TOP"));
					}else{
						get(WD_NumLigne).get("BTN_Value").setCouleurFond(255);
						get(WD_NumLigne).get("IMG_SansNom1").setValeur("C:\\Mes Projets Mobile\\GFX\\flecheRouge.png");
						get(WD_NumLigne).get("LIB_valeurfois").setValeur(WDAPIChaine.extraitChaine(WD_Ligne,3,new WDChaineU("~"),0).opPlus(" x ").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WD_Value,"10,2fs"))).opPlus(" TOP"));
					}
					get(WD_NumLigne).get("BTN_LienCreativeCommons").setValeur(WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("champcreativecommons"));
					get(WD_NumLigne).get("BTN_LienWikimediaCommons").setValeur(WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("champwikimediacommons"));
					get(WD_NumLigne).get("LIB_HautRupture").setValeur(WDAPIHF.getFichierSansCasseNiAccent("selectallpersonality").getRubriqueSansCasseNiAccent("category"));
					// Same empty-picture test: a path of only the directory and slash shows the
					// token animation.
					if(get(WD_NumLigne).get("IMG_Vignette").getValeur().opEgal(WDAPIFichier.fRepEnCours().opPlus("/"))){
						get(WD_NumLigne).get("IMG_Token").setVisible(true);
					}else{
						get(WD_NumLigne).get("IMG_Token").setVisible(false);
					}
				}
			}

			// Chart numbering here matches the refresh image handler, with Sport as category 1
			// through Animateur as category 5.
			if(WD_sportTOTAL.opSup(0)) {
				WDAPIGraphe.grMasque(mWD_GRF_Categorie,0,"999999,99");
				WDAPIGraphe.grCouleurSerie(mWD_GRF_Categorie,1,255);
				WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Categorie,1,new WDChaineU("Sport ").opPlus(WDAPIMath.arrondi(WD_sportTOTAL.opMult(100).opDiv(WD_totalTOTAL))).opPlus("%").getString());
				WDAPIGraphe.grAjouteDonnee(mWD_GRF_Categorie,1,1,WD_sportTOTAL);
			}

			if(WD_cinemaTOTAL.opSup(0)) {
				WDAPIGraphe.grMasque(mWD_GRF_Categorie,0,"999999,99");
				WDAPIGraphe.grCouleurSerie(mWD_GRF_Categorie,2,16711680);
				WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Categorie,2,new WDChaineU("Cinema ").opPlus(WDAPIMath.arrondi(WD_cinemaTOTAL.opMult(100).opDiv(WD_totalTOTAL))).opPlus("%").getString());
				WDAPIGraphe.grAjouteDonnee(mWD_GRF_Categorie,1,2,WD_cinemaTOTAL);
			}

			if(WD_musiqueTOTAL.opSup(0)) {
				WDAPIGraphe.grMasque(mWD_GRF_Categorie,0,"999999,99");
				WDAPIGraphe.grCouleurSerie(mWD_GRF_Categorie,3,65280);
				WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Categorie,3,new WDChaineU("Musique ").opPlus(WDAPIMath.arrondi(WD_musiqueTOTAL.opMult(100).opDiv(WD_totalTOTAL))).opPlus("%").getString());
				WDAPIGraphe.grAjouteDonnee(mWD_GRF_Categorie,1,3,WD_musiqueTOTAL);
			}

			if(WD_politiqueTOTAL.opSup(0)) {
				WDAPIGraphe.grMasque(mWD_GRF_Categorie,0,"999999,99");
				WDAPIGraphe.grCouleurSerie(mWD_GRF_Categorie,4,12632256);
				WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Categorie,4,new WDChaineU("Politique ").opPlus(WDAPIMath.arrondi(WD_politiqueTOTAL.opMult(100).opDiv(WD_totalTOTAL))).opPlus("%").getString());
				WDAPIGraphe.grAjouteDonnee(mWD_GRF_Categorie,1,4,WD_politiqueTOTAL);
			}

			if(WD_animateurTOTAL.opSup(0)) {
				WDAPIGraphe.grMasque(mWD_GRF_Categorie,0,"999999,99");
				WDAPIGraphe.grCouleurSerie(mWD_GRF_Categorie,5,65535);
				WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Categorie,5,new WDChaineU("Animateur ").opPlus(WDAPIMath.arrondi(WD_animateurTOTAL.opMult(100).opDiv(WD_totalTOTAL))).opPlus("%").getString());
				WDAPIGraphe.grAjouteDonnee(mWD_GRF_Categorie,1,5,WD_animateurTOTAL);
			}

			// Chart is drawn once, after the category blocks.
			WDAPIGraphe.grDessine(mWD_GRF_Categorie);

			WD_MaValeurTotal.setValeur(GWDCPCOL_GFX.fWD_maValeurTotal());
			WD_MaDerniereValeurTotal.setValeur(GWDCPCOL_GFX.fWD_maDerniereValeurTotal());
			mWD_LIB_MaValeur.setValeur(WD_MaValeurTotal.opPlus(" TOP"));

			// Same header rule: a negative last minus current shows + and flecheVerte, zero shows
			// Stable, a positive gap shows - and flecheRouge.
			if(WD_MaDerniereValeurTotal.opMoins(WD_MaValeurTotal).opInf(0)) {
				GWDFFEN_Mes_personnalites_P.this.mWD_IMG_SansNom1.setValeur("C:\\Mes Projets Mobile\\GFX\\flecheVerte.png");
				mWD_LIB_Difference.setValeur(new WDChaineU("+").opPlus(WDAPIMath.abs(WD_MaDerniereValeurTotal.opMoins(WD_MaValeurTotal))));
			}else if(WD_MaDerniereValeurTotal.opMoins(WD_MaValeurTotal).opEgal(0)) {
				GWDFFEN_Mes_personnalites_P.this.mWD_IMG_SansNom1.setValeur("");
				mWD_LIB_Difference.setValeur("Stable");
			}else{
				GWDFFEN_Mes_personnalites_P.this.mWD_IMG_SansNom1.setValeur("C:\\Mes Projets Mobile\\GFX\\flecheRouge.png");
				mWD_LIB_Difference.setValeur(new WDChaineU("- ").opPlus(WDAPIMath.abs(WD_MaDerniereValeurTotal.opMoins(WD_MaValeurTotal))));
			}
			// Returns a WDVoid tagged with the handler's name as its result.
			return new WDVoid("raffraichissementPTR");
		}

		/**
		 * Enables the selection listener so selectionLigne runs. The attribute initialisers call
		 * this as well.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurSelection();
		}
	}

	/**
	 * Header add button. Clicking it opens the search window FEN_Recherche_P as a child.
	 */
	class GWDBTN_Ajouter extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
			super.setQuid(2715617901992010923L);
			super.setChecksum("798800867");
			super.setNom("BTN_Ajouter");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("",""));
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(259,3);
			super.setTailleInitiale(59,48);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\Pure Spring_Pict_Add_16_5.gif?E5","C:\\Mes Projets Mobile\\GFX\\Pure Spring_Pict_Add_16_5.gif?E5"),0,2);
			super.setStyleLibelleRepos(15461355,creerPolice("Trebuchet MS",-11,0));
			super.setStyleLibelleSurvol(15461355,creerPolice("Trebuchet MS",-11,0));
			super.setStyleLibelleEnfonce(15461355,creerPolice("Trebuchet MS",-11,0));
			super.setStyleCadreRepos(2,2345083,6908265,0,4,4);
			super.setStyleCadreSurvol(2,15255216,6908265,0,4,4);
			super.setStyleCadreEnfonce(2,40741,6908265,0,4,4);
			super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,8,8);
			super.setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10","C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10"),1,0,1,6);

			activerEcoute();
			super.terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Opens the child window without parameters. This screen is not refilled when the
			// child closes.
			WDAPIFenetre.ouvreFille(GWDPGFX.ms_Project.mWD_FEN_Recherche_P);
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Fixed caption My rank. The rank value itself goes into LIB_MonRang.
	 */
	class GWDLIB_Rang extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
			super.setQuid(2744129532023963716L);
			super.setChecksum("1544003809");
			super.setNom("LIB_Rang");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			super.setLibelle(WDChaineMultilangue.getString("Mon rang","My rank"));
			super.setNote(WDChaineMultilangue.getString("",""));
			super.setEtatInitial(0);
			super.setPositionInitiale(200,4);
			super.setTailleInitiale(47,15);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355,-1,creerPolice("Trebuchet MS",-5,0),3);
			super.setCadreExterieur(1,-1,6908265,0,4,4);

			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Pool button, created hidden and with no click handler in this class.
	 */
	class GWDBTN_POOL extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
			super.setQuid(2762811423506395670L);
			super.setChecksum("768930704");
			super.setNom("BTN_POOL");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Mon Pool","My Pool"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("",""));
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2,456);
			super.setTailleInitiale(87,21);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(12);
			super.setAncrageInitial(1,1000,1000,1000,1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("",""),0,2);
			super.setStyleLibelleRepos(15461355,creerPolice("Trebuchet MS",-7,1));
			super.setStyleLibelleSurvol(15461355,creerPolice("Trebuchet MS",-7,1));
			super.setStyleLibelleEnfonce(15461355,creerPolice("Trebuchet MS",-7,1));
			super.setStyleCadreRepos(2,2345083,6908265,0,4,4);
			super.setStyleCadreSurvol(2,2345083,6908265,0,4,4);
			super.setStyleCadreEnfonce(2,2345083,6908265,0,4,4);
			super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,8,8);
			super.setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10","C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10"),1,0,1,6);

			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Only the empty chart setup lives here. Data come from init and the two refresh handlers.
	 */
	class GWDGRF_Categorie extends WDChampGraphe
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
			super.setQuid(2757944345410342045L);
			super.setChecksum("1086420778");
			super.setNom("GRF_Categorie");
			super.setType(33);
			super.setLibelle(WDChaineMultilangue.getString("Graphe","Chart"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("",""));
			super.setNavigable(false);
			super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\fondgraphe.png?_3NP_180_0_0_0","C:\\Mes Projets Mobile\\GFX\\fondgraphe.png?_3NP_180_0_0_0"));
			super.setEtatInitial(0);
			super.setPositionInitiale(2,374);
			super.setTailleInitiale(316,72);
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(9,1000,1000,1000,1000);
			super.setTransparence(2);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setTypeGraphe(0);
			super.setParamTitre(WDChaineMultilangue.getString("Graphe","Chart"),0,super.creerRect_GEN(0,0,0,0));
			super.setParamLegende(false,true,true,-1,super.creerRect_GEN(10,8,196,53));
			super.setParamAxeX(WDChaineMultilangue.getString("",""),-2E09,-2E09,-2E09,0,10,false);
			super.setParamAxeY(WDChaineMultilangue.getString("",""),-2E09,-2E09,-2E09,0,"");
			super.setParamRendu(false,true,true,true,true);
			super.setParamValeurs("");
			super.setParamZoom(false,false);
			super.setParamAnimation(true);
			super.setParamCourbe(2,0,false);
			super.setParamSecteur(0,0,false,"",30);
			super.setEtiquettesCategories();
			super.setPresenceLibelle(false);
			super.setStyleTitre(creerPolice("Trebuchet MS",-16,0),15461355);
			super.setStyleLegende(creerPolice("Trebuchet MS",-5,0),15461355,12632256,-1);
			super.setStyleGraphe(creerPolice("Trebuchet MS",-15,0),15461355,creerPolice("Trebuchet MS",-11,0),15461355,creerPolice("Trebuchet MS",-11,0),15461355,0,0,13158600);
			super.setStyleLibelle(15461355,creerPolice("Trebuchet MS",-11,0),-1);
			super.setCadreExterieur(1,-1,6908265,0,4,4);

			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Social image that opens a fixed Twitter page in the browser through navigateurLanceAppli.
	 */
	class GWDIMG_Twitter extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
			super.setQuid(2757198472415292734L);
			super.setChecksum("701744357");
			super.setNom("IMG_Twitter");
			super.setType(30001);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("",""));
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(249,453);
			super.setTailleInitiale(31,28);
			super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\Twitter.png","C:\\Mes Projets Mobile\\GFX\\Twitter.png"));
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(5,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(6,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false,300,true,false);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(15461355,creerPolice("Trebuchet MS",-11,0),-1);
			super.setCadreExterieur(1,-1,6908265,0,4,4);

			activerEcoute();
			super.terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			WDAPIDivers.navigateurLanceAppli("https://twitter.com/ExampleCompany");
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Social image that opens a fixed Facebook page in the browser through navigateurLanceAppli.
	 */
	class GWDIMG_Facebook extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
			super.setQuid(2757197703608889253L);
			super.setChecksum("694486681");
			super.setNom("IMG_Facebook");
			super.setType(30001);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("",""));
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(287,453);
			super.setTailleInitiale(31,28);
			super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\Facebook.png","C:\\Mes Projets Mobile\\GFX\\Facebook.png"));
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(5,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(6,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false,300,true,false);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(15461355,creerPolice("Trebuchet MS",-11,0),-1);
			super.setCadreExterieur(1,-1,6908265,0,4,4);

			activerEcoute();
			super.terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			WDAPIDivers.navigateurLanceAppli("https://www.facebook.com/ExampleCompany");
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Filled at the end of each load with +N, - N or Stable, according to last total minus current
	 * total.
	 */
	class GWDLIB_Difference extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
			super.setQuid(2753816671094032509L);
			super.setChecksum("793990017");
			super.setNom("LIB_Difference");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setNote(WDChaineMultilangue.getString("",""));
			super.setEtatInitial(0);
			super.setPositionInitiale(18,32);
			super.setTailleInitiale(96,16);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355,-1,creerPolice("Trebuchet MS",-7,0),3);
			super.setCadreExterieur(1,-1,6908265,0,4,4);

			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Bottom arrow image. Clicking it moves the repeater back to its first row.
	 */
	class GWDIMG_SansNom2 extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
			super.setQuid(2757242191020654279L);
			super.setChecksum("835010097");
			super.setNom("IMG_SansNom2");
			super.setType(30001);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("",""));
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(105,459);
			super.setTailleInitiale(111,22);
			super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\arrow.png","C:\\Mes Projets Mobile\\GFX\\arrow.png"));
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(5,1000,1000,500,1000);
			super.setTransparence(1);
			super.setParamImage(6,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false,300,true,false);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(15461355,creerPolice("Trebuchet MS",-11,0),-1);
			super.setCadreExterieur(1,-1,6908265,0,4,4);

			activerEcoute();
			super.terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Positions the repeater on row 1, which scrolls the list back to its top.
			WDAPIZoneRepetee.zoneRepeteePosition(mWD_ZR_Contenu,1);
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Header trend arrow, placed partly past the left edge at x -22. The end of each load sets it
	 * to flecheVerte, flecheRouge or an empty image.
	 */
	class GWDIMG_SansNom1 extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
			super.setQuid(2749393155713515035L);
			super.setChecksum("1079614173");
			super.setNom("IMG_SansNom1");
			super.setType(30001);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("",""));
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-22,6);
			super.setTailleInitiale(67,45);
			super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\flecheVerte.png","C:\\Mes Projets Mobile\\GFX\\flecheVerte.png"));
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(6,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false,300,true,false);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(15461355,creerPolice("Trebuchet MS",-11,0),-1);
			super.setCadreExterieur(1,-1,6908265,0,4,4);

			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Rank label. Its own init fills it once from GWDCPCOL_GFX.fWD_monRang, and neither refresh
	 * handler updates it.
	 */
	class GWDLIB_MonRang extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
			super.setQuid(2744129776838271200L);
			super.setChecksum("1545175478");
			super.setNom("LIB_MonRang");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setNote(WDChaineMultilangue.getString("",""));
			super.setEtatInitial(0);
			super.setPositionInitiale(190,12);
			super.setTailleInitiale(68,29);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355,-1,creerPolice("Trebuchet MS",-11,0),3);
			super.setCadreExterieur(1,-1,6908265,0,4,4);

			activerEcoute();
			super.terminerInitialisation();
		}

		public void init()
		{
			super.init();

			// The rank procedure's result becomes the label value after the base init has run.
			setValeur(GWDCPCOL_GFX.fWD_monRang());
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Total value label, written by init and by both refresh handlers with the procedure total
	 * followed by TOP.
	 */
	class GWDLIB_MaValeur extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
			super.setQuid(2743497466888055146L);
			super.setChecksum("975096619");
			super.setNom("LIB_MaValeur");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setNote(WDChaineMultilangue.getString("",""));
			super.setEtatInitial(0);
			super.setPositionInitiale(17,5);
			super.setTailleInitiale(152,29);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setEllipse(32768);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355,-1,creerPolice("Arial",-11,1),3);
			super.setCadreExterieur(1,-1,6908265,0,4,4);

			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Liquidity label. Its design-time caption is replaced in init, and the refresh handlers leave
	 * it as init set it.
	 */
	class GWDLIB_Liquidite extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Mes_personnalites_P.this.getWDFenetreThis());
			super.setQuid(2764998618844820690L);
			super.setChecksum("1192245698");
			super.setNom("LIB_Liquidite");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			super.setLibelle(WDChaineMultilangue.getString("Liquidité :","Liquidité :"));
			super.setNote(WDChaineMultilangue.getString("",""));
			super.setEtatInitial(0);
			super.setPositionInitiale(61,35);
			super.setTailleInitiale(196,18);
			super.setPlan(0);
			super.setCadrageHorizontal(2);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355,-1,creerPolice("Trebuchet MS",-7,0),3);
			super.setCadreExterieur(1,-1,6908265,0,4,4);

			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}
}
