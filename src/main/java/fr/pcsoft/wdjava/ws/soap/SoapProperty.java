package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;

public interface SoapProperty {
	/**
	 * On l insere dans objet 
	 * @param poObjet
	 */
	public void setValue(WDObjet poObjet);

	/**
	 * Affecte le nom XML
	 * @param psXmlName
	 */
	public void setXmlName(String psXmlName);

	/**
	 * Affecte la valeur depuis un Object
	 * @param pObject
	 * @return
	 */
	public boolean setObject(Object pObject);
	
	/**
	 * Type de noeud soap(Voir type dans PropertyInfo)
	 * @return
	 */
	public Class getType();

	/**
	 * Je suis null
	 */
	public void setNull();
	
	/**
	 * Je me reinitialise a un objet vierge retournant les valeurs par defaut
	 */
	public void reset();
	
	/**
	 * Je donne mon nom
	 * @return
	 */
	public String getName();

	/**
	 * Je donne mon nom XML
	 * @return
	 */
	public String getXmlName();

	/**
	 * Je suis nullable ?
	 * @return
	 */
	public boolean isNullable();
		
	/**
	 * Donner ma valeur en tant qu'Object
	 * @return
	 */
	public Object getValue();
	
	/**
	 * Est ce que je suis defini
	 * @return
	 */
	public boolean isDefined();
	
	/**
	 * Transforme en WDObjet
	 * @return
	 */
	public WDObjet toWDObjet();

	/**
	 * Cree une copie 
	 * @return
	 */
	public SoapProperty copy();

	/**
	 * Me retire du groupe qui me contient
	 */
	public void detach();
}
