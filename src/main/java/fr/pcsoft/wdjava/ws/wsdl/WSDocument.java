/*
 * Owns the lists of WSDL nodes of one definition, plus its schemas. Each node it builds is passed
 * this document through setDefinition before being listed. Nodes created from a plain name take
 * the target namespace current at creation time, so setTargetNamespace must come before those
 * calls.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.LinkedList;

/**
 * Le contenu d'une définition WSDL : messages, types de port, liaisons, services et schémas.
 */
public class WSDocument
{
	private final WSDefinitions definitions;
	private final WSSchemas schemas;
	private String targetNamespace= "";

	/**
	 * Package-visible so WSDefinitions can scan these lists directly. Insertion order is kept, and
	 * it decides which of two same-named nodes a lookup finds.
	 */
	final LinkedList<WSPartList> partLists= new LinkedList<WSPartList>();
	final LinkedList<WSElementMap> elementMaps= new LinkedList<WSElementMap>();
	final LinkedList<WSOperation> operations= new LinkedList<WSOperation>();
	final LinkedList<WSAttributeList> attributeLists= new LinkedList<WSAttributeList>();

	WSDocument(WSDefinitions pDefinitions)
	{
		definitions= pDefinitions;
		schemas= new WSSchemas(pDefinitions);
	}

	public final WSDefinitions getDefinitions()
	{
		return definitions;
	}

	public final WSSchemas getSchemas()
	{
		return schemas;
	}

	final void setTargetNamespace(String pNamespace)
	{
		// Null becomes empty, so qualify never pairs names with a null namespace.
		targetNamespace= (pNamespace == null ? "" : pNamespace);
	}

	public final String getTargetNamespace()
	{
		return targetNamespace;
	}

	final QualifiedName qualify(String pName)
	{
		return new QualifiedName(targetNamespace, pName);
	}

	/**
	 * There is no duplicate check: a second node with the same name is appended too.
	 */
	private <T extends WSNode> T add(LinkedList<T> pList, T pNode)
	{
		pNode.setDefinition(this);
		pList.add(pNode);
		return pNode;
	}

	final WSPartList addPartList(String pName)
	{
		return addPartListReference(qualify(pName));
	}

	final WSPartList addPartListReference(QualifiedName pName)
	{
		return add(partLists, new WSPartList(pName));
	}

	final WSElementMap addElementMap(String pName)
	{
		return addElementMapReference(qualify(pName));
	}

	final WSElementMap addElementMapReference(QualifiedName pName)
	{
		return add(elementMaps, new WSElementMap(pName));
	}

	final WSOperation addOperation(String pName)
	{
		return addOperationReference(qualify(pName));
	}

	final WSOperation addOperationReference(QualifiedName pName)
	{
		return add(operations, new WSOperation(pName));
	}

	final WSAttributeList addAttributeList(String pName)
	{
		return add(attributeLists, new WSAttributeList(qualify(pName)));
	}
}
