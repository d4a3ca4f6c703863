/*
 * Collects one derivation of a complex type: the qualified name of the base type, the elements
 * added in order, and a map of attributes.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

import fr.pcsoft.wdjava.ws.schema.SchemaElement;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Une dérivation de type complexe : le type de base, les éléments et les attributs ajoutés.
 */
public class SchemaRequest implements SchemaElementContainer
{
	private QualifiedName reference= null;
	/**
	 * Package-visible so SchemaDefinitionContainer.refresh can append this list directly.
	 */
	final LinkedList<SchemaElement> elements= new LinkedList<SchemaElement>();
	private final Map<QualifiedName, QualifiedName> attributes= new HashMap<QualifiedName, QualifiedName>();

	public final void setReference(QualifiedName pReference)
	{
		reference= pReference;
	}

	final QualifiedName getReference()
	{
		return reference;
	}

	/**
	 * Returns the map itself, so callers add attributes straight into it.
	 */
	public final Map<QualifiedName, QualifiedName> getAttributes()
	{
		return attributes;
	}

	@Override
	public void addElement(SchemaElement pElement)
	{
		elements.add(pElement);
	}
}
