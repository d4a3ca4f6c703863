package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fonctions HTTP. */
public class WDAPIHttp
{
	/** Le corps de la réponse de la dernière requête réussie. */
	private static byte[] resultat = new byte[0];

	/** Envoie une requête GET ; vrai si le serveur a répondu par un succès (2xx), dont le corps est alors gardé. */
	public static WDObjet HTTPRequete(String sURL)
	{
		// Reset first, so a failed request leaves an empty result rather than the previous body.
		resultat = new byte[0];
		try
		{
			HttpURLConnection connexion = (HttpURLConnection) new URL(sURL).openConnection();
			try
			{
				// Integer division lets 200 to 299 pass; any other status returns false without
				// reading the body.
				if (connexion.getResponseCode() / 100 != 2)
					return new WDBooleen(false);
				try (InputStream corps = connexion.getInputStream())
				{
					resultat = corps.readAllBytes();
				}
			}
			finally
			{
				// Runs on every path, including the early return for a status other than 2xx.
				connexion.disconnect();
			}
		}
		catch (IOException e)
		{
			return new WDBooleen(false);
		}
		return new WDBooleen(true);
	}

	public static WDObjet HTTPDonneResultat()
	{
		return new WDBuffer(resultat);
	}
}
