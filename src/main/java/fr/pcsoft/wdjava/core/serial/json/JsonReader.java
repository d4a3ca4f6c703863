package fr.pcsoft.wdjava.core.serial.json;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.Deserializer;
import fr.pcsoft.wdjava.core.serial.SerialException;

public interface JsonReader extends Deserializer
{
  
  /**
   * <p>
   * Donne la taille du tableau courant de la stack.
   * </p>
   * @return nombre d'éléments
   */
  public int size() throws SerialException;
  
  /**
   * <p>
   * Récupère l'élément demandé depuis la stack.
   * </p>
   * @param pIndex index où récupérer la variable wlangage
   * @param pVariable variable wlangage à remplir
   */
  public void readAt(final int pIndex, final WDObjet pVariable) throws SerialException;
  
  public void readKey(final String pNomVariable, final WDObjet pVariable) throws SerialException;
}
