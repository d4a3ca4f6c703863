package fr.pcsoft.wdjava.net.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Réglages des connexions HTTP.
 */
public class HttpConfig
{
	/**
	 * @return le délai de connexion et de lecture par défaut, en millisecondes.
	 */
	public static int getDefault()
	{
		return 20000;
	}

	public static HostnameVerifier getHostnameVerifier()
	{
		return HttpsURLConnection.getDefaultHostnameVerifier();
	}

	public static SSLSocketFactory getSslSocketFactory(int pMode)
	{
		return HttpsURLConnection.getDefaultSSLSocketFactory();
	}
}
