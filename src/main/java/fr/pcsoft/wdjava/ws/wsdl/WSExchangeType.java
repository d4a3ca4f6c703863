package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Forme d'échange d'une opération : selon la présence et l'ordre de l'entrée et de la sortie.
 */
public enum WSExchangeType
{
	/**
	 * This is the default in WSElement. Only REQUEST_RESPONSE adds the implicit name suffixes.
	 */
	NONE,
	ONE_WAY,
	REQUEST_RESPONSE,
	SOLICIT_RESPONSE,
	NOTIFICATION
}
