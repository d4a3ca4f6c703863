/*
 * WSDL node keeping an ordered list of items, created on the first createItem, with each item
 * linked back to this list. Reads tolerate an absent list: getItem gives null outside 0..count-1,
 * getCount gives 0, and getIterator gives null.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Iterator;
import java.util.LinkedList;

public class WSPartList extends WSNode
{
	private LinkedList<WSItem> items= null;

	/**
	 * Only stored here and read back by isOrdered.
	 */
	private boolean ordered= false;

	public WSPartList(QualifiedName pName)
	{
		super(pName);
	}

	private final void addItem(WSItem pItem)
	{
		if (items == null)
			items= new LinkedList<WSItem>();
		items.add(pItem);
	}

	public final WSItem getItem(int pIndice)
	{
		return (items != null && pIndice >= 0 && pIndice < items.size()
				? items.get(pIndice)
				: null);
	}

	/**
	 * Appends in call order, which fixes the positions getItem uses.
	 */
	final WSItem createItem(String pName)
	{
		WSItem ret= new WSItem(pName);
		ret.setPartList(this);
		addItem(ret);
		return ret;
	}

	final void setOrdered(boolean pOrdered)
	{
		ordered= pOrdered;
	}

	/**
	 * Releases each item before clearing and dropping the list.
	 */
	@Override
	public void release()
	{
		super.release();

		if (items != null)
		{
			for (WSItem item : items)
				item.release();
			items.clear();
			items= null;
		}
	}

	public final int getCount()
	{
		return (items != null ? items.size() : 0);
	}

	public final boolean isOrdered()
	{
		return ordered;
	}

	public Iterator<WSItem> getIterator()
	{
		return (items != null ? items.iterator() : null);
	}
}
