package fr.pcsoft.wdjava.xml;

/**
 * Composant utilisé pour encapsuler la donnée "nom qualifié" manipulée par certains éléments XML.
 */
public class QualifiedName {

	/**
	 * L'espace de nommage.
	 */
	private final String				namespaceUri;
	/**
	 * Le nom local de l'élément.
	 */
	private final String				localName;
	/**
	 * Espace de nommage par défaut, utilisé à la place d'une valeur null.
	 */
	private static final String			DEFAULT_NAMESPACE	= "";
	/**
	 * Mode de comparaison strict (désactivé : comparaison insensible à la casse).
	 */
	private static final boolean		STRICT_MODE			= false;

	/**
	 * Préfixe par défaut, utilisé à la place d'une valeur null.
	 */
	private static final String			DEFAULT_PREFIX	= "";
	
	/**
	 * Le préfixe.
	 */
	private final String				prefix;

	/**
	 * Constructeur de la classe QualifiedName.
	 */
	public QualifiedName(String localName) {
		this(DEFAULT_NAMESPACE, localName, DEFAULT_PREFIX);
	}

	/**
	 * Creation d'un QName a partir de l'URI et du nom local.
	 * 
	 * @param namespaceUri
	 *            -
	 * @param localName
	 *            -
	 */
	public QualifiedName(String namespaceUri,String localName) {
		this(namespaceUri, localName, DEFAULT_PREFIX);
	}
	
	/**
	 * Constructeur de la classe QualifiedName.
	 */
	public QualifiedName(String namespaceUri, String localName, String prefix) {
		super();
		if (namespaceUri == null) {
			namespaceUri = DEFAULT_NAMESPACE;
		}
		if (localName == null) {
			localName = DEFAULT_NAMESPACE;
		}
		if (prefix == null ) {
			prefix = DEFAULT_PREFIX;
		}
		this.namespaceUri = namespaceUri;
		this.localName = localName;
		this.prefix = prefix;
	}

	/**
	 * @return le préfixe associé. Jamais null.
	 */
	public final String getPrefix() {
		return prefix;
	}

	/**
	 * @return l'espace de nommage.
	 */
	public final String getNamespaceUri() {
		return namespaceUri;
	}

	/**
	 * @return le nom local.
	 */
	public final String getLocalName() {
		return localName;
	}

	/**
	 * Implémentation de la méthode {@link Object#equals(Object)}.
	 * 
	 * @param other QualifiedName
	 * @return True s'ils sont égaux, sinon false.
	 */
	@Override
	public boolean equals(Object other) {
		boolean equals = false;
		if (other instanceof QualifiedName) {
			QualifiedName qname = (QualifiedName) other;
			equals = (namespaceUri.equalsIgnoreCase(qname.namespaceUri) && localName.equalsIgnoreCase(qname.localName));
		}
		return equals;
	}

	/**
	 * Implémentation de la méthode {@link Object#hashCode()}.
	 * 
	 * @return Code de hachage (HashCode).
	 */
	@Override
	public int hashCode() {
		return namespaceUri.toLowerCase().hashCode() ^ localName.toLowerCase().hashCode();
	}

}
