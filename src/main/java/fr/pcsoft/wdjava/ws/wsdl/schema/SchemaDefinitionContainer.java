/*
 * Models a complex type as an ordered list of elements. The parser adds elements and fills the
 * derivation holder, then refresh appends the inherited and derived elements. toSoapNode turns the
 * list into an empty SOAP group with one child per element.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

import fr.pcsoft.wdjava.ws.schema.SchemaDefinition;
import fr.pcsoft.wdjava.ws.schema.SchemaElement;
import fr.pcsoft.wdjava.ws.schema.SchemaItem;
import fr.pcsoft.wdjava.ws.soap.SoapNodeGroup;
import fr.pcsoft.wdjava.ws.soap.SoapProperty;
import fr.pcsoft.wdjava.ws.soap.StringProperty;
import fr.pcsoft.wdjava.ws.wsdl.Refreshable;

import java.util.LinkedList;

/**
 * Un type complexe : la suite de ses éléments, complétée par sa dérivation une fois le schéma chargé.
 */
public class SchemaDefinitionContainer extends SchemaAttribute implements SchemaElementContainer, SchemaDefinition, Refreshable
{
	private final LinkedList<SchemaElement> elements= new LinkedList<SchemaElement>();
	/**
	 * Holds the two derivation parts read by refresh; its input request also carries the base type
	 * reference.
	 */
	private final SchemaTypeRef typeRef= new SchemaTypeRef();

	SchemaDefinitionContainer(String pName, SchemaSet pSchemaSet)
	{
		super(pName, pSchemaSet);
	}

	public final SchemaTypeRef getTypeRef()
	{
		return typeRef;
	}

	public final SchemaSet getSchemaSet()
	{
		return schemaSet;
	}

	@Override
	public void addElement(SchemaElement pElement)
	{
		elements.add(pElement);
	}

	@Override
	public SchemaElement getElement(String pName)
	{
		for (SchemaElement element : elements)
		{
			if (element.getName().equals(pName))
				return element;
		}
		return null;
	}

	/**
	 * Ajoute les éléments du type de base (extension) puis ceux de la dérivation.
	 */
	@Override
	public void refresh()
	{
		SchemaRequest extension= typeRef.getInputRequest();
		SchemaItem base= schemaSet.resolve(extension.getReference());
		// Only a complex base contributes elements, copied as they stand at this moment; a missing
		// or simple base adds nothing. Each call appends again.
		if (base instanceof SchemaDefinitionContainer)
			elements.addAll(((SchemaDefinitionContainer)base).elements);
		elements.addAll(extension.elements);
		elements.addAll(typeRef.getOutputRequest().elements);
	}

	@Override
	public boolean isComplex()
	{
		return true;
	}

	@Override
	public boolean isSimple()
	{
		return false;
	}

	@Override
	public SoapProperty toSoapNode()
	{
		SoapNodeGroup group= new SoapNodeGroup(elements.size());
		for (SchemaElement element : elements)
		{
			SchemaItem item= element.getItem();
			// An element whose type cannot be resolved falls back to a text node, so the group
			// keeps one child per element.
			SoapProperty child= (item != null ? item.toSoapNode() : new StringProperty());
			child.setXmlName(element.getName());
			group.addChild(child);
		}
		group.setSchema(this);
		if (schemaSet.isQualified())
			group.setNamespace(schemaSet.getTargetNamespace());
		return group;
	}
}
