package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.serial.json.JsonReaderImpl;
import fr.pcsoft.wdjava.core.serial.json.JsonWriterImpl;
import fr.pcsoft.wdjava.core.serial.stream.StreamDeserializer;
import fr.pcsoft.wdjava.core.serial.stream.StreamWriter;

/**
 * <p>
 * Fabrique <i>statique</i> de Serializer capable d'intéragir avec les variables
 * wlangage.
 * </p>
 * 
 * <p>
 * Les {@link Serializer} injectent les valeurs de la variable dans un stream
 * spécifique à partir d'une variable wlangage (json, binaire, xml...).
 * </p>
 * 
 * <p>
 * Les {@link Deserializer} doivent comprendre le format de la variable wlangage
 * et la désérialiser dans un buffer qui sera injecté ensuite dans un objet
 * métier.
 * </p>
 * 
 * 
 */
public class SerializerFactory {

  private static final String ERROR_MESSAGE = SerializerFactory.unscramble(SerializerFactory.toScrambledChars(""));

  public static final int MODE_JSON   = 0x400;
  public static final int MODE_BINARY = 0x200;
  public static final int MODE_NONE   = 0x100;

  public static final Deserializer createDeserializer(final int pModeSerialisation) throws SerialException {
    Deserializer lDeserialiseur;
    switch(pModeSerialisation){
      case MODE_JSON:
        lDeserialiseur = new JsonReaderImpl();
        break;
      case MODE_NONE:
        throw new SerialException(ResourceMessages.getMessage(ERROR_MESSAGE));
      default:
        lDeserialiseur = new StreamDeserializer();
        break;
    }
    return lDeserialiseur;
  }

  public static final Serializer createSerializer(final int pModeSerialisation) throws SerialException {
    Serializer lSerialiseur;
    switch(pModeSerialisation){
      case MODE_JSON:
        lSerialiseur = new JsonWriterImpl();
        break;
      case MODE_NONE:
        throw new SerialException(ResourceMessages.getMessage(ERROR_MESSAGE));
      default:
        lSerialiseur = new StreamWriter();
        break;
    }
    return lSerialiseur;
  }

  private static String unscramble(char[] pValue) {
    final int lt = pValue.length;
    for (int i = 0; lt > i; i++) {
      char lCacheChar = pValue[i];
      int lMask = 0;
      switch (i % 5) {
      case 0:
        lMask = 0x56;
        break;
      case 1:
        lMask = 0x64;
        break;
      case 2:
        lMask = 0x29;
        break;
      case 3:
        lMask = 0x69;
        break;
      default:
        lMask = 0x0d;
        break;
      }
      lCacheChar ^= lMask;
      pValue[i] = lCacheChar;
    }
    return new String(pValue).intern();
  }

  private static char[] toScrambledChars(String pValue) {
    char[] lValue = pValue.toCharArray();
    if (lValue.length == 1) {
      lValue[0] = (char) (lValue[0] ^ 0x0d);
    }
    return lValue;
  }


}
