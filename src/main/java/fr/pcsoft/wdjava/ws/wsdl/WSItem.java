package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.QualifiedName;

/**
 * Une partie d'un message : son nom et le type ou l'élément qui la décrit.
 */
public class WSItem
{
	private final String name;
	private WSPartList partList= null;
	private QualifiedName type= null;

	public WSItem(String pName)
	{
		// A null name becomes "".
		name= (pName == null ? "" : pName);
	}

	final void setPartList(WSPartList pPartList)
	{
		partList= pPartList;
	}

	final void setType(QualifiedName pType)
	{
		type= pType;
	}

	public final QualifiedName getType()
	{
		return type;
	}

	public void release()
	{
		// Only the message link is dropped, and the type stays.
		partList= null;
	}
}
