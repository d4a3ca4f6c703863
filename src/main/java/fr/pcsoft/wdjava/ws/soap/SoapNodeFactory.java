package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ws.schema.SchemaKind;

/**
 * Noeud SOAP d'une valeur simple ; crée le noeud de chaque type simple.
 */
public abstract class SoapNodeFactory extends SoapNodeBase implements Cloneable
{
	private boolean assigned= false;

	public static SoapProperty createProperty(SchemaKind pKind)
	{
		// The code is looked up by the kind's ordinal. Codes 1 and 7 share LongProperty, and any
		// code not listed gives a StringProperty.
		switch (SoapTypeMap.typeCodes[pKind.ordinal()])
		{
			case 1:
			case 7:
				return new LongProperty();
			case 4:
				return new DateTimeProperty();
			case 5:
				return new DateProperty();
			case 6:
				return new TimeProperty();
			case 12:
				return new TextProperty();
			default:
				return new StringProperty();
		}
	}

	@Override
	public void setValue(WDObjet pValeur)
	{
		// Once set, assigned is never cleared.
		assigned= true;
	}

	@Override
	public boolean setObject(Object pObject)
	{
		assigned= true;
		return true;
	}

	/**
	 * Une valeur simple est toujours définie.
	 */
	@Override
	public boolean isDefined()
	{
		return true;
	}

	/**
	 * Une valeur jamais affectée, ou nulle, n'est pas envoyée.
	 */
	@Override
	public boolean isNullable()
	{
		// True until the first assignment, whatever getValue returns.
		return !assigned || getValue() == null;
	}

	@Override
	public String getName()
	{
		return getXmlName();
	}
}
