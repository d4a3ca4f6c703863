/*
 * Named call parameter with an address and an optional link to its operation. getRoot reaches the
 * definitions through that link and gives null without it.
 */
package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Représente un paramètre dans un appel.
 */
public class WSParam implements WSReleasable
{
  private WSOperation operation= null;
	private String name= "";
	private String address= "";

	public WSParam(String name)
	{
		this.name= (name == null ? "" : name);
	}

	@Override
	public WSDefinitions getRoot()
	{
		return (operation != null ? operation.getRoot() : null);
	}

	final void setAddress(String pAddress)
	{
		address= pAddress;
	}

	final void setOperation(WSOperation pOperation)
	{
		operation= pOperation;
	}

	@Override
	public void release()
	{
		// The address is kept, but name becomes null, so getName returns null afterwards.
		operation= null;
		name= null;
	}

	public final String getName()
	{
		return name;
	}

	public final WSOperation getOperation()
	{
		return operation;
	}

	public final String getAddress()
	{
		return address;
	}
}
