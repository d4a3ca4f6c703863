/*
 * Parses XML into namespace-aware DOM documents and reads qualified names, attributes and typed
 * children from them. newDocumentBuilder makes the builder that parse takes. parse reads the
 * stream that ResourceHelper.openResource returns for the URL, or lets the builder fetch the URL
 * itself when that returns null. Parser and configuration failures come back as XmlException. The
 * name helpers build QualifiedName values from DOM nodes and attribute text, and the child helpers
 * walk siblings until one of the wanted class turns up.
 */
package fr.pcsoft.wdjava.xml;

import fr.pcsoft.wdjava.core.ressources.ResourceHelper;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Outils de lecture des documents XML (DOM avec espaces de nommage).
 */
public class XmlHelper
{
	public static DocumentBuilder newDocumentBuilder() throws XmlException
	{
		try
		{
			DocumentBuilderFactory factory= DocumentBuilderFactory.newInstance();
			// Without namespace awareness, getLocalName and getNamespaceURI return null and
			// getAttributeNodeNS cannot match, so the namespace helpers below would lose their
			// URIs.
			factory.setNamespaceAware(true);
			return factory.newDocumentBuilder();
		}
		catch (Exception e)
		{
			// Only the message is kept; the cause exception is not chained.
			throw new XmlException(e.getMessage());
		}
	}

	/**
	 * Lit le document de l'URL ; une URL enregistrée comme fichier associé est lue dans sa ressource.
	 */
	public static Document parse(DocumentBuilder pBuilder, String pUrl) throws XmlException
	{
		InputStream in= ResourceHelper.openResource(pUrl);
		try
		{
			// A null stream means the URL has no associated resource, so the builder resolves the
			// string as a URI itself.
			return in != null ? pBuilder.parse(in) : pBuilder.parse(pUrl);
		}
		catch (Exception e)
		{
			// The message is prefixed with the URL, and the failing exception's simple class name
			// is passed as the second argument.
			throw new XmlException(pUrl + " : " + e.getMessage(), e.getClass().getSimpleName());
		}
		finally
		{
			// Close errors are swallowed so they cannot replace the parsed document or the parse
			// error already being thrown.
			if (in != null)
				try { in.close(); } catch (Exception ignored) {}
		}
	}

	/**
	 * @return la valeur de l'attribut ou null s'il est absent.
	 */
	public static String getAttribute(String pName, String pNamespace, Element pElement)
	{
		// With no namespace, the attribute is matched by its name exactly as written, prefix
		// included.
		Attr attr= pNamespace != null ? pElement.getAttributeNodeNS(pNamespace, pName) : pElement.getAttributeNode(pName);
		return attr != null ? attr.getValue() : null;
	}

	/**
	 * Lit un attribut de la forme "préfixe:nom" ; sans préfixe le nom est dans pDefaultNamespace.
	 */
	public static QualifiedName getQualifiedNameAttribute(Element pElement, String pName, String pDefaultNamespace, String pAttrNamespace)
	{
		String value= getAttribute(pName, pAttrNamespace, pElement);
		if (value == null)
			return null;
		// For example, "xs:string" gives prefix "xs", local name "string" and the URI that the
		// element's in-scope declarations bind to "xs" (null if none does), while "string" alone
		// is placed in pDefaultNamespace.
		int colon= value.indexOf(':');
		if (colon < 0)
			return new QualifiedName(pDefaultNamespace, value);
		String prefix= value.substring(0, colon);
		return new QualifiedName(pElement.lookupNamespaceURI(prefix), value.substring(colon + 1), prefix);
	}

	public static QualifiedName getQualifiedName(Node pNode)
	{
		String local= pNode.getLocalName();
		// Nodes built without namespace awareness have no local name, so the full node name is
		// used instead.
		return new QualifiedName(pNode.getNamespaceURI(), local != null ? local : pNode.getNodeName(), pNode.getPrefix());
	}

	public static <T> T getFirstChild(Node pNode, Class<T> pType)
	{
		return nextOfType(pNode.getFirstChild(), pType);
	}

	public static <T> T getNextSibling(Node pNode, Class<T> pType)
	{
		return nextOfType(pNode.getNextSibling(), pType);
	}

	private static <T> T nextOfType(Node pNode, Class<T> pType)
	{
		// The search starts at pNode itself, so children text, comment, element with Element.class
		// yield the element; if none matches, null is cast and returned.
		while (pNode != null && !pType.isInstance(pNode))
			pNode= pNode.getNextSibling();
		return pType.cast(pNode);
	}
}
