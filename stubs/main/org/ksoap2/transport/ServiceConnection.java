// Stand-in for the ksoap2 library's ServiceConnection (no registry reached here serves ksoap2): one HTTP
// POST over HttpURLConnection.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * A class with post here; in ksoap2 ServiceConnection is an interface, implemented by
 * ServiceConnectionSE.
 */
public class ServiceConnection
{
	private final HttpURLConnection connection;

	public ServiceConnection(String url, int timeout) throws IOException
	{
		connection = (HttpURLConnection)new URL(url).openConnection();
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		connection.setUseCaches(false);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
	}

	public void setHostnameVerifier(HostnameVerifier verifier)
	{
		if (connection instanceof HttpsURLConnection)
			((HttpsURLConnection)connection).setHostnameVerifier(verifier);
	}

	public void setSSLSocketFactory(SSLSocketFactory factory)
	{
		if (connection instanceof HttpsURLConnection)
			((HttpsURLConnection)connection).setSSLSocketFactory(factory);
	}

	public void setRequestProperty(String key, String value)
	{
		connection.setRequestProperty(key, value);
	}

	/** Sends the body; returns the response body, or the error body when the status is an error. */
	public InputStream post(byte[] body) throws IOException
	{
		connection.setFixedLengthStreamingMode(body.length);
		OutputStream out = connection.getOutputStream();
		out.write(body);
		out.close();
		int status = connection.getResponseCode();
		InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
		if (in == null)
			throw new IOException("HTTP " + status);
		return in;
	}
}
