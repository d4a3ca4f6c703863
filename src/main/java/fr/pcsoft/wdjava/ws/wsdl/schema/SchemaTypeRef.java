package fr.pcsoft.wdjava.ws.wsdl.schema;

/**
 * Les deux dérivations d'un type complexe : par extension et par restriction.
 */
public class SchemaTypeRef
{
	/**
	 * Extension: its reference names the base type whose elements are inherited.
	 */
	private final SchemaRequest inputRequest= new SchemaRequest();
	/**
	 * Restriction: only its elements are used by refresh.
	 */
	private final SchemaRequest outputRequest= new SchemaRequest();

	public final SchemaRequest getInputRequest()
	{
		return inputRequest;
	}

	public final SchemaRequest getOutputRequest()
	{
		return outputRequest;
	}
}
