package fr.pcsoft.wdjava.ws.schema;

/**
 * Ce qui donne les éléments de schéma par leur nom.
 */
public interface SchemaDefinition
{
	/**
	 * Lookup is by plain name, and no namespace is given.
	 */
	SchemaElement getElement(String pName);
}
