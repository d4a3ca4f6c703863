package fr.pcsoft.wdjava.ws.wsdl.schema;

import fr.pcsoft.wdjava.ws.schema.SchemaElement;
import fr.pcsoft.wdjava.ws.schema.SchemaItem;
import fr.pcsoft.wdjava.ws.schema.SchemaType;
import fr.pcsoft.wdjava.ws.wsdl.WSSchemas;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.HashMap;

/**
 * Un schéma XSD : ses éléments globaux et ses types nommés.
 */
public class SchemaSet
{
	private final WSSchemas schemas;
	/**
	 * Never null: setTargetNamespace maps null to an empty string.
	 */
	private String targetNamespace= "";
	/**
	 * Null or any value other than "qualified" means unqualified.
	 */
	private String qualifier= null;
	private final HashMap<String, SchemaElement> elements= new HashMap<String, SchemaElement>();
	private final HashMap<String, SchemaAttribute> types= new HashMap<String, SchemaAttribute>();

	public SchemaSet(WSSchemas pSchemas)
	{
		schemas= pSchemas;
	}

	public final void setTargetNamespace(String pNamespace)
	{
		targetNamespace= (pNamespace == null ? "" : pNamespace);
	}

	public final String getTargetNamespace()
	{
		return targetNamespace;
	}

	public final void setQualifier(String pQualifier)
	{
		qualifier= pQualifier;
	}

	/**
	 * @return vrai si les éléments locaux sont dans l'espace de nommage du schéma.
	 */
	public final boolean isQualified()
	{
		return "qualified".equals(qualifier);
	}

	/**
	 * Crée un élément ; un élément global est enregistré sous son nom.
	 */
	public final SchemaElement addElement(String pName, boolean pGlobal)
	{
		SchemaElement ret= new SchemaElement(pName, this);
		// A local element is only returned. A global one with an existing name replaces the first.
		if (pGlobal)
			elements.put(ret.getName(), ret);
		return ret;
	}

	public final SchemaTypeDefinition addTypeDefinition(String pName, boolean pCanReference)
	{
		return addType(new SchemaTypeDefinition(pName, this));
	}

	public final SchemaDefinitionContainer addContainer(String pName, boolean pCanReference)
	{
		return addType(new SchemaDefinitionContainer(pName, this));
	}

	/**
	 * Un type anonyme (défini dans son élément) n'est pas enregistré.
	 */
	private <T extends SchemaAttribute> T addType(T pType)
	{
		// Named types share one map, so a later type with the same name replaces the earlier one.
		if (pType.getName() != null)
			types.put(pType.getName(), pType);
		return pType;
	}

	public final SchemaElement getElement(String pName)
	{
		return elements.get(pName);
	}

	public final SchemaAttribute getType(QualifiedName pName)
	{
		// Namespaces are compared ignoring case. A type in another namespace gives null even when
		// the local name matches.
		return (pName.getNamespaceUri().equalsIgnoreCase(targetNamespace) ? types.get(pName.getLocalName()) : null);
	}

	/**
	 * @return le type simple natif ou le type nommé d'un des schémas, ou null.
	 */
	public final SchemaItem resolve(QualifiedName pType)
	{
		if (pType == null)
			return null;
		// Built-in XSD types are answered without a lookup. Other names go to the whole WSSchemas
		// set, not just this schema.
		return (SchemaType.isTypeNode(pType) ? SchemaType.fromTypeName(pType.getLocalName()) : schemas.findType(pType));
	}
}
