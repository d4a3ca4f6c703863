// Stand-in for the ksoap2 library's SoapSerializationEnvelope (no registry reached here serves ksoap2):
// writes bodyOut's properties as elements (through the registered marshals) and reads the response body
// into bodyIn (SoapObject for an element with children, String for a value).
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.HashMap;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope
{
	private static final String xsi = "http://www.w3.org/2001/XMLSchema-instance";

	public Object bodyOut;
	public Object bodyIn;
	/** Unqualified properties take the namespace of the element that holds them. */
	public boolean dotNet;
	/** No xsi:type is written (this writer writes none). */
	public boolean implicitTypes;
	public String xsd = "http://www.w3.org/2001/XMLSchema";

	private final HashMap<Object, Object[]> classInfos = new HashMap<Object, Object[]>();
	private final HashMap<String, Object[]> typeInfos = new HashMap<String, Object[]>();
	private String currentNamespace = "";

	public SoapSerializationEnvelope(int version)
	{
		super(version);
	}

	public void addMapping(String namespace, String name, Class type, Marshal marshal)
	{
		Object[] info = {namespace, name, type, marshal};
		classInfos.put(type, info);
		typeInfos.put('{' + namespace + '}' + name, info);
	}

	public void setOutputSoapObject(Object soapObject)
	{
		bodyOut = soapObject;
	}

	/** {namespace, name, class, marshal} registered for the type, or else for the instance's class. */
	public Object[] getInfo(Object type, Object instance)
	{
		Object[] info = classInfos.get(type != null ? type : instance != null ? instance.getClass() : null);
		return info != null ? info : new Object[4];
	}

	@Override
	public void writeBody(XmlSerializer writer) throws IOException
	{
		SoapObject body = (SoapObject)bodyOut;
		writer.startTag(body.getNamespace(), body.getName());
		writeObjectBody(writer, body);
		writer.endTag(body.getNamespace(), body.getName());
	}

	protected void writeObjectBody(XmlSerializer writer, SoapObject obj) throws IOException
	{
		String outer = currentNamespace;
		currentNamespace = obj.getNamespace();
		writeObjectBody(writer, (KvmSerializable)obj);
		currentNamespace = outer;
	}

	protected void writeObjectBody(XmlSerializer writer, KvmSerializable obj) throws IOException
	{
		for (int i = 0; i < obj.getPropertyCount(); i++)
		{
			PropertyInfo info = new PropertyInfo();
			obj.getPropertyInfo(i, null, info);
			if ((info.flags & PropertyInfo.TRANSIENT) != 0)
				continue;
			String ns = info.namespace != null ? info.namespace : dotNet ? currentNamespace : "";
			Object value = obj.getProperty(i);
			writer.startTag(ns, info.name);
			Marshal marshal = (Marshal)getInfo(info.type, value)[3];
			if (marshal != null)
				marshal.writeInstance(writer, value);
			else if (value instanceof KvmSerializable)
				writeObjectBody(writer, (KvmSerializable)value);
			else if (value != null)
				writer.text(value.toString());
			writer.endTag(ns, info.name);
		}
	}

	/** Reads the Body's first element into bodyIn; a SOAP Fault is thrown as an IOException. */
	@Override
	public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		parser.nextTag();
		Object body = read(parser);
		if ("Fault".equals(parser.getName()) && env.equals(parser.getNamespace()))
			throw new IOException("SOAP fault: " + body);
		bodyIn = body;
	}

	private Object read(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		String ns = parser.getNamespace();
		String name = parser.getName();
		// xsi:nil is not read: a nil element gives "" here, where ksoap2 gives null.
		String type = parser.getAttributeValue(xsi, "type");
		if (type != null)
		{
			int colon = type.indexOf(':');
			Object[] info = typeInfos.get('{' + (colon > 0 ? parser.getNamespace(type.substring(0, colon)) : "") + '}' + type.substring(colon + 1));
			if (info != null)
				return ((Marshal)info[3]).readInstance(parser, ns, name, null);
		}
		SoapObject object = null;
		StringBuilder text = new StringBuilder();
		while (parser.next() != XmlPullParser.END_TAG)
		{
			if (parser.getEventType() == XmlPullParser.START_TAG)
			{
				if (object == null)
					object = new SoapObject(ns, name);
				PropertyInfo info = new PropertyInfo();
				info.name = parser.getName();
				info.namespace = parser.getNamespace();
				object.addProperty(info, read(parser));
			}
			else if (parser.getEventType() == XmlPullParser.TEXT)
				text.append(parser.getText());
		}
		// A text-only element gives a String here, where ksoap2 gives a SoapPrimitive.
		return object != null ? object : text.toString();
	}
}
