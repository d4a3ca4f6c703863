/*
 * Rebuilds WLangage objects from JSON text by walking a stack of parsed JSON values. readWith
 * parses the input, pushes the root value and hands control to the target's deserialize. That
 * method calls back size, readAt and readKey, which all read the value on top of the stack. When a
 * read lands on a nested serializable variable, readValue pushes the nested array or object and
 * lets that variable deserialize itself against this same reader. It then pops the node, so each
 * level sees its own JSON node. Scalars are handed to the variable as JSON text.
 */
package fr.pcsoft.wdjava.core.serial.json;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDPooObject;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.Serializable;
import fr.pcsoft.wdjava.core.types.WDNull;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonReaderImpl implements JsonReader {
  private static final String[] MESSAGE_KEYS = { unscramble(toScrambledChars("")),
      unscramble(toScrambledChars("")) };

  /**
   * Parsed JSON nodes, innermost first; the head is the array or object that the current
   * deserialize call is reading.
   */
  private LinkedList<Object> stack;

  public JsonReaderImpl() {
    stack = new LinkedList<Object>();

  }

  @Override
  public final int size() throws SerialException {
    // Counts the elements of the array on top of the stack; throws if the top is an object or the
    // stack is empty.
    return currentArray().length();
  }

  @Override
  public final void readAt(int pIndex, WDObjet pVariable) throws SerialException {
    try {
      // JSONArray.get throws JSONException for an index out of range, for example index 3 on a
      // 3-element array, and the library's message is put into the error.
      this.readValue(currentArray().get(pIndex), pVariable);
    } catch (JSONException ex) {
      throw new SerialException(ResourceMessages.formatMessage(MESSAGE_KEYS[0], ex.getMessage()));
    }
  }

  /**
   * Fills one variable from one JSON node; a JSON null gives a WLangage null whatever the
   * variable's type.
   */
  private final void readValue(Object pValue, WDObjet pVariable) throws SerialException {
    // On est sur le cas nul, on met un nul wlangage dans la variable
    if (pValue == JSONObject.NULL) {
      pVariable.setValeur(WDNull.getInstance());
      return;
    }

    // An unallocated object instance is allocated first so that deserialize has an instance to
    // fill.
    final WDPooObject lPoo = pVariable.checkType(WDPooObject.class);
    if (lPoo != null) {
      if(!lPoo.isAlloue()){
        lPoo.allouer();
      }
    }

    Serializable lSerializable = pVariable.checkType(Serializable.class);

    // C'est un objet wlangage, on doit le désérialiser
    if (lSerializable != null) {
      // A serializable target needs a JSON array or object; a scalar such as 12 or "abc" for it is
      // an error.
      if (pValue instanceof JSONArray || pValue instanceof JSONObject) {
        // On ajoute l'objet courant au début de la stack
        stack.addFirst(pValue);
        // On le traite
        lSerializable.deserialize(this);
        // on retire l'objet courant de la stack
        stack.removeFirst();
      } else {
        throw new SerialException(ResourceMessages.getMessage(MESSAGE_KEYS[0]));
      }
    } else {
      // Any non-serializable target gets the node as JSON text; for example, the number 12 arrives
      // as "12".
      pVariable.setJSONValue(pValue.toString());
    }
  }

  @Override
  public void readWith(WDObjet pVariableEntree, Serializable pObjetAReconstruire) throws SerialException {
    try {
      final String lTextJson;

      // Lecture du contenu de la variable en entrée selon si c'est un tampon
      // binaire ou une chaîne
      if (pVariableEntree.isMemoBinaire()) {
        // Récupération du memo
        lTextJson = NumberUtils
            .bytesToString(pVariableEntree.getDonneeBinaire(), MESSAGE_KEYS[1]);
      } else {
        lTextJson = pVariableEntree.getString();
      }

      // construction de la stack de lecture avec la chaîne
      JSONTokener lTokener = new JSONTokener(lTextJson);
      // nextValue reads only the first JSON value of the text, which becomes the root that the
      // target's deserialize finds on top of the stack.
      stack.addFirst(lTokener.nextValue());

      // Lecture de la structure
      pObjetAReconstruire.deserialize(this);

      // structure non valide
    } catch (JSONException ex) {
      // Malformed JSON ends here, with the parser's message kept as details.
      throw new SerialException(ResourceMessages.getMessage(MESSAGE_KEYS[0]),
          ex.getMessage());
    }

  }

  private static String unscramble(char[] pValue) {
    final int lt = pValue.length;
    for (int i = 0; lt > i; i++) {
      char lCacheChar = pValue[i];
      int lMask = 0;
      switch (i % 5) {
      case 0:
        lMask = 0x3b;
        break;
      case 1:
        lMask = 0x2f;
        break;
      case 2:
        lMask = 0x4e;
        break;
      case 3:
        lMask = 0x33;
        break;
      default:
        lMask = 0x46;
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
      lValue[0] = (char) (lValue[0] ^ 0x46);
    }
    return lValue;
  }

  @Override
  public final void readKey(String pKey, WDObjet pVariable) throws SerialException {
    try {
      final JSONObject lCurrentObject = currentObject();
      // A key missing from the JSON object leaves the variable untouched instead of failing.
      if (lCurrentObject.has(pKey)) {
        readValue(lCurrentObject.get(pKey), pVariable);
      }
    } catch (JSONException ex) {
      throw new SerialException(ResourceMessages.formatMessage(MESSAGE_KEYS[0], ex.getMessage()));
    }
  }

  public final JSONArray currentArray() throws SerialException {
    // Both accessors only peek; pushing and popping belong to readWith and readValue.
    if (stack == null || stack.isEmpty() || !(stack.peek() instanceof JSONArray)) {
      throw new SerialException("");
    }
    return (JSONArray) stack.peek();
  }

  public final JSONObject currentObject() throws SerialException {
    if (stack == null || stack.isEmpty() || !(stack.peek() instanceof JSONObject)) {
      throw new SerialException("");
    }
    return (JSONObject) stack.peek();
  }

}
