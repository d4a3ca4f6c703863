/*
 * Writes a DOM node out as a string using a JAXP Transformer and a StringWriter. The output
 * properties come from the static CONSTANTS table, whose entries are built once when the class
 * loads. The doctype's public and system ids are copied over when the document has them,
 * indentation follows the indent flag, and the encoding is set only when it is non-empty. A
 * TransformerException is rethrown as an XmlException that keeps only its message.
 */
package fr.pcsoft.wdjava.xml;

import java.io.IOException;
import java.io.StringWriter;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class XmlSerializer {
	/**
	 * Only startNode is written; document supplies just the doctype and is dereferenced without a
	 * null check.
	 */
	public static String serialize(Document document , Node startNode, boolean indent,String encoding) throws XmlException {
		String xml = null;
		StringWriter writer = new StringWriter();
		try {
			DOMSource xmlSource = new DOMSource(startNode);
			StreamResult out = new StreamResult(writer);
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(CONSTANTS[1], CONSTANTS[5]);
			transformer.setOutputProperty(CONSTANTS[9], CONSTANTS[0]);
			transformer.setOutputProperty(CONSTANTS[2], CONSTANTS[6]);
			if (document.getDoctype() != null) {
			  if (document.getDoctype().getPublicId() != null) {
				  transformer.setOutputProperty(CONSTANTS[3], document.getDoctype().getPublicId());
			  }
			  if (document.getDoctype().getSystemId() != null) {
				  transformer.setOutputProperty(CONSTANTS[7], document.getDoctype().getSystemId());
			  }
			}
			if (!indent) {				
				transformer.setOutputProperty(CONSTANTS[4], CONSTANTS[5]);
			} else  {
				transformer.setOutputProperty(CONSTANTS[4], CONSTANTS[8]);
			}
			// A null or empty encoding leaves the transformer's default encoding in place.
			if (encoding != null && !encoding.equals("")) {
				transformer.setOutputProperty(CONSTANTS[10], encoding);
			}
				
			transformer.transform(xmlSource, out);
			xml = writer.toString();
		} catch (TransformerException e) {
			throw new XmlException(e.getMessage());
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException ex) {
				}
			}
		}
		return xml;
	}
	
	/**
	 * serialize reads entries by index, so reordering them changes which property receives which
	 * value.
	 */
	private static final String[] CONSTANTS={decrypt(toCharArray("")),decrypt(toCharArray("")),decrypt(toCharArray("")),decrypt(toCharArray("")),decrypt(toCharArray("")),decrypt(toCharArray("")),decrypt(toCharArray("")),decrypt(toCharArray("")),decrypt(toCharArray("")),decrypt(toCharArray("")),decrypt(toCharArray(""))};
	
	/**
	 * Only a one-character input is changed here: that character is XORed with 25, and decrypt
	 * then XORs it with 22, for a net XOR of 15.
	 */
	private static char[] toCharArray(final String text) {
		final char[] decompile=text.toCharArray();
		if (decompile.length == 1) {
			decompile[0]^=25;
		}
		return decompile;
	}
		
	/**
	 * Changes tab in place, XORing each char with a key that cycles 22, 19, 50, 52, 25 by index
	 * modulo 5; for example, index 7 uses 50.
	 */
	private static String decrypt(final char[] tab) {
		final int length=tab.length;
		for (int i=0;length>i;++i) {
			// Cle XOR cyclique sur 5 positions
			int key;
			switch (i % 5) {
				case 0:
					key = 22;
					break;
				case 1:
					key = 19;
					break;
				case 2:
					key = 50;
					break;
				case 3:
					key = 52;
					break;
				default:
					key = 25;
					break;
			}
			tab[i]=(char)(key^tab[i]);
		}
		return new String(tab).intern();		
	}
}
