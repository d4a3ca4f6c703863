/*
 * Lets a ksoap2 envelope handle three schema date type names, each mapped to its own property
 * class (date-time, date, time) but all served by this one marshal. Reading parses the element
 * text with IsoDate and returns a Date. Writing emits the object's toString text, so the property
 * classes decide the written format.
 */
package fr.pcsoft.wdjava.ws.soap.marshal;

import fr.pcsoft.wdjava.ws.soap.DateProperty;
import fr.pcsoft.wdjava.ws.soap.DateTimeProperty;
import fr.pcsoft.wdjava.ws.soap.TimeProperty;

import java.io.IOException;

import org.kobjects.isodate.IsoDate;
import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Marshal a date
 *
 */
public class DateMarshal implements Marshal {

	/**
	 * Resolved once at class load, in the same index order that register uses.
	 */
	private static final String[] dateTypes = {decode(prepare("")), decode(prepare("")), decode(prepare(""))};

	// Decodes the obfuscated constant strings
	private static String decode(char[] chars) {
		int length = chars.length;
		// Same position-based XOR scheme as the other marshals, with its own five keys.
		for (int i = 0; length > i; i++) {
			char current = chars[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 57;
					break;
				case 1:
					key = 65;
					break;
				case 2:
					key = 124;
					break;
				case 3:
					key = 35;
					break;
				default:
					key = 48;
					break;
			}
			chars[i] = (char) (key ^ current);
		}
		return new String(chars).intern();
	}

	private static char[] prepare(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x30;
		}
		return chars;
	}
	
	@Override
	public Object readInstance(XmlPullParser xpp, String psFQNS, String name, PropertyInfo info) throws IOException, XmlPullParserException {  
		// All three mapped types are parsed with the IsoDate.DATE_TIME format, whichever name
		// matched.
		return IsoDate.stringToDate(xpp.nextText(),IsoDate.DATE_TIME);
	}  

	@Override
	public void register(SoapSerializationEnvelope cm) {
		cm.addMapping(cm.xsd,dateTypes[0],DateTimeProperty.class, this);
		cm.addMapping(cm.xsd,dateTypes[1],DateProperty.class, this);
		cm.addMapping(cm.xsd,dateTypes[2],TimeProperty.class, this);
	}

	@Override
	public void writeInstance(XmlSerializer writer, Object obj) throws IOException {  
		// No null check: a null obj throws NullPointerException.
		writer.text(obj.toString());  
	}  
}
