/*
 * Base for named WSDL entries that point at a message. The name is never null and defaults to
 * empty, and release drops only the message link.
 */
package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Un élément nommé qui renvoie à un message (liste de parties).
 */
public abstract class WSNamedEntity
{
	private String name= "";
	private WSPartList partList= null;

	public WSNamedEntity()
	{
	}

	WSNamedEntity(String pName)
	{
		setName(pName);
	}

	final void setName(String pName)
	{
		name= (pName == null ? "" : pName);
	}

	final void setPartList(WSPartList pPartList)
	{
		partList= pPartList;
	}

	public final String getName()
	{
		return name;
	}

	public final WSPartList getPartList()
	{
		return partList;
	}

	public void release()
	{
		partList= null;
	}
}
