/*
 * Group node holding an ordered list of child SOAP properties, exposed to ksoap2 as a
 * KvmSerializable. Each child is serialized as a property with its XML name, type, optional
 * namespace and nullable flag. setObject maps incoming data back by matching each serialized
 * property to a child by name. It reuses same-named children in order, copies a template child for
 * extra occurrences, and uses the schema to create simple elements no child matches. reset keeps
 * and resets the first initialCount children and removes every later one, and own links attached
 * children back to the group.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.IndexedCollection;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ws.schema.SchemaDefinition;
import fr.pcsoft.wdjava.ws.schema.SchemaElement;
import fr.pcsoft.wdjava.ws.schema.SchemaItem;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Classe de base des groupes d'élément XML.
 *
 *
 */
public class SoapNodeGroup extends SoapNodeBase implements KvmSerializable, Cloneable
{
	/**
	 * Log messages: index 0 for an unnamed child, 1 for an unsupported setObject input, 2 for an
	 * out-of-range index.
	 */
	final static private String  []  messages      = new String[]{
	                                                               decode(toChars("")),
	                                                               decode(toChars("")), decode(toChars("")),
	};

	/**
	 * Returned by getType, so subclasses report SoapNodeGroup unless they override it.
	 */
	final static private Class   ownClass          = fr.pcsoft.wdjava.ws.soap.SoapNodeGroup.class;

	// --------------------------------------------------------------------------------------
	// Les propriétés suivantes sont liées au XML.
	// --------------------------------------------------------------------------------------
	protected ArrayList<SoapProperty> children     = null;
	protected String             namespace        = null;

	// --------------------------------------------------------------------------------------
	// Les propriétés suivantes sont utilisées à d'autres fins.
	// --------------------------------------------------------------------------------------
	private int                  initialCount     = 0;
	/**
	 * Read by setObject to create children for names no existing child matches; setNull clears it.
	 */
	public SchemaDefinition      schema           = null;

	// --------------------------------------------------------------------------------------
	// Constructeur
	// --------------------------------------------------------------------------------------
	/**
	 * propriete_initialCount : nombre de noeuds fils initiaux de ce noeud,
	 * conservés lors d'une réinitialisation.
	 */
	public SoapNodeGroup(int propriete_initialCount)
	{
		super();
		// The count only sets the list's capacity; the list starts empty either way.
		if (propriete_initialCount == 0)
		{
			children = new ArrayList<SoapProperty>();
		}
		else
		{
			children = new ArrayList<SoapProperty>(propriete_initialCount);
		}
		initialCount = propriete_initialCount;
	}

	// --------------------------------------------------------------------------------------
	// Gestion des fils
	// --------------------------------------------------------------------------------------
	public final void setSchema(SchemaDefinition schemaDef)
	{
		schema = schemaDef;
	}

	/**
	 * Linear scan from startIndex; returns -1 when no child matches or startIndex is at or past
	 * the end.
	 */
	public int indexOfName(String name, int startIndex)
	{
		int result = -1;
		int length = children.size();
		for (int i = startIndex; i < length; i++)
		{
			if (children.get(i).getXmlName().equals(name))
			{
				result = i;
				break;
			}
		}
		return result;
	}

	public void addChild(SoapProperty p)
	{
		// Unnamed children are flagged because lookups such as indexOfName and setObject match
		// children by name.
		DebugLog.check(!p.getXmlName().equals(""), messages[0]);
		children.add(own(p));
	}

	/**
	 * Only SoapNodeBase instances get the back link; other SoapProperty implementations are stored
	 * without an owner.
	 */
	private SoapProperty own(SoapProperty p)
	{
		if (p instanceof SoapNodeBase)
		{
			((SoapNodeBase) p).owner = this;
		}
		return p;
	}

	public SoapProperty getChild(int index)
	{
		SoapProperty p = null;
		// An out-of-range index, or any index on a null list, logs a warning and returns null
		// instead of throwing.
		if (children == null || index < 0 || index >= children.size())
		{
			DebugLog.logWarning(messages[2]);
		}
		else
		{
			p = children.get(index);
		}
		return p;
	}

	public void setChild(SoapProperty elt, int index)
	{
		if (children == null || index < 0 || index >= children.size())
		{
			DebugLog.logWarning(messages[2]);
		}
		else
		{
			// An unnamed replacement takes the replaced child's name, so name lookups on this slot
			// keep working.
			if (elt.getXmlName().equals(""))
			{
				elt.setXmlName(children.get(index).getXmlName());
			}
			children.set(index, own(elt));
		}
	}

	public void insertChild(SoapProperty elt, int index)
	{
		DebugLog.check(!elt.getXmlName().equals(""), messages[0]);
		// Clamps the position. For example, with 3 children index 7 appends at 3, and -2 inserts
		// at 0.
		index = Math.max(0, Math.min(index, children.size()));
		children.add(index, own(elt));
	}

