package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Ce qui nomme l'entrée d'une opération.
 */
public interface WSType
{
	/**
	 * Implemented by WSTypeRef and WSRequest.
	 */
	String getName();
}
