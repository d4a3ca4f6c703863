/*
 * Lets a ksoap2 envelope read and write byte arrays for two schema type names. register maps both
 * names to the byte[] class. readInstance turns element text into bytes through
 * NumberUtils.fromText and StringHelper.decode, and writeInstance does the reverse with
 * StringHelper.encode and NumberUtils.toText.
 */
package fr.pcsoft.wdjava.ws.soap.marshal;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.calendar.StringHelper;

import java.io.IOException;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Marshal a ByteArray
 */
public class BinaryMarshal implements Marshal {
	
	/**
	 * Both names are resolved once at class load; register maps index 1 before index 0.
	 */
	private static final String[] binaryTypes = {decode(prepare("")), decode(prepare(""))};
	
	/**
	 * Classe des tableaux d'octets
	 */
	public static Class byteArrayClass = new byte[0].getClass();

	public BinaryMarshal() {}

	// Decodes the obfuscated constant strings
	private static String decode(char[] chars) {
		int length = chars.length;
		// Same position-based XOR scheme as the other marshals, with its own five keys.
		for (int i = 0; length > i; i++) {
			char current = chars[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 119;
					break;
				case 1:
					key = 97;
					break;
				case 2:
					key = 18;
					break;
				case 3:
					key = 33;
					break;
				default:
					key = 97;
					break;
			}
			chars[i] = (char) (key ^ current);
		}
		return new String(chars).intern();
	}

	private static char[] prepare(String text) {
		char[] chars = text.toCharArray();
		// Only a one-character input is altered.
		if (chars.length == 1) {
			chars[0] ^= 0x61;
		}
		return chars;
	}
	
	@Override
	public Object readInstance(XmlPullParser xpp, String psFQNS, String name, PropertyInfo info) throws IOException, XmlPullParserException {
		// nextText consumes the element text and leaves the parser on the end tag, as ksoap2
		// expects after readInstance.
		return StringHelper.decode(NumberUtils.fromText(xpp.nextText()));
	}  

	@Override
	public void register(SoapSerializationEnvelope cm) {
		cm.addMapping(cm.xsd,binaryTypes[1],byteArrayClass, this);
		cm.addMapping(cm.xsd,binaryTypes[0],byteArrayClass, this);
	}

	@Override
	public void writeInstance(XmlSerializer writer, Object obj) throws IOException {  
		// obj must be a byte[]; any other type throws ClassCastException.
		writer.text(NumberUtils.toText(StringHelper.encode((byte[])obj)));
	}  

}
