package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.ws.soap.SoapProperty;
import fr.pcsoft.wdjava.xml.QualifiedName;

/**
 * Un type de schéma XSD, simple ou complexe.
 */
public interface SchemaItem
{
	/**
	 * SchemaAttribute answers true only for the very same instance.
	 */
	boolean isSameKind(SchemaItem pItem);

	QualifiedName toXmlNode();

	boolean isComplex();

	boolean isSimple();

	/**
	 * Crée le noeud SOAP vierge d'une valeur de ce type.
	 */
	SoapProperty toSoapNode();

	String getName();
}
