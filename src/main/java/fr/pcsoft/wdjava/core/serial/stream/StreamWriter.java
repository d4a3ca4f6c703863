/*
 * Serializes an object into a fresh in-memory byte stream through StreamOutput, then stores the
 * bytes as a WDBuffer in the output variable.
 */
package fr.pcsoft.wdjava.core.serial.stream;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.Serializable;
import fr.pcsoft.wdjava.core.serial.Serializer;
import fr.pcsoft.wdjava.core.types.WDBuffer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * <p>
 * Sérialiseur binaire : l'objet est écrit dans un buffer.
 * </p>
 */
public class StreamWriter implements Serializer
{
  private ByteArrayOutputStream flux;

  @Override
  public void reset()
  {
    flux = null;
  }

  @Override
  public void writeWith(Serializable pObjetASerialiser, WDObjet pVariableSortie) throws SerialException
  {
    flux = new ByteArrayOutputStream();
    try {
      StreamOutput lSortie = new StreamOutput(flux);
      pObjetASerialiser.serialize(lSortie);
      // Flushing before the bytes are copied makes sure everything written through the data stream
      // has reached the byte array.
      lSortie.flush();
    } catch (IOException ex) {
      throw new SerialException(ex.getMessage());
    }
    // The buffer keeps every byte, since WDBuffer maps bytes to characters one to one.
    pVariableSortie.setValeur(new WDBuffer(flux.toByteArray()));
  }

  @Override
  public String getName()
  {
    return "binaire";
  }
}