	public void removeByName(String name)
	{
		// Goes backwards so each removal shifts only slots already visited.
		for (int i = children.size() - 1; i >= 0; i--)
		{
			if (children.get(i).getXmlName().equals(name))
			{
				children.remove(i);
			}
		}
	}

	/**
	 * An exact match in this group wins. Otherwise the search descends only into the first child,
	 * recursively when that child is a group, and gives null for a leaf first child or an empty
	 * group.
	 */
	public SoapProperty findByName(String name)
	{
		SoapProperty child = null;
		int index = indexOfName(name, 0);
		if (index >= 0)
		{
			child = getChild(index);
		}
		else if (children.isEmpty() == false)
		{
			child = children.get(0);
			if (child instanceof SoapNodeGroup)
			{
				child = ((SoapNodeGroup) child).findByName(name);
			}
			else
			{
				child = null;
			}
		}
		return child;
	}

	public int countByName(String name)
	{
		int count = 0;
		// Each search restarts just past the previous match. For example, names a,b,a give 0, then
		// 2, then -1, so the count is 2.
		int index = indexOfName(name, 0);
		while (index >= 0)
		{
			count++;
			index = indexOfName(name, index + 1);
		}
		return count;
	}

	// --------------------------------------------------------------------------------------
	// Interface SoapProperty
	// --------------------------------------------------------------------------------------

	@Override
	public boolean isDefined()
	{
		return false;
	}

	@Override
	public boolean isNullable()
	{
		// True only when there is at least one child and every child is nullable; an empty or
		// cleared group is not nullable.
		boolean isNullable = false;
		if (children != null && children.isEmpty() == false)
		{
			int length = children.size();
			isNullable = true;
			for (int i = 0; i < length; i++)
			{
				if (!children.get(i).isNullable())
				{
					isNullable = false;
					break;
				}
			}
		}
		return isNullable;
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// The shallow clone would share the list, so the list is cloned and each slot is replaced
		// by that child's own copy; a child whose copy fails leaves null in its slot.
		SoapNodeGroup c = (SoapNodeGroup) super.clone();
		if (children != null)
		{
			c.children = (ArrayList<SoapProperty>) children.clone();
			int length = children.size();
			for (int i = 0; i < length; i++)
			{
				c.children.set(i, children.get(i).copy());
			}
		}
		return c;
	}

	@Override
	public void setNull()
	{
		// Nulls every descendant recursively, then drops the list and the schema. Afterwards
		// getChild warns and getPropertyCount returns 0, while addChild, indexOfName and toWDObjet
		// throw NullPointerException.
		super.setNull();
		if (children != null)
		{
			Iterator<SoapProperty> it = children.iterator();
			while (it.hasNext())
			{
				it.next().setNull();
			}
			children.clear();
			children = null;
		}
		schema = null;
	}

	/**
	 * Une collection remplit le fils unique puis des copies de celui-ci ;
	 * une autre valeur est affectée au fils unique.
	 */
	@Override
	public void setValue(WDObjet value)
	{
		// Starts at 1 because element 0 goes into the existing child.
		int i = 1;
		IndexedCollection collection = value.checkType(IndexedCollection.class);
		if (collection != null)
		{
			// Only a group with exactly one child takes a collection. Element 0 fills that child,
			// then each later element fills a copy of the previous child, which is added to the
			// group, so 3 elements give 3 children.
			if (getPropertyCount() == 1 && collection.getElementCount() > 0L)
			{
				SoapProperty p = getChild(0);
				p.setValue(collection.getElementAt(0L));
				// Copies are made only if the child reports isDefined; groups return false, so a
				// child that is a group receives only element 0.
				if (p != null && p.isDefined())
				{
					for (; i < collection.getElementCount(); i++)
					{
						p = p.copy();
						p.setValue(collection.getElementAt(i));
						addChild(p);
					}
				}
			}
		}
		else if (getPropertyCount() == 1)
		{
			SoapProperty p = getChild(0);
			if (p != null && p.isDefined())
			{
				p.setValue(value);
			}
		}
	}

