/*
 * Walks a WSElementArray with the generic collection cursor. It checks that each current value is
 * an XSD entity and binds it to the array's element type, so values handled in the loop match the
 * group's items.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.IWDCollection;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.collection.WDParcoursCollection;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

class WSElementCursor extends WDParcoursCollection
{
	/**
	 * Message key formatted with the current value's type name and the name NumberUtils gives for
	 * type code 2005.
	 */
	private static final String message= decode(toChars(""));
	
	final WSElementArray array;

	WSElementCursor(WSElementArray pArray, IWDCollection pConteneur, WDObjet initial, WDObjet etape, WDObjet fin, boolean etapeRelle, boolean cycle)
	{
		super(pConteneur, initial, etape, fin, etapeRelle, cycle);

		array= pArray;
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
					xorConstant= 10;
					break;
				case 1:
					xorConstant= 81;
					break;
				case 2:
					xorConstant= 117;
					break;
				case 3:
					xorConstant= 80;
					break;
				default:
					xorConstant= 43;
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
			ret[0]= (char)(43 ^ ret[0]);
		}
		return ret;
	}

	/**
	 * An entity of another element type is rebound in place: it takes the array's definitions and
	 * element, and its old node is detached and cleared. initNode then builds a node starting from
	 * none.
	 */
	@Override
	protected void checkCurrentElement()
	{
  	super.checkCurrentElement();

   	// On vérifie que la donnée est d'un type valide
  	WDWSEntiteXSD entiteXSD= currentElement.checkType(WDWSEntiteXSD.class);
  	if (entiteXSD == null)
		{
  		WDErreurManager.raiseError(ResourceMessages.format(message, currentElement.getNomType(), NumberUtils.getTypeName(2005)));
		}
  	else
		{
  		if (entiteXSD.getXsdElement() != array.elementType)
  		{
  			entiteXSD.wsDefinitions= array.parent.wsDefinitions;
  			entiteXSD.xsdElement= array.elementType;
  			entiteXSD.soapNode.detach();
  			entiteXSD.soapNode= null;
  			entiteXSD.initNode();
  		}
		}
	}
}
