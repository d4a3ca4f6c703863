/*
 * Describes one method of a WSDL operation: its input element, request, fault response, SOAP
 * action, extensions and optional style. WSOperation.createMethod links it to its operation, and
 * package setters fill in the rest. getRoot goes through the input element. getStyle falls back to
 * the operation when the method has no style of its own.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.Collection;
import java.util.LinkedList;

public class WSMethod implements WSReleasable
{
	/**
	 * By their use, [1] selects document style, [0] is the value expected otherwise, and [2] is
	 * the assertion text.
	 */
	private static final String[] strings= 
		{
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))
		};

	private WSElement input= null;
  private WSOperation operation= null;
	/**
	 * Not null until release, because the constructor turns a null name into an empty one.
	 */
	private String name= "";

	private String soapAction= null;

	private WSRequest request= null;

	private WSFault response= null;

	private LinkedList<WSExtension> extensions= null;

	/**
	 * Le style de l'opération (document ou rpc)
	 */
	private WSStyle	style= null;

	public WSMethod(String pName)
	{
		name= (pName == null ? "" : pName);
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
	  			xorConstant= 33;
	  			break;
	  		case 1:
	  			xorConstant= 92;
	  			break;
	  		case 2:
	  			xorConstant= 46;
	  			break;
	  		case 3:
	  			xorConstant= 24;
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
	 * A one-char input is first XORed with decode's constant for position 4 of each five.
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
	 * Null until an input element is set.
	 */
	@Override
	public WSDefinitions getRoot()
	{
		return (input != null ? input.getRoot() : null);
	}

	final void setOperation(WSOperation pOperation)
	{
		operation= pOperation;
	}

	final void setRequest(WSRequest pRequest)
	{
		request= pRequest;
	}

	final void setResponse(WSFault pFault)
	{
		response= pFault;
	}

	final void setInput(WSElement pInput)
	{
		input= pInput;
	}

	/**
	 * Positionne le style de la méthode
	 */
	final void setStyle(String pStyle)
	{
		// A null style keeps the current one, so getStyle keeps falling back to the operation. A
		// value other than the document name is checked by a debug assertion and still becomes
		// RPC.
		if (pStyle != null)
		{
  		if (pStyle != null && pStyle.equalsIgnoreCase(strings[1]))
  			style= WSStyle.DOCUMENT;
  		else
  		{
  			DebugLog.assertTrue(pStyle.equalsIgnoreCase(strings[0]), strings[2]);
  			style= WSStyle.RPC;
  		}
		}
	}

	/**
	 * Copies the given collection into a new list, so later changes to the caller's collection do
	 * not show here; a null collection makes the LinkedList constructor throw.
	 */
	final void setExtensions(Collection<WSExtension> pExtensions)
	{
		extensions= new LinkedList<WSExtension>(pExtensions);
	}

	final void setSoapAction(String pSOAPAction)
	{
		soapAction= pSOAPAction;
	}

	/**
	 * Releases the request, fault and extensions, but only drops the input and leaves the
	 * operation link in place; getName returns null afterwards.
	 */
	@Override
	public void release()
	{
		input= null;
		name= null;

		if (request != null)
		{
			request.release();
			request= null;
		}

		if (response != null)
		{
			response.release();
			response= null;
		}
		
		if (extensions != null)
  	{
      for (WSExtension item : extensions)
      	item.release();
    	extensions.clear();
    	extensions= null;
  	}
	}

	public final WSRequest getRequest()
	{
		return request;
	}

	public final String getSoapAction()
	{
		return soapAction;
	}

	public final String getName()
	{
		return name;
	}

	public final WSElement getInput()
	{
		return input;
	}

	public final WSOperation getOperation()
	{
		return operation;
	}

	public final WSFault getResponse()
	{
		return response;
	}

	/**
	 * Renvoie le style de cette méthode, ou celui de l'opération s'il n'est pas défini.
	 */
	public WSStyle getStyle()
	{
		// When no style was set, an operation must be linked or this throws NullPointerException.
		return (style != null ? style : operation.getStyle());
	}
}
