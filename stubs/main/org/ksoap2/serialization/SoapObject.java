// Stand-in for the ksoap2 library's SoapObject (no registry reached here serves ksoap2): an element with
// named properties, written in the request body and read from the response.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.Hashtable;

public class SoapObject implements KvmSerializable
{
	protected final String namespace;
	protected final String name;
	private final ArrayList<PropertyInfo> infos = new ArrayList<PropertyInfo>();
	private final ArrayList<Object> values = new ArrayList<Object>();

	public SoapObject(String namespace, String name)
	{
		this.namespace = namespace;
		this.name = name;
	}

	public String getNamespace()
	{
		return namespace;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Unlike ksoap2, which stores the value into the PropertyInfo it is given, this stub keeps the
	 * value in a parallel list and leaves info unchanged.
	 */
	public SoapObject addProperty(PropertyInfo info, Object value)
	{
		infos.add(info);
		values.add(value);
		return this;
	}

	@Override
	public Object getProperty(int index)
	{
		return values.get(index);
	}

	@Override
	public int getPropertyCount()
	{
		return values.size();
	}

	@Override
	public void setProperty(int index, Object value)
	{
		values.set(index, value);
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		PropertyInfo p = infos.get(index);
		info.name = p.name;
		info.namespace = p.namespace;
		info.type = p.type;
		info.flags = p.flags;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder(name).append('{');
		for (int i = 0; i < values.size(); i++)
			sb.append(i > 0 ? "; " : "").append(infos.get(i).name).append('=').append(values.get(i));
		return sb.append('}').toString();
	}
}
