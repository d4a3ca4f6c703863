/*
 * Builds JSON text from WLangage objects through one JSONStringer that every call appends to.
 * writeWith asks the object to serialize itself against this writer. The object opens blocks with
 * beginArray or beginObject, adds entries with write or writeKey, and closes them, and nested
 * serializable values recurse into the same writer. The finished text is then stored as a string
 * in the output variable. Any JSONException raised by the stringer, for instance for a key outside
 * an object, is turned into a SerialException.
 */
package fr.pcsoft.wdjava.core.serial.json;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class JsonWriterImpl implements JsonWriter {
  private static final String[] MESSAGE_KEYS = { unscramble(toScrambledChars("")), unscramble(toScrambledChars("")) };

  /**
   * Holds the whole output in progress; it keeps its state across writeWith calls until reset
   * replaces it.
   */
  private JSONStringer writer = new JSONStringer();

  @Override
  public void reset() {
    writer = new JSONStringer();
  }

  @Override
  public final void write(WDObjet pValue) throws SerialException {
    try {

      // Null or unallocated variables become JSON null rather than failing.
      if (pValue == null || pValue.isAlloue() == false) {
        writer.value(JSONObject.NULL);
      } else {
        Serializable lSerializable = pValue.checkType(Serializable.class);
        if (lSerializable != null) {
          // The serializable value issues its own begin and end calls, nesting its block at the
          // current position in this writer.
          lSerializable.serialize(this);
        } else {
          writer.value(pValue.getJSONValue());
        }
      }

    }
    catch (JSONException ex) {
      throw new SerialException(ResourceMessages.getMessage(MESSAGE_KEYS[0]), ex.getMessage());
    }

  }

  @Override
  public void writeWith(Serializable pObjetASerialiser, WDObjet pVariableSortie) throws SerialException {
    // The object must open and close its outermost block itself; writeWith only collects the
    // result.
    pObjetASerialiser.serialize(this);
    
    // The stringer's text is wrapped in a WLangage string; a second writeWith on the same instance
    // needs reset first, because the stringer keeps its state.
    pVariableSortie.setValeur(StringHelper.createString(writer.toString(),false));
  }

  private static String unscramble(char[] pValue) {
    final int lt = pValue.length;
    for (int i = 0; lt > i; i++) {
      char lCacheChar = pValue[i];
      int lMask = 0;
      switch (i % 5) {
      case 0:
        lMask = 0x4e;
        break;
      case 1:
        lMask = 0x6e;
        break;
      case 2:
        lMask = 0x36;
        break;
      case 3:
        lMask = 0x0b;
        break;
      default:
        lMask = 0x06;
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
      lValue[0] = (char) (lValue[0] ^ 0x06);
    }
    return lValue;
  }

  @Override
  public void writeKey(String pKey, WDObjet pWdVariable) throws SerialException {
    try {
      // The key is written before its value, so writeKey only works between beginObject and
      // endObject.
      writer.key(pKey);

      if (pWdVariable == null || pWdVariable.isAlloue() == false) {
        writer.value(JSONObject.NULL);
      } else {
        Serializable lSerializable = pWdVariable.checkType(Serializable.class);
        if (lSerializable != null) {
          lSerializable.serialize(this);
        } else {
          writer.value(pWdVariable.getJSONValue());

        }
      }

      // JSONException à convertir en SerialException
    } catch (JSONException ex) {
      throw new SerialException(ResourceMessages.getMessage(MESSAGE_KEYS[0]), ex.getMessage());
    }

  }

  @Override
  public String getName() {
    return MESSAGE_KEYS[1];
  }

  @Override
  public final void beginArray() throws SerialException {
    try {

      // Every beginArray and beginObject must be closed by endArray or endObject, innermost first;
      // an unbalanced close throws JSONException, which is converted to SerialException.
      writer.array();
    } catch (JSONException e) {
      throw new SerialException(ResourceMessages.getMessage(MESSAGE_KEYS[0]), e.getMessage());
    }
  }

  @Override
  public void beginObject() throws SerialException {
    try {
      writer.object();
    } catch (JSONException e) {
      throw new SerialException(ResourceMessages.getMessage(MESSAGE_KEYS[0]), e.getMessage());
    }
  }

  @Override
  public void endArray() throws SerialException {
    try {
      writer.endArray();
    } catch (JSONException e) {
      throw new SerialException(ResourceMessages.getMessage(MESSAGE_KEYS[0]), e.getMessage());
    }
  }

  @Override
  public void endObject() throws SerialException {
    try {
      writer.endObject();
    } catch (JSONException e) {
      throw new SerialException(ResourceMessages.getMessage(MESSAGE_KEYS[0]), e.getMessage());
    }
  }
}
