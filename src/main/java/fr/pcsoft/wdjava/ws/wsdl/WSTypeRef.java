/*
 * Operation input, built exactly like the output type WSPartType.
 */
package fr.pcsoft.wdjava.ws.wsdl;

/**
 * L'entrée d'une opération.
 */
public class WSTypeRef extends WSNamedEntity implements WSType
{
	public WSTypeRef()
	{
	}

	public WSTypeRef(String pName)
	{
		super(pName);
	}
}
