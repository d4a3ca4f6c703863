package fr.pcsoft.wdjava.core.serial.json;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.Serializer;
import fr.pcsoft.wdjava.core.serial.SerialException;

public interface JsonWriter extends Serializer
{
  /**
   * <p>
   * Ecrit la variable en paramètre dans le flux de sortie.
   * </p>
   * @param pWdVariable Variable à sérialiser
   */
  public void write(final WDObjet pWdVariable) throws SerialException;

  /**
   * <p>
   * Ecrit une clé de variable et sa valeur dans le flux de sortie.
   * </p>
   * @param pWdVariable variable à sérialiser
   */
  public void writeKey(final String pNomVariable, final WDObjet pWdVariable) throws SerialException;

  /**
   * <p>
   * Ouvre un bloc de tableau
   * </p>
   * 
   * @throws SerialException
   */
  public void beginArray() throws SerialException;

  /**
   * <p>
   * Ouvre un bloc d'objet
   * </p>
   * 
   * @throws SerialException
   */
  public void beginObject() throws SerialException;

  /**
   * <p>
   * Ferme le bloc de tableau.
   * </p>
   * 
   * @throws SerialException
   */
  public void endArray() throws SerialException;

  /**
   * <p>
   * Ferme le bloc d'objet.
   * </p>
   * 
   * @throws SerialException
   */
  public void endObject() throws SerialException;
}
