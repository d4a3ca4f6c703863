/*
 * Parses a WSDL file, and the schema files it points to, into a WSDefinitions model. read parses
 * the XML, and readDefinitions then hands each top-level child, matched by qualified name, to one
 * of six readers. Most readers first look up an entity already created and otherwise add a
 * reference entry flagged external, so a child can name an entity declared later in the file or in
 * an imported file. Schema content goes into SchemaSet objects registered in a static map keyed by
 * location, which stops a location from being parsed twice. Schema containers are queued in
 * pendingTasks and refreshed only after the whole document, imports included, has been read.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.ConversionUtils;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.version.VersionCode;
import fr.pcsoft.wdjava.file.FileHelper;
import fr.pcsoft.wdjava.ws.WSException;
import fr.pcsoft.wdjava.ws.soap.SoapVersion;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaAttribute;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaDefinitionContainer;
import fr.pcsoft.wdjava.ws.schema.SchemaElement;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaElementContainer;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaRequest;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaSet;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaTypeDefinition;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaTypeRef;
import fr.pcsoft.wdjava.xml.QualifiedName;
import fr.pcsoft.wdjava.xml.XmlException;
import fr.pcsoft.wdjava.xml.XmlHelper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class WsdlReader 
{
	/**
	 * Each tag, attribute and namespace constant is computed once at class load by passing a
	 * literal through both z overloads. The readers compare node names against these values, so
	 * changing one changes which nodes are recognised.
	 */
	private static final String complexTypeTag = z(z(""));
	private static final String ignoredTag = z(z(""));
	public static final String portTypeNamespace = z(z(""));
	private static final String soap11Namespace = z(z(""));
	public static final String typeAttr = z(z(""));
	private static final String bindingElementTag = z(z(""));
	private static final String inputTag = z(z(""));
	private static final String partTag = z(z(""));
	private static final String outputTag = z(z(""));
	public static final String minOccursAttr = z(z(""));
	public static final String schemaQualifierAttr = z(z(""));
	private static final String faultTag = z(z(""));
	public static final String operationNameAttr = z(z(""));
	private static final String flagAttr = z(z(""));
	private static final String bodyTag = z(z(""));
	private static final String wsdlNamespace = z(z(""));
	private static final String styleAttr = z(z(""));
	private static final String sequenceTag = z(z(""));
	private static final String operationTag = z(z(""));
	private static final String groupAltTag = z(z(""));
	private static final String descriptionAttr = z(z(""));
	private static final String locationAttr = z(z(""));
	private static final String elementTag = z(z(""));
	public static final String unboundedValue = z(z(""));
	private static final String zeroValue = z(z(""));
	private static final String ignoredAltTag = z(z(""));
	private static final String typesTag = z(z(""));
	private static final String definitionsTag = z(z(""));
	private static final String outputElementTag = z(z(""));
	private static final String extensionTag = z(z(""));
	private static final String containerTag = z(z(""));
	private static final String inputElementTag = z(z(""));
	private static final String groupTag = z(z(""));
	private static final String typeDefinitionTag = z(z(""));
	private static final String targetNamespaceAttr = z(z(""));
	private static final String targetTag = z(z(""));
	private static final String typesElementTag = z(z(""));
	private static final String extensionNamespace = z(z(""));
	private static final String portTypeTag = z(z(""));
	private static final String messagesTag = z(z(""));
	public static final String maxOccursAttr = z(z(""));
	public static final String typeNameAttr = z(z(""));
	private static final String headerMessageTag = z(z(""));
	private static final String importTag = z(z(""));
	private static final String soap12Namespace = z(z(""));
	private static final String headerTag = z(z(""));
	private static final String schemaLocationAttr = z(z(""));
	private static final String typeRefAttr = z(z(""));
	private static final String referenceAttr = z(z(""));
	private static final String nameAttr = z(z(""));
	private static final String addressTag = z(z(""));
	private static final String arrayTypeAttr = z(z(""));
	private static final String bindingTag = z(z(""));
	private static final String schemaTag = z(z(""));
	
	/**
	 * Indexed by position: 0 is logged when an entity cannot be instantiated, 2 and 1 build the
	 * parse-failure text, 3 is the message for a rejected part or root, 5 and 4 go with the input
	 * and output assertions, 6 is compared with the flagAttr value, 7 is reported on version
	 * mismatch and 8 when definitions are missing.
	 */
	private static final String strings[] =
	 {	
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")), 
		z(z("")),
		z(z("")), 
		z(z("")), 
	 };
	
	
	
	/**
	 * Builds a new WSDefinitions for the given location and returns it after every queued schema
	 * container has been refreshed. A parse error surfaces as WSException from parseXml, and a
	 * root that is not the definitions element throws from readDefinitions.
	 */
	public final WSDefinitions read(String pWSDLFileUrl) throws WSException 
	{
		// The version check only decides whether an error is reported through WDErreurManager;
		// this method has no return or throw on that branch.
		if (!WDProjet.getInstance()
				.isVersionCompatible(VersionCode.FROYO.getNumero()))
		{
			WDErreurManager.reportError(ResourceMessages
					.getMessage(strings[7]));
		}

		WSDefinitions vDocument = new WSDefinitions();
		// loadedSchemas is static, so it is emptied at the start of each read; otherwise a
		// location seen during an earlier read would be skipped and never loaded into the new
		// model.
		loadedSchemas.clear();
		// The location must be set before reading because loadImportedDocument resolves bare
		// schema file names against it and readTypes uses it as the key for inline schemas.
		vDocument.setLocation(pWSDLFileUrl);
		Document vXMLDocument = parseXml(pWSDLFileUrl);
		readDefinitions(vDocument, vXMLDocument.getDocumentElement());

		// Les schémas lus sont complétés une fois tout le document chargé
		if (pendingTasks != null)
		{
			for (Refreshable e : pendingTasks)
			{
				e.refresh();
			}
			// Clearing after the loop keeps a later read on this instance from refreshing
			// containers that belong to this model again.
			pendingTasks.clear();
		}
		return vDocument;
	}
	
	/**
	 * Maps a schema location, a URL or a resolved path, to the SchemaSet built from it;
	 * loadImportedDocument checks it before parsing a referenced schema, which also stops import
	 * cycles.
	 */
	private static Map<String, SchemaSet> loadedSchemas = new HashMap<String, SchemaSet>();
	
	/**
	 * These names are declared after the string constants they use; static fields initialise in
	 * textual order, so moving them above those strings would build names from null values.
	 */
	private static final QualifiedName definitionsName = new QualifiedName(wsdlNamespace, definitionsTag);
	private static final QualifiedName typesName = new QualifiedName(wsdlNamespace, typesElementTag);
	private static final QualifiedName servicesName = new QualifiedName(wsdlNamespace, typeRefAttr);
	private static final QualifiedName bindingName = new QualifiedName(wsdlNamespace, bindingElementTag);
	private static final QualifiedName portTypeName = new QualifiedName(wsdlNamespace, portTypeTag);
	private static final QualifiedName messagesName = new QualifiedName(wsdlNamespace, messagesTag);
	private static final QualifiedName importName = new QualifiedName(wsdlNamespace, importTag);
	private static final QualifiedName partName = new QualifiedName(wsdlNamespace, partTag);
	private static final QualifiedName operationName = new QualifiedName(wsdlNamespace, operationTag);
	private static final QualifiedName inputQName = new QualifiedName(wsdlNamespace, inputElementTag);
	private static final QualifiedName outputQName = new QualifiedName(wsdlNamespace, outputElementTag);
	private static final QualifiedName headerQName = new QualifiedName(wsdlNamespace, headerTag);
	private static final QualifiedName typeBindingQName = new QualifiedName(wsdlNamespace, bindingTag);
	/**
	 * The three schema names share one local name and differ only by namespace; isDefinitionNode
	 * accepts any of them.
	 */
	private static final QualifiedName schemaQName = new QualifiedName(z(z("")), schemaTag);
	private static final QualifiedName schemaAltQName = new QualifiedName(z(z("")), schemaTag);
	private static final QualifiedName schemaAltQName2 = new QualifiedName(z(z("")), schemaTag);
	public static final QualifiedName targetQName = new QualifiedName(wsdlNamespace, targetTag);
	
	/**
	 * Each of these names exists for both SOAP namespaces, so the readers accept either protocol
	 * version with a pair of equals checks.
	 */
	private static final QualifiedName soap11BindingName = new QualifiedName(soap11Namespace, portTypeTag);
	private static final QualifiedName soap12BindingName = new QualifiedName(soap12Namespace, portTypeTag);
	private static final QualifiedName soap11OperationName = new QualifiedName(soap11Namespace, operationTag);
	private static final QualifiedName soap12OperationName = new QualifiedName(soap12Namespace, operationTag);
	private static final QualifiedName soap11BodyName = new QualifiedName(soap11Namespace, bodyTag);
	private static final QualifiedName soap12BodyName = new QualifiedName(soap12Namespace, bodyTag);
	private static final QualifiedName soap11StyleName = new QualifiedName(soap11Namespace, styleAttr);
	private static final QualifiedName soap12StyleName = new QualifiedName(soap12Namespace, styleAttr);
	
	public static final QualifiedName extensionQName = new QualifiedName(extensionNamespace, extensionTag);
	public static final QualifiedName extensionTargetQName = new QualifiedName(extensionNamespace, targetTag);
	
	/**
	 * Creates an entity of the given class through its no-argument constructor, names it from the
	 * name attribute and links it to the part list named by its typeRefAttr attribute. If
	 * instantiation fails it logs and returns null. When the part list is not known yet, a
	 * reference entry is added to the document and flagged external; a later readServices with the
	 * same name reuses that entry and clears the flag.
	 */
	private final <T extends WSNamedEntity> T readComponent(WSDocument pDocument, Element nodeElement, Class<T> entityType) throws WSException
	{
		String vEntityName = XmlHelper.getAttribute(nameAttr, null, nodeElement);
		T vEntity;
		try
		{
			vEntity = entityType.newInstance();
		}
		catch(Exception e)
		{
			DebugLog.logError(strings[0], e);
			return null;
		}
		vEntity.setName(vEntityName);
		
		// on lie la partie
		QualifiedName vPartRef = XmlHelper.getQualifiedNameAttribute(nodeElement, typeRefAttr, null, null);
		if (vPartRef != null)
		{
			// Est ce que la partie est présente dans le document
			WSPartList vPart = pDocument.getDefinitions().findPartList(vPartRef);
			if (vPart == null)
			{
				// on ajoute une référence externe
				vPart = pDocument.addPartListReference(vPartRef);
				vPart.setExternalReference(true);
			}
			vEntity.setPartList(vPart);
		}
		return vEntity;
	}
	
	/**
	 * Same instantiation and naming as readComponent, but the part list comes from a SOAP body
	 * child of either version rather than from the element itself. If several body children carry
	 * a reference, the last one read is kept.
	 */
	private final <T extends WSNamedNode> T readNamedItem(WSMethod pMethod, Element nodeElement, Class<T> pEntityType) throws WSException 
	{
		String vEntityName = XmlHelper.getAttribute(nameAttr, null, nodeElement);
		T vEntity;
		try
		{
			vEntity = pEntityType.newInstance();
		}
		catch (Exception e)
		{
			DebugLog.logError(strings[0], e);
			return null;
		}
		vEntity.setName(vEntityName);
		
		Element currentElement = XmlHelper.getFirstChild(nodeElement, Element.class);
		while(currentElement != null)
		{
			QualifiedName vNodeName = XmlHelper.getQualifiedName(currentElement);
			if (soap11BodyName.equals(vNodeName) || soap12BodyName.equals(vNodeName))
			{
				QualifiedName typeRef = XmlHelper.getQualifiedNameAttribute(currentElement, typeRefAttr, null, null);
				if (typeRef != null)
				{
					// Est ce que le type est présent dans le document
					WSDocument vDocument = pMethod.getOperation().getDefinition();
					WSPartList vPartRef = vDocument.getDefinitions().findPartList(typeRef);
					if (vPartRef == null)
					{
						// on ajoute une référence externe
						vPartRef = vDocument.addPartListReference(typeRef);
						vPartRef.setExternalReference(true);
					}
					vEntity.setPartList(vPartRef);
				}
			}
			currentElement = XmlHelper.getNextSibling(currentElement, Element.class);
		}
		
		return vEntity;
	}
	
	/**
	 * Reads one operation child of the element handled by readPortType into a new WSMethod. Input
	 * and output children become request and response, header children become extensions, and a
	 * SOAP operation child supplies the SOAP action and style. The method is then linked to the
	 * matching WSElement of the operation's element map, trying looser searches and finally
	 * creating a new element.
	 */
	private final void readEndpoint(WSOperation pEnv, Element nodeElement) throws WSException 
	{
		String name = XmlHelper.getAttribute(nameAttr, null, nodeElement);
		WSMethod vCtxItem = pEnv.createMethod(name);
		Element curNode = XmlHelper.getFirstChild(nodeElement, Element.class);
		WSRequest vInputParamRef = null;
		WSFault vOutputParam = null;
		LinkedList<WSExtension> vExtensions = null;
		while (curNode != null) 
		{
			QualifiedName vNodeName = XmlHelper.getQualifiedName(curNode);
			if (inputQName.equals(vNodeName)) 
			{
				DebugLog.assertTrue(vInputParamRef == null, strings[5]);
				vInputParamRef = readNamedItem(vCtxItem, curNode, WSRequest.class);
			} else if (outputQName.equals(vNodeName))
			{
				DebugLog.assertTrue(vOutputParam == null, strings[4]);
				vOutputParam = readNamedItem(vCtxItem, curNode, WSFault.class);
			} else if (headerQName.equals(vNodeName))
			{
				if (vExtensions == null)
				{
					vExtensions = new LinkedList<WSExtension>();
				}
				// The extension list is created lazily and stays null when there are no header
				// children, so setExtensions is skipped in that case.
				vExtensions.add(readNamedItem(vCtxItem, curNode, WSExtension.class));
			} else	if (soap11OperationName.equals(vNodeName)
					|| soap12OperationName.equals(vNodeName))
			{
				vCtxItem.setSoapAction(XmlHelper.getAttribute(typeNameAttr, null, curNode));
				vCtxItem.setStyle(XmlHelper.getAttribute(operationNameAttr, null, curNode));
			}
			curNode = XmlHelper.getNextSibling(curNode, Element.class);
		}
		vCtxItem.setRequest(vInputParamRef);
		vCtxItem.setResponse(vOutputParam);
		if (vExtensions != null && vExtensions.size() > 0)
		{
			vCtxItem.setExtensions(vExtensions);
		}
		
		WSElementMap vElementMap = pEnv.getElementMap();
		if (vElementMap != null)
		{
			// The first search uses the method name together with the request and response
			// entities.
			WSElement vCtx = vElementMap.findElement(name, vInputParamRef, vOutputParam);
			if (vCtx == null)
			{
				// Inéxistant => on cherche si vCtxItem n'est pas un alias
				if (vInputParamRef != null
					&& vInputParamRef.getName().equals("") 
					&& vOutputParam != null
					&& vOutputParam.getName().equals("")) 
				{
					// On cherche avec que le nom d'élement
					vCtx = vElementMap.findElement(name, null, null); 
				}
				else if (vInputParamRef != null
					&& vInputParamRef.getName().equals("")) 
				{
					// On cherche avec que le nom d'élement + sortie
					vCtx = vElementMap.findElement(name, null, vOutputParam);
				}
				else if (vOutputParam != null
					&& vOutputParam.getName().equals("")) 
				{
					// On cherche avec que le nom d'élement + entrée
					vCtx = vElementMap.findElement(name, vInputParamRef, null);
				}
			}
			
			if (vCtx == null)
			{
				// The new element gets a reference named after the request and one named after the
				// response, or null where the method has none.
				vCtx = vElementMap.createElement(name);
				vCtx.setInput(vInputParamRef != null?new WSTypeRef(vInputParamRef.getName()):null);
				vCtx.setOutput(vOutputParam != null?new WSPartType(vOutputParam.getName()):null);
				vElementMap.setExternalReference(true);
			}
			vCtxItem.setInput(vCtx);
		}
	}
	
	private final void readPart(WSPartList pPartList, Element nodeElement) throws WSException 
	{
		// The item is added to the list before its type is checked, so on the exception below it
		// is already present.
		WSItem vPart = pPartList.createItem(XmlHelper.getAttribute(nameAttr, null, nodeElement));
		QualifiedName vType = XmlHelper.getQualifiedNameAttribute(nodeElement, typeAttr, null, null);
		if (vType == null)
		{
			// The type comes from typeAttr, or from the elementTag attribute when typeAttr is
			// absent; with neither, the whole read fails with WSException.
			vType = XmlHelper.getQualifiedNameAttribute(nodeElement, elementTag, null, null);
			if (vType == null)
			{
				throw new WSException(ResourceMessages.getMessage(strings[3]));
			}
		}
		vPart.setType(vType);
	}
	
	/**
	 * Reads one operation of an element map into a WSElement. Input, output and header children
	 * are read with readComponent, and their order sets the exchange type. Input then output goes
	 * NONE, ONE_WAY, REQUEST_RESPONSE. Output then input goes NOTIFICATION, SOLICIT_RESPONSE. A
	 * lone input stays ONE_WAY, a lone output NOTIFICATION, and no such children leave NONE.
	 */
	private final void readServiceMethod(WSElementMap pTrack, Element rootElement) throws WSException 
	{
		WSPartType vOutputParam = null;
		WSTypeRef vInputParamRef = null;
		LinkedList<WSHeader> vHeaders = null;
		WSExchangeType vQuery = WSExchangeType.NONE;
		Element curNode = XmlHelper.getFirstChild(rootElement, Element.class);
		while (curNode != null) 
		{
			QualifiedName vNodeName = XmlHelper.getQualifiedName(curNode);
			if (inputQName.equals(vNodeName)) 
			{
				DebugLog.assertTrue(vInputParamRef == null, strings[5]);
				vInputParamRef = readComponent(pTrack.getDefinition(), curNode, WSTypeRef.class);
				if (vQuery == WSExchangeType.NOTIFICATION)
				{
					vQuery = WSExchangeType.SOLICIT_RESPONSE;
				}
				else
				{
					vQuery = WSExchangeType.ONE_WAY;					
				}
			}
			else if (outputQName.equals(vNodeName))
			{
				DebugLog.assertTrue(vOutputParam == null, strings[4]);
				vOutputParam = readComponent(pTrack.getDefinition(), curNode, WSPartType.class);
				if (vQuery == WSExchangeType.ONE_WAY)
				{
					vQuery = WSExchangeType.REQUEST_RESPONSE;
				}
				else
				{
					vQuery = WSExchangeType.NOTIFICATION;
				}
			}
			else if (headerQName.equals(vNodeName))
			{
				if (vHeaders == null)
				{
					vHeaders = new LinkedList<WSHeader>();
				}
				vHeaders.add(readComponent(pTrack.getDefinition(), curNode, WSHeader.class));
			}
			curNode = XmlHelper.getNextSibling(curNode, Element.class);
		}
		String vName = XmlHelper.getAttribute(nameAttr, null, rootElement);
		WSElement vCtx;
		if (vName != null)
		{
			// The element may already exist because readEndpoint created it. Reusing it and
			// clearing its external flag keeps methods linked earlier pointing at the same object.
			vCtx = pTrack.findElement(vName, vInputParamRef, vOutputParam);
			if (vCtx == null)
			{
				vCtx = pTrack.createElement(vName);
			}
			else
			{
				vCtx.setExternalReference(false);
			}
		}
		else
		{
			// An operation without a name is still recorded under the empty name and is not
			// matched against existing elements.
			vCtx = pTrack.createElement("");
		}
		vCtx.setExchangeType(vQuery);
		vCtx.setDescription(XmlHelper.getAttribute(descriptionAttr, null, rootElement));
		vCtx.setInput(vInputParamRef);
		vCtx.setOutput(vOutputParam);
		// Headers are set only when at least one header child was read; otherwise the element
		// keeps its current headers.
		if (vHeaders != null && vHeaders.size() > 0)
		{
			vCtx.setHeaders(vHeaders);
		}
	}
	
	/**
	 * Creates a WSParam for one child of an attribute list and links it to the operation named by
	 * its portTypeTag attribute. When the root does not know that operation, an external operation
	 * reference is added to the document.
	 */
	private final void readTypeBinding(WSAttributeList pAttributeList, Element nodeElement) throws WSException 
	{
		String name = XmlHelper.getAttribute(nameAttr, null, nodeElement);
		WSParam vParam = pAttributeList.createAttribute(name);
		QualifiedName vOperationName = XmlHelper.getQualifiedNameAttribute(nodeElement, portTypeTag, null, null);
		if (vOperationName != null)
		{
			WSOperation vFound = pAttributeList.getRoot().findOperation(vOperationName);
			if (vFound == null)
			{
				vFound = pAttributeList.getDefinition().addOperationReference(vOperationName);
				vFound.setExternalReference(true);
			}
			vParam.setOperation(vFound);
		}
		Element curNode = XmlHelper.getFirstChild(nodeElement, Element.class);
		while (curNode != null)
		{
			// Only the local name is compared here, so an address child in any namespace is
			// accepted; if several exist, the last location read is kept.
			if (curNode.getLocalName().equals(addressTag))
			{
				String vLocation = XmlHelper.getAttribute(locationAttr, null, curNode);
				vParam.setAddress(vLocation);
			}
			curNode = XmlHelper.getNextSibling(curNode, Element.class);
		}
	}
	
	/**
	 * Builds a SchemaSet for one schema element and walks its children. Import-like children,
	 * under three tag names, may pull in further schema files recursively. Container,
	 * type-definition and element children become top-level entries of the set.
	 */
	private final void loadImportedDocument(WSSchemas vSchemaCollection, Element nodeElement, String sUrl) throws WSException 
	{
		SchemaSet vRefSchemaCollection = vSchemaCollection.addSchemaSet(sUrl);
		vRefSchemaCollection.setTargetNamespace(XmlHelper.getAttribute(targetNamespaceAttr, null, nodeElement));
		vRefSchemaCollection.setQualifier(XmlHelper.getAttribute(schemaQualifierAttr, null, nodeElement));
		// Registration happens before the children are read, so a schema that imports itself,
		// directly or through others, is found in loadedSchemas and not parsed again.
		loadedSchemas.put(sUrl, vRefSchemaCollection);
		// Child names are built in the schema element's own namespace, so the same code handles
		// each schema namespace accepted by isDefinitionNode.
		QualifiedName importTagName = new QualifiedName(nodeElement.getNamespaceURI(),importTag);
		QualifiedName ignoredName = new QualifiedName(nodeElement.getNamespaceURI(),ignoredTag);
		QualifiedName ignoredAltName = new QualifiedName(nodeElement.getNamespaceURI(),ignoredAltTag);
		QualifiedName containerName = new QualifiedName(nodeElement.getNamespaceURI(),containerTag);
		QualifiedName typeDefinitionName = new QualifiedName(nodeElement.getNamespaceURI(),typeDefinitionTag);
		QualifiedName elementName = new QualifiedName(nodeElement.getNamespaceURI(),elementTag);
		Element curNode = XmlHelper.getFirstChild(nodeElement, Element.class);
		while (curNode != null) 
		{
			QualifiedName currentName = XmlHelper.getQualifiedName(curNode);
			if (currentName.equals(importTagName) 
			  || currentName.equals(ignoredName) 
			  || currentName.equals(ignoredAltName))
			{
				// on vérifie l'absence d'un autre schéma
				String vSchemaRef = XmlHelper.getAttribute(schemaLocationAttr, null, curNode);
				if (vSchemaRef != null)
				{
					// chemin relatif au fichier de définitions
					if (vSchemaRef.indexOf('/') == -1 
					&&  vSchemaRef.indexOf('\\') == -1)
					{
						vSchemaRef = FileHelper.getPathPart(vSchemaCollection.getDefinitions().getLocation(), 3) + vSchemaRef;
					}
					SchemaSet vLoaded = loadedSchemas.get(vSchemaRef);
					if (vLoaded == null)
					{
						Document sch = parseXml(vSchemaRef);
						// The parsed file is loaded only when its root is a schema element, and
						// any other root is ignored. The recursive call adds to the document's
						// schema collection rather than to vSchemaCollection.
						if (isDefinitionNode(sch.getDocumentElement()))
						{
							loadImportedDocument(vSchemaCollection.getDefinitions().getDocument().getSchemas(),sch.getDocumentElement(), vSchemaRef);
						}
					}
				}
			}
			else if (currentName.equals(containerName))
			{
				// Top-level container and type-definition children pass false for pCanReference,
				// while element children pass true.
				loadOperation(vRefSchemaCollection, curNode,false);
			}
			else if (currentName.equals(typeDefinitionName))
			{
				readComponentSchema(vRefSchemaCollection, curNode,false);
			}
			else if (currentName.equals(elementName))
			{
				createOperation(vRefSchemaCollection, curNode,true);
			}
			curNode = XmlHelper.getNextSibling(curNode, Element.class);
		}
	}
	
	/**
	 * Handles an import child; a missing or empty location is ignored. A file whose root is a
	 * definitions element is read into the same WSDefinitions, so its entities merge with the
	 * current ones. A file whose root is a schema element is loaded as a schema keyed by its
	 * location. Any other root is ignored.
	 */
	private final void readImport(WSDocument pDocument, Element nodeElement) throws WSException 
	{
		String vFileName = XmlHelper.getAttribute(locationAttr, null,nodeElement);
		if (vFileName != null 
		&& !vFileName.equals("")) 
		{
			WSDefinitions definitions = pDocument.getDefinitions();
			DebugLog.assertTrue(definitions != null, strings[8]);
			if (definitions != null)
			{
				Document doc = parseXml(vFileName);
				Element docElem = doc.getDocumentElement();
				// Que contient le fichier importé
				if (definitionsName.equals(XmlHelper.getQualifiedName(docElem)))
				{
					// The recursive readDefinitions shares this instance's pendingTasks, so
					// containers from the imported file are refreshed with the others at the end
					// of read.
					readDefinitions(definitions, docElem);
				}
				else if (isDefinitionNode(docElem))
				{
					loadImportedDocument(definitions.getDocument().getSchemas(),docElem,vFileName);
				}
			}
		}
	}
	
	/**
	 * Each schema child of the element is loaded under the definitions location as its key; other
	 * children are skipped.
	 */
	private final void readTypes(WSDocument pDocument, Element nodeElement) throws WSException 
	{
		WSSchemas vSchemaCollection = pDocument.getSchemas();
		Element curNode = XmlHelper.getFirstChild(nodeElement, Element.class);
		while (curNode != null) 
		{
			if (isDefinitionNode(curNode))
			{
				loadImportedDocument(vSchemaCollection,curNode,pDocument.getDefinitions().getLocation());
			}
			curNode = XmlHelper.getNextSibling(curNode, Element.class);
		}
	}

	/**
	 * Adds a schema element named by its name attribute, with its type resolved in the element's
	 * namespace, then sets its flags. Nillable is true only when flagAttr equals strings[6],
	 * ignoring case; when absent it is false. maxOccurs equal to unboundedValue gives -1, an
	 * absent one gives 1, and "3" gives 3. An absent minOccurs also gives 1.
	 */
	private final SchemaElement createOperation(SchemaSet pDefinitions,
			Element nodeElement, boolean pCanReference) throws WSException 
	{
		SchemaElement vCtx = pDefinitions.addElement(XmlHelper.getAttribute(nameAttr, null,
				nodeElement), pCanReference);
		vCtx.setType(XmlHelper.getQualifiedNameAttribute(nodeElement, typeAttr, nodeElement.getNamespaceURI(), null));
		
		String vNillable = XmlHelper.getAttribute(flagAttr, null, nodeElement);
		boolean vIsNillable;
		if (vNillable != null)
		{
			vIsNillable = vNillable.equalsIgnoreCase(strings[6]);
		}
		else
		{
			vIsNillable = false;
		}
		vCtx.setNillable(vIsNillable);
		
		/// maxOccurs
		int vMaxOccurs;
		String maxOccurs = XmlHelper.getAttribute(maxOccursAttr, null, nodeElement);
		if (maxOccurs != null)
		{
			vMaxOccurs = maxOccurs.equals(unboundedValue) ? -1 : ConversionUtils
					.toInt(maxOccurs);
		}
		else
		{
			vMaxOccurs = 1;
		}
		vCtx.setMaxOccurs(vMaxOccurs);

		/// minOccurs
		int vMinOccurs;
		String minOccurs = XmlHelper.getAttribute(minOccursAttr, null,nodeElement);
		if (minOccurs != null)
		{
			vMinOccurs = minOccurs.equals(unboundedValue) ? -1 : ConversionUtils
					.toInt(minOccurs);
		}
		else
		{
			vMinOccurs = 1;
		}
		vCtx.setMinOccurs(vMinOccurs);

		/// schéma
		SchemaAttribute vSchemaParam = null;
		// Inline content is read only when getTypeDefinition is still null after setType. The
		// first container or type-definition child that yields a result is used and the loop
		// stops, so later ones are not read.
		if (vCtx.getTypeDefinition() == null)
		{
			Element curNode = XmlHelper.getFirstChild(nodeElement, Element.class);
			QualifiedName vSequenceName = new QualifiedName(nodeElement.getNamespaceURI(),containerTag);
			QualifiedName vExtensionName = new QualifiedName(nodeElement.getNamespaceURI(), typeDefinitionTag);
			while (curNode != null) 
			{
				QualifiedName vCurName = XmlHelper.getQualifiedName(curNode);
				if (vCurName.equals(vSequenceName))
				{
					vSchemaParam = loadOperation(pDefinitions, curNode,true);
				}
				else if (vCurName.equals(vExtensionName))
				{
					vSchemaParam = readComponentSchema(pDefinitions, curNode,true);
				}
				if (vSchemaParam != null)
				{
					vCtx.setTypeDefinition(vSchemaParam);
					break;
				}
				curNode = XmlHelper.getNextSibling(curNode, Element.class);
			}
		}
		// Every attribute of the element, including those read above, is also stored in the map
		// built by readAttributes.
		vCtx.setAttributes(readAttributes(nodeElement,pDefinitions));
		return vCtx;
	}

	/**
	 * Adds a named type definition and sets its type from typeAttr, resolved in the element's
	 * namespace; child elements are not read here.
	 */
	private final SchemaTypeDefinition readComponentSchema(SchemaSet pDefinitions,
			Element nodeElement, boolean pCanReference) throws WSException 
	{
		SchemaTypeDefinition vCtx = pDefinitions.addTypeDefinition(XmlHelper.getAttribute(nameAttr, null,
				nodeElement), pCanReference);
		vCtx.setType(XmlHelper.getQualifiedNameAttribute(nodeElement, typeAttr, nodeElement.getNamespaceURI(), null));
		return vCtx;
	}

	/**
	 * Adds a container to the set. outputTag children are read by readOutputParam, and groupTag or
	 * groupAltTag children add nested elements through readBindingItems.
	 */
	private final SchemaDefinitionContainer loadOperation(SchemaSet pParent, Element nodeElement, boolean pCanReference) throws WSException 
	{
		SchemaDefinitionContainer vCtx = pParent.addContainer(XmlHelper.getAttribute(nameAttr,null, nodeElement),pCanReference);

		QualifiedName vRequestName = new QualifiedName(nodeElement.getNamespaceURI(),outputTag);
		QualifiedName vResponseName = new QualifiedName(nodeElement.getNamespaceURI(),groupTag);
		QualifiedName vFaultName = new QualifiedName(nodeElement.getNamespaceURI(),groupAltTag);
		Element curNode = XmlHelper.getFirstChild(nodeElement, Element.class);
		while (curNode != null) 
		{
			QualifiedName vCurName = XmlHelper.getQualifiedName(curNode);
			if (vCurName.equals(vRequestName))
			{
				readOutputParam(vCtx, curNode);
			} else if (vCurName.equals(vResponseName)
					|| vCurName.equals(vFaultName))
			{
				readBindingItems(pParent, vCtx, curNode);
			}
			curNode = XmlHelper.getNextSibling(curNode, Element.class);
		}
		// On importera la référence
		if (pendingTasks == null)
		{
			pendingTasks = new LinkedList<Refreshable>();
		}
		pendingTasks.add(vCtx);
		return vCtx;
	}

	/**
	 * Containers waiting for refresh, created on first use by loadOperation and emptied by read.
	 * It belongs to the instance, unlike loadedSchemas.
	 */
	private LinkedList<Refreshable> pendingTasks = null;
	
	/***
	 * Retourne vrai si le nom qualifié du noeud correspond à l'un des noms de schéma reconnus
	 * @param node le noeud à vérifier
	 * @return vrai si le noeud est reconnu
	 */
	private final boolean isDefinitionNode(Node node)
	{
		QualifiedName vName = XmlHelper.getQualifiedName(node);
		return vName.equals(schemaQName)
			|| vName.equals(schemaAltQName)
			|| vName.equals(schemaAltQName2);
	}
	
	/**
	 * Maps each attribute's qualified name to its value parsed as a qualified name, with the set's
	 * target namespace as the default. It returns null when the node has no attribute map, which
	 * by the DOM contract happens only for non-element nodes.
	 */
	protected static final Map<QualifiedName, QualifiedName> readAttributes(Element nsNode,SchemaSet pCollection) 
	{
		NamedNodeMap nMap = nsNode.getAttributes();
		Map<QualifiedName, QualifiedName> vCtx = null;
		if (nMap != null)
		{
			int vCount = nMap.getLength();
			vCtx = new HashMap<QualifiedName, QualifiedName>(vCount);
			for (int i = 0; i < vCount; i++)
			{
				Node n = nMap.item(i);
				vCtx.put(XmlHelper.getQualifiedName(n), XmlHelper.getQualifiedNameAttribute(nsNode,
						n.getLocalName(),
						pCollection.getTargetNamespace(), n.getNamespaceURI()));
			}
		}
		return vCtx;
	}

	/**
	 * Adds each elementTag child, in document order, as a nested schema element of the container,
	 * passing false for pCanReference; other children are skipped.
	 */
	private final void readBindingItems(SchemaSet pDefinitions,
			SchemaElementContainer typeElem, Element nodeElement)	throws WSException 
	{
		QualifiedName vPartName = new QualifiedName(nodeElement.getNamespaceURI(), elementTag);
		Element curNode = XmlHelper.getFirstChild(nodeElement, Element.class);
		while (curNode != null)
		{
			QualifiedName vCurName = XmlHelper.getQualifiedName(curNode);
			if (vCurName.equals(vPartName))
			{
				typeElem.addElement(createOperation(pDefinitions, curNode, false));
			}
			curNode = XmlHelper.getNextSibling(curNode, Element.class);
		}
	}

	/***
	 * Lit les paramètres d'une opération
	 * @param pParent l'information de l'opération
	 * @param nodeElement l'élément Xml
	 * @return les paramètres de l'opération
	 * @throws WSException
	 */
	private final SchemaTypeRef readOutputParam(SchemaDefinitionContainer pParent,Element nodeElement) throws WSException 	
	{
		// The container's own type reference is filled in place and returned. inputTag children
		// fill its input request and complexTypeTag children its output request, and a second
		// matching child is read into the same request again.
		SchemaTypeRef vOpParams = pParent.getTypeRef();
		QualifiedName vPartName = new QualifiedName(nodeElement.getNamespaceURI(),inputTag);
		QualifiedName vTypeName = new QualifiedName(nodeElement.getNamespaceURI(),complexTypeTag);
		Element curNode = XmlHelper.getFirstChild(nodeElement, Element.class);
		while (curNode != null)
		{
			QualifiedName vCurName = XmlHelper.getQualifiedName(curNode);
			if (vCurName.equals(vPartName))
			{
				readHeaderParts(pParent.getSchemaSet(), vOpParams.getInputRequest(),
						curNode);
			}
			else if (vCurName.equals(vTypeName))
			{
				readHeaderParts(pParent.getSchemaSet(), vOpParams.getOutputRequest(),curNode);
			}
			curNode = XmlHelper.getNextSibling(curNode, Element.class);
		}
		return vOpParams;
	}
	
	/***
	 * Ajoute les attributs de l'élément à la requête
	 * @param pParent le conteneur d'opération
	 * @param pCtx l'information d'opération
	 * @param nodeElement l'élément à lire
	 * @throws WSException
	 */
	private final void readHeaderMessage(SchemaSet pParent,
			SchemaRequest pCtx, Element nodeElement) throws WSException
	{
		// Attributes are merged into the request's existing map, so a later child overwrites
		// values with the same name.
		pCtx.getAttributes().putAll(readAttributes(nodeElement, pParent));
	}
	
	private final void readHeaderParts(SchemaSet vDefinitions,
			SchemaRequest schemaRequest, Element nodeElement) throws WSException 
	{
		// The reference is null when referenceAttr is absent. headerMessageTag children merge
		// their attributes, and groupTag children add nested elements.
		schemaRequest.setReference(XmlHelper.getQualifiedNameAttribute(nodeElement, referenceAttr, null, null));
		QualifiedName vPartName = new QualifiedName(nodeElement.getNamespaceURI(),headerMessageTag);
		QualifiedName vTypeName = new QualifiedName(nodeElement.getNamespaceURI(),groupTag);
		Element curNode = XmlHelper.getFirstChild(nodeElement, Element.class);
		while (curNode != null)
		{
			QualifiedName vCurName = XmlHelper.getQualifiedName(curNode);
			if (vCurName.equals(vPartName))
			{
				readHeaderMessage(vDefinitions, schemaRequest, curNode);
			}
			else if (vCurName.equals(vTypeName))
			{
				readBindingItems(vDefinitions, schemaRequest, curNode);
			}
			curNode = XmlHelper.getNextSibling(curNode, Element.class);
		}
	}

	/**
	 * Reuses an element map found by name, which may be the reference entry added by readPortType,
	 * and clears its external flag; otherwise it adds a new one, under "" when unnamed. Each
	 * operation child is then read with readServiceMethod.
	 */
	private final void readBinding(WSDocument pDocument, Element rootNode)	throws WSException 
	{
		WSElementMap method;
		String name = XmlHelper.getAttribute(nameAttr, null, rootNode);
		if (name != null) 
		{
			method = pDocument.getDefinitions().findElementMapByKey(name);
			if (method == null)
			{
				method = pDocument.addElementMap(name);
			}
			else
			{
				method.setExternalReference(false);
			}
		} else 
		{
			method = pDocument.addElementMap("");
		}
		Element curNode = XmlHelper.getFirstChild(rootNode, Element.class);
		while (curNode != null) 
		{
			QualifiedName vCurName = XmlHelper.getQualifiedName(curNode);
			if (operationName.equals(vCurName))
			{
				readServiceMethod(method, curNode);
			}
			curNode = XmlHelper.getNextSibling(curNode, Element.class);
		}
	}

	/**
	 * Uses the same find-or-create rule for part lists, so reference entries added by
	 * readComponent or readNamedItem become the real list. Each partTag child becomes an item
	 * through readPart.
	 */
	private final void readServices(WSDocument pDocument, Element rootNode)	throws WSException  
	{
		WSPartList vCtx;
		String vName = XmlHelper.getAttribute(nameAttr, null, rootNode);
		if (vName != null) 
		{
			vCtx = pDocument.getDefinitions().findPartListByName(vName);
			if (vCtx == null)
			{
				vCtx = pDocument.addPartList(vName);
			}
			else
			{
				vCtx.setExternalReference(false);
			}
		} 
		else 
		{
			vCtx = pDocument.addPartList("");
		}
		Element curNode = XmlHelper.getFirstChild(rootNode, Element.class);
		while (curNode != null) 
		{
			QualifiedName currentName = XmlHelper.getQualifiedName(curNode);
			if (partName.equals(currentName))
			{
				readPart(vCtx, curNode);
			}
			curNode = XmlHelper.getNextSibling(curNode, Element.class);
		}
	}
	
	/**
	 * A new attribute list is always added here without looking up earlier references, and a
	 * missing name attribute is passed as null. Each bindingTag child becomes a parameter through
	 * readTypeBinding.
	 */
	private final void readMessages(WSDocument pDocument, Element rootNode) throws WSException 
	{
		WSAttributeList vCtx = pDocument.addAttributeList(XmlHelper
				.getAttribute(nameAttr, null,rootNode));
		Element curNode = XmlHelper.getFirstChild(rootNode,Element.class);
		while (curNode != null) 
		{
			QualifiedName vCurName = XmlHelper.getQualifiedName(curNode);
			if (typeBindingQName.equals(vCurName)) 
			{
				readTypeBinding(vCtx,curNode);
			}
			curNode = XmlHelper.getNextSibling(curNode, Element.class);
		}
	}

	/**
	 * Reuses or creates a WSOperation by name as the other readers do, and links it to the element
	 * map named by typeAttr. Its children then add methods or set the SOAP version and style.
	 */
	private final void readPortType(WSDocument pDocument, Element rootNode) throws WSException 
	{
		WSOperation vCtx;
		String vSchemaName = XmlHelper.getAttribute(nameAttr, null,rootNode);
		if (vSchemaName != null) 
		{
			vCtx = pDocument.getDefinitions().findOperation(vSchemaName);
			if (vCtx == null)
			{
				vCtx = pDocument.addOperation(vSchemaName);
			}
			else
			{
				vCtx.setExternalReference(false);
			}
		} 
		else 
		{
			vCtx = pDocument.addOperation("");
		}
		
		QualifiedName ref = XmlHelper.getQualifiedNameAttribute(rootNode, typeAttr, null,null);
		if (ref != null)
		{
			WSElementMap vPartRef = pDocument.getDefinitions().findElementMap(ref);
			if (vPartRef == null)
			{
				// on ajoute une référence externe
				vPartRef = pDocument.addElementMapReference(ref);
				// on précise qu'il sera nécessaire de charger la
				// référence
				vPartRef.setExternalReference(true);
			}
			vCtx.setElementMap(vPartRef);
		}

		// The element map is linked before the children are read, so readEndpoint can match
		// methods against it even when it is still a reference entry that readBinding fills later.
		Element curNode = XmlHelper.getFirstChild(rootNode, Element.class);
		while (curNode != null) 
		{
			QualifiedName vCurName = XmlHelper.getQualifiedName(curNode);
			if (operationName.equals(vCurName))
			{
				readEndpoint(vCtx, curNode);
			}
			else if (soap12BindingName.equals(vCurName)
					|| soap11BindingName.equals(vCurName))
			{
				/// on détermine la version du protocole Soap
				SoapVersion vSoapVersion;
				// The version is chosen by namespace, ignoring case; any namespace other than the
				// SOAP 1.2 one counts as 1.1.
				if (vCurName.getNamespaceUri().equalsIgnoreCase(soap12Namespace))
				{
					vSoapVersion = SoapVersion.VERSION_12;
				}
				else
				{
					vSoapVersion = SoapVersion.VERSION_11;
				}
				vCtx.setSoapVersion(vSoapVersion);
				
				vCtx.setStyle(XmlHelper.getAttribute(operationNameAttr, null, curNode));
			}
			curNode = XmlHelper.getNextSibling(curNode, Element.class);
		}
	}	

	/**
	 * Rejects a root that is not the definitions element with WSException, then records the target
	 * namespace and dispatches the children in document order. Unrecognised children are ignored.
	 * Because the readers look up or add reference entries, a section may name entities that
	 * appear later.
	 */
	private final void readDefinitions(WSDefinitions pEnv,Element rootNode) throws WSException 
	{
		if (!definitionsName.equals(XmlHelper.getQualifiedName(rootNode)))
		{
			throw new WSException(ResourceMessages.getMessage(strings[3])); 
		}
		
		WSDocument pDocument = pEnv.getDocument();
		pDocument.setTargetNamespace(XmlHelper.getAttribute(targetNamespaceAttr, null,rootNode));
		
		Element curNode = XmlHelper.getFirstChild(rootNode, Element.class);
		while (curNode != null) 
		{
			QualifiedName vCurName = XmlHelper.getQualifiedName(curNode);
			if (typesName.equals(vCurName)) 
			{
				readTypes(pDocument, curNode);
			}
			else if (servicesName.equals(vCurName)) 
			{
				readServices(pDocument, curNode);
			}
			else if (bindingName.equals(vCurName)) 
			{
				readBinding(pDocument, curNode);
			}
			else if (portTypeName.equals(vCurName)) 
			{
				readPortType(pDocument, curNode);
			}
			else if (messagesName.equals(vCurName)) 
			{
				readMessages(pDocument, curNode);
			}
			else if (importName.equals(vCurName)) 
			{
				readImport(pDocument, curNode);
			}
			
			curNode = XmlHelper.getNextSibling(curNode, Element.class);
		}
	}
	
	/**
	 * Parses the location with a new document builder. An XmlException becomes a WSException whose
	 * text joins the message for strings[2], the separator strings[1] and the parser's message,
	 * and it keeps the parser's error code.
	 */
	private final static Document parseXml(String pUrl) throws WSException 
	{
		try
		{
			return XmlHelper.parse(XmlHelper.newDocumentBuilder(), pUrl);
		}
		catch(XmlException e)
		{
			throw new WSException(ResourceMessages.getMessage(strings[2]) + strings[1] + e.getMessage(), e.getErrorCode());
		}
	}
	
	// Décode une chaîne masquée par un XOR sur une clé de 5 valeurs
	private static String z(char k[]) 
	{
		// The array passed in is changed in place, and the result is interned so each constant is
		// one shared String instance.
		for (int i = 0, l; (l = k.length) > i; i++) 
		{
			int j = 49;
			switch (i % 5) 
			{
				default:
					j = 49;
					break;
				case 0:
					j = 87;
					break;
				case 1:
					j = 97;
					break;
				case 2:
					j = 1;
					break;
				case 3:
					j = 87;
					break;
			}
			k[i] = (char) (k[i] ^ j);
		}
		return new String(k).intern();
	}

	private static char[] z(String k) 
	{
		// Converts the text to a char array for the other overload; only a one-character input
		// gets an extra XOR on that character before being returned.
		char[] c = k.toCharArray();
		if (c.length == 1) 
		{
			c[0] = (char) (c[0] ^ 49);
		}
		return c;
	}
}
