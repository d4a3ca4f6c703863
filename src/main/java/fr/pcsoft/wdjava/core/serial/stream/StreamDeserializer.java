/*
 * Rebuilds an object from the bytes held by the input variable: they are wrapped in a
 * StreamReader, and the object reads its own content from it in the order StreamOutput wrote it.
 */
package fr.pcsoft.wdjava.core.serial.stream;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.Deserializer;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.Serializable;

import java.io.ByteArrayInputStream;

/**
 * <p>
 * Désérialiseur binaire : relit le buffer écrit par {@link StreamWriter}.
 * </p>
 */
public class StreamDeserializer implements Deserializer
{
  @Override
  public void readWith(WDObjet pVariableEntree, Serializable pObjetAReconstruire) throws SerialException
  {
    pObjetAReconstruire.deserialize(new StreamReader(new ByteArrayInputStream(pVariableEntree.getDonneeBinaire())));
  }
}
