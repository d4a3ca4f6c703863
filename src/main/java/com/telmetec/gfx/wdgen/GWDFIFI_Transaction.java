/*
 * Builds an internal window that lists the transactions of one personality and shows summary
 * figures for it, all fetched from the "Serviceweb" web service client. creerChamps instantiates
 * the child controls and initialiserObjet configures each one and registers it under a name, which
 * later get(...) lookups depend on. init clears the repeater, calls MyTransactionPersonality,
 * splits its text result into rows, then makes four more calls (CoutMoyenAchat, Moninvestissement,
 * PersonalityPrice, MesLiquidites) to fill the labels above the list. The repeater's
 * raffraichissementPTR repeats that sequence against itself. Every request carries the login and
 * password read from the first record of the "usager" data file, and every personality id comes
 * from GWDPGFX.ms_Project.getFEN_Personnalites_P1().
 */
package com.telmetec.gfx.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ws.WDWSEntiteXSD;
import fr.pcsoft.wdjava.ws.WDWSManager;

/**
 * Internal window class whose controls are the inner classes declared below. They are stored in
 * the public mWD_ fields, so init, raffraichissementPTR and the delete button's click handler can
 * all reach the same instances.
 */
@SuppressWarnings("unused")
public class GWDFIFI_Transaction
			extends WDFenetreInterne
{
	/**
	 * Repeater that holds one row per transaction. init and raffraichissementPTR both empty it and
	 * refill it, and the delete button removes single rows from it.
	 */
	public GWDZR_Contenu mWD_ZR_Contenu;
	/**
	 * Shows the CoutMoyenAchat result. init blanks it when the service answers true.
	 */
	public GWDLIB_CoutMoyen mWD_LIB_CoutMoyen;
	/**
	 * Thumbnail that starts with the personality's image. Each pass of the transaction loop then
	 * overwrites it with a path built from the current transaction.
	 */
	public GWDIMG_Vignette mWD_IMG_Vignette;
	/**
	 * Name label that also starts from the personality and is overwritten by field 3 of each
	 * transaction in the loop.
	 */
	public GWDLIB_Nom mWD_LIB_Nom;
	/**
	 * Shows the investment quantity next to the formatted unit price, as "<quantity> x <price>
	 * TOP".
	 */
	public GWDLIB_Mavaleur mWD_LIB_Mavaleur;
	/**
	 * Static caption label with the multilingual text "Mon investissement" / "My investment". No
	 * code in this class writes to it after setup.
	 */
	public GWDLIB_SansNom1 mWD_LIB_SansNom1;
	/**
	 * Shows the product of the investment quantity and the price, formatted and suffixed with "
	 * TOP".
	 */
	public GWDLIB_Valeur mWD_LIB_Valeur;
	/**
	 * Shows the MesLiquidites result after the prefix "Liquidité : ".
	 */
	public GWDLIB_Liquidite mWD_LIB_Liquidite;



	/**
	 * Adds nothing to the inherited handling of the window's global declarations. It only forwards
	 * the arguments to the superclass.
	 */
	@Override
	public void declarerGlobale(WDObjet[] paramArgs)
	{
		super.declarerGlobale(paramArgs);
	}

	/**
	 * Fills the window each time it is initialised. It copies the personality's thumbnail and
	 * name, loads and parses the transaction list into the repeater, then issues four more service
	 * calls whose results fill the summary labels. Each call runs synchronously on this thread,
	 * one after another, so the window is complete only after the last call returns.
	 */
	public void init()
	{
		super.init();
		
		// Every local starts as the WDVarNonAllouee placeholder and is replaced by a concrete WD
		// object before its first use. The request and response variables are reused across
		// several calls.
		WDObjet transactionCount, index = WDVarNonAllouee.ref, transaction = WDVarNonAllouee.ref, averageCostResponse=WDVarNonAllouee.ref,
				averageCostRequest = WDVarNonAllouee.ref,request = WDVarNonAllouee.ref,response = WDVarNonAllouee.ref,imagePath = WDVarNonAllouee.ref, investmentResponse = WDVarNonAllouee.ref, investmentRequest = WDVarNonAllouee.ref, liquidityResponse = WDVarNonAllouee.ref, investment = WDVarNonAllouee.ref,price = WDVarNonAllouee.ref,liquidity = WDVarNonAllouee.ref;
		
		// investment, price and liquidity are monetary values, so the string results assigned to
		// them later are converted to numbers before they are multiplied or formatted.
		transactionCount = new WDEntier();
		investment = new WDMonetaire();
		price = new WDMonetaire();
		liquidity = new WDMonetaire();
		
		// The repeater must be empty before the loop because rows are later addressed by the loop
		// index. Row n has to be the nth row added in this pass, which only holds if no older rows
		// remain.
		WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Contenu);
		// These defaults stay visible only when the loop adds no rows. Otherwise the loop
		// overwrites both the thumbnail and the name.
		mWD_IMG_Vignette.setValeur(GWDPGFX.ms_Project.getFEN_Personnalites_P1().vWD_img);
		mWD_LIB_Nom.setValeur(GWDPGFX.ms_Project.getFEN_Personnalites_P1().vWD_nom);
		
		
		// Builds the request object from the service's XSD entity. Its fields "login", "Pass" and
		// "personnalité" are set just below.
		request= new WDInstance(new WDWSEntiteXSD("Serviceweb", "MyTransactionPersonality"));
		
		// Moves to the first record of "usager" so the next two lines read courriel and password
		// from it. The same read is repeated before each later request, so every call uses that
		// first record's credentials.
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
		request.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
		request.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
		request.get("personnalité").setValeur(GWDPGFX.ms_Project.getFEN_Personnalites_P1().vWD_id);
		
		response=new WDInstance(new WDWSEntiteXSD("Serviceweb", "MyTransactionPersonalityResponse"));
		// invoquerMethode returns the call's result. setValeur copies it into the typed response,
		// so response.get("MyTransactionPersonalityResult") can be read as a string below.
		response.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("MyTransactionPersonality", request));
		// The second "§" part of the result holds the number of transactions
		transactionCount.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(response.get("MyTransactionPersonalityResult"), 2, new WDChaineU("§"), 0)));
		
		// Positions in extraitChaine start at 1. For a count of 3, index takes the values 1, 2 and
		// 3 and reads three "~~" chunks. For a count of 0, the condition 1 <= 0 fails at once and
		// no rows are added.
		index = new WDEntier(1);
		while (index.opInfEgal(transactionCount))
		{
			transaction = new WDChaineU();
			// Takes the index-th "~~"-separated chunk of the whole result. Within that chunk,
			// single "~" separates fields 1 to 10, which the lines below pick out by position.
			transaction.setValeur(WDAPIChaine.extraitChaine(response.get("MyTransactionPersonalityResult"), index.getInt(), new WDChaineU("~~"), 0));
			
			imagePath = new WDChaineU();
			
			// Field 2 is treated as a path relative to the current directory. After "/" is joined
			// in front of it, sansAccent removes accents from the whole path before the thumbnail
			// loads it.
			imagePath.setValeur(WDAPIFichier.fRepEnCours().opPlus("/").opPlus(WDAPIChaine.extraitChaine(transaction, 2, new WDChaineU("~"), 0)));
			mWD_IMG_Vignette.setValeur(WDAPIChaine.sansAccent(imagePath));
			
			// Adds one row with six values in this order: field 3; field 4; "field7 x formatted
			// field8 = field9 TOP"; field 1; "field5 - field6"; field 10. For fields 7, 8 and 9 of
			// "3", "2.5" and "7.5", the third value reads "3 x <2.5 formatted, spaces removed> =
			// 7.5 TOP". initialiserSousObjets registers six attributes in this same sequence:
			// label, sub-label, value, ID, type, IDTR.
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Contenu,new WDObjet[]{WDAPIChaine.extraitChaine(transaction, 3, new WDChaineU("~"), 0)
					, WDAPIChaine.extraitChaine(transaction, 4, new WDChaineU("~"), 0), WDAPIChaine.extraitChaine(transaction, 7, new WDChaineU("~"), 0).opPlus(" x ").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WDAPIChaine.extraitChaine(transaction, 8, new WDChaineU("~"), 0), "10,2fS"))).opPlus(" = ").opPlus(WDAPIChaine.extraitChaine(transaction, 9, new WDChaineU("~"), 0)).opPlus(" TOP")
					, WDAPIChaine.extraitChaine(transaction, 1, new WDChaineU("~"), 0), WDAPIChaine.extraitChaine(transaction, 5, new WDChaineU("~"), 0).opPlus(" - ").opPlus(WDAPIChaine.extraitChaine(transaction, 6, new WDChaineU("~"), 0)), WDAPIChaine.extraitChaine(transaction, 10, new WDChaineU("~"), 0)} );
			// The name label ends up holding field 3 of the last transaction processed. In the
			// same way, the thumbnail ends up holding the last transaction's image path.
			mWD_LIB_Nom.setValeur(WDAPIChaine.extraitChaine(transaction, 3, new WDChaineU("~"), 0));
			
			// The delete button is shown only on rows whose field 6 is exactly "En attente" and
			// hidden on all others. get(index) addresses the row just added, and "BTN_Supprimer"
			// resolves through the name given in initialiserSousObjets.
			if(WDAPIChaine.extraitChaine(transaction, 6, new WDChaineU("~"), 0).opEgal("En attente"))
				mWD_ZR_Contenu.get(index).get("BTN_Supprimer").setVisible(true);
			else
				mWD_ZR_Contenu.get(index).get("BTN_Supprimer").setVisible(false);
			
			// Without this increment the loop never ends, because transactionCount is not changed
			// inside the body.
			index.opInc();
			}
		
		// CoutMoyenAchat takes the personality id under the field name "idpersonality", while the
		// list request above used "personnalité".
		averageCostRequest=new WDInstance(new WDWSEntiteXSD("Serviceweb", "CoutMoyenAchat"));
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
		averageCostRequest.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
		averageCostRequest.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
		averageCostRequest.get("idpersonality").setValeur(GWDPGFX.ms_Project.getFEN_Personnalites_P1().vWD_id);
		averageCostResponse=new WDInstance(new WDWSEntiteXSD("Serviceweb", "CoutMoyenAchatResponse"));
		averageCostResponse.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("CoutMoyenAchat", averageCostRequest));
		// A result equal to true is shown as an empty label. Any other result is written to the
		// label as returned.
		if (averageCostResponse.get("CoutMoyenAchatResult").opEgal(true)){
			mWD_LIB_CoutMoyen.setValeur("");
		}else
			mWD_LIB_CoutMoyen.setValeur(averageCostResponse.get("CoutMoyenAchatResult"));
		

		// The investment quantity is kept in investmentResponse until the labels are built below.
		// Only its MoninvestissementResult is read.
		investmentRequest=new WDInstance(new WDWSEntiteXSD("Serviceweb", "Moninvestissement"));
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
		investmentRequest.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
		investmentRequest.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
		investmentRequest.get("idpersonality").setValeur(GWDPGFX.ms_Project.getFEN_Personnalites_P1().vWD_id);
		investmentResponse=new WDInstance(new WDWSEntiteXSD("Serviceweb", "MoninvestissementResponse"));
		investmentResponse.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("Moninvestissement", investmentRequest));
		
		
		// request and response are reused here. The transaction list in the old response is no
		// longer needed at this point, because the loop above has finished reading it.
		request=new WDInstance(new WDWSEntiteXSD("Serviceweb", "PersonalityPrice"));
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
		request.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
		request.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
		request.get("id").setValeur(GWDPGFX.ms_Project.getFEN_Personnalites_P1().vWD_id);
		response=new WDInstance(new WDWSEntiteXSD("Serviceweb", "PersonalityPriceResponse"));
		response.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("PersonalityPrice", request));
		
		
		// MesLiquidites is the only call in this method that sends no personality id. It sends the
		// credentials only.
		request=new WDInstance(new WDWSEntiteXSD("Serviceweb", "MesLiquidites"));
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
		request.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
		request.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
		liquidityResponse=new WDInstance(new WDWSEntiteXSD("Serviceweb", "MesLiquiditesResponse"));
		liquidityResponse.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("MesLiquidites", request));
		
		
		investment.setValeur(investmentResponse.get("MoninvestissementResult"));
		price.setValeur(response.get("PersonalityPriceResult"));
		liquidity.setValeur(liquidityResponse.get("MesLiquiditesResult"));

		
		// The quantity is shown as the raw result text, while the price goes through the format
		// mask and then has its spaces stripped. A quantity of 4 with a price of 2.5 gives "4 x
		// <2.5 formatted> TOP".
		mWD_LIB_Mavaleur.setValeur(investmentResponse.get("MoninvestissementResult").opPlus(" x ").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(price, "10,2fs"))).opPlus(" TOP"));
		// The value is quantity times price. For a quantity of 4 and a price of 2.5, opMult gives
		// 10, which is formatted with the same mask, stripped of spaces and suffixed with " TOP".
		mWD_LIB_Valeur.setValeur(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(investment.opMult(price), "10,2fs")).opPlus(" TOP"));
		mWD_LIB_Liquidite.setValeur(new WDChaineU("Liquidité : ").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(liquidity, "10,2fs"))).opPlus(" TOP"));
		
		
		
	}
	
	/**
	 * Left empty, so the window itself registers no event listeners.
	 */
	public void activerEcoute()
	{
	}
	
	/**
	 * Creates one instance of each top-level control. initialiserObjet dereferences every one of
	 * these fields, so it relies on these objects already existing.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_ZR_Contenu = new GWDZR_Contenu();
		mWD_LIB_CoutMoyen = new GWDLIB_CoutMoyen();
		mWD_IMG_Vignette = new GWDIMG_Vignette();
		mWD_LIB_Nom = new GWDLIB_Nom();
		mWD_LIB_Mavaleur = new GWDLIB_Mavaleur();
		mWD_LIB_SansNom1 = new GWDLIB_SansNom1();
		mWD_LIB_Valeur = new GWDLIB_Valeur();
		mWD_LIB_Liquidite = new GWDLIB_Liquidite();
	}
	
	/**
	 * Sets the window's own properties, then initialises each control and registers it under its
	 * name. It ends with terminerInitialisation, so every child is added before the window
	 * completes its setup.
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setQuid(2744577570449342760L);
		super.setChecksum("1866083562");
		super.setNom("FI_Transaction");
		super.setMenuContextuelSysteme();
		super.setNote(WDChaineMultilangue.getString("", ""));
		// The window is 300 wide and 533 high. Its controls are laid out inside that area, with
		// the repeater taking the bottom part from y = 186.
		super.setTailleInitiale(300, 533);
		super.setTailleMin(0, 0);
		// Using Integer.MAX_VALUE on both axes leaves the maximum size effectively unbounded.
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setCouleurFond(5000268);
		activerEcoute();
		mWD_ZR_Contenu.initialiserObjet();
		// The name passed here is the key for looking the control up by name. Each ajouter follows
		// the control's initialiserObjet, so a control is registered only once it is configured.
		super.ajouter("ZR_Contenu", mWD_ZR_Contenu);
		mWD_LIB_CoutMoyen.initialiserObjet();
		super.ajouter("LIB_CoutMoyen", mWD_LIB_CoutMoyen);
		mWD_IMG_Vignette.initialiserObjet();
		super.ajouter("IMG_Vignette", mWD_IMG_Vignette);
		mWD_LIB_Nom.initialiserObjet();
		super.ajouter("LIB_Nom", mWD_LIB_Nom);
		mWD_LIB_Mavaleur.initialiserObjet();
		super.ajouter("LIB_Mavaleur", mWD_LIB_Mavaleur);
		mWD_LIB_SansNom1.initialiserObjet();
		super.ajouter("LIB_SansNom1", mWD_LIB_SansNom1);
		mWD_LIB_Valeur.initialiserObjet();
		super.ajouter("LIB_Valeur", mWD_LIB_Valeur);
		mWD_LIB_Liquidite.initialiserObjet();
		super.ajouter("LIB_Liquidite", mWD_LIB_Liquidite);
		super.terminerInitialisation();
	}
	
	/**
	 * Repeater whose rows each contain four visible or hidden labels and one delete button. Its
	 * six attributes link row values to those controls. The nested classes below share the
	 * repeater's fields through the enclosing instance.
	 */
	class GWDZR_Contenu
				extends WDZoneRepetee
	{
		/**
		 * Attribute and control fields are created when the repeater is constructed.
		 * initialiserSousObjets can therefore configure them without a separate creation step.
		 */
		public GWDATT_AttLibelle mWD_ATT_AttLibelle = new GWDATT_AttLibelle();
		public GWDATT_AttSousLibelle mWD_ATT_AttSousLibelle = new GWDATT_AttSousLibelle();
		public GWDATT_Value mWD_ATT_Value = new GWDATT_Value();
		public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
		public GWDATT_Type mWD_ATT_Type = new GWDATT_Type();
		public GWDATT_IDTR mWD_ATT_IDTR = new GWDATT_IDTR();
		public GWDLIB_ID mWD_LIB_ID = new GWDLIB_ID();
		public GWDLIB_Categorie mWD_LIB_Categorie = new GWDLIB_Categorie();
		public GWDLIB_TypeStatut mWD_LIB_TypeStatut = new GWDLIB_TypeStatut();
		public GWDLIB_QtyValeur mWD_LIB_QtyValeur = new GWDLIB_QtyValeur();
		public GWDBTN_Supprimer mWD_BTN_Supprimer = new GWDBTN_Supprimer();
		public GWDLIB_IDTR mWD_LIB_IDTR = new GWDLIB_IDTR();
		
		/**
		 * Registers the attributes first and the row controls second, each only after its own
		 * initialiserObjet. The order of the ajouterAttributZR calls is the same as the order of
		 * the six values passed in each zoneRepeteeAjouteLigne call. creerAttributAuto runs last,
		 * after every explicit attribute is in place.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_AttLibelle.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_AttLibelle);
			mWD_ATT_AttSousLibelle.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_AttSousLibelle);
			mWD_ATT_Value.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Value);
			mWD_ATT_ID.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_ID);
			mWD_ATT_Type.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Type);
			mWD_ATT_IDTR.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_IDTR);
			mWD_LIB_ID.initialiserObjet();
			// "BTN_Supprimer" is registered below under the same string that init and
			// raffraichissementPTR use with get(index).get("BTN_Supprimer"). Renaming it in one
			// place alone would break those lookups.
			super.ajouterChamp("LIB_ID", mWD_LIB_ID);
			mWD_LIB_Categorie.initialiserObjet();
			super.ajouterChamp("LIB_Categorie", mWD_LIB_Categorie);
			mWD_LIB_TypeStatut.initialiserObjet();
			super.ajouterChamp("LIB_TypeStatut", mWD_LIB_TypeStatut);
			mWD_LIB_QtyValeur.initialiserObjet();
			super.ajouterChamp("LIB_QtyValeur", mWD_LIB_QtyValeur);
			mWD_BTN_Supprimer.initialiserObjet();
			super.ajouterChamp("BTN_Supprimer", mWD_BTN_Supprimer);
			mWD_LIB_IDTR.initialiserObjet();
			super.ajouterChamp("LIB_IDTR", mWD_LIB_IDTR);
			creerAttributAuto();
		}
		
		/**
		 * Sets the repeater's properties and attaches it to the enclosing internal window. It then
		 * calls initialiserSousObjets so the row controls exist before terminerInitialisation
		 * finishes the setup.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(getWDFenetreInterneThis());
			// Each row's main area is 299 wide and 52 high. The row controls below are positioned
			// inside that area.
			super.setRectCompPrincipal(1, 1, 299, 52);
			super.setQuid(2744577570449408312L);
			super.setChecksum("1866148202");
			super.setNom("ZR_Contenu");
			super.setType(30);
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The repeater starts at y = 186 and is 345 high, so it ends at y = 531, within the
			// window's height of 533. The last summary label, LIB_Liquidite, ends at 155 + 29 =
			// 184, just above it.
			super.setPositionInitiale(0, 186);
			super.setTailleInitiale(300, 345);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setModeAscenseur(1, 0);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 1, 295, 52);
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
			super.setPullToRefresh("");
			super.setCouleurCellule(3355443, 3355443, 16777215, 15461355);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		/**
		 * Rebuilds the repeater and the summary labels with the same service calls as init, using
		 * this repeater instead of mWD_ZR_Contenu. It returns a WDVoid named after the method,
		 * since the result carries no data.
		 */
		public WDObjet raffraichissementPTR()
		{
			super.raffraichissementPTR();
			// Declares the same locals as init except the three monetary variables. Numeric
			// conversions here are done inline with WDAPIChaine.val instead.
			WDObjet			transactionCount, index=WDVarNonAllouee.ref, transaction=WDVarNonAllouee.ref, averageCostResponse=WDVarNonAllouee.ref,
					averageCostRequest=WDVarNonAllouee.ref,request=WDVarNonAllouee.ref,response=WDVarNonAllouee.ref,
					imagePath=WDVarNonAllouee.ref, investmentResponse=WDVarNonAllouee.ref,investmentRequest=WDVarNonAllouee.ref,liquidityResponse=WDVarNonAllouee.ref;
			transactionCount = new WDEntier();
			
			// Clears this repeater so that, as in init, row numbers line up with the loop index
			// used at get(index).
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(this);
			
	        request= new WDInstance(new WDWSEntiteXSD("Serviceweb", "MyTransactionPersonality"));
			
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
			request.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
			request.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
			request.get("personnalité").setValeur(GWDPGFX.ms_Project.getFEN_Personnalites_P1().vWD_id);
			
			response=new WDInstance(new WDWSEntiteXSD("Serviceweb", "MyTransactionPersonalityResponse"));
			response.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("MyTransactionPersonality", request));
			// Reads the transaction count from the second "§"-separated part of the result. A part
			// of "3" gives val = 3, which makes the loop below read three "~~" chunks.
			transactionCount.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(response.get("MyTransactionPersonalityResult"), 2, new WDChaineU("§"), 0)));
			
			index = new WDEntier(1);
			while (index.opInfEgal(transactionCount))
				{
				transaction = new WDChaineU();
				// Same parsing as in init: the index-th "~~" chunk of the result, with its fields
				// separated by "~".
				transaction.setValeur(WDAPIChaine.extraitChaine(response.get("MyTransactionPersonalityResult"), index.getInt(), new WDChaineU("~~"), 0));
				
				imagePath = new WDChaineU();
				
				imagePath.setValeur(WDAPIFichier.fRepEnCours().opPlus("/").opPlus(WDAPIChaine.extraitChaine(transaction, 2, new WDChaineU("~"), 0)));

				// This refers to the enclosing window's thumbnail. As in init, the thumbnail ends
				// up showing the last transaction's image.
				mWD_IMG_Vignette.setValeur(WDAPIChaine.sansAccent(imagePath));
				
					// Adds the same six values in the same order as init does, so both methods
					// fill the rows the same way.
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(this,new WDObjet[]{WDAPIChaine.extraitChaine(transaction, 3, new WDChaineU("~"), 0)
									, WDAPIChaine.extraitChaine(transaction, 4, new WDChaineU("~"), 0), WDAPIChaine.extraitChaine(transaction, 7, new WDChaineU("~"), 0).opPlus(" x ").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WDAPIChaine.extraitChaine(transaction, 8, new WDChaineU("~"), 0), "10,2fS"))).opPlus(" = ").opPlus(WDAPIChaine.extraitChaine(transaction, 9, new WDChaineU("~"), 0)).opPlus(" TOP")
									, WDAPIChaine.extraitChaine(transaction, 1, new WDChaineU("~"), 0), WDAPIChaine.extraitChaine(transaction, 5, new WDChaineU("~"), 0).opPlus(" - ").opPlus(WDAPIChaine.extraitChaine(transaction, 6, new WDChaineU("~"), 0)), WDAPIChaine.extraitChaine(transaction, 10, new WDChaineU("~"), 0)} );
					mWD_LIB_Nom.setValeur(WDAPIChaine.extraitChaine(transaction, 3, new WDChaineU("~"), 0));
					
					// Shows the delete button on this row only when field 6 equals "En attente".
					if(WDAPIChaine.extraitChaine(transaction, 6, new WDChaineU("~"), 0).opEgal("En attente"))
						get(index).get("BTN_Supprimer").setVisible(true);
					else
						get(index).get("BTN_Supprimer").setVisible(false);
					
					index.opInc();
					}
			
			averageCostRequest=new WDInstance(new WDWSEntiteXSD("Serviceweb", "CoutMoyenAchat"));
				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
				averageCostRequest.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
				averageCostRequest.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
				averageCostRequest.get("idpersonality").setValeur(GWDPGFX.ms_Project.getFEN_Personnalites_P1().vWD_id);
				averageCostResponse=new WDInstance(new WDWSEntiteXSD("Serviceweb", "CoutMoyenAchatResponse"));
				averageCostResponse.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("CoutMoyenAchat", averageCostRequest));
			// Here the CoutMoyenAchat result is written to the label directly, with no comparison
			// against true.
			mWD_LIB_CoutMoyen.setValeur(averageCostResponse.get("CoutMoyenAchatResult"));
			
			investmentRequest=new WDInstance(new WDWSEntiteXSD("Serviceweb", "Moninvestissement"));
				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
				investmentRequest.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
				investmentRequest.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
				investmentRequest.get("idpersonality").setValeur(GWDPGFX.ms_Project.getFEN_Personnalites_P1().vWD_id);
				investmentResponse=new WDInstance(new WDWSEntiteXSD("Serviceweb", "MoninvestissementResponse"));
				investmentResponse.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("Moninvestissement", investmentRequest));
				
				
			request=new WDInstance(new WDWSEntiteXSD("Serviceweb", "PersonalityPrice"));
				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
				request.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
				request.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
				request.get("id").setValeur(GWDPGFX.ms_Project.getFEN_Personnalites_P1().vWD_id);
				response=new WDInstance(new WDWSEntiteXSD("Serviceweb", "PersonalityPriceResponse"));
				response.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("PersonalityPrice", request));
		
				
	request=new WDInstance(new WDWSEntiteXSD("Serviceweb", "MesLiquidites"));
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
		request.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
		request.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
		liquidityResponse=new WDInstance(new WDWSEntiteXSD("Serviceweb", "MesLiquiditesResponse"));
		liquidityResponse.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("MesLiquidites", request));
				
		// val converts the price text to a number before the format mask is applied. The quantity
		// is joined as raw text, as in init.
		mWD_LIB_Mavaleur.setValeur(investmentResponse.get("MoninvestissementResult").opPlus(" x ").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(response.get("PersonalityPriceResult")), "10,2fs"))).opPlus(" TOP"));
		// Both results are converted with val before they are multiplied. For example, "4" and
		// "2.5" become 4 and 2.5, whose product 10 is then formatted and suffixed with " TOP".
		mWD_LIB_Valeur.setValeur(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(investmentResponse.get("MoninvestissementResult")).opMult(WDAPIChaine.val(response.get("PersonalityPriceResult"))), "10,2fs")).opPlus(" TOP"));
		// Converts the liquidity result with val, formats it, strips its spaces and adds the
		// "Liquidité : " prefix and the " TOP" suffix.
		mWD_LIB_Liquidite.setValeur(new WDChaineU("Liquidité : ").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(liquidityResponse.get("MesLiquiditesResult")), "10,2fs"))).opPlus(" TOP"));
		
			return new WDVoid("raffraichissementPTR");	
		}
		
		/**
		 * Empty, so the repeater registers no listeners of its own. The attributes below also call
		 * this method during their setup.
		 */
		public void activerEcoute()
		{
		}
		
		
		/**
		 * Attribute bound to PROP_VALEUR. It receives the first of the six values in each added
		 * row, which is field 3 of the transaction.
		 */
		class GWDATT_AttLibelle
					extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_AttLibellé");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Calls the enclosing repeater's activerEcoute, which is empty, so setting up the
				// attribute adds no listener.
				GWDZR_Contenu.this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		
		/**
		 * Binds the second row value (field 4) to the value of LIB_Categorie.
		 */
		class GWDATT_AttSousLibelle
					extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_AttSousLibellé");
				super.setChampAssocie(mWD_LIB_Categorie);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Contenu.this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		
		/**
		 * Binds the third row value, the "qty x price = total TOP" text, to LIB_QtyValeur. It uses
		 * PROP_LIBELLE rather than PROP_VALEUR like the other attributes.
		 */
		class GWDATT_Value
					extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Value");
				super.setChampAssocie(mWD_LIB_QtyValeur);
				super.setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
				GWDZR_Contenu.this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		
		/**
		 * Binds the fourth row value (field 1) to the hidden LIB_ID label.
		 */
		class GWDATT_ID
					extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_ID");
				super.setChampAssocie(mWD_LIB_ID);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Contenu.this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		
		/**
		 * Binds the fifth row value, "field5 - field6", to LIB_TypeStatut.
		 */
		class GWDATT_Type
					extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Type");
				super.setChampAssocie(mWD_LIB_TypeStatut);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Contenu.this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		
		/**
		 * Binds the sixth row value (field 10) to the hidden LIB_IDTR label. The delete button
		 * sends that label's value to the service.
		 */
		class GWDATT_IDTR
					extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_IDTR");
				super.setChampAssocie(mWD_LIB_IDTR);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Contenu.this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		
		/**
		 * Hidden per-row label that receives field 1 through ATT_ID.
		 */
		class GWDLIB_ID
					extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(getWDFenetreInterneThis());
				super.setQuid(2744577570449932600L);
				super.setChecksum("1866660178");
				super.setNom("LIB_ID");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("", ""));
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setEtatInitial(0);
				super.setPositionInitiale(47, 2);
				super.setTailleInitiale(48, 29);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				// Starts invisible, so its value travels with the row without being shown.
				super.setVisibleInitial(false);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(15461355, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
				super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			public void activerEcoute()
			{
			}
		}
		
		
		/**
		 * Per-row label at the row's top left that receives field 4 through ATT_AttSousLibelle.
		 */
		class GWDLIB_Categorie
					extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(getWDFenetreInterneThis());
				super.setQuid(2744577570450194744L);
				super.setChecksum("1866922322");
				super.setNom("LIB_Categorie");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("", ""));
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setEtatInitial(0);
				super.setPositionInitiale(2, 2);
				super.setTailleInitiale(156, 22);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12632256, -1, creerPolice("Arial", -7.0, 0), 3);
				super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			public void activerEcoute()
			{
			}
		}
		
		
		/**
		 * Per-row label that receives the "field5 - field6" text through ATT_Type.
		 */
		class GWDLIB_TypeStatut
					extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(getWDFenetreInterneThis());
				super.setQuid(2744580486773185654L);
				super.setChecksum("1907119927");
				super.setNom("LIB_TypeStatut");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("", ""));
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setEtatInitial(0);
				// Starts at x = 140 with a width of 148, so it reaches x = 288 on the right side
				// of the 299-wide row.
				super.setPositionInitiale(140, 2);
				super.setTailleInitiale(148, 25);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12632256, -1, creerPolice("Arial", -7.0, 0), 3);
				super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			public void activerEcoute()
			{
			}
		}
		
		
		/**
		 * Per-row label whose caption shows the quantity, price and total line through ATT_Value.
		 */
		class GWDLIB_QtyValeur
					extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(getWDFenetreInterneThis());
				super.setQuid(2744580555493006117L);
				super.setChecksum("1907463670");
				super.setNom("LIB_QtyValeur");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("", ""));
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setEtatInitial(0);
				// Sits at y = 26 with a height of 18, in the lower part of the 52-high row, under
				// the category and status labels.
				super.setPositionInitiale(2, 26);
				super.setTailleInitiale(248, 18);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(9, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12632256, -1, creerPolice("Arial", -7.0, 0), 3);
				super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			public void activerEcoute()
			{
			}
		}
		
		
		/**
		 * Per-row delete button. init and raffraichissementPTR make it visible only for rows whose
		 * status field is "En attente".
		 */
		class GWDBTN_Supprimer
					extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(getWDFenetreInterneThis());
				super.setQuid(2744580873324002670L);
				super.setChecksum("1910880849");
				super.setNom("BTN_Supprimer");
				super.setType(4);
				super.setLibelle(WDChaineMultilangue.getString("", ""));
				super.setMenuContextuelSysteme();
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Placed at x = 261 with a width of 34, so it ends at x = 295, near the row's
				// right edge.
				super.setPositionInitiale(261, 23);
				super.setTailleInitiale(34, 34);
				super.setPlan(0);
				super.setImageEtat(5);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\supprimer.png?E5", "C:\\Mes Projets Mobile\\GFX\\supprimer.png?E5"), 0, 2);
				super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -11.0, 0));
				super.setStyleCadreRepos(1, -1, 6908265, 0, 4, 4);
				super.setStyleCadreSurvol(1, -1, 6908265, 0, 4, 4);
				super.setStyleCadreEnfonce(1, -1, 6908265, 0, 4, 4);
				super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
				super.setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 6);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			/**
			 * Asks the service to delete the pending transaction identified by the current row's
			 * LIB_IDTR value. It then removes that row from the repeater and shows the service's
			 * text reply in an information box. The row is removed whatever the reply says.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDObjet response=WDVarNonAllouee.ref,request=WDVarNonAllouee.ref;
				request= new WDInstance(new WDWSEntiteXSD("Serviceweb", "DeleteTransactionPending"));
				
				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
				request.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
				request.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
				// The id comes from the hidden LIB_IDTR label of the row the button belongs to. It
				// is read before the row is removed below, while that row still holds the value.
				request.get("id").setValeur(mWD_LIB_IDTR);
				
				response=new WDInstance(new WDWSEntiteXSD("Serviceweb", "DeleteTransactionPendingResponse"));
				response.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("DeleteTransactionPending", request));
				// getInt on the repeater gives the current row's index, and that index is the row
				// deleted here.
				WDAPIZoneRepetee.zoneRepeteeSupprime(mWD_ZR_Contenu, mWD_ZR_Contenu.getInt());
				// Shows DeleteTransactionPendingResult as plain text. The info box appears after
				// the row is already gone.
				WDAPIDialogue.info(response.get("DeleteTransactionPendingResult").getString());
			}
			
			public void activerEcoute()
			{
				// Registers the click listener that routes clicks to clicSurBoutonGauche. This
				// button is the only control in the window whose activerEcoute registers anything.
				super.activerEcouteurClic();
			}
		}
		
		
		/**
		 * Hidden per-row label that receives field 10 through ATT_IDTR. The delete handler sends
		 * its value as the "id" of the transaction to delete.
		 */
		class GWDLIB_IDTR
					extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(getWDFenetreInterneThis());
				super.setQuid(2744868588954855781L);
				super.setChecksum("1977608749");
				super.setNom("LIB_IDTR");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("", ""));
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setEtatInitial(0);
				super.setPositionInitiale(44, 2);
				super.setTailleInitiale(51, 29);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				// Invisible from the start, so the identifier is stored on each row without
				// appearing on screen.
				super.setVisibleInitial(false);
				super.setAltitude(6);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(15461355, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
				super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			public void activerEcoute()
			{
			}
		}
		
	}
	
	
	/**
	 * Label for the CoutMoyenAchat result, placed below the name and value labels.
	 */
	class GWDLIB_CoutMoyen
				extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(getWDFenetreInterneThis());
			super.setQuid(2746429198374509379L);
			super.setChecksum("670885737");
			super.setNom("LIB_CoutMoyen");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setEtatInitial(0);
			// Starts at y = 129 with a height of 22, so it ends at y = 151, before LIB_Liquidite
			// starts at 155.
			super.setPositionInitiale(7, 129);
			super.setTailleInitiale(286, 22);
			super.setPlan(0);
			super.setCadrageHorizontal(2);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(32768);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Arial", -8.0, 1), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	
	/**
	 * Thumbnail control at the top left. init first fills it from the personality, and the
	 * transaction loops then overwrite it.
	 */
	class GWDIMG_Vignette
				extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(getWDFenetreInterneThis());
			super.setQuid(2744577570449998136L);
			super.setChecksum("1866727994");
			super.setNom("IMG_Vignette");
			super.setType(8);
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setNavigable(false);
			super.setEtatInitial(0);
			// Placed at x = 14 with a width of 87, so it ends at x = 101. The name and value
			// labels start at x = 103, just to its right.
			super.setPositionInitiale(14, 30);
			super.setTailleInitiale(87, 87);
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(2097158, 0, true, 100);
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
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	
	/**
	 * Name label to the right of the thumbnail. Its value comes from the personality or from field
	 * 3 of the last transaction loaded.
	 */
	class GWDLIB_Nom
				extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(getWDFenetreInterneThis());
			super.setQuid(2744577570450129208L);
			super.setChecksum("1866856786");
			super.setNom("LIB_Nom");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setEtatInitial(0);
			// The three labels at x = 103 are stacked at y = 26, 50 and 74, each 22 high, leaving
			// a 2-pixel gap between them.
			super.setPositionInitiale(103, 26);
			super.setTailleInitiale(186, 22);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(32768);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Arial", -8.0, 1), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	
	/**
	 * Shows the "quantity x price TOP" text built at the end of init or raffraichissementPTR.
	 */
	class GWDLIB_Mavaleur
				extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(getWDFenetreInterneThis());
			super.setQuid(2746458786565502855L);
			super.setChecksum("832183958");
			super.setNom("LIB_Mavaleur");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setEtatInitial(0);
			super.setPositionInitiale(103, 50);
			super.setTailleInitiale(186, 22);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(8, 1000, 1000, 1000, 0);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(12632256, -1, creerPolice("Arial", -7.0, 0), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	
	/**
	 * Caption label at the window's origin whose multilingual text is fixed here and not changed
	 * elsewhere in this class.
	 */
	class GWDLIB_SansNom1
				extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(getWDFenetreInterneThis());
			super.setQuid(2746461037153401126L);
			super.setChecksum("857219649");
			super.setNom("LIB_SansNom1");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("Mon investissement", "My investment"));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 0);
			super.setTailleInitiale(220, 29);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	
	/**
	 * Shows the product of quantity and price. It is the third of the stacked labels at x = 103.
	 */
	class GWDLIB_Valeur
				extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(getWDFenetreInterneThis());
			super.setQuid(2748957529659479998L);
			super.setChecksum("673406821");
			super.setNom("LIB_Valeur");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setEtatInitial(0);
			super.setPositionInitiale(103, 74);
			super.setTailleInitiale(186, 22);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(8, 1000, 1000, 1000, 0);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(12632256, -1, creerPolice("Arial", -7.0, 0), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	
	/**
	 * Shows the liquidity line. Its initial caption matches the prefix that init and
	 * raffraichissementPTR prepend when they overwrite the value.
	 */
	class GWDLIB_Liquidite
				extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(getWDFenetreInterneThis());
			super.setQuid(2748957778773801800L);
			super.setChecksum("679625513");
			super.setNom("LIB_Liquidite");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("Liquidité :", "Liquidité :"));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setEtatInitial(0);
			// Starts at y = 155 with a height of 29, so it ends at y = 184, two pixels above the
			// repeater at y = 186.
			super.setPositionInitiale(7, 155);
			super.setTailleInitiale(291, 29);
			super.setPlan(0);
			super.setCadrageHorizontal(2);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Trebuchet MS", -9.0, 0), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
}
