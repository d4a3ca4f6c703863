/*
 * Describes the Android application to the runtime: it holds one instance of each window,
 * registers them and other project resources by name, and supplies fixed build and platform
 * settings. A single static instance, ms_Project, is created and configured when the class loads.
 * WDLanceur then drives it, calling init to initialise the project and the in-app collection, and
 * run to open the authentication window. initProjet allocates the three global variables and seeds
 * the local data files, and declarerRessources maps design-time file names to packaged resource
 * IDs.
 */
package com.telmetec.gfx.wdgen;

import com.telmetec.gfx.R;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

public class GWDPGFX extends WDProjet
{
	/**
	 * Each window object is built with the project, so the getters below return the same instance
	 * on every call.
	 */
	public GWDFFEN_Authentification_P mWD_FEN_Authentification_P = new GWDFFEN_Authentification_P();
	public GWDFFEN_Recherche_P mWD_FEN_Recherche_P = new GWDFFEN_Recherche_P();
	public GWDFFEN_Mes_personnalites_P mWD_FEN_Mes_personnalites_P = new GWDFFEN_Mes_personnalites_P();
	public GWDFFEN_Inscription_P mWD_FEN_Inscription_P = new GWDFFEN_Inscription_P();
	public GWDFFEN_Personnalites_P1 mWD_FEN_Personnalites_P1 = new GWDFFEN_Personnalites_P1();
	public GWDFFEN_Telechargement mWD_FEN_Telechargement = new GWDFFEN_Telechargement();
	public GWDFFEN_Password mWD_FEN_Password = new GWDFFEN_Password();
	public GWDFIFI_Transaction mWD_FI_Transaction = new GWDFIFI_Transaction();

	/**
	 * Each window getter calls verifierOuverte before handing back the shared instance; the
	 * internal window getter at the end skips that call.
	 */
	public GWDFFEN_Authentification_P getFEN_Authentification_P()
	{
		mWD_FEN_Authentification_P.verifierOuverte();
		return mWD_FEN_Authentification_P;
	}
	public GWDFFEN_Recherche_P getFEN_Recherche_P()
	{
		mWD_FEN_Recherche_P.verifierOuverte();
		return mWD_FEN_Recherche_P;
	}
	public GWDFFEN_Mes_personnalites_P getFEN_Mes_personnalites_P()
	{
		mWD_FEN_Mes_personnalites_P.verifierOuverte();
		return mWD_FEN_Mes_personnalites_P;
	}
	public GWDFFEN_Inscription_P getFEN_Inscription_P()
	{
		mWD_FEN_Inscription_P.verifierOuverte();
		return mWD_FEN_Inscription_P;
	}
	public GWDFFEN_Personnalites_P1 getFEN_Personnalites_P1()
	{
		mWD_FEN_Personnalites_P1.verifierOuverte();
		return mWD_FEN_Personnalites_P1;
	}
	public GWDFFEN_Telechargement getFEN_Telechargement()
	{
		mWD_FEN_Telechargement.verifierOuverte();
		return mWD_FEN_Telechargement;
	}
	public GWDFFEN_Password getFEN_Password()
	{
		mWD_FEN_Password.verifierOuverte();
		return mWD_FEN_Password;
	}
	public GWDFIFI_Transaction getFI_Transaction()
	{
		return mWD_FI_Transaction;
	}

	/**
	 * Globals start as the shared unallocated marker and are replaced by real typed values only in
	 * initProjet, so reading them earlier sees the marker.
	 */
	public static WDObjet vWD_gnBfile = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnBdownload = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsIdentifiant = WDVarNonAllouee.ref;
	
	/**
	 * Static initialisers run in textual order, so the three globals above are already set when
	 * this instance is constructed and the static block below configures it.
	 */
	public static GWDPGFX ms_Project = new GWDPGFX();

	static
	{
		ms_Project.setLangueProjet(new int[] {6,4}, new int[] {0,0}, 6);
		ms_Project.setNomAnalyseProjet("gfx");
		ms_Project.setModeGestionFichier(true);
		ms_Project.setCreationAutomatiqueFichierDonnees(true);
		ms_Project.setNomCollectionProcedure(new String[] {"GWDCPCOL_GFX","GWDCPCOL_InApp"});
	}


