/*
 * Base of named schema types. A type's XML name comes from its own name and the target namespace
 * of its schema set. By default two types count as the same kind only when they are the same
 * object.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

import fr.pcsoft.wdjava.ws.schema.SchemaItem;
import fr.pcsoft.wdjava.xml.QualifiedName;

/**
 * Un type défini dans un schéma.
 */
public abstract class SchemaAttribute implements SchemaItem
{
	private final String name;
	final SchemaSet schemaSet;

	SchemaAttribute(String pName, SchemaSet pSchemaSet)
	{
		name= pName;
		schemaSet= pSchemaSet;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public QualifiedName toXmlNode()
	{
		return new QualifiedName(schemaSet.getTargetNamespace(), name);
	}

	@Override
	public boolean isSameKind(SchemaItem pItem)
	{
		return pItem == this;
	}
}
