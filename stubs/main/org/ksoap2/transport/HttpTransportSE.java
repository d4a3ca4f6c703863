// Stand-in for the ksoap2 library's HttpTransportSE (no registry reached here serves ksoap2): writes the
// envelope, POSTs it with the SOAP action and the given headers, and reads the answer back into the envelope
// (call keeps no response headers: it returns null).
package org.ksoap2.transport;

import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class HttpTransportSE
{
	public boolean debug;
	public String requestDump;

	protected final String url;
	protected final int timeout;

	public HttpTransportSE(String url, int timeout)
	{
		this.url = url;
		this.timeout = timeout;
	}

	public String getPath()
	{
		try
		{
			return new URL(url).getPath();
		}
		catch (IOException e)
		{
			return url;
		}
	}

	protected ServiceConnection getServiceConnection() throws IOException
	{
		return new ServiceConnection(url, timeout);
	}

	public List call(String soapAction, SoapEnvelope envelope, List headers) throws IOException, XmlPullParserException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XmlSerializer writer = Xml.newSerializer();
		writer.setOutput(out, "UTF-8");
		writer.startDocument("UTF-8", null);
		envelope.write(writer);
		writer.endDocument();
		byte[] request = out.toByteArray();
		requestDump = debug ? new String(request, StandardCharsets.UTF_8) : null;

		ServiceConnection connection = getServiceConnection();
		if (envelope.version == SoapEnvelope.VER12)
			connection.setRequestProperty("Content-Type", "application/soap+xml;charset=utf-8;action=\"" + soapAction + "\"");
		else
		{
			connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		}
		if (headers != null)
			for (Object header : headers)
				connection.setRequestProperty(((HeaderProperty)header).getKey(), ((HeaderProperty)header).getValue());

		InputStream in = connection.post(request);
		try
		{
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			envelope.parse(parser);
		}
		finally
		{
			in.close();
		}
		// The ksoap2 HttpTransportSE returns the response headers here as a list of
		// HeaderProperty; this stub reads none and returns null, so callers get no headers back.
		return null;
	}
}
