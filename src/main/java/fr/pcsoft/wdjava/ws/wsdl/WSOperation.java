/*
 * WSDL operation node owning its methods, plus an element map, a one-way flag, a SOAP version and
 * a style. createMethod links each new method back here, which lets a method without its own style
 * use this one. The defaults are SoapVersion.VERSION_11 and RPC until the setters change them.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ws.soap.SoapVersion;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Iterator;
import java.util.LinkedList;

public class WSOperation extends WSNode
{
	/**
	 * Text for the debug assertion in setStyle.
	 */
	private static final String ASSERT_MESSAGE= decode(toChars(""));

	/**
	 * Public style names, compared without regard to case in setStyle.
	 */
	public static final String STYLE_RPC= decode(toChars(""));
	public static final String STYLE_DOCUMENT= decode(toChars(""));

	private WSElementMap elementMap= null;
	private LinkedList<WSMethod> methods= null;

	private boolean oneWay= false;

	/**
	 * La version SOAP de l'opération
	 */
	private SoapVersion	soapVersion= SoapVersion.VERSION_11;

	/**
	 * Le style de l'opération (document ou rpc)
	 */
	private WSStyle	style= WSStyle.RPC;

	public WSOperation(QualifiedName pName)
	{
		super(pName);
	}

	/**
	 * The method list is created on first use and keeps creation order.
	 */
	private final void addMethod(WSMethod pWSMethod)
	{
		if (methods == null)
		  methods= new LinkedList<WSMethod>();
		methods.add(pWSMethod);
	}

	/**
	 * XORs each char of the array in place with one of five constants chosen by its position
	 * modulo 5, then returns the interned string.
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
	  			xorConstant= 120;
	  			break;
	  		case 1:
	  			xorConstant= 68;
	  			break;
	  		case 2:
	  			xorConstant= 6;
	  			break;
	  		case 3:
	  			xorConstant= 88;
	  			break;
	  		default:
	  			xorConstant= 57;
	  			break;
	  	}
	  	value[i]= (char)(xorConstant ^ c);
	  }
	
	  return (new String(value)).intern();
	}

	/**
	 * A one-char input is first XORed with decode's constant for position 4 of each five.
	 */
	private static char[] toChars(String input)
	{
	  char[] ret= input.toCharArray();
	  if (ret.length == 1)
	  {
	  	ret[0]= (char)(57 ^ ret[0]);
	  }
	  return ret;
	}

	final void setElementMap(WSElementMap pElementMap)
	{
		elementMap= pElementMap;
	}

	final void setSoapVersion(SoapVersion pSoapVersion)
	{
		soapVersion= pSoapVersion;
	}

	/**
	 * Positionne le style de l'opération
	 */
	final void setStyle(String pStyle)
	{
		// Null keeps the current style, RPC by default. The document name selects DOCUMENT; any
		// other value is checked against the RPC name by a debug assertion and becomes RPC anyway.
		if (pStyle != null)
		{
  		if (pStyle.equalsIgnoreCase(STYLE_DOCUMENT))
  			style= WSStyle.DOCUMENT;
  		else
  		{
  			DebugLog.assertTrue(pStyle.equalsIgnoreCase(STYLE_RPC), ASSERT_MESSAGE);
  			style= WSStyle.RPC;
  		}
		}
	}
	
	final void setOneWay(boolean pOneWay)
	{
		oneWay= pOneWay;
	}

	/**
	 * Crée une méthode rattachée à cette opération.
	 */
	final WSMethod createMethod(String pName)
	{
		// The back link lets the method's getStyle fall back to this operation's style.
		WSMethod ret= new WSMethod(pName);
		ret.setOperation(this);
		addMethod(ret);
		return ret;
	}

	/**
	 * Releases and drops every method, while the element map is only dropped, not released.
	 */
	@Override
	public void release()
	{
		super.release();
		
		elementMap= null;

		if (methods != null)
  	{
      for (WSMethod item : methods)
      	item.release();
    	methods.clear();
    	methods= null;
  	}
	}

	public final WSElementMap getElementMap()
	{
		return elementMap;
	}

	public final boolean isOneWay()
	{
		return oneWay;
	}

	/**
	 * Renvoie la liste des éléments de cette opération.
	 */
	public final Iterator<WSMethod> getMethods()
	{
	  // Returns null rather than an empty iterator when no method was created, so callers must
	  // check.
	  return (methods != null ? methods.iterator(): null);
	}

	/**
	 * Renvoie la version SOAP de cette opération
	 */
	public final SoapVersion getSoapVersion()
	{
		return soapVersion;
	}

	/**
	 * Renvoie le style (document, rpc) de cette opération.
	 */
	public WSStyle getStyle()
	{
		return style;
	}
}
