package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaAttribute;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaSet;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Map;

/**
 * Un élément XSD : son nom, son type (nommé ou défini sur place) et ses occurrences.
 */
public class SchemaElement
{
	private final String name;
	private final SchemaSet schemaSet;
	private QualifiedName type= null;
	private SchemaAttribute typeDefinition= null;
	private boolean nillable= false;
	/**
	 * Both bounds default to 1, which is a single required occurrence.
	 */
	private int maxOccurs= 1;
	private int minOccurs= 1;
	private Map<QualifiedName, QualifiedName> attributes= null;

	public SchemaElement(String pName, SchemaSet pSchemaSet)
	{
		// A null name becomes "", so getName never returns null.
		name= (pName == null ? "" : pName);
		schemaSet= pSchemaSet;
	}

	public final void setType(QualifiedName pType)
	{
		type= pType;
	}

	public final void setNillable(boolean pNillable)
	{
		nillable= pNillable;
	}

	public final void setMaxOccurs(int pMaxOccurs)
	{
		maxOccurs= pMaxOccurs;
	}

	public final void setMinOccurs(int pMinOccurs)
	{
		minOccurs= pMinOccurs;
	}

	public final void setTypeDefinition(SchemaAttribute pTypeDefinition)
	{
		typeDefinition= pTypeDefinition;
	}

	public final void setAttributes(Map<QualifiedName, QualifiedName> pAttributes)
	{
		attributes= pAttributes;
	}

	public final SchemaAttribute getTypeDefinition()
	{
		return typeDefinition;
	}

	public final String getName()
	{
		return name;
	}

	/**
	 * @return l'espace de nommage du schéma de l'élément.
	 */
	public final String getNamespace()
	{
		return schemaSet.getTargetNamespace();
	}

	/**
	 * @return vrai si l'élément peut se répéter.
	 */
	public final boolean isRepeated()
	{
		// Any maxOccurs other than 1, including 0, counts as repeated.
		return maxOccurs != 1;
	}

	/**
	 * @return le type de l'élément, ou null s'il n'est pas connu.
	 */
	public final SchemaItem getItem()
	{
		// An inline type definition takes precedence over the named type.
		return (typeDefinition != null ? typeDefinition : schemaSet.resolve(type));
	}
}
