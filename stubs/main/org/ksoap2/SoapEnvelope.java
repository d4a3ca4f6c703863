// Stand-in for the ksoap2 library's SoapEnvelope (no registry reached here serves ksoap2): the SOAP
// version and the writing and reading of Envelope and Body, written from the callers in fr.pcsoft.wdjava.ws.soap.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class SoapEnvelope
{
	public static final int VER11 = 110;
	public static final int VER12 = 120;

	public final int version;
	/** Namespace of the Envelope, Header, Body and Fault elements of this SOAP version. */
	public final String env;

	public SoapEnvelope(int version)
	{
		this.version = version;
		env = version == VER12 ? "http://www.w3.org/2003/05/soap-envelope" : "http://schemas.xmlsoap.org/soap/envelope/";
	}

	public void write(XmlSerializer writer) throws IOException
	{
		writer.setPrefix("soap", env);
		writer.startTag(env, "Envelope");
		// No Header element is written, unlike ksoap2, which writes one before the Body.
		writer.startTag(env, "Body");
		writeBody(writer);
		writer.endTag(env, "Body");
		writer.endTag(env, "Envelope");
	}

	/** Reads an Envelope up to its Body, skipping a Header, then hands the Body's content to parseBody. */
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		parser.nextTag();
		parser.require(XmlPullParser.START_TAG, env, "Envelope");
		parser.nextTag();
		if (!"Body".equals(parser.getName()))
		{
			for (int depth = 1; depth > 0; )
				depth += parser.next() == XmlPullParser.START_TAG ? 1 : parser.getEventType() == XmlPullParser.END_TAG ? -1 : 0;
			parser.nextTag();
		}
		parser.require(XmlPullParser.START_TAG, env, "Body");
		parseBody(parser);
	}

	public abstract void writeBody(XmlSerializer writer) throws IOException;

	public abstract void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException;
}
