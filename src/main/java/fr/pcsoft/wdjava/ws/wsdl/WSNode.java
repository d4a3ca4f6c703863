package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.QualifiedName;

/**
 * Un noeud dans le DOM qui représente le WSDL.
 */
public abstract class WSNode implements WSReleasable
{
	private WSDocument definition= null;
	private QualifiedName xmlElement= null;
	private boolean externalReference= false;

	public WSNode(QualifiedName pName)
	{
		xmlElement= pName;
	}

	@Override
	public WSDefinitions getRoot()
	{
  	return definition.getDefinitions();
	}

	/**
	 * Le noeud n'est encore connu que par une référence d'un autre noeud.
	 */
	final void setExternalReference(boolean pExternal)
	{
		externalReference= pExternal;
	}

	final void setDefinition(WSDocument pDefinition)
	{
		definition= pDefinition;
	}

	@Override
	public void release()
	{
		definition= null;
		xmlElement= null;
	}

	public WSDocument getDefinition()
	{
		return definition;
	}

	public final QualifiedName getXmlElement()
	{
		return xmlElement;
	}
}
