package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ws.schema.SchemaDefinition;
import fr.pcsoft.wdjava.ws.schema.SchemaElement;
import fr.pcsoft.wdjava.ws.schema.SchemaItem;
import fr.pcsoft.wdjava.ws.soap.SoapNodeGroup;
import fr.pcsoft.wdjava.ws.soap.SoapProperty;
import fr.pcsoft.wdjava.ws.soap.StringProperty;
import fr.pcsoft.wdjava.ws.wsdl.WSDefinitions;

/**
 * Variable d'un type de service Web : un élément XSD de la description du service et le noeud SOAP
 * qui porte sa valeur. Un membre simple vaut la valeur de son noeud ; un membre répété est un tableau.
 */
public class WDWSEntiteXSD extends WDObjet
{
	WSDefinitions wsDefinitions;
	SchemaElement xsdElement;
	SoapProperty soapNode= null;

	/**
	 * L'élément pType de la description du service pService ; lève l'erreur du service si elle ne peut être lue.
	 */
	public WDWSEntiteXSD(String pService, String pType)
	{
		// getDefinitions caches the parsed description, so building more entities does not read
		// the WSDL again.
		this(WDWSManager.getDefinitions(pService), null);
		xsdElement= wsDefinitions.getDocument().getSchemas().getElement(pType);
		if (xsdElement == null)
			WDWSManager.echec(pService, "type " + pType + " inconnu");
		initNode();
	}

	WDWSEntiteXSD(WSDefinitions pWSDefinitions, SchemaElement pXsdElement)
	{
		wsDefinitions= pWSDefinitions;
		xsdElement= pXsdElement;
	}

	final void initNode()
	{
		SchemaItem item= xsdElement.getItem();
		// An element with no known type is carried as a plain string node.
		soapNode= (item != null ? item.toSoapNode() : new StringProperty());
		// The node is named after the element so that it is written under that XML name.
		soapNode.setXmlName(xsdElement.getName());
	}

	public final SchemaElement getXsdElement()
	{
		return xsdElement;
	}

	public final SchemaItem getXsdType()
	{
		return xsdElement.getItem();
	}

	public final String getXsdTypeName()
	{
		return xsdElement.getName();
	}

	public final SoapProperty getProperty()
	{
		return soapNode;
	}

	@Override
	public String getNomType()
	{
		return getXsdTypeName();
	}

	/**
	 * Un membre simple a pour valeur celle de son noeud ; un élément composé est sa propre valeur.
	 */
	@Override
	public WDObjet getValeur()
	{
		// A group, or an entity without a node, returns itself so that its members stay reachable
		// through get().
		return (soapNode == null || soapNode instanceof SoapNodeGroup ? this : soapNode.toWDObjet());
	}

	@Override
	public void setValeur(WDObjet pValeur)
	{
		// A value from another entity copies that entity's node content. Any other value is handed
		// to the node to convert.
		WDWSEntiteXSD entite= pValeur.checkType(WDWSEntiteXSD.class);
		if (entite != null)
			soapNode.setObject(entite.soapNode);
		else
			soapNode.setValue(pValeur);
	}

	@Override
	public WDObjet get(String pMembre)
	{
		return getElement(pMembre);
	}

	WDObjet getElement(String pName)
	{
		SchemaDefinition schema= (soapNode instanceof SoapNodeGroup ? ((SoapNodeGroup)soapNode).schema : null);
		SchemaElement element= (schema != null ? schema.getElement(pName) : null);
		// element is non-null only when soapNode is a SoapNodeGroup, and the cast below relies on
		// that.
		if (element == null)
			WDErreurManager.raiseError(getNomType() + " : membre " + pName + " inconnu");
		if (element.isRepeated())
			return new WSElementArray(this, wsDefinitions, xsdElement, element);
		WDWSEntiteXSD ret= new WDWSEntiteXSD(wsDefinitions, element);
		// The child shares the node found in the parent's group, so writing to it changes the
		// parent's tree. initNode is not called here.
		ret.soapNode= ((SoapNodeGroup)soapNode).findByName(element.getName());
		return ret;
	}
}
