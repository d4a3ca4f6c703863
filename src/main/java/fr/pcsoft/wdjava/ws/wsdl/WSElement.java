package fr.pcsoft.wdjava.ws.wsdl;

import java.util.LinkedList;

/**
 * Une opération abstraite : son entrée, sa sortie et sa forme d'échange.
 */
public class WSElement implements WSReleasable
{
	private String name;
	private WSElementMap elementMap= null;
	private WSTypeRef input= null;
	private WSPartType output= null;
	private WSExchangeType exchangeType= WSExchangeType.NONE;
	private String description= null;
	private LinkedList<WSHeader> headers= null;
	private boolean externalReference= false;

	public WSElement(String pName)
	{
		name= (pName == null ? "" : pName);
	}

	final void setElementMap(WSElementMap pElementMap)
	{
		elementMap= pElementMap;
	}

	final void setInput(WSTypeRef pInput)
	{
		input= pInput;
	}

	final void setOutput(WSPartType pOutput)
	{
		output= pOutput;
	}

	final void setExchangeType(WSExchangeType pExchangeType)
	{
		exchangeType= pExchangeType;
	}

	final void setDescription(String pDescription)
	{
		description= pDescription;
	}

	final void setHeaders(LinkedList<WSHeader> pHeaders)
	{
		headers= pHeaders;
	}

	final void setExternalReference(boolean pExternal)
	{
		externalReference= pExternal;
	}

	@Override
	public WSDefinitions getRoot()
	{
		// null until the element is attached to an element map.
		return (elementMap != null ? elementMap.getRoot() : null);
	}

	@Override
	public void release()
	{
		// The name, exchange type, description and external flag survive release.
		elementMap= null;
		input= null;
		output= null;
		headers= null;
	}

	public final String getName()
	{
		return name;
	}

	public final WSTypeRef getTypeRef()
	{
		return input;
	}

	public final WSPartType getPartType()
	{
		return output;
	}

	/**
	 * Le message d'entrée.
	 */
	public final WSPartList getMessage()
	{
		// null when no input is set.
		return (input != null ? input.getPartList() : null);
	}

	/**
	 * Nom implicite de l'entrée (WSDL 1.1 : nom de l'opération, suivi de "Request" si une sortie suit).
	 */
	public final String getTypeName()
	{
		// For example, "GetQuote" gives "GetQuoteRequest" under REQUEST_RESPONSE and stays
		// "GetQuote" otherwise.
		return name + (exchangeType == WSExchangeType.REQUEST_RESPONSE ? "Request" : "");
	}

	/**
	 * Nom implicite de la sortie (nom de l'opération, suivi de "Response" si elle suit une entrée).
	 */
	public final String getFormatName()
	{
		return name + (exchangeType == WSExchangeType.REQUEST_RESPONSE ? "Response" : "");
	}
}
