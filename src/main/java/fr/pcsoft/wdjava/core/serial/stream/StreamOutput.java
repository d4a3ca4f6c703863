package fr.pcsoft.wdjava.core.serial.stream;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.Serializable;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * <p>
 * Flux d'écriture du format binaire : un objet {@link Serializable} s'y écrit lui-même, une valeur simple y est
 * écrite sous forme de chaîne.
 * </p>
 */
public class StreamOutput extends DataOutputStream
{
  public StreamOutput(OutputStream pSortie)
  {
    super(pSortie);
  }

  public void write(WDObjet pValeur) throws IOException
  {
    Serializable lSerializable = pValeur.checkType(Serializable.class);
    if (lSerializable != null) {
      lSerializable.serialize(this);
    } else {
      // writeUTF prefixes a 2-byte length, so a string longer than 65535 encoded bytes fails with
      // an IOException.
      writeUTF(pValeur.getString());
    }
  }
}
