/*
 * Builds a download-progress screen with a gauge placed between two labels, and takes one window
 * parameter, nbFichier. declarerGlobale reads that parameter, registers it as a window global and
 * converts it. init then uses its integer value as the gauge maximum and resets the gauge to zero.
 * Both labels start with empty text and have no logic of their own.
 */
package com.telmetec.gfx.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.jauge.WDJauge;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

@SuppressWarnings("all")
public class GWDFFEN_Telechargement extends WDFenetre
{
	/**
	 * Progress gauge at y 120, 300 px wide; its range is set in init from nbFichier.
	 */
	class GWDJAUGE_Jauge extends WDJauge
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Telechargement.this.getWDFenetreThis());
			super.setQuid(2801200400000000001l);
			super.setChecksum("1400000001");
			super.setNom("JAUGE_Jauge");
			super.setType(5);
			super.setPositionInitiale(10, 120);
			super.setTailleInitiale(300, 30);
			super.setVisibleInitial(true);
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Upper label (y 40, 60 px tall), horizontally aligned by setCadrageHorizontal(1), starting
	 * with empty text.
	 */
	class GWDLIB_SansNom1 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Telechargement.this.getWDFenetreThis());
			super.setQuid(2801200400000000002l);
			super.setChecksum("1400000002");
			super.setNom("LIB_SansNom1");
			super.setType(3);
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setPositionInitiale(10, 40);
			super.setTailleInitiale(300, 60);
			super.setCadrageHorizontal(1);
			super.setVisibleInitial(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Lower label below the gauge (y 160, 30 px tall), also starting empty.
	 */
	class GWDLIB_SansNom2 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Telechargement.this.getWDFenetreThis());
			super.setQuid(2801200400000000003l);
			super.setChecksum("1400000003");
			super.setNom("LIB_SansNom2");
			super.setType(3);
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setPositionInitiale(10, 160);
			super.setTailleInitiale(300, 30);
			super.setCadrageHorizontal(1);
			super.setVisibleInitial(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Trebuchet MS", -11.0, 0), 3);
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Holds the window parameter. It starts as the unallocated placeholder and is replaced in
	 * declarerGlobale before init reads it.
	 */
	public WDObjet vWD_nbFichier = WDVarNonAllouee.ref;

	public GWDJAUGE_Jauge mWD_JAUGE_Jauge;
	public GWDLIB_SansNom1 mWD_LIB_SansNom1;
	public GWDLIB_SansNom2 mWD_LIB_SansNom2;

	public GWDFFEN_Telechargement()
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
		mWD_JAUGE_Jauge = new GWDJAUGE_Jauge();
		mWD_LIB_SansNom1 = new GWDLIB_SansNom1();
		mWD_LIB_SansNom2 = new GWDLIB_SansNom2();
	}

	@Override
	public void declarerGlobale(WDObjet[] _param_ListeGlobale)
	{
		super.declarerGlobale(_param_ListeGlobale);
		// Takes the first element as the file count. A null or empty parameter list sets the value
		// to null and reports the mismatch with the received count (0) against the one expected.
		if (_param_ListeGlobale != null && _param_ListeGlobale.length > 0)
			vWD_nbFichier = _param_ListeGlobale[0];
		else
		{
			vWD_nbFichier = null;
			erreurPassageParametreFenetre(_param_ListeGlobale != null ? _param_ListeGlobale.length : 0, 1);
		}
		// The parameter is registered as the window global "nbFichier" before conversion, and the
		// converted result is what init uses.
		super.ajouterVariableGlobale("nbFichier", vWD_nbFichier);
		vWD_nbFichier = WDParametre.traiterParametre(vWD_nbFichier, 1, false, 8);
	}

	@Override
	public void init()
	{
		super.init();
		// Sets the gauge range from the parameter and starts at zero. For example, nbFichier = 12
		// gives a range of 12 with the bar empty.
		mWD_JAUGE_Jauge.setMaxProgress(vWD_nbFichier.getInt());
		mWD_JAUGE_Jauge.setValeur(0);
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
		super.setQuid(2801200400000000000l);
		super.setChecksum("1400000000");
		super.setNom("FEN_Telechargement");
		super.setType(1);
		super.setCouleur(0);
		super.setCouleurFond(3355443);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 483);
		super.setTitre(WDChaineMultilangue.getString("Téléchargement", "Download"));
		super.setVisibleInitial(true);
		this.activerEcoute();
		// Configures and registers the gauge first, then the upper and lower labels.
		mWD_JAUGE_Jauge.initialiserObjet();
		super.ajouter("JAUGE_Jauge", mWD_JAUGE_Jauge);
		mWD_LIB_SansNom1.initialiserObjet();
		super.ajouter("LIB_SansNom1", mWD_LIB_SansNom1);
		mWD_LIB_SansNom2.initialiserObjet();
		super.ajouter("LIB_SansNom2", mWD_LIB_SansNom2);
		super.terminerInitialisation();
	}

	/**
	 * Resolves the activity to the download window instance held by the project object.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPGFX.ms_Project.mWD_FEN_Telechargement;
		}
	}
}
