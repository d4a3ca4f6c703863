/*
 * Holds a SOAP long value as a primitive, filled either from a WDObjet or from a raw object
 * returned by the SOAP layer, and hands it back as a boxed Long, a WDEntier8 or decimal text.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier8;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class LongProperty extends SoapNodeFactory {
	private long v = 0;
	
	@Override
	public void setValue(WDObjet poPropriete) {
		super.setValue(poPropriete);
		v = poPropriete.getLong();
	}
	
	@Override
	public boolean setObject(Object poObject) {
		super.setObject(poObject);
		if(poObject instanceof Number) {
			v = ((Number)poObject).longValue();
		}
		else if(poObject instanceof SoapObject && ((SoapObject)poObject).getPropertyCount()==0) {
			// An element with no child properties is read as 0 instead of being parsed from its
			// text.
			v = 0;
		} else {
			// Any other non-null object is parsed from its toString text, and null gives 0, so the
			// field is never left unset.
			v = (poObject!=null)?NumberUtils.parseLong(poObject.toString()):0;
		}
		return true;
	}

	@Override
	public Class getType() {
		return PropertyInfo.LONG_CLASS;
	}

	@Override
	public void setNull() {
		// Un long ne peut pas etre null
	}

	@Override
	public void reset() {
		v = 0;
	}

	@Override
	public Object getValue() {
		return v;
	}

	@Override
	public WDObjet toWDObjet() {
		return new WDEntier8(v);
	}

	@Override
	public String toString() {
		return String.valueOf(v);
	}
}
