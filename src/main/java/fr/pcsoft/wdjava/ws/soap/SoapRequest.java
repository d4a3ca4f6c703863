/*
 * Builds the ksoap2 envelope for one WSDL method call and exposes what a transport needs to send
 * it: the envelope, the outgoing body, the SOAP action and optional authentication headers. The
 * constructor picks SOAP 1.1 or 1.2 from the operation, and a body envelope for document style or
 * a plain serialization envelope otherwise. It then registers the date, binary and string marshals
 * and sets an empty request object named after the method. Credentials are only stored at
 * construction and become a header when getHeaders is called.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.version.VersionCode;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.net.AuthHeader;
import fr.pcsoft.wdjava.ws.soap.marshal.BinaryMarshal;
import fr.pcsoft.wdjava.ws.soap.marshal.DateMarshal;
import fr.pcsoft.wdjava.ws.soap.marshal.StringMarshal;
import fr.pcsoft.wdjava.ws.wsdl.WSMethod;
import fr.pcsoft.wdjava.ws.wsdl.WSStyle;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class SoapRequest {

	/**
	 * Resolved once at class load through prepare and decode: index 0 is a message key, index 1 is
	 * searched for in the service location, and index 2 is the header name.
	 */
	private static final String[] constants = {decode(prepare("")), decode(prepare("")), decode(prepare(""))};
	private static final DateMarshal dateMarshal = new DateMarshal();
	private static final BinaryMarshal binaryMarshal = new BinaryMarshal();
	private static final StringMarshal stringMarshal = new StringMarshal();

	private SoapSerializationEnvelope envelope;
	private String user = null;
	private String password = null;
	private String soapAction;
	private String namespace;

	public SoapRequest(WSMethod poMethod, String psUser, String psPassword) {
		initEnvelope(poMethod);
		user = psUser;
		password = psPassword;
	}

	private final void initEnvelope(WSMethod poMethod) {
		// When the project is not compatible with the FROYO version code, an error is shown, but
		// construction still goes on.
		if(!WDProjet.getInstance().isVersionCompatible(VersionCode.FROYO.getNumero())) { WDErreurManager.showError(new String[] {ResourceMessages.getMessage(constants[0])}); }
		namespace = poMethod.getInput().getMessage().getDefinition().getTargetNamespace();
		soapAction = poMethod.getSoapAction();
		// Without a SOAP action in the WSDL, one is derived from the target namespace and the
		// method name.
		if(soapAction==null) {
			soapAction = namespace+(namespace.endsWith("")?"":"")+poMethod.getName();
		}

		int version = (poMethod.getOperation().getSoapVersion()==SoapVersion.VERSION_12)?SoapEnvelope.VER12:SoapEnvelope.VER11;
		if(poMethod.getStyle() == WSStyle.DOCUMENT) {
			envelope = new SoapBodyEnvelope(this,version);
		} else {
			envelope = new SoapSerializationEnvelope(version);
		}
		// The marshals are shared static instances; registering them on each new envelope gives
		// that envelope its own mappings for dates, binary data and text.
		dateMarshal.register(envelope);
		binaryMarshal.register(envelope); 
		stringMarshal.register(envelope); 
		SoapObject request = new SoapObject(namespace, poMethod.getName());
		envelope.setOutputSoapObject(request);
		// The test is greater than 0, so a match starting at the very first character of the
		// location does not count.
		if(poMethod.getRoot().getLocation().indexOf(constants[1])>0) {
			// A very special way of saying .NET WS
			envelope.dotNet = true;
		}
		envelope.implicitTypes = true;
	}

	// Decodes the obfuscated constant strings
	private static String decode(char[] chars) {
		int length = chars.length;
		// Each char is XORed with a key picked by its position modulo 5, so the result depends on
		// the index of every char, not only on its value.
		for (int i = 0; length > i; i++) {
			char current = chars[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 74;
					break;
				case 1:
					key = 79;
					break;
				case 2:
					key = 8;
					break;
				case 3:
					key = 114;
					break;
				default:
					key = 19;
					break;
			}
			chars[i] = (char) (key ^ current);
		}
		return new String(chars).intern();
	}

	private static char[] prepare(String text) {
		char[] chars = text.toCharArray();
		// Only a one-character input is changed here; longer text goes to decode as is.
		if (chars.length == 1) {
			chars[0] ^= 0x13;
		}
		return chars;
	}

	/**
	 * To get call Envelope Class
	 * @return
	 */
	public final SoapSerializationEnvelope getEnvelope() {
		return envelope;
	}

	/**
	 * Get authentication header of call
	 * @return
	 */
	public final List<HeaderProperty> getHeaders() {
		List<HeaderProperty> leHp = null;
		// Since && binds tighter than ||, a header is built when either the user or the password
		// is non-empty; otherwise null is returned, not an empty list.
		if(user!=null && !user.equals("") || password!= null && !password.equals("")) {
			leHp = new ArrayList<HeaderProperty>(1);
			leHp.add(new HeaderProperty(constants[2],AuthHeader.build(user,password)));
		}
		return leHp;
	}
	
	/**
	 * Grab the outgoing body
	 * @return
	 */
	public final SoapObject getBodyOut() {
		// The cast relies on bodyOut still holding the SoapObject set in initEnvelope.
		return (SoapObject)envelope.bodyOut;
	}

	/**
	 * Retrieve soap action
	 * @return
	 */
	public final String getSoapAction() {
		return soapAction;
	}
}
