/*
 * Gathers the XSD schema sets of one WSDL. It answers element and type lookups by asking each set
 * in the order the sets were added, stopping at the first hit.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.ws.schema.SchemaDefinition;
import fr.pcsoft.wdjava.ws.schema.SchemaElement;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaAttribute;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaSet;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.LinkedList;

/**
 * Les schémas XSD d'une définition WSDL.
 */
public class WSSchemas implements SchemaDefinition
{
	private final WSDefinitions definitions;
	private final LinkedList<SchemaSet> schemaSets= new LinkedList<SchemaSet>();

	WSSchemas(WSDefinitions pDefinitions)
	{
		definitions= pDefinitions;
	}

	public final WSDefinitions getDefinitions()
	{
		return definitions;
	}

	/**
	 * The new set starts with an empty target namespace; the caller fills it in through the
	 * returned object.
	 */
	public final SchemaSet addSchemaSet(String pUrl)
	{
		SchemaSet ret= new SchemaSet(this);
		schemaSets.add(ret);
		return ret;
	}

	/**
	 * @return l'élément global de ce nom, ou null.
	 */
	@Override
	public SchemaElement getElement(String pName)
	{
		for (SchemaSet set : schemaSets)
		{
			SchemaElement ret= set.getElement(pName);
			if (ret != null)
				return ret;
		}
		return null;
	}

	/**
	 * @return le type nommé, ou null.
	 */
	public final SchemaAttribute findType(QualifiedName pName)
	{
		// A set answers only for names in its own target namespace, compared case-insensitively. A
		// name is therefore found in whichever matching set was added first.
		for (SchemaSet set : schemaSets)
		{
			SchemaAttribute ret= set.getType(pName);
			if (ret != null)
				return ret;
		}
		return null;
	}
}
