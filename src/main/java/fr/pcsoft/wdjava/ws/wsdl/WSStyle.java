/*
 * The two WSDL binding styles, RPC and document, as plain constants.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public enum WSStyle
{
	RPC,
	DOCUMENT
}
