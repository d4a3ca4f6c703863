package fr.pcsoft.wdjava.api;

import appstore.AppStore;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.inappbilling.WDIABProduct;

/**
 * Achats dans l'application, auprès du magasin (appstore.AppStore). Chaque réponse du magasin appelle la procédure
 * dont le nom est donné (WDAPIVM.executeTraitement).
 */
public class WDAPIInApp
{
	/**
	 * Demande la liste des achats : la procédure reçoit (vrai, une ligne par achat, séparées par CR LF, l'identifiant
	 * du produit en tête de ligne).
	 */
	public static WDObjet inAppListeAchat(WDObjet procedure, int mode)
	{
		// The procedure runs synchronously before this returns; mode is not read; with no
		// purchases it receives an empty string.
		WDAPIVM.executeTraitement(procedure, WDAPIVM.TRT_PROCEDURE, new WDObjet[] {new WDBooleen(true), new WDChaineU(String.join("\r\n", AppStore.getAchats()))});
		return new WDBooleen(true);
	}

	/** Demande les produits en vente parmi les identifiants donnés : la procédure reçoit (vrai, tableau de produits). */
	public static WDObjet inAppListeInfoProduit(WDObjet identifiants, WDObjet procedure)
	{
		// A one-dimension array that starts empty; each new element is a WDIABProduct.
		WDTableauSimple produits = new WDTableauSimple(1, new int[] {0}, 0, new IWDAllocateur()
		{
			public WDObjet creerInstance()
			{
				return new WDIABProduct();
			}

			public Class<?> getClasseWD()
			{
				return WDIABProduct.class;
			}

			public int getTypeWL()
			{
				return 111;
			}

			public boolean isDynamique()
			{
				return false;
			}
		});
		// A value that is not an array counts as a single identifier; array indices run from 1 to
		// the occurrence count.
		int n = identifiants.isTableau() ? identifiants.getOccurrence().getInt() : 1;
		for (int i = 1; i <= n; i++)
		{
			String id = (identifiants.isTableau() ? identifiants.get(i) : identifiants).getString();
			String prix = AppStore.getPrix(id);
			// Identifiers with no price in the store are left out of the array.
			if (prix != null)
				produits.addElement(WDIABProduct.creer(id, prix));
		}
		WDAPIVM.executeTraitement(procedure, WDAPIVM.TRT_PROCEDURE, new WDObjet[] {new WDBooleen(true), produits});
		return new WDBooleen(true);
	}

	/**
	 * Achète le produit : la procédure reçoit (succès, le produit, l'identifiant de l'achat, la quantité) ; un achat
	 * refusé donne (faux, le produit, "", 0).
	 */
	public static void inAppAcheteProduit(WDObjet produit, WDObjet procedure)
	{
		String idAchat = AppStore.acheter(produit.getProp(EWDPropriete.PROP_IDENTIFIANT).getString());
		// A null purchase id means refused. Otherwise the quantity is always 1.
		WDAPIVM.executeTraitement(procedure, WDAPIVM.TRT_PROCEDURE, new WDObjet[] {new WDBooleen(idAchat != null), produit, new WDChaineU(idAchat != null ? idAchat : ""), new WDEntier(idAchat != null ? 1 : 0)});
	}
}
