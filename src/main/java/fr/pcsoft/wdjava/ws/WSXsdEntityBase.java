/*
 * Base for XSD entities that are also collections, such as WSElementArray; each subclass must
 * implement copyFrom to refill itself from another collection.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.collection.IWDCollection;
import fr.pcsoft.wdjava.ws.wsdl.WSDefinitions;
import fr.pcsoft.wdjava.ws.schema.SchemaElement;

abstract class WSXsdEntityBase extends WDWSEntiteXSD implements IWDCollection
{
	WSXsdEntityBase(WSDefinitions pWSDefinitions, SchemaElement pXsdDefinition)
	{
		super(pWSDefinitions, pXsdDefinition);
	}

	public abstract void copyFrom(IWDCollection pValeur);
}
