package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Ce qui nomme la sortie d'une opération.
 */
public interface WSFormat
{
	/**
	 * Implemented by WSPartType and WSFault.
	 */
	String getName();
}
