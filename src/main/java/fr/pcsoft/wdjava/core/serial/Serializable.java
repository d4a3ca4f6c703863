package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.serial.json.JsonReader;
import fr.pcsoft.wdjava.core.serial.json.JsonWriter;
import fr.pcsoft.wdjava.core.serial.stream.StreamOutput;
import fr.pcsoft.wdjava.core.serial.stream.StreamReader;

import java.io.IOException;

/**
 * <p>
 * Interface définissant une classe sachant sérialiser et désérialiser un objet
 * complexe (tableau, map, classe, composant etc...)
 * </p>
 * 
 * <p>
 * La lecture et l'écriture des variables de cette classe sont faites grâce aux
 * implémentations de {@link Serializer} et {@link Deserializer}.
 * </p>
 */
public interface Serializable
{
  /**
   * <p>
   * Lit les contenu de la variable passé en paramètre depuis le flux et
   * l'assigne à l'objet courant.
   * </p>
   * 
   * @param pEntree Object contenant les données à lire pour rebâtir l'objet
   *          courant.
   */
  public void deserialize(JsonReader pEntree) throws SerialException;
  
  /**
   * <p>
   * Lit les contenu de la variable passé en paramètre depuis le flux et
   * l'assigne à l'objet courant.
   * </p>
   * 
   * @param pEntree Object contenant les données à lire pour rebâtir l'objet
   *          courant.
   */
  public void deserialize(StreamReader pEntree) throws SerialException;

  /**
   * <p>
   * Injecte le contenu de l'objet courant dans le flux de sortie.
   * </p>
   * 
   * @param pSortie Object devant recevoir les valeurs de l'objet courant.
   * 
   * @throws SerialException
   */
  public void serialize(JsonWriter pSortie) throws SerialException;
  
  /**
   * <p>
   * Injecte le contenu de l'objet courant dans le flux de sortie.
   * </p>
   *
   * @param pSortie Object devant recevoir les valeurs de l'objet courant.
   * 
   * @throws IOException
   */
  public void serialize(StreamOutput pSortie) throws IOException;
}