	public GWDPGFX()
	{
		super();
		// Registered names are the ones the runtime resolves windows by, and they can differ from
		// the Java field names, as the accented "FEN_Mes_personnalités_P" shows.
		ajouterFenetre("FEN_Authentification_P",mWD_FEN_Authentification_P);
		ajouterFenetre("FEN_Recherche_P",mWD_FEN_Recherche_P);
		ajouterFenetre("FEN_Mes_personnalités_P",mWD_FEN_Mes_personnalites_P);
		ajouterFenetre("FEN_Inscription_P",mWD_FEN_Inscription_P);
		ajouterFenetre("FEN_Personnalités_P1",mWD_FEN_Personnalites_P1);
		ajouterFenetre("FEN_Telechargement",mWD_FEN_Telechargement);
		ajouterFenetre("FEN_Password",mWD_FEN_Password);
		// The internal window is registered by name only, unlike the full windows above, which
		// also pass their instance.
		ajouterFenetreInterne("FI_Transaction");
		ajouterRequeteWDR(new GWDRSelectAllPersonality());
		// The web service is declared under the name Serviceweb; its description address is also
		// mapped to a packaged raw resource in declarerRessources.
		fr.pcsoft.wdjava.ws.WDWSManager.declarerWebService("Serviceweb", "https://service.example/GFX.asmx?WSDL");
	}
	
/**
 * Allocates each global, then registers it under its language name, so lookups by name reach the
 * same object stored in the static field.
 */
public void initProjet()
{
	vWD_gnBfile = new WDEntier();
	super.ajouterVariableGlobale("gnBfile",vWD_gnBfile);

	vWD_gnBdownload = new WDEntier();
	super.ajouterVariableGlobale("gnBdownload",vWD_gnBdownload);

	vWD_gsIdentifiant = new WDChaineU();
	super.ajouterVariableGlobale("gsIdentifiant",vWD_gsIdentifiant);

	// Creates each of the three data files only if it does not already exist, so repeated starts
	// keep existing data.
	fr.pcsoft.wdjava.api.WDAPIHF.hCreationSiInexistant(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("usager"));
	fr.pcsoft.wdjava.api.WDAPIHF.hCreationSiInexistant(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("personality"));
	fr.pcsoft.wdjava.api.WDAPIHF.hCreationSiInexistant(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("personalitymodification"));
	// Looks for the personalitymodification record whose key is 1; when hTrouve reports no match,
	// the buffer is cleared, filled with key 1 and a fixed starting date, and added, so after this
	// step that record exists for later reads.
	fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherchePremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("personalitymodification"),fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("idpersonalitymodification"), new fr.pcsoft.wdjava.core.types.WDEntier(1));
	if (!fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("personalitymodification")).getBoolean()){
		fr.pcsoft.wdjava.api.WDAPIHF.hRaz(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("personalitymodification"));
		fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("personalitymodification").getRubriqueSansCasseNiAccent("idpersonalitymodification").setValeur(1);
		fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("personalitymodification").getRubriqueSansCasseNiAccent("date").setValeur("20150101000000");
		fr.pcsoft.wdjava.api.WDAPIHF.hAjoute(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("personalitymodification"));
	}
	// Passes the procedure name COL_GFX.appelNotif to the push-notification API, so that string
	// must keep matching the procedure's name.
	fr.pcsoft.wdjava.api.WDAPINotificationPush.notifPushProcedure(new fr.pcsoft.wdjava.core.types.WDChaineU("COL_GFX.appelNotif"));
}


public String getVersionApplication()
{
	return "0.0.26.0";
}

public String getNomAPK()
{
	return "GFX";
}

public int getIdNomApplication()
{
	return R.string.app_name;
}

public boolean isModeAnsi()
{
	return false;
}

public boolean isAffectationTableauParCopie()
{
	return true;
}

public boolean isAssistanceAutoHFActive()
{
	return true;
}

public String getPackageRacine()
{
	return "com.telmetec.gfx";
}

public int getIdIconeApplication()
{
	return R.drawable.i_c_o_n_e________2;
}

public int getBuildNumber()
{
	return 3695;
}

/**
 * Returns fixed design-time values for each listed platform measure, such as a 320 by 533 screen
 * at 240 dots per inch, and 0 for any measure not listed.
 */
public int getInfoPlateforme(fr.pcsoft.wdjava.core.application.EWDInfoPlateforme _eTypeInfo)
{
int iResultat;
switch (_eTypeInfo)
{
case HAUTEUR_BARRE_SYSTEME:
	iResultat = 25;
	break;
case DPI_ECRAN:
	iResultat = 240;
	break;
case HAUTEUR_BARRE_BAS:
	iResultat = 0;
	break;
case LARGEUR_ECRAN:
	iResultat = 320;
	break;
case HAUTEUR_ECRAN:
	iResultat = 533;
	break;
case HAUTEUR_BARRE_TITRE:
	iResultat = 25;
	break;
case HAUTEUR_ACTION_BAR:
	iResultat = 48;
	break;
default:
	iResultat = 0;
}
return iResultat;
}

public boolean isActiveThemeMaterialDesign()
{
	return false;
}

/**
 * Each call pairs a file name as referenced at design time, sometimes with options after a
 * question mark, with the Android resource that replaces it at run time.
 */
