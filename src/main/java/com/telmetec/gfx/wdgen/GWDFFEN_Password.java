/*
 * Builds a change-password screen with two masked fields and a confirm button. When the entries
 * match, the button reads the first record of the "usager" data file, replaces only its password,
 * saves it with hModifie, copies the new password into the log-in window's password field and
 * closes. Unlike the log-in and sign-up windows, this save has no hTrouve check and no add path,
 * so it can only update a first record that already exists.
 */
package com.telmetec.gfx.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

@SuppressWarnings("all")
public class GWDFFEN_Password extends WDFenetre
{
	/**
	 * Entry for the new password, masked and first in the tab order.
	 */
	class GWDSAI_Password extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Password.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 110, 40);
			super.setRectCompPrincipal(110, 2, 190, 40);
			super.setQuid(2801200300000000001l);
			super.setChecksum("1300000001");
			super.setNom("SAI_Password");
			super.setType(20001);
			// The label shows "Nouveau :" / "New :" rather than the "Mot de passe" label used in
			// the other windows.
			super.setLibelle(WDChaineMultilangue.getString("Nouveau :", "New :"));
			super.setNavigable(true);
			super.setPositionInitiale(10, 40);
			super.setTailleInitiale(300, 44);
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setMotDePasse(true);
			super.setTypeSaisie(0);
			super.setVisibleInitial(true);
			super.setNumTab(1);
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
	 * Confirmation entry 50 px below the new-password field (y 90 vs 40); the button compares the
	 * two.
	 */
	class GWDSAI_Confirmation extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Password.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 110, 40);
			super.setRectCompPrincipal(110, 2, 190, 40);
			super.setQuid(2801200300000000002l);
			super.setChecksum("1300000002");
			super.setNom("SAI_Confirmation");
			super.setType(20001);
			super.setLibelle(WDChaineMultilangue.getString("Confirmation :", "Confirm :"));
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
	 * Confirm button; its handler updates the stored password and the log-in form.
	 */
	class GWDBTN_Valider extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Password.this.getWDFenetreThis());
			super.setQuid(2801200300000000003l);
			super.setChecksum("1300000003");
			super.setNom("BTN_Valider");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Valider", "OK"));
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
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Only equality is tested, so two empty entries pass the check.
			if (GWDFFEN_Password.this.mWD_SAI_Password.opDiff(GWDFFEN_Password.this.mWD_SAI_Confirmation))
			{
				WDAPIDialogue.erreur(WDChaineMultilangue.getString("Les mots de passe ne correspondent pas.", "The passwords do not match."));
				return;
			}
			// Positions on the first record without testing whether it was found; the courriel
			// value is left as read and only the password is replaced.
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
			WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password").setValeur(GWDFFEN_Password.this.mWD_SAI_Password);
			// Updates the current record in place; no record is added here.
			WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("usager"));
			// Keeps the log-in window's password field in step with the saved value, so the next
			// log-in attempt uses the new password.
			GWDPGFX.ms_Project.getFEN_Authentification_P().mWD_SAI_Password.setValeur(GWDFFEN_Password.this.mWD_SAI_Password);
			// Closes this window, returning to whichever window opened it.
			WDAPIFenetre.ferme(WDContexte.getMoiMeme());
		}
	}

	/**
	 * References created in creerChamps; they stay null until then.
	 */
	public GWDSAI_Password mWD_SAI_Password;
	public GWDSAI_Confirmation mWD_SAI_Confirmation;
	public GWDBTN_Valider mWD_BTN_Valider;

	public GWDFFEN_Password()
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
		// Must precede initialiserObjet, which configures and registers each of these controls.
		mWD_SAI_Password = new GWDSAI_Password();
		mWD_SAI_Confirmation = new GWDSAI_Confirmation();
		mWD_BTN_Valider = new GWDBTN_Valider();
	}

	@Override
	public void declarerGlobale(WDObjet[] _param_ListeGlobale)
	{
		super.declarerGlobale(_param_ListeGlobale);
	}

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

	@Override
	public void initialiserObjet()
	{
		super.setQuid(2801200300000000000l);
		super.setChecksum("1300000000");
		super.setNom("FEN_Password");
		super.setType(1);
		super.setCouleur(0);
		super.setCouleurFond(3355443);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 483);
		super.setTitre(WDChaineMultilangue.getString("Mot de passe", "Password"));
		super.setVisibleInitial(true);
		this.activerEcoute();
		// Registration follows the tab order: new password, confirmation, then the button.
		mWD_SAI_Password.initialiserObjet();
		super.ajouter("SAI_Password", mWD_SAI_Password);
		mWD_SAI_Confirmation.initialiserObjet();
		super.ajouter("SAI_Confirmation", mWD_SAI_Confirmation);
		mWD_BTN_Valider.initialiserObjet();
		super.ajouter("BTN_Valider", mWD_BTN_Valider);
		super.terminerInitialisation();
	}

	/**
	 * Resolves the activity to the password window instance held by the project object.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPGFX.ms_Project.mWD_FEN_Password;
		}
	}
}
