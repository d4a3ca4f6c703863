/*
 * WSDL node holding an insertion-ordered list of parameters. The list is created on the first
 * createAttribute, and parameters are looked up by name.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Iterator;
import java.util.LinkedList;

public class WSAttributeList extends WSNode
{
	private LinkedList<WSParam> attributes= null;

	public WSAttributeList(QualifiedName pParent)
	{
		super(pParent);
	}

	private final void addAttribute(WSParam pItem)
	{
		if (attributes == null)
      attributes= new LinkedList<WSParam>();
    attributes.add(pItem);
  }

	/**
	 * Creates and appends a parameter; names are not checked for duplicates.
	 */
	final WSParam createAttribute(String pName)
	{
		WSParam ret= new WSParam(pName);
		addAttribute(ret);
		return ret;
	}

	/**
	 * Linear search in insertion order, so with duplicate names the first one wins. Null comes
	 * back when the list is absent, empty or has no match.
	 */
	public final WSParam findAttribute(String pName)
	{
		if (attributes != null && attributes.size() > 0)
		{
			Iterator<WSParam> iterator= attributes.iterator();
			WSParam attr;
			do
			{
				if (!iterator.hasNext())
					return null;
				attr= iterator.next();
			}
			while (!attr.getName().equals(pName));
			return attr;
		}
		return null;
  }

	/**
	 * Releases every parameter before dropping the list.
	 */
	@Override
	public void release()
	{
		super.release();
		
		if (attributes != null)
  	{
      for (WSParam item : attributes)
      	item.release();
    	attributes.clear();
    	attributes= null;
  	}
	}

	public final WSParam getFirst()
	{
		return (attributes != null && attributes.size() > 0 ? attributes.get(0) : null);
	}
}
