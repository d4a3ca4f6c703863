package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Un élément du modèle WSDL rattaché à sa définition et libérable.
 */
public interface WSReleasable
{
	/**
	 * May be null for a node that is not attached yet, as WSElement shows.
	 */
	WSDefinitions getRoot();

	void release();
}
