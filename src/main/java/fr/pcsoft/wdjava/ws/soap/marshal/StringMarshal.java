/*
 * Maps one schema type name to TextProperty on a ksoap2 envelope and moves its value as plain
 * element text in both directions. The type name is resolved once at class load. readInstance
 * returns the raw text and writeInstance writes the object's toString, leaving any escaping to the
 * XmlSerializer.
 */
package fr.pcsoft.wdjava.ws.soap.marshal;

import fr.pcsoft.wdjava.ws.soap.TextProperty;

import java.io.IOException;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Marshal d'une valeur texte
 */
public class StringMarshal implements Marshal {

	/**
	 * Resolved once when the class loads and reused by every register call.
	 */
	private static final String stringType = decode(prepare(""));

	// Decodes the obfuscated constant string
	private static String decode(char[] chars) {
		int length = chars.length;
		// Same position-based XOR scheme as the other marshals, with its own five keys.
		for (int i = 0; length > i; i++) {
			char current = chars[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 54;
					break;
				case 1:
					key = 84;
					break;
				case 2:
					key = 90;
					break;
				case 3:
					key = 6;
					break;
				default:
					key = 49;
					break;
			}
			chars[i] = (char) (key ^ current);
		}
		return new String(chars).intern();
	}

	private static char[] prepare(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x31;
		}
		return chars;
	}
	
	@Override
	public Object readInstance(XmlPullParser xpp, String psFQNS, String name, PropertyInfo info) throws IOException, XmlPullParserException {  
		// An empty element reads as an empty string, not null.
		return xpp.nextText();
	}  

	@Override
	public void register(SoapSerializationEnvelope cm) {
		cm.addMapping(cm.xsd,stringType,TextProperty.class, this);
	}

	@Override
	public void writeInstance(XmlSerializer writer, Object obj) throws IOException {  
		// obj must be non-null, or toString throws NullPointerException.
		writer.text(obj.toString());  
	}  
}
