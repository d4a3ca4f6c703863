/*
 * Holds a SOAP string value set from a WDObjet or a raw SOAP object and returned as a String, a
 * WDChaine or its own text; unlike the long variant it can be set to null.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class StringProperty extends SoapNodeFactory {
		
	private String v = "";
	
	@Override
	public void setValue(WDObjet poPropriete) {
		super.setValue(poPropriete);
		v =  poPropriete.getString();
	}

	@Override
	public boolean setObject(Object poObject) {
		super.setObject(poObject);
		// An element with no children and a null object both yield the empty string rather than
		// null.
		if(poObject instanceof SoapObject && ((SoapObject)poObject).getPropertyCount()==0) {
			v = "";
		} else {
			v = (poObject!=null)?poObject.toString():"";
		}
		return true;
	}

	@Override
	public Class getType() {
		return PropertyInfo.STRING_CLASS;
	}

	@Override
	public void setNull() {
		// After this call getValue and toString return null until setValue, setObject or reset
		// runs.
		v = null;
	}

	@Override
	public void reset() {
		v = "";
	}

	@Override
	public Object getValue() {
		return v;
	}

	@Override
	public WDObjet toWDObjet() {
		return new WDChaine(v);
	}

	@Override
	public String toString() {
		return v;
	}

}
