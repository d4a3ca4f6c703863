package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * <p>
 * Interface définissant une classe sachant sérialiser un objet wlangage.
 * </p>
 * <p>
 * L'implémentation de cette interface possède le format capable d'écrire un
 * objet (json, binaire, xml etc...)
 * </p>
 * <p>
 * Il n'y a pas d'ouverture de fichier dans cette classe car son utilisation peut différer
 * (à partir d'un fichier, à partir d'une variable memo etc...)
 * </p>
 * 
 */
public interface Serializer {

  /**
   * <p>
   * Réinitialise le serializer en libérant son flux d'écriture.
   * </p>
   */
  public void reset();
  
	/**
	 * <p>
	 * Écrit les valeurs de 'objet en sortie' vers la variable wlangage de sortie
   * et le stocke dans 'pVariableSortie'.
   * </p>
   * 
   * @param pObjetASerialiser Objet à sérialiser vers la variable d'entrée.
   * @param pVariableSortie Variable wlangage qui va contenir le 'objet en sortie' formaté
	 */
  public void writeWith(final Serializable pObjetASerialiser, final WDObjet pVariableSortie) throws SerialException ;
  
  /**
   * @return nom du sérialiseur
   */
  public String getName();
}
