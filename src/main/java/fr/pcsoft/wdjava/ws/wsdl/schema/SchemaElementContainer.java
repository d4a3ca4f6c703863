package fr.pcsoft.wdjava.ws.wsdl.schema;

import fr.pcsoft.wdjava.ws.schema.SchemaElement;

/**
 * Ce qui reçoit les éléments d'une séquence XSD.
 */
public interface SchemaElementContainer
{
	/**
	 * Both implementations keep elements in call order.
	 */
	void addElement(SchemaElement pElement);
}