protected void declarerRessources()
{
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\TOKENBLAN.GIF",R.drawable.tokenblan_34, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\PURE SPRING_PROGBAR_BG.GIF?_3NP_4_4_4_4",R.drawable.pure_spring_progbar_bg_33_np3_4_4_4_4, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\PURE SPRING_PROGBAR_ACTIV.JPG?_3NP_4_4_4_4",R.drawable.pure_spring_progbar_activ_32_np3_4_4_4_4, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\RECHERCHE.PNG?E5",R.drawable.recherche_31_selector, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\PURE SPRING_COMBO.GIF?E5_3NP_6_6_16_6",R.drawable.pure_spring_combo_30_np3_6_6_16_6_selector, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\RETOUR.PNG?E5",R.drawable.retour_29_selector, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\PURE SPRING_RADIO.GIF?E12_A6_Radio",R.drawable.pure_spring_radio_28_selector_anim, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\MOINS.PNG?E5",R.drawable.moins_27_selector, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\TWITTER.PNG",R.drawable.twitter_26, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\REFRESH.PNG",R.drawable.refresh_25, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\PURE SPRING_PICT_ADD_16_5.GIF?E5",R.drawable.pure_spring_pict_add_16_5_24_selector, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\IOS_ZR_ARROW.PNG",R.drawable.ios_zr_arrow_23, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\FONDGRAPHE.PNG?_3NP_180_0_0_0",R.drawable.fondgraphe_22_np3_180_0_0_0, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\FACEBOOK.PNG",R.drawable.facebook_21, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\ARROW.PNG",R.drawable.arrow_20, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\ANIMATION.BMP?Moving2_T300_L2_H2",R.drawable.animation_19_moving2_t300_l2_h2, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\PURE SPRING_SELECT.GIF",R.drawable.pure_spring_select_18, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\PURE SPRING_PICT_OK_16_5.GIF?E5",R.drawable.pure_spring_pict_ok_16_5_17_selector, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\PURE SPRING_PICT_HOME_16_5.GIF?E5",R.drawable.pure_spring_pict_home_16_5_16_selector, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\PURE SPRING_EDT.GIF?E5_3NP_8_8_8_8",R.drawable.pure_spring_edt_15_np3_8_8_8_8_selector, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\PURE SPRING_CBOX.GIF?E12_A6_Radio",R.drawable.pure_spring_cbox_14_selector_anim, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\PURE SPRING_BTN_STD.GIF?E5_A6_3NP_8_8_10_10",R.drawable.pure_spring_btn_std_13_np3_8_8_10_10_selector_anim, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\PURE SPRING_BTN_OK.GIF?E5_A6_3NP_8_8_10_10",R.drawable.pure_spring_btn_ok_12_np3_8_8_10_10_selector_anim, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\LOGO.PNG",R.drawable.logo_11, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\SUPPRIMER.PNG?E5",R.drawable.supprimer_10_selector, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\PURE SPRING_ROLLOVER.GIF",R.drawable.pure_spring_rollover_9, "");
super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\GFX\\PURE SPRING_BREAK.GIF?_3NP_4_4_4_4",R.drawable.pure_spring_break_8_np3_4_4_4_4, "");
// The web service description address maps to a raw resource rather than a drawable.
super.ajouterFichierAssocie("https://service.example/GFX.asmx?WSDL",R.raw.gfx_7, "");
// The bare name and the full path both map to the same drawable, so either form of reference
// resolves.
super.ajouterFichierAssocie("flecheRouge.png",R.drawable.flecherouge_6, "");
super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\GFX\\flecheRouge.png",R.drawable.flecherouge_6, "");
super.ajouterFichierAssocie("flecheVerte.png",R.drawable.flecheverte_5, "");
super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\GFX\\flecheVerte.png",R.drawable.flecheverte_5, "");
super.ajouterFichierAssocie("Twitter.jpg",R.drawable.twitter_4, "");
super.ajouterFichierAssocie("Facebook.jpg",R.drawable.facebook_3, "");
}




	/**
	 * GWDCPCOL_InApp.init runs only after initialiserProjet has returned.
	 */
	static void GWDPGFX_InitProjet(String[] args)
	{
		ms_Project.initialiserProjet("GFX","Application Android",args);
		GWDCPCOL_InApp.init();
	}

	/**
	 * Drops the static instance; any later use of ms_Project, including WDLanceur.run, would
	 * dereference null, so this must come last.
	 */
	protected static void GWDPGFX_TermineProjet()
	{
		ms_Project = null;
	}
	

//Lanceur de l'application
	public static class WDLanceur extends WDAbstractLanceur
	{
		public WDLanceur()
		{
			super();
		}
		/**
		 * Passes null as the argument array to initialiserProjet.
		 */
		public void init()
		{
			GWDPGFX_InitProjet(null);
		}
		/**
		 * The window is opened by its registered name, so renaming it in ajouterFenetre requires
		 * changing this string too.
		 */
		public void run()
		{
//Appel de la fenêtre/page de lancement de l'application
			ms_Project.lancerProjet("FEN_Authentification_P");
		}
	}

}