	/**
	 * Affecte les fils à partir d'un SoapNodeGroup, d'un KvmSerializable ou
	 * du premier élément d'un Vector.
	 */
	@Override
	public boolean setObject(Object data)
	{
		boolean success = true;

		if (data instanceof SoapNodeGroup)
		{
			// Takes the other group's list object itself, not a copy, so later changes appear in
			// both groups and the children keep their previous owner.
			children = ((SoapNodeGroup) data).children;
		}
		else if (data instanceof KvmSerializable)
		{
			KvmSerializable serial = (KvmSerializable) data;
			// Marks the original slots already filled, so repeated names fill successive
			// same-named children in order. Its size is fixed before the loop, so children
			// appended during it are never marked.
			boolean done[] = new boolean[children.size()];
			SoapProperty p = null;
			PropertyInfo info = new PropertyInfo();
			String name;
			int length = serial.getPropertyCount();

			for (int i = 0; i < length; i++)
			{
				p = null;
				serial.getPropertyInfo(i, null, info);
				name = info.getName();
				int index = indexOfName(name, 0);
				if (index >= 0)
				{
					int dupIndex = index;
					// Skips filled slots and slots beyond done, which are children added by this
					// call. For example, with children a,b and input a,a,a, the first a fills slot
					// 0. The second finds no free a, so a copy of slot 0 is appended at 2. The
					// third skips 0 and 2 and appends another copy at 3.
					while (dupIndex >= 0 && (dupIndex >= done.length || done[dupIndex] == true))
					{
						dupIndex = indexOfName(name, dupIndex + 1);
					}
					if (dupIndex >= 0)
					{
						p = children.get(dupIndex);
						if (dupIndex < done.length)
						{
							done[dupIndex] = true;
						}
					}
					else
					{
						// An extra occurrence gets a reset copy of the first child with that name,
						// appended at the end.
						p = getChild(index).copy();
						p.reset();
						addChild(p);
					}
				}
				if (p != null)
				{
					p.setObject(serial.getProperty(i));
				}
				else if (length == 1)
				{
					// A single unmatched property is treated as a wrapper, and its content is
					// applied to this group instead.
					return setObject(serial.getProperty(0));
				}
				else
				{
					SchemaElement element = null;
					// When several properties arrive, an unmatched name is created from the schema
					// only if its item is simple; complex items and names unknown to the schema
					// are dropped.
					if (schema != null && (element = schema.getElement(name)) != null)
					{
						SchemaItem item = element.getItem();
						if (item != null && item.isComplex() == false)
						{
							p = item.toSoapNode();
							p.setXmlName(element.getName());
							p.setObject(serial.getProperty(i));
							addChild(p);
						}
					}
				}
			}
		}
		else if (data instanceof Vector)
		{
			Vector v = (Vector) data;
			// Only the first element of a Vector is applied; an empty Vector fails.
			success = v.isEmpty() == false ? setObject(v.get(0)) : false;
		}
		else
		{
			// Any other type, null included, fails without changing the children.
			DebugLog.logWarning(messages[1]);
			success = false;
		}
		return success;
	}

	@Override
	public void setProperty(int index, Object property)
	{
		// Out-of-range writes are silently ignored, and the stored value is cast to SoapProperty
		// without going through own.
		if (children == null || index < 0 || index >= children.size())
		{
			return;
		}
		else
		{
			children.set(index, (SoapProperty) property);
		}
	}

	@Override
	public Object getValue()
	{
		// Returns the group itself, so ksoap2 serializes it as a nested KvmSerializable.
		return this;
	}

	@Override
	public Object getProperty(int index)
	{
		// Unlike getChild, an out-of-range index throws IndexOutOfBoundsException from the list.
		return children != null ? children.get(index).getValue() : null;
	}

	@Override
	public int getPropertyCount()
	{
		return children != null ? children.size() : 0;
	}

	@Override
	public Class getType()
	{
		return ownClass;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		if (children != null && (index >= 0 && index < children.size()))
		{
			SoapProperty p = children.get(index);
			// Callers such as setObject reuse one info object across indexes. That is why the
			// transient flag is both set and cleared, and why a namespace from an earlier index
			// remains when this group has none.
			info.name = p.getXmlName();
			info.type = p.getType();
			if (namespace != null)
			{
				info.namespace = namespace;
			}
			if (p.isNullable())
			{
				info.flags |= PropertyInfo.TRANSIENT;
			}
			else
			{
				info.flags &= ~PropertyInfo.TRANSIENT;
			}
		}
	}

	@Override
	public void reset()
	{
		// For example, with initialCount 2 and 5 children, the first 2 are reset and the other 3
		// are removed through the iterator.
		if (children != null)
		{
			Iterator<SoapProperty> it = children.iterator();
			int index = 0;
			while (it.hasNext())
			{
				SoapProperty elt = it.next();
				if (index < initialCount)
				{
					elt.reset();
				}
				else
				{
					it.remove();
				}
				index++;
			}
		}
	}

	@Override
	public final String getName()
	{
		// Returns the namespace, not the XML name kept by getXmlName.
		return namespace;
	}

	public void setNamespace(String ns)
	{
		namespace = ns;
	}

	@Override
	public WDObjet toWDObjet()
	{
		// Only a single-child group converts to its child's value; any other count gives an empty
		// WDChaine.
		if (children.size() == 1)
		{
			return children.get(0).toWDObjet();
		}
		else
		{
			return new WDChaine();
		}
	}

	// Décodage des chaînes masquées par XOR
	private static String decode(char[] chars)
	{
		int blocLength = 5;
		int outIndex = 0;
		final int maxIndex = chars.length;
		final int[] mask = new int[]{111,30,35,98,73};
		while (outIndex < maxIndex)
		{
			chars[outIndex] ^= mask[outIndex % blocLength];
			outIndex++;
		}
		return new String(chars).intern();
	}

	private static char[] toChars(String input)
	{
		char[] chars = input.toCharArray();
		if (chars.length == 1)
		{
			chars[0] ^= 73;
		}
		return chars;

	}
}
