package com.telmetec.gfx.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;

/** A procedure collection of the tests, in the shape of COL_InApp: its purchases file and the store and push callbacks. */
class GWDCPCOL_Test
{
	static WDObjet vWD_gtabAchats;
	static String gsFichierAchats;
	/** The last values each callback received. */
	static WDObjet[] dernierAppel;

	static void init()
	{
		vWD_gtabAchats = new WDTableauSimple(1, new int[] {0}, 0, new IWDAllocateur() {
			public WDObjet creerInstance() { return new GWDCSTAchat(); }
			public Class<?> getClasseWD() { return GWDCSTAchat.class; }
			public int getTypeWL() { return 36; }
			public boolean isDynamique() { return false; }
		});
		gsFichierAchats = WDAPIFichier.fRepDonnees().opPlus("/").opPlus("achats.xml").getString();
		dernierAppel = null;
	}

	static void fWD_chargeAchats()
	{
		WDObjet vLD_bFichier = new WDBuffer();
		vLD_bFichier.setValeur(WDAPIFichier.fChargeBuffer(gsFichierAchats));
		if (vLD_bFichier.opDiff(""))
			WDAPISerialise.deserialise(vWD_gtabAchats, vLD_bFichier, 512);
		else
			WDAPITableau.tableauSupprimeTout(vWD_gtabAchats);
	}

	static void fWD_sauveAchats()
	{
		WDBuffer vLD_bFichier = new WDBuffer();
		WDAPISerialise.serialise(vWD_gtabAchats, vLD_bFichier, 512);
		WDAPIFichier.fSauveBuffer(gsFichierAchats, vLD_bFichier);
	}

	static void fWD_callbackListeAchatAndroid(WDObjet ok, WDObjet liste)
	{
		dernierAppel = new WDObjet[] {ok, liste};
	}

	static void fWD_callbackListeInfoProduit(WDObjet ok, WDObjet produits)
	{
		dernierAppel = new WDObjet[] {ok, produits};
	}

	static void fWD_callbackAcheteProduit(WDObjet ok, WDObjet produit, WDObjet idAchat, WDObjet quantite)
	{
		dernierAppel = new WDObjet[] {ok, produit, idAchat, quantite};
		if (ok.getBoolean())
		{
			GWDCSTAchat achat = new GWDCSTAchat();
			achat.mWD_IdentifiantAchat.setValeur(idAchat);
			achat.mWD_IdentifiantProduit.setValeur(produit.getProp(EWDPropriete.PROP_IDENTIFIANT));
			achat.mWD_Quantite.setValeur(quantite);
			WDAPITableau.tableauAjoute(vWD_gtabAchats, achat);
			fWD_sauveAchats();
		}
	}

	static void fWD_appelNotif(WDObjet notification)
	{
		dernierAppel = new WDObjet[] {notification.getProp(EWDPropriete.PROP_MESSAGE)};
	}
}
