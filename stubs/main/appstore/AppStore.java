// Stand-in for the app store's billing service, which cannot be had here. It answers as a store would
// for a user who has paid for nothing: no purchase, no product on sale, every purchase refused. Only a
// test's own call (ajouterProduit, permettreAchat) may put a product on sale or let one purchase through.
package appstore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppStore
{
	private static final Map<String, String> prix = new HashMap<String, String>();
	private static final Map<String, String> achatsPermis = new HashMap<String, String>();
	private static final List<String> achats = new ArrayList<String>();

	/** Pour un test : met en vente le produit au prix donné. */
	public static synchronized void ajouterProduit(String idProduit, String prixProduit)
	{
		prix.put(idProduit, prixProduit);
	}

	/** Pour un test : le prochain achat du produit aboutit sous l'identifiant d'achat donné. */
	public static synchronized void permettreAchat(String idProduit, String idAchat)
	{
		achatsPermis.put(idProduit, idAchat);
	}

	/** Les identifiants des produits achetés. */
	public static synchronized List<String> getAchats()
	{
		return new ArrayList<String>(achats);
	}

	/** Le prix du produit, ou null s'il n'est pas en vente. */
	public static synchronized String getPrix(String idProduit)
	{
		return prix.get(idProduit);
	}

	/** Achète le produit : l'identifiant de l'achat, ou null si l'achat est refusé. */
	public static synchronized String acheter(String idProduit)
	{
		String idAchat = achatsPermis.remove(idProduit);
		if (idAchat != null)
			achats.add(idProduit);
		return idAchat;
	}
}
