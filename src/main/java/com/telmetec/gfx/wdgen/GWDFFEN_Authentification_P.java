/*
 * Builds a log-in screen with an e-mail field, a masked password field and three buttons, and ties
 * it to the first record of the "usager" data file. When the window opens, init reads that record
 * and, if one exists, copies its courriel and password values into the two fields. The log-in
 * button requires both fields to be filled, writes both values back into that same first record
 * (modifying it, or adding it when the file has none), then opens the personalities window and
 * starts the photo download. The other two buttons only open the sign-up and change-password
 * windows, which push their saved values back into this window's fields through the project
 * object.
 */
package com.telmetec.gfx.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

@SuppressWarnings("all")
public class GWDFFEN_Authentification_P extends WDFenetre
{
	/**
	 * E-mail entry field with no listeners of its own; its value is only read by the log-in
	 * handler and written by init or by the sign-up window.
	 */
	class GWDSAI_Courriel extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Authentification_P.this.getWDFenetreThis());
			// The label takes the first 110 px and the edit area the next 190 px (110 + 190 =
			// 300), so together they fill the 300 px width set by setTailleInitiale.
			super.setRectLibelle(0, 2, 110, 40);
			super.setRectCompPrincipal(110, 2, 190, 40);
			super.setQuid(2801200100000000001l);
			super.setChecksum("1100000001");
			super.setNom("SAI_Courriel");
			super.setType(20001);
			super.setLibelle(WDChaineMultilangue.getString("Courriel :", "E-mail :"));
			super.setNavigable(true);
			super.setPositionInitiale(10, 40);
			super.setTailleInitiale(300, 44);
			// Starts empty in both languages; init may replace it with the stored e-mail once the
			// window opens.
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setVisibleInitial(true);
			super.setNumTab(1);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, creerPolice("Trebuchet MS", -11.0, 0), -2);
			super.setCadreInterne9Images(1447446, "C:\\Mes Projets Mobile\\GFX\\Pure Spring_Edt.gif?E5_3NP_8_8_8_8", new int[] { 1, 4, 1, 2, 0, 2, 1, 4, 1 }, new int[] { 8, 8, 8, 8 }, 1, 5);
			super.setStyleSaisie(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			// Called before terminerInitialisation so that any listener is in place when setup
			// ends; the override is empty, so nothing is registered.
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Same layout as the e-mail field but 50 px lower (y 90 instead of 40), masked by
	 * setMotDePasse(true) and second in the tab order.
	 */
	class GWDSAI_Password extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Authentification_P.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 110, 40);
			super.setRectCompPrincipal(110, 2, 190, 40);
			super.setQuid(2801200100000000002l);
			super.setChecksum("1100000002");
			super.setNom("SAI_Password");
			super.setType(20001);
			super.setLibelle(WDChaineMultilangue.getString("Mot de passe :", "Password :"));
			super.setNavigable(true);
			super.setPositionInitiale(10, 90);
			super.setTailleInitiale(300, 44);
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setMotDePasse(true);
			super.setTypeSaisie(0);
			super.setVisibleInitial(true);
			super.setNumTab(2);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, creerPolice("Trebuchet MS", -11.0, 0), -2);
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
	 * Log-in button whose click handler validates the two fields and saves them before moving on
	 * to the personalities window.
	 */
	class GWDBTN_Connexion extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Authentification_P.this.getWDFenetreThis());
			super.setQuid(2801200100000000003l);
			super.setChecksum("1100000003");
			super.setNom("BTN_Connexion");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Connexion", "Log in"));
			super.setNavigable(true);
			super.setPositionInitiale(10, 150);
			super.setTailleInitiale(300, 44);
			super.setVisibleInitial(true);
			super.setNumTab(3);
			super.setPresenceLibelle(true);
			super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Ok.gif?E5_A6_3NP_8_8_10_10", "C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Ok.gif?E5_A6_3NP_8_8_10_10"), 1, 0, 1, 6);
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			// Click listening is enabled only on the buttons; the entry fields leave activerEcoute
			// empty.
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The single `|` evaluates both comparisons. If either field is empty, for example an
			// e-mail typed but an empty password, the error is shown and the handler returns
			// before anything is read or written.
			if (GWDFFEN_Authentification_P.this.mWD_SAI_Courriel.opEgal("") | GWDFFEN_Authentification_P.this.mWD_SAI_Password.opEgal(""))
			{
				WDAPIDialogue.erreur(WDChaineMultilangue.getString("Saisissez votre courriel et votre mot de passe.", "Enter your e-mail and your password."));
				return;
			}
			// Only the first record is used. If the read finds nothing, the file is empty, so hRaz
			// clears the record buffer and the new record starts blank.
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("usager")).getBoolean())
			{
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("usager"));
			}
			// Both values are copied into the current record buffer, whether that buffer holds the
			// existing first record or the freshly cleared one.
			WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel").setValeur(GWDFFEN_Authentification_P.this.mWD_SAI_Courriel);
			WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password").setValeur(GWDFFEN_Authentification_P.this.mWD_SAI_Password);
			// No read happens between here and hLitPremier, so hTrouve still reports that read. An
			// existing first record is overwritten in place; otherwise a new one is added. This
			// handler never adds a second record when a first one exists.
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("usager")).getBoolean())
			{
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("usager"));
			}
			else
			{
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("usager"));
			}
			// The next window is opened only after the credentials are saved, and the photo
			// download starts after that.
			WDAPIFenetre.ouvreFille(GWDPGFX.ms_Project.mWD_FEN_Mes_personnalites_P);
			GWDCPCOL_GFX.fWD_downloadPhotosFirst();
		}
	}

	/**
	 * Sign-up button; on success the sign-up window copies its e-mail and password into this
	 * window's fields.
	 */
	class GWDBTN_Inscription extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Authentification_P.this.getWDFenetreThis());
			super.setQuid(2801200100000000004l);
			super.setChecksum("1100000004");
			super.setNom("BTN_Inscription");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Créer un compte", "Sign up"));
			super.setNavigable(true);
			super.setPositionInitiale(10, 210);
			super.setTailleInitiale(300, 44);
			super.setVisibleInitial(true);
			super.setNumTab(4);
			super.setPresenceLibelle(true);
			super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10", "C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10"), 1, 0, 1, 6);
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
			WDAPIFenetre.ouvreFille(GWDPGFX.ms_Project.mWD_FEN_Inscription_P);
		}
	}

	/**
	 * Opens the change-password window, which writes the new password into both the stored record
	 * and this window's password field.
	 */
	class GWDBTN_Password extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Authentification_P.this.getWDFenetreThis());
			super.setQuid(2801200100000000005l);
			super.setChecksum("1100000005");
			super.setNom("BTN_Password");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Changer de mot de passe", "Change password"));
			super.setNavigable(true);
			super.setPositionInitiale(10, 260);
			super.setTailleInitiale(300, 44);
			super.setVisibleInitial(true);
			super.setNumTab(5);
			super.setPresenceLibelle(true);
			super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10", "C:\\Mes Projets Mobile\\GFX\\Pure Spring_Btn_Std.gif?E5_A6_3NP_8_8_10_10"), 1, 0, 1, 6);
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
			WDAPIFenetre.ouvreFille(GWDPGFX.ms_Project.mWD_FEN_Password);
		}
	}

	/**
	 * Each control is created in creerChamps and configured in initialiserObjet; until creerChamps
	 * runs these references are null.
	 */
	public GWDSAI_Courriel mWD_SAI_Courriel;
	public GWDSAI_Password mWD_SAI_Password;
	public GWDBTN_Connexion mWD_BTN_Connexion;
	public GWDBTN_Inscription mWD_BTN_Inscription;
	public GWDBTN_Password mWD_BTN_Password;

	public GWDFFEN_Authentification_P()
	{
		super();
	}

	@Override
	public void activerEcoute()
	{
	}

	@Override
	protected void creerChamps()
	{
		// Must run before initialiserObjet, which calls initialiserObjet on each of these
		// references.
		mWD_SAI_Courriel = new GWDSAI_Courriel();
		mWD_SAI_Password = new GWDSAI_Password();
		mWD_BTN_Connexion = new GWDBTN_Connexion();
		mWD_BTN_Inscription = new GWDBTN_Inscription();
		mWD_BTN_Password = new GWDBTN_Password();
	}

	@Override
	public void declarerGlobale(WDObjet[] _param_ListeGlobale)
	{
		super.declarerGlobale(_param_ListeGlobale);
	}

	@Override
	public void init()
	{
		super.init();
		// Prefills the form from the first stored record. When the file is empty, both fields keep
		// their empty initial values.
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
		if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("usager")).getBoolean())
		{
			mWD_SAI_Courriel.setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
			mWD_SAI_Password.setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
		}
	}

	@Override
	public int getModeActionBar()
	{
		return 0;
	}

	@Override
	public String getNomGabarit()
	{
		// The same template name is returned by the other windows in this package, so they share
		// one look.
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

	@Override
	public void initialiserObjet()
	{
		// The window is 320 px wide and every child sits at x = 10 with a width of 300, which
		// leaves a 10 px margin on each side.
		super.setQuid(2801200100000000000l);
		super.setChecksum("1100000000");
		super.setNom("FEN_Authentification_P");
		super.setType(1);
		super.setCouleur(0);
		super.setCouleurFond(3355443);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 483);
		super.setTitre(WDChaineMultilangue.getString("Connexion", "Log in"));
		super.setVisibleInitial(true);
		this.activerEcoute();
		// Each control is configured and then registered under its name, in the same order as its
		// tab number (1 to 5).
		mWD_SAI_Courriel.initialiserObjet();
		super.ajouter("SAI_Courriel", mWD_SAI_Courriel);
		mWD_SAI_Password.initialiserObjet();
		super.ajouter("SAI_Password", mWD_SAI_Password);
		mWD_BTN_Connexion.initialiserObjet();
		super.ajouter("BTN_Connexion", mWD_BTN_Connexion);
		mWD_BTN_Inscription.initialiserObjet();
		super.ajouter("BTN_Inscription", mWD_BTN_Inscription);
		mWD_BTN_Password.initialiserObjet();
		super.ajouter("BTN_Password", mWD_BTN_Password);
		super.terminerInitialisation();
	}

	/**
	 * Activity wrapper that resolves to the login window instance held by the project object
	 * instead of creating its own.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPGFX.ms_Project.mWD_FEN_Authentification_P;
		}
	}
}
