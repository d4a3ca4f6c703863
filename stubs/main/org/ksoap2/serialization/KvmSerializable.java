// Stand-in for the ksoap2 library's KvmSerializable (no registry reached here serves ksoap2): an object
// whose indexed properties are written as child elements.
package org.ksoap2.serialization;

import java.util.Hashtable;

public interface KvmSerializable
{
	Object getProperty(int index);

	int getPropertyCount();

	void setProperty(int index, Object value);

	void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
