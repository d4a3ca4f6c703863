/*
 * Exposes the repeated occurrences of one schema element inside a parent entity's SOAP node group
 * as a resizable collection. Items are not stored. Each lookup counts and scans the group's
 * children by the element's XML name, wraps the matching child in a new entity, and keeps that
 * entity in a soft-reference cache indexed by position. Calling get with the index just past the
 * end appends a fresh node. add, clear and copyFrom also edit the group directly, while positional
 * insert and removal raise an error. The cursor built by createParcours rebinds loop values of
 * another element type to this one.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.IWDCollection;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ws.soap.SoapNodeGroup;
import fr.pcsoft.wdjava.ws.soap.SoapProperty;
import fr.pcsoft.wdjava.ws.wsdl.WSDefinitions;
import fr.pcsoft.wdjava.ws.schema.SchemaElement;

import java.lang.ref.SoftReference;

class WSElementArray extends WSXsdEntityBase
{
	/**
	 * Message keys resolved through ResourceMessages. By their use, [0] is formatted with an index
	 * and the count, [1] is raised for a negative index, [2] goes with the type name for
	 * unsupported edits, and [3] goes with the offered type and the element name on a type
	 * mismatch.
	 */
	private static final String[] messages= 
		{
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))
		};
	
	/**
	 * Owner entity: its soapNode is the group holding the items, and its definitions are handed to
	 * each wrapped item.
	 */
	final WDWSEntiteXSD parent;
	/**
	 * Schema element shared by every item; its name selects the group's children and its getItem
	 * gives the item type.
	 */
	final SchemaElement elementType;

	/**
	 * Taken from the parent in the constructor, so the parent's node must already be a
	 * SoapNodeGroup or the cast fails.
	 */
	private SoapNodeGroup nodeList;

	// La liste des caches
	@SuppressWarnings("unchecked")
	private SoftReference<WDWSEntiteXSD>[] cache= null;
	
	
	WSElementArray(WDWSEntiteXSD pParent, WSDefinitions pWSDefinitions, SchemaElement pParentType, SchemaElement pType)
	{
		super(pWSDefinitions, pParentType);
		parent= pParent;
		elementType= pType;
		nodeList= (SoapNodeGroup)parent.soapNode;
	}

	/**
	 * Resolves a zero-based position. Zero returns this object itself, with no scan and no
	 * caching. Otherwise a live cache entry is returned, or the item is rebuilt by walking the
	 * group with indexOfName and counting only nodes with the element name. With pCreer, a
	 * position equal to the count appends a new named node; any other out-of-range or negative
	 * position gives null.
	 */
	@SuppressWarnings("unchecked")
	private WDObjet elementAt(long pIndice, boolean pCreer)
	{
		WDWSEntiteXSD ret= this;

		if (pIndice != 0)
		{
			// Recherche dans le cache
		  if (cache != null && pIndice >= 0 && pIndice < cache.length)
			{
			  SoftReference<WDWSEntiteXSD> ref= cache[(int)pIndice];
			  if (ref != null)
			  {
					ret= ref.get();
					if (ret != null)
						return ret;

					// The referent was collected, so the slot is emptied and the item is rebuilt
					// below.
					cache[(int)pIndice]= null;
			  }
			}

			String name= elementType.getName();

			// Nodes with other names are skipped, so positions count only this element's
			// occurrences.
			final int count= (int)getCount();
			if (pIndice >= 0 && pIndice < count)
			{
				// Balayage de la liste
				int j= 0;
				int node= nodeList.indexOfName(name, 0);
				ret= null;
				// Example: pIndice 2 with named nodes at children 0, 3 and 5 gives j 0, 1 and 2 on
				// those nodes, so child 5 is wrapped.
				while (node >= 0)
				{
					if (j == pIndice)
					{
						ret= new WDWSEntiteXSD(parent.wsDefinitions, elementType);
						ret.soapNode= nodeList.getChild(node);
						break;
					}
					node= nodeList.indexOfName(name, node + 1);
					j++;
				}
			}
			else
			{
				// Only the slot right after the last item may be created, so the collection grows
				// one item at a time; position count+1 still gives null.
				if (pCreer && pIndice == count)
				{
					ret= new WDWSEntiteXSD(parent.wsDefinitions, elementType);
					ret.initNode();
					SoapProperty property= ret.getProperty();
					property.setXmlName(elementType.getName());
					nodeList.addChild(property);
				}
				else
					ret= null;
			}

			// The cache is sized from the count taken after any append, so a just-created item
			// normally fits. An older, shorter cache is widened below; for example a 3-slot cache
			// becomes 4 slots when position 3 is created.
			if (ret != null)
			{
				// Met à jour le cache
				if (cache == null)
					cache= new SoftReference[(int)getCount()];

				if (cache.length - 1 < pIndice)
				{
					SoftReference<WDWSEntiteXSD>[] temp= new SoftReference[(int)pIndice+ 1];
					System.arraycopy(cache, 0, temp, 0, cache.length);
					cache= temp;
				}
				
				cache[(int)pIndice]= new SoftReference<WDWSEntiteXSD>(ret);
			}
			else
				ret= null;
		}

		return ret;
	}

	/**
	 * XORs each char of the array in place with one of five constants chosen by its position
	 * modulo 5, then returns the result as an interned string; the caller's array is overwritten.
	 */
	private static String decode(char[] value)
	{
		int length= value.length;
		for (int i= 0; length > i; i++)
		{
			char c= value[i];
			int xorConstant;

			switch (i % 5)
			{
				case 0:
					xorConstant= 39;
					break;
				case 1:
					xorConstant= 7;
					break;
				case 2:
					xorConstant= 98;
					break;
				case 3:
					xorConstant= 97;
					break;
				default:
					xorConstant= 36;
					break;
			}
			value[i]= (char)(xorConstant ^ c);
		}

		return (new String(value)).intern();
	}

	/**
	 * A one-char input is first XORed with decode's constant for position 4 of each five, so it
	 * goes through two XOR steps.
	 */
	private static char[] toChars(String input)
	{
		char[] ret= input.toCharArray();
		if (ret.length == 1)
		{
			ret[0]= (char)(36 ^ ret[0]);
		}
		return ret;
	}

	/**
	 * All positional insertions and removals raise the same error naming this type; this one then
	 * reports 0 inserted.
	 */
	@Override
  public int insertOccurrences(int indice, WDObjet[] pNewOcc)
	{
		WDErreurManager.raiseError(new String[]{ResourceMessages.getMessage(messages[2]), getNomType()});
		return 0;
	}

	/**
	 * Read-only lookup. Unlike get, the position is zero-based, the collection never grows, and an
	 * out-of-range position gives null.
	 */
	@Override
  public WDObjet getElementAt(long indice)
	{
		return elementAt(indice, false);
	}

	@Override
  public WDObjet getElementByName(String nom)
	{
		return getElement(nom);
	}

	/**
	 * The cursor gets this object both as the array it rebinds to and as the collection it walks.
	 */
	@Override
  public IWDParcours createParcours(WDObjet initial, WDObjet squelette, WDObjet fin, WDObjet increment, boolean etapeRelle, boolean cycle)
  {
	  return new WSElementCursor(this, this, initial, squelette, fin, etapeRelle, cycle);
  }

	/**
	 * Empties the collection down to one blank item. The cache is dropped because positions
	 * change, every node with the element name is removed, and one fresh node built from the item
	 * type is appended under that name.
	 */
	@Override
  public void clear()
	{
	  cache= null;
		// Nettoyage de la liste
    nodeList.removeByName(elementType.getName());
    // Ajout d'un element vide
    SoapProperty ajout= elementType.getItem().toSoapNode();
    ajout.setXmlName(elementType.getName());
    nodeList.addChild(ajout);
	}

	@Override
  public void insert(int indice, WDObjet pInserer)
  {
		WDErreurManager.raiseError(new String[]{ResourceMessages.getMessage(messages[2]), getNomType()});
  }

	@Override
  public void remove(WDObjet pInserer)
	{
		WDErreurManager.raiseError(new String[]{ResourceMessages.getMessage(messages[2]), getNomType()});
	}

	@Override
  public void removeRange(WDObjet initial, WDObjet fin)
	{
		WDErreurManager.raiseError(new String[]{ResourceMessages.getMessage(messages[2]), getNomType()});
	}
	
	/**
	 * Overwrites the first existing named node with the source's element 0 and inserts the rest
	 * right after it, keeping source order. For example, a first node at child 4 and three source
	 * elements put the others at 5 and 6. Nothing is copied when the source is empty or no named
	 * node exists yet.
	 */
	@Override
  public void copyFrom(IWDCollection pValeur)
  {
		final int size= (int)pValeur.getCount();
		cache= null;
		if (size > 0)
		{
			String name= elementType.getName();
			int node= nodeList.indexOfName(name, 0);

			if (node >= 0)
			{
				// Premier élement
				nodeList.getChild(node).setValue(pValeur.getElementAt(0L));

				// Eléments suivants
				for (int i= 1; i < size; i++)
				{
					SoapProperty property= elementType.getItem().toSoapNode();
					property.setValue(pValeur.getElementAt(i));
					property.setXmlName(name);
					nodeList.insertChild(property, node + i);
				}
			}
		}
  }

	@Override
  public int getTypeCode()
	{
		return 2009;
	}

	/**
	 * Appends one item at the end of the group and returns the new count, which is that item's
	 * one-based position. A null argument creates a blank item. Any other value must convert to an
	 * XSD entity whose type is the same kind as the element's item type, or an error naming both
	 * types is raised.
	 */
	@Override
	public int add(WDObjet pInserer)
	{
		WDWSEntiteXSD element;
		if (pInserer == null)
			element= new WDWSEntiteXSD(parent.wsDefinitions, elementType);
		else
		{
			element= pInserer.checkType(WDWSEntiteXSD.class);

			if ((element == null) || (!element.getXsdType().isSameKind(elementType.getItem())))
				WDErreurManager.raiseError(new String[]{ResourceMessages.format(
					messages[3], (element != null ? element.getXsdTypeName() : pInserer.getNomType()),
					elementType.getName())});
		}

		SoapProperty property= element.getProperty();
		// An entity without a node gets one built before it is renamed and attached.
		if (property == null)
		{
			element.initNode();
			property= element.getProperty();
		}

		property.setXmlName(elementType.getName());
		nodeList.addChild(property);

		return (int)getCount();
	}

	@Override
	public Class getElementClass()
	{
		return SchemaElement.class;
	}

	/**
	 * Builds a blank item with its node ready; the item is not attached to the group.
	 */
	@Override
  public WDObjet createElement()
	{
		WDWSEntiteXSD ret= new WDWSEntiteXSD(parent.wsDefinitions, elementType);
		ret.initNode();
		return ret;
	}

	@Override
	public boolean isResizable()
	{
		return true;
	}

	/**
	 * Counted live from the group on every call, so the result follows nodes added or removed
	 * through other code.
	 */
	@Override
	public long getCount()
	{
		return nodeList.countByName(elementType.getName());
	}

	/**
	 * One-based access that can grow the collection: with 3 items, get(4) creates the fourth, and
	 * get(1) maps to position 0 and so returns this object. A negative index raises one error. Any
	 * other position that yields nothing, such as 0, raises the out-of-range error with the index
	 * and count.
	 */
	@Override
	public WDObjet get(int indice)
  {
		if (indice < 0)
			WDErreurManager.raiseError(new String[]{ResourceMessages.getMessage(messages[1])});

		WDObjet ret= elementAt(indice -1, true);
		if (ret == null)
			WDErreurManager.raiseError(new String[]{ResourceMessages.format(
				messages[0], String.valueOf(indice), String.valueOf(getCount()))});
		return ret;
  }

	@Override
  public WDEntier getOccurrence()
  {
	  return new WDEntier(getCount());
  }

	/**
	 * Drops the group and cache references after the base release; item lookups have no group to
	 * use afterwards.
	 */
	@Override
  public void release()
  {
		super.release();
	  nodeList= null;
	  cache= null;
  }
}
