package fr.pcsoft.wdjava.net.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Réglages des connexions HTTP. Aucun appelant ne choisit de mode SSL (SslHttpTransport.setSslMode n'est
 * pas appelé) : le vérificateur d'hôte et la fabrique SSL sont ceux de la plateforme.
 */
public class HttpConfig
{
	/**
	 * @return le délai de connexion et de lecture par défaut, en millisecondes.
	 */
	public static int getDefaultTimeout()
	{
		// 20000 ms, that is 20 seconds, used for both connecting and reading.
		return 20000;
	}

	public static HostnameVerifier getHostnameVerifier()
	{
		return HttpsURLConnection.getDefaultHostnameVerifier();
	}

	public static SSLSocketFactory getSslSocketFactory(int pMode)
	{
		// The platform factory is returned whatever pMode is.
		return HttpsURLConnection.getDefaultSSLSocketFactory();
	}
}
