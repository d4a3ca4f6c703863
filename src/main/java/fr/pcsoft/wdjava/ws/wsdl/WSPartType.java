/*
 * Operation output: a named entry whose only data is its message link.
 */
package fr.pcsoft.wdjava.ws.wsdl;

/**
 * La sortie d'une opération.
 */
public class WSPartType extends WSNamedEntity implements WSFormat
{
	public WSPartType()
	{
	}

	public WSPartType(String pName)
	{
		super(pName);
	}
}
