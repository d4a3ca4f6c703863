package fr.pcsoft.wdjava.xml;

/**
 * <p>
 * Liste des constantes lies a la norme XSD.
 * </p>
 * 
 */
public interface XmlSchemaConstants {
	
	/**
	 * Schema XML Schema 1999.<br>
	 * http://www.w3.org/1999/XMLSchema
	 */
	String XSD_1999_NAMESPACE = "http://www.w3.org/1999/XMLSchema";

	/**
	 * Schema XML Schema 2000.<br>
	 * http://www.w3.org/2000/10/XMLSchema
	 */
	String XSD_2000_NAMESPACE = "http://www.w3.org/2000/10/XMLSchema";

	/**
	 * Schema XML Schema 2001.<br>
	 * http://www.w3.org/2001/XMLSchema
	 */
	String XSD_2001_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

	/**
	 * Namespace vide.<br>
	 * Permet de donner un namespace vide
	 */
	String NO_NAMESPACE = "";

	/**
	 * Prefixe vide.<br>
	 * Permet de donner un prefixe vide
	 */
	String NO_PREFIX = "";

	/**
	 * chaine vide.<br>
	 */
	String EMPTY_STRING= "";
	/**
	 * Racine W3C.<br>
	 */
	String W3C_NAMESPACE_ROOT = "http://www.w3.org";
}
