// Stand-in for the ksoap2 library's PropertyInfo (no registry reached here serves ksoap2): name,
// namespace, type and flags of one property of a KvmSerializable.
package org.ksoap2.serialization;

public class PropertyInfo
{
	public static final Class OBJECT_CLASS = Object.class;
	public static final Class STRING_CLASS = String.class;
	public static final Class LONG_CLASS = Long.class;
	/** The property is not written. */
	public static final int TRANSIENT = 1;

	public String name;
	public String namespace;
	public Object type = OBJECT_CLASS;
	public int flags;

	public String getName()
	{
		return name;
	}
}
