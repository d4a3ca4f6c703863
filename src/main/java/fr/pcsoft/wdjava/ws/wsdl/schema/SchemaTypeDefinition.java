/*
 * A named simple type that behaves as its base type. Comparisons and SOAP nodes are delegated to
 * the base, which is resolved through the schema set each time they are asked for.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

import fr.pcsoft.wdjava.ws.schema.SchemaItem;
import fr.pcsoft.wdjava.ws.soap.SoapProperty;
import fr.pcsoft.wdjava.ws.soap.StringProperty;
import fr.pcsoft.wdjava.xml.QualifiedName;

/**
 * Un type simple défini dans un schéma : ses valeurs sont celles de son type de base.
 */
public class SchemaTypeDefinition extends SchemaAttribute
{
	private QualifiedName type= null;

	SchemaTypeDefinition(String pName, SchemaSet pSchemaSet)
	{
		super(pName, pSchemaSet);
	}

	public final void setType(QualifiedName pType)
	{
		type= pType;
	}

	@Override
	public boolean isSameKind(SchemaItem pItem)
	{
		SchemaItem base= schemaSet.resolve(type);
		// A base that is unset or unresolved falls back to identity comparison, as in
		// SchemaAttribute.
		return (base != null ? base.isSameKind(pItem) : super.isSameKind(pItem));
	}

	@Override
	public boolean isComplex()
	{
		return false;
	}

	@Override
	public boolean isSimple()
	{
		return true;
	}

	@Override
	public SoapProperty toSoapNode()
	{
		SchemaItem base= schemaSet.resolve(type);
		// Without a resolvable base, the value is handled as text.
		return (base != null ? base.toSoapNode() : new StringProperty());
	}
}
