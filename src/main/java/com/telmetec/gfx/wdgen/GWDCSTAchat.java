/*
 * Defines a seven-field purchase record whose members the runtime reaches either by lowercase name
 * or by position. getMembreByName and getMembreByIndex both resolve the fields declared here first
 * and pass anything else on to WDStructure, so a lookup on this record also covers members the
 * base type supplies. Each field starts as a freshly allocated typed value owned by the instance.
 */
package com.telmetec.gfx.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;

class GWDCSTAchat extends WDStructure
{		
	public WDObjet mWD_IdentifiantProduit = new WDChaineU();
	public WDObjet mWD_EstConsommable = new WDBooleen();
	public WDObjet mWD_EstConsomme = new WDBooleen();
	public WDObjet mWD_DateAchat = new WDDate();
	public WDObjet mWD_Quantite = new WDEntier();
	public WDObjet mWD_IdentifiantAchat = new WDChaineU();
	public WDObjet mWD_NumeroCommande = new WDChaineU();
	public GWDCSTAchat()
	{
	}
	/**
	 * Matches only exact lowercase keys, so a caller passing "IdentifiantProduit" or "estconsommé"
	 * falls through to the base lookup; the keys also drop the accents that the names given at
	 * indices 2, 4 and 6 carry.
	 */
	protected WDObjet getMembreByName(String _sNomRechercheEnMinuscule)
	{	
		return _sNomRechercheEnMinuscule.equals("identifiantproduit")?mWD_IdentifiantProduit:
			_sNomRechercheEnMinuscule.equals("estconsommable")?mWD_EstConsommable:
			_sNomRechercheEnMinuscule.equals("estconsomme")?mWD_EstConsomme:
			_sNomRechercheEnMinuscule.equals("dateachat")?mWD_DateAchat:
			_sNomRechercheEnMinuscule.equals("quantite")?mWD_Quantite:
			_sNomRechercheEnMinuscule.equals("identifiantachat")?mWD_IdentifiantAchat:
			_sNomRechercheEnMinuscule.equals("numerocommande")?mWD_NumeroCommande:
			super.getMembreByName(_sNomRechercheEnMinuscule);
	}
	/**
	 * Fills the caller-supplied descriptor instead of returning one; the boolean reports whether
	 * the index named a member.
	 */
	protected boolean getMembreByIndex(int _iIndice, WDClasse.Membre _stMembre)
	{
		boolean bTrouve = true;
		switch (_iIndice)
		{
			case 0:
				// Positions 0 to 6 follow the field declaration order, and each is flagged
				// non-static and serializable.
				_stMembre.m_refMembre = mWD_IdentifiantProduit;
				_stMembre.m_strNomMembre = "mWD_IdentifiantProduit";
				_stMembre.m_bStatique = false;
				_stMembre.m_strNomMembreWL = "IdentifiantProduit";
				_stMembre.m_bSerialisable = true;
				break;
			case 1:
				_stMembre.m_refMembre = mWD_EstConsommable;
				_stMembre.m_strNomMembre = "mWD_EstConsommable";
				_stMembre.m_bStatique = false;
				_stMembre.m_strNomMembreWL = "EstConsommable";
				_stMembre.m_bSerialisable = true;
				break;
			case 2:
				_stMembre.m_refMembre = mWD_EstConsomme;
				_stMembre.m_strNomMembre = "mWD_EstConsomme";
				_stMembre.m_bStatique = false;
				_stMembre.m_strNomMembreWL = "EstConsommé";
				_stMembre.m_bSerialisable = true;
				break;
			case 3:
				_stMembre.m_refMembre = mWD_DateAchat;
				_stMembre.m_strNomMembre = "mWD_DateAchat";
				_stMembre.m_bStatique = false;
				_stMembre.m_strNomMembreWL = "DateAchat";
				_stMembre.m_bSerialisable = true;
				break;
			case 4:
				_stMembre.m_refMembre = mWD_Quantite;
				_stMembre.m_strNomMembre = "mWD_Quantite";
				_stMembre.m_bStatique = false;
				_stMembre.m_strNomMembreWL = "Quantité";
				_stMembre.m_bSerialisable = true;
				break;
			case 5:
				_stMembre.m_refMembre = mWD_IdentifiantAchat;
				_stMembre.m_strNomMembre = "mWD_IdentifiantAchat";
				_stMembre.m_bStatique = false;
				_stMembre.m_strNomMembreWL = "IdentifiantAchat";
				_stMembre.m_bSerialisable = true;
				break;
			case 6:
				_stMembre.m_refMembre = mWD_NumeroCommande;
				_stMembre.m_strNomMembre = "mWD_NumeroCommande";
				_stMembre.m_bStatique = false;
				_stMembre.m_strNomMembreWL = "NuméroCommande";
				_stMembre.m_bSerialisable = true;
				break;
			default:
				// Indices past this record's own seven are rebased before delegating: index 9
				// reaches the base type as index 2, so the base counts from zero over its own
				// members.
				bTrouve = super.getMembreByIndex(_iIndice-7, _stMembre);
				break;
		}
		
		return bTrouve;
	}
}
