/*
 * Adapts an array or a structure to the binary and JSON formats. enfant wraps nested arrays and
 * structures again, so the walk recurses, while simple values are written or read as they are. In
 * binary, an array is its count followed by its elements, and a structure is its count of
 * serializable members followed by name and value pairs. JSON uses an array, or an object keyed by
 * the members' language names. Reading refills the array at the size read and, for a structure,
 * matches members by name.
 */
package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.serial.json.JsonReader;
import fr.pcsoft.wdjava.core.serial.json.JsonWriter;
import fr.pcsoft.wdjava.core.serial.stream.StreamOutput;
import fr.pcsoft.wdjava.core.serial.stream.StreamReader;
import fr.pcsoft.wdjava.core.types.tableau.TableauRow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Un tableau ou une structure vus comme {@link Serializable} : un tableau s'écrit par ses éléments, une structure par
 * ses membres sérialisables, retrouvés par leur nom à la lecture.
 * </p>
 */
public class WDSerialisable extends WDObjet implements Serializable
{
  private final WDObjet valeur;

  public WDSerialisable(WDObjet pValeur)
  {
    // The value is resolved once here, and every method works on that resolved object.
    valeur = pValeur.getValeur();
  }

  @Override
  public WDObjet getValeur()
  {
    return valeur;
  }

  /** Le tableau ou la structure enveloppés pour la sérialisation, ou la valeur simple telle quelle. */
  private static WDObjet enfant(WDObjet pValeur)
  {
    WDObjet lValeur = pValeur.getValeur();
    return lValeur instanceof TableauRow || lValeur instanceof WDStructure ? new WDSerialisable(lValeur) : pValeur;
  }

  private List<WDClasse.Membre> membres()
  {
    List<WDClasse.Membre> lMembres = new ArrayList<WDClasse.Membre>();
    for (WDClasse.Membre lMembre : ((WDStructure) valeur).getListeMembres()) {
      // Static members and members not flagged serializable are left out, both when writing and
      // when reading.
      if (lMembre.m_bSerialisable && !lMembre.m_bStatique) {
        lMembres.add(lMembre);
      }
    }
    return lMembres;
  }

  /** Vide le tableau puis lui donne pTaille éléments neufs. */
  private TableauRow redimensionner(int pTaille)
  {
    TableauRow lTableau = (TableauRow) valeur;
    lTableau.removeAll();
    for (int i = 0; i < pTaille; i++) {
      lTableau.addElement(null);
    }
    return lTableau;
  }

  @Override
  public void serialize(StreamOutput pSortie) throws IOException
  {
    if (valeur instanceof TableauRow) {
      TableauRow lTableau = (TableauRow) valeur;
      // The count is written as a 4-byte int before the elements. Array elements are fetched by
      // getElement from 1 up to the count.
      pSortie.writeInt((int) lTableau.getElementCount());
      for (int i = 1; i <= lTableau.getElementCount(); i++) {
        pSortie.write(enfant(lTableau.getElement(i)));
      }
    } else {
      List<WDClasse.Membre> lMembres = membres();
      pSortie.writeInt(lMembres.size());
      for (WDClasse.Membre lMembre : lMembres) {
        pSortie.writeUTF(lMembre.m_strNomMembreWL);
        pSortie.write(enfant(lMembre.m_refMembre));
      }
    }
  }

  @Override
  public void deserialize(StreamReader pEntree) throws SerialException
  {
    try {
      int lNombre = pEntree.readInt();
      if (valeur instanceof TableauRow) {
        TableauRow lTableau = redimensionner(lNombre);
        for (int i = 1; i <= lNombre; i++) {
          pEntree.read(enfant(lTableau.getElement(i)));
        }
      } else {
        for (int i = 0; i < lNombre; i++) {
          // Each pair's name is read before its value. For a structure, get raises a language
          // error on a name it doesn't know, which ends the read.
          pEntree.read(enfant(valeur.get(pEntree.readUTF())));
        }
      }
    } catch (IOException ex) {
      // Stream failures, such as data ending early, come out as a SerialException carrying the I/O
      // message.
      throw new SerialException(ex.getMessage());
    }
  }

  @Override
  public void serialize(JsonWriter pSortie) throws SerialException
  {
    if (valeur instanceof TableauRow) {
      TableauRow lTableau = (TableauRow) valeur;
      pSortie.beginArray();
      for (int i = 1; i <= lTableau.getElementCount(); i++) {
        pSortie.write(enfant(lTableau.getElement(i)));
      }
      pSortie.endArray();
    } else {
      pSortie.beginObject();
      for (WDClasse.Membre lMembre : membres()) {
        pSortie.writeKey(lMembre.m_strNomMembreWL, enfant(lMembre.m_refMembre));
      }
      pSortie.endObject();
    }
  }

  @Override
  public void deserialize(JsonReader pEntree) throws SerialException
  {
    if (valeur instanceof TableauRow) {
      // The array is sized from the JSON array's size. Positions are 0-based in JSON and 1-based
      // in the array, hence i - 1.
      TableauRow lTableau = redimensionner(pEntree.size());
      for (int i = 1; i <= lTableau.getElementCount(); i++) {
        pEntree.readAt(i - 1, enfant(lTableau.getElement(i)));
      }
    } else {
      for (WDClasse.Membre lMembre : membres()) {
        pEntree.readKey(lMembre.m_strNomMembreWL, enfant(lMembre.m_refMembre));
      }
    }
  }
}
