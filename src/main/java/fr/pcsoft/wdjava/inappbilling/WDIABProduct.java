/*
 * Wraps a store product's identifier and price as a runtime value. creer fills both fields,
 * getProp exposes them as strings, setValeur copies them from another product, and getString
 * yields the identifier alone.
 */
package fr.pcsoft.wdjava.inappbilling;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** Un produit du magasin d'applications : son identifiant et son prix. */
public class WDIABProduct extends WDObjet
{
	/**
	 * Empty by default, so a product built with no arguments still gives non-null strings to
	 * getProp.
	 */
	private String identifiant = "";
	private String prix = "";

	public WDIABProduct()
	{
	}

	/** Le produit du magasin de cet identifiant et de ce prix. */
	public static WDIABProduct creer(String identifiant, String prix)
	{
		WDIABProduct produit = new WDIABProduct();
		produit.identifiant = identifiant;
		produit.prix = prix;
		return produit;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			// Only the identifier and price properties are answered; any other raises an error.
			case PROP_IDENTIFIANT:
				return new WDChaineU(identifiant);
			case PROP_PRIX:
				return new WDChaineU(prix);
			default:
				WDErreurManager.raiseError("Propriété " + propriete + " non disponible pour un produit");
				return null;
		}
	}

	/** Copie un autre produit. */
	@Override
	public void setValeur(WDObjet valeur)
	{
		// A null from checkType raises an assignment error that names the type of valeur.
		WDIABProduct produit = valeur.checkType(WDIABProduct.class);
		if (produit == null)
			WDErreurManager.raiseError("Affectation impossible de " + valeur.getNomType() + " dans un produit");
		identifiant = produit.identifiant;
		prix = produit.prix;
	}

	@Override
	public String getString()
	{
		// The text form carries the identifier only, not the price.
		return identifiant;
	}
}
