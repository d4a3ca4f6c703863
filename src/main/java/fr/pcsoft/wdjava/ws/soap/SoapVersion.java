/*
 * The two SOAP protocol versions, 1.1 and 1.2, as plain constants.
 */
package fr.pcsoft.wdjava.ws.soap;

public enum SoapVersion
{
	VERSION_11,
	VERSION_12
}
