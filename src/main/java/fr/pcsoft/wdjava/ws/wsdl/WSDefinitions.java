/*
 * Holds one parsed WSDL: its source location and its document. Nodes are looked up by qualified
 * name through linear scans of the document's lists. The string lookups first qualify the name
 * with the document's target namespace.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.List;

/**
 * La description d'un service web lue depuis son WSDL.
 */
public class WSDefinitions
{
	private String location= null;
	private final WSDocument document= new WSDocument(this);

	final void setLocation(String pLocation)
	{
		location= pLocation;
	}

	public final String getLocation()
	{
		return location;
	}

	public final WSDocument getDocument()
	{
		return document;
	}

	/**
	 * Returns the first node whose XML name equals pName, so when names repeat the earliest added
	 * wins; returns null when nothing matches.
	 */
	private static <T extends WSNode> T find(List<T> pNodes, QualifiedName pName)
	{
		for (T node : pNodes)
		{
			if (pName.equals(node.getXmlElement()))
				return node;
		}
		return null;
	}

	public final WSPartList findPartList(QualifiedName pName)
	{
		return find(document.partLists, pName);
	}

	public final WSPartList findPartListByName(String pName)
	{
		return findPartList(document.qualify(pName));
	}

	public final WSElementMap findElementMap(QualifiedName pName)
	{
		return find(document.elementMaps, pName);
	}

	public final WSElementMap findElementMapByKey(String pName)
	{
		return findElementMap(document.qualify(pName));
	}

	public final WSOperation findOperation(QualifiedName pName)
	{
		return find(document.operations, pName);
	}

	public final WSOperation findOperation(String pName)
	{
		return findOperation(document.qualify(pName));
	}

	/**
	 * @return le service de ce nom, sinon le premier service, ou null.
	 */
	public final WSAttributeList findService(String pName)
	{
		WSAttributeList ret= find(document.attributeLists, document.qualify(pName));
		// With no match it falls back to the first service, so a port name absent from a
		// one-service WSDL still yields that service. Only an empty list gives null.
		return (ret != null || document.attributeLists.isEmpty() ? ret : document.attributeLists.getFirst());
	}
}
