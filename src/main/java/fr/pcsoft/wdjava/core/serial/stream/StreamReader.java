/*
 * Reads back what StreamOutput wrote, using DataInputStream primitives.
 */
package fr.pcsoft.wdjava.core.serial.stream;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.Serializable;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * <p>
 * Flux de lecture du format binaire écrit par {@link StreamOutput}.
 * </p>
 */
public class StreamReader extends DataInputStream
{
  public StreamReader(InputStream pEntree)
  {
    super(pEntree);
  }

  public void read(WDObjet pVariable) throws IOException, SerialException
  {
    // A Serializable variable reads its own content. Any other variable takes one modified-UTF-8
    // string, matching what StreamOutput writes for a simple value, and converts it through
    // setValeur.
    Serializable lSerializable = pVariable.checkType(Serializable.class);
    if (lSerializable != null) {
      lSerializable.deserialize(this);
    } else {
      pVariable.setValeur(readUTF());
    }
  }
}
