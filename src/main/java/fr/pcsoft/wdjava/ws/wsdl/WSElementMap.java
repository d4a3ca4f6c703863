/*
 * WSDL node indexing elements by name in a hash map. createElement links each new element back to
 * this map, and findElement narrows a name match by type and format.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.HashMap;
import java.util.Map;

public class WSElementMap extends WSNode
{
	private Map<String, WSElement> elements= null;

	private boolean ordered= false;

	public WSElementMap(QualifiedName pName)
	{
		super(pName);
	}

	private final void addElement(WSElement pElement)
	{
		if (elements == null)
  	  elements= new HashMap<String, WSElement>();
    // Keyed by name, so a second element with the same name replaces the first.
    elements.put(pElement.getName(), pElement);
  }

	final WSElement createElement(String pName)
	{
		WSElement ret= new WSElement(pName); 
		ret.setElementMap(this);
		addElement(ret);
		return ret;
	}

	/**
	 * Returns an element with this name whose type and format fit. A type fits when its name
	 * equals the reference's name, or when the reference name is empty and the element's own type
	 * name matches; a missing reference rejects the element. A null pType or pFormat skips that
	 * test, but a non-null pFormat needs a part type.
	 */
	public WSElement findElement(String pName, WSType pType, WSFormat pFormat)
	{
		if (elements != null)
		{
	    for (WSElement element : elements.values())
	    {
	    	if (element.getName().equals(pName))
	    	{
	    		if (pType != null)
	    		{
	    			WSTypeRef type= element.getTypeRef();
	    			if (type == null ||
	    					(!pType.getName().equals(type.getName()) &&
	    							  (!type.getName().equals("") ||
	    									!pType.getName().equals(element.getTypeName()))))
	    				continue;
	    		}

	    		if (pFormat == null)
	    			return element;
	    		else
	    		{
	    			WSPartType format= element.getPartType();
	    			if (format != null &&
	    					(pFormat.getName().equals(format.getName()) ||
	        			  (format.getName().equals("") &&
	        					pFormat.getName().equals(element.getFormatName()))))
			    		return element;
	    		}
	    	}
	    }
		}
		return null;
  }

	/**
	 * Only stored here; isOrdered is its sole reader in this class.
	 */
	final void setOrdered(boolean pOrdered)
	{
		ordered= pOrdered;
	}

	@Override
	public void release()
	{
		super.release();

		if (elements != null)
    {
      for (WSElement item : elements.values())
      	item.release();
    	elements.clear();
    	elements= null;
    }
	}

	public final boolean isOrdered()
	{
		return ordered;
	}
}
