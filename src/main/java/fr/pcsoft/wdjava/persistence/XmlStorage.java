/*
 * Keeps persisted UI state in a DOM document held either in a file or in a WDObjet string, chosen
 * by the mode given to the constructor. Element paths are resolved by findElementByPath through
 * findOrCreateChild, which can create missing elements. Values are stored as text children with
 * setElementText and read back with getElementText. A control value is returned only when its
 * stored checksum and QUID still match the control. Window layout, group data and global flags are
 * stored under fixed child tags and read back as WDEntier arrays that hold null for missing parts.
 * Changes stay in memory until save() writes the document to the file or into the memory object.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.file.FileHelper;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.champs.ControlElement;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringWriter;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlStorage extends PersistenceStorage {
   /**
    * Mode values passed to the constructor: MODE_FILE reads and writes a file, and MODE_MEMORY
    * keeps the XML text in a WDObjet.
    */
   static final int MODE_FILE = 0;
   static final int MODE_MEMORY = 1;
   /**
    * First path segment that buildNodeName and splitKey put at the start of every control, window
    * and key path.
    */
   private static final String rootTag;
   private static final String secondaryTag;
   /**
    * Decoded tag and property names: 9 holds a checksum, 10 a control value, 11 a QUID, 17 an
    * integer value, 5/1/4 position, size and state, 12 to 16 the five group texts, 2 the flags
    * node, 3/7/6 the flags, 8 a pattern stripped from keys, 18 to 21 transformer output settings
    * and 0 a log tag.
    */
   private static final String[] tagNames;
   /**
    * Set only in file mode; save and clearAll resolve the file from it again each time.
    */
   private String filePath = "";
   private int mode = 0;
   /**
    * Set only in memory mode; save writes the serialized XML into it and clearAll empties it.
    */
   private WDObjet memoryObject = null;
   /**
    * Can stay null when no document builder can be created; findElementByPath and save then do
    * nothing.
    */
   private Document document;

   static {
      rootTag = decrypt(toChars(""));
      secondaryTag = decrypt(toChars(""));
      tagNames = new String[]{decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars(""))};
   }

   public XmlStorage(Object source, int mode) {
      super();
      this.mode = mode;
      if (this.mode == MODE_FILE) {
         File file = FileHelper.getFile(source.toString());
         this.filePath = file.getPath();
         // A missing file is not an error: the storage starts with an empty document, and save
         // creates the file later.
         if (!file.exists()) {
            this.document = this.createEmptyDocument();
            return;
         }

         // A file that fails to parse is logged and replaced by an empty document, so the stored
         // state is dropped and save overwrites the file.
         try {
            this.document = createSafeFactory().newDocumentBuilder().parse(file);
         } catch (Exception e) {
            DebugLog.log(tagNames[0], e);
            this.document = this.createEmptyDocument();
         }
      } else {
         Object value;
         // Any source that is not a WDObjet is replaced by an empty WDChaine, which takes the
         // empty-document branch below.
         if (source != null && source instanceof WDObjet) {
            value = source;
         } else {
            value = new WDChaine("");
         }

         this.memoryObject = (WDObjet)value;
         if (this.memoryObject.getString().equals("")) {
            try {
               this.document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            } catch (Exception e) {
            }
         } else {
            // Non-empty text is parsed as XML; if parsing fails, an empty document from the same
            // factory takes its place.
            ByteArrayInputStream stream = new ByteArrayInputStream(NumberUtils.toBytes(this.memoryObject.getString()));
            DocumentBuilderFactory factory = createSafeFactory();

            try {
               this.document = factory.newDocumentBuilder().parse(stream);
            } catch (Exception e) {
               try {
                  this.document = factory.newDocumentBuilder().newDocument();
               } catch (ParserConfigurationException e2) {
               }
            }
         }
      }

   }

   // parser factory with external entities and DTDs disabled where the platform supports it
   private static DocumentBuilderFactory createSafeFactory() {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      String[] features = new String[]{"http://xml.org/sax/features/external-general-entities", "http://xml.org/sax/features/external-parameter-entities", "http://apache.org/xml/features/nonvalidating/load-external-dtd"};

      // Each feature is set on its own, so a feature the platform rejects does not stop the others
      // from being set.
      for(String feature : features) {
         try {
            factory.setFeature(feature, false);
         } catch (Exception e) {
         }
      }

      return factory;
   }

   /**
    * Looks up the first matching descendant without creating it and returns its first text child
    * that is not exactly "\n"; returns null when the parent, the child or such text is missing.
    */
   private String getElementText(Element parent, String tag) {
      int index = 0;
      if (parent != null) {
         Element child = this.findOrCreateChild(parent, tag, false);
         if (child != null) {
            NodeList childNodes = child.getChildNodes();

            for(; index < childNodes.getLength(); ++index) {
               Node node = childNodes.item(index);
               // text node
               if (node.getNodeType() == Node.TEXT_NODE) {
                  String nodeValue = node.getNodeValue();
                  if (!nodeValue.equals("\n")) {
                     return nodeValue;
                  }
               }
            }
         }
      }

      return null;
   }

   /**
    * The first token is searched across the whole document, and each later token only beneath the
    * element found before it. With create false, the first missing segment ends the walk with
    * null; with create true, missing segments are created. A path with no tokens gives null.
    */
   private Element findElementByPath(String path, boolean create) {
      Element result = null;
      if (this.document != null) {
         StringTokenizer tokenizer = new StringTokenizer(path, "");
         Element current = null;
         Element parent = null;

         while(tokenizer.hasMoreElements()) {
            // A null parent on the first pass makes findOrCreateChild search the whole document.
            current = this.findOrCreateChild(parent, tokenizer.nextToken(), create);
            if (current == null) {
               return result;
            }

            parent = current;
         }

         result = current;
      }

      return result;
   }

   /**
    * getElementsByTagName searches all descendants in document order, not only direct children, so
    * the first match at any depth is returned; a created element is appended to the parent, or to
    * the document itself when the parent is null.
    */
   private Element findOrCreateChild(Element parent, String tag, boolean create) {
      Element created;
      if (parent == null) {
         NodeList elements = this.document.getElementsByTagName(tag);
         if (elements != null && elements.getLength() >= 1) {
            return (Element)elements.item(0);
         }

         if (create) {
            created = this.document.createElement(tag);
            this.document.appendChild(created);
            return created;
         }
      } else {
         NodeList elements = parent.getElementsByTagName(tag);
         if (elements != null && elements.getLength() >= 1) {
            return (Element)elements.item(0);
         }

         if (create) {
            created = this.document.createElement(tag);
            parent.appendChild(created);
            return created;
         }
      }

      return null;
   }

   /**
    * Creates the child when it is missing. If its first child is a text node, that text is
    * replaced; otherwise a new text node is appended after the existing children.
    */
   private void setElementText(Element parent, String tag, String text) {
      if (parent != null) {
         Element child = this.findOrCreateChild(parent, tag, true);
         Node firstChild = child.getFirstChild();
         if (firstChild != null && firstChild.getNodeType() == Node.TEXT_NODE) {
            firstChild.setNodeValue(text);
         } else {
            child.appendChild(this.document.createTextNode(text));
         }
      }

   }

   /**
    * Removes only the first matching element found beneath the parent and returns true when it did
    * so.
    */
   private boolean removeChildElement(Element parent, String tag) {
      boolean removed = false;
      if (parent != null) {
         Element child = this.findOrCreateChild(parent, tag, false);
         if (child != null) {
            parent.removeChild(child);
            removed = true;
         }
      }

      return removed;
   }

   /**
    * Returns null when no document builder can be created, and the caller then keeps a null
    * document.
    */
   private Document createEmptyDocument() {
      Document emptyDocument;
      try {
         emptyDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
         emptyDocument.createElement(rootTag);
      } catch (ParserConfigurationException e) {
         return null;
      }

      return emptyDocument;
   }

   /**
    * XORs each char in place with a key picked by its position modulo 5 (71, 84, 73, 17, 48), so
    * position 6 uses 84; the result is interned.
    */
   private static String decrypt(char[] chars) {
      int index = 0;

      for(int length = chars.length; length > index; ++index) {
         char current = chars[index];
         int key;
         switch(index % 5) {
         case 0:
            key = 71;
            break;
         case 1:
            key = 84;
            break;
         case 2:
            key = 73;
            break;
         case 3:
            key = 17;
            break;
         default:
            key = 48;
         }

         chars[index] = (char)(current ^ key);
      }

      return (new String(chars)).intern();
   }

   /**
    * Only a one-character input is changed here: it is XORed with 48 before decrypt XORs it again
    * with 71.
    */
   private static char[] toChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 48);
      }

      return chars;
   }

   /**
    * Reads the integer value only when the stored checksum equals the control's; a missing
    * checksum yields null because equals(null) is false.
    */
   @Override
   public WDEntier getControlEntiers(ControlElement control) {
      WDEntier result = null;
      Element element = this.findElementByPath(this.buildNodeName((UIElement)control), false);
      if (element != null) {
         String text = this.getElementText(element, tagNames[9]);
         if (control.getChecksum().equals(text)) {
            text = this.getElementText(element, tagNames[17]);
            if (text != null) {
               result = new WDEntier(text);
            }
         }
      }

      return result;
   }

   /**
    * Reuses the node name cached on the control unless it is empty or belongs to another storage
    * type, then creates the path before writing.
    */
   @Override
   public void saveControlValue(ControlElement control, String value) {
      String nodeName = control.getNomNoeudPersistance();
      if (nodeName.equals("") || control.getTypeSupportPersistance() != this.getStorageType()) {
         nodeName = this.buildNodeName((UIElement)control);
         control.setNomNoeudPersistance(nodeName, this.getStorageType());
      }

      Element element = this.findElementByPath(nodeName, true);
      if (element != null) {
         this.setElementText(element, tagNames[10], value);
         this.setElementText(element, tagNames[9], control.getChecksum());
         // The QUID is stored as decimal text, for example 42 becomes "42"; loadControlValue
         // compares it the same way.
         this.setElementText(element, tagNames[11], "" + control.getQUID());
      }

   }

   /**
    * Creates the path elements when they are missing and stores the value as text under a child
    * named after the last key token.
    */
   @Override
   public void saveKeyValue(String key, String value) {
      String[] parts = this.splitKey(key);
      Element element = this.findElementByPath(parts[0], true);
      if (element != null) {
         this.setElementText(element, parts[1], value);
      }

   }

   /**
    * The path is used exactly as given, without the rootTag prefix or space replacement that
    * buildNodeName applies.
    */
   @Override
   public void saveLayoutInfo(String path, String position, String size, String state, String checksum) {
      Element element = this.findElementByPath(path, true);
      if (element != null) {
         this.setElementText(element, tagNames[5], position);
         this.setElementText(element, tagNames[1], size);
         this.setElementText(element, tagNames[4], state);
         this.setElementText(element, tagNames[9], checksum);
      }

   }

   /**
    * When grouped is false it writes the value and checksum that getControlEntiers reads back.
    * When grouped is true it writes the five texts that getLayoutEntiers reads back in the same
    * tag order: 12, 14, 13, 15, 16.
    */
   @Override
   public void saveGroupInfo(String path, String value, String text1, String text2, String text3, String text4, String text5, String checksum, boolean grouped) {
      Element element = this.findElementByPath(path, true);
      if (element != null) {
         if (!grouped) {
            this.setElementText(element, tagNames[17], value);
            this.setElementText(element, tagNames[9], checksum);
         } else {
            this.setElementText(element, tagNames[12], text1);
            this.setElementText(element, tagNames[14], text2);
            this.setElementText(element, tagNames[13], text3);
            this.setElementText(element, tagNames[15], text4);
            this.setElementText(element, tagNames[16], text5);
         }
      }

   }

   @Override
   public void saveFlags(String position, String size, boolean state, boolean option1, boolean option2, boolean withLayout) {
      // All flags live under one fixed node; getDefaultSizes reads the same tags back into its
      // slots.
      Element element = this.findElementByPath(tagNames[2], true);
      if (element != null) {
         if (withLayout) {
            this.setElementText(element, tagNames[5], position);
            this.setElementText(element, tagNames[1], size);
            String stateText;
            if (state) {
               stateText = "";
            } else {
               stateText = "";
            }

            this.setElementText(element, tagNames[4], stateText);
         }

         String flagText;
         if (option1) {
            flagText = "";
         } else {
            flagText = "";
         }

         this.setElementText(element, tagNames[3], flagText);
         if (option2) {
            flagText = "";
         } else {
            flagText = "";
         }

         this.setElementText(element, tagNames[7], flagText);
         if (withLayout) {
            flagText = "";
         } else {
            flagText = "";
         }

         this.setElementText(element, tagNames[6], flagText);
      }

   }

   /**
    * Returns false when the node path does not exist or has no element with the final key name
    * beneath it.
    */
   @Override
   public boolean removeKey(String key) {
      String[] parts = this.splitKey(key);
      Element element = this.findElementByPath(parts[0], false);
      if (element != null) {
         return this.removeChildElement(element, parts[1]);
      }

      return false;
   }

   /**
    * Always returns an array of eight slots. Slots 0 and 1 come from the position text and slots 2
    * and 3 from the size text, each split into at least two parts, of which only the first two are
    * used. Slots 4 to 7 come from the state tag and tags 3, 7 and 6. Any slot whose text is
    * missing stays null.
    */
   @Override
   public WDEntier[] getDefaultSizes() {
      WDEntier[] sizes = new WDEntier[8];
      Element element = this.findElementByPath(tagNames[2], false);
      if (element != null) {
         String text = this.getElementText(element, tagNames[5]);
         String[] parts;
         if (text != null) {
            parts = text.split("");
            if (parts.length >= 2) {
               sizes[0] = new WDEntier(parts[0]);
               sizes[1] = new WDEntier(parts[1]);
            }
         }

         text = this.getElementText(element, tagNames[1]);
         if (text != null) {
            parts = text.split("");
            if (parts.length >= 2) {
               sizes[2] = new WDEntier(parts[0]);
               sizes[3] = new WDEntier(parts[1]);
            }
         }

         text = this.getElementText(element, tagNames[4]);
         if (text != null) {
            sizes[4] = new WDEntier(text);
         }

         text = this.getElementText(element, tagNames[3]);
         if (text != null) {
            sizes[5] = new WDEntier(text);
         }

         text = this.getElementText(element, tagNames[7]);
         if (text != null) {
            sizes[6] = new WDEntier(text);
         }

         text = this.getElementText(element, tagNames[6]);
         if (text != null) {
            sizes[7] = new WDEntier(text);
         }
      }

      return sizes;
   }

   /**
    * Returns five slots from the group texts stored by saveGroupInfo. No checksum is compared
    * here, and a missing node leaves every slot null.
    */
   @Override
   public WDEntier[] getLayoutEntiers(UIElement uiElement) {
      String nodeName = this.buildNodeName(uiElement);
      WDEntier[] values = new WDEntier[5];
      Element element = this.findElementByPath(nodeName, false);
      if (element != null) {
         String text = this.getElementText(element, tagNames[12]);
         if (text != null) {
            values[0] = new WDEntier(text);
         }

         text = this.getElementText(element, tagNames[14]);
         if (text != null) {
            values[1] = new WDEntier(text);
         }

         text = this.getElementText(element, tagNames[13]);
         if (text != null) {
            values[2] = new WDEntier(text);
         }

         text = this.getElementText(element, tagNames[15]);
         if (text != null) {
            values[3] = new WDEntier(text);
         }

         text = this.getElementText(element, tagNames[16]);
         if (text != null) {
            values[4] = new WDEntier(text);
         }
      }

      return values;
   }

   @Override
   public String loadControlValue(ControlElement control) {
      String value = null;
      Element element = this.findElementByPath(this.buildNodeName((UIElement)control), false);
      if (element != null) {
         String quid = this.getElementText(element, tagNames[11]);
         String checksum = this.getElementText(element, tagNames[9]);
         // The QUID is compared as decimal text and the checksum as a string; if either is missing
         // or differs, the method returns null.
         if (("" + control.getQUID()).equals(quid) && control.getChecksum().equals(checksum)) {
            value = this.getElementText(element, tagNames[10]);
         }
      }

      return value;
   }

   /**
    * Windows give rootTag plus their name. Columns give their parent's node name plus their own
    * name, which rebuilds and caches the parent's name as well. Controls give rootTag, window
    * name, parent path and name. Other elements give an empty path.
    */
   @Override
   public String buildNodeName(UIElement element) {
      StringBuffer buffer = new StringBuffer("");
      if (element.isFenetre()) {
         buffer.append(rootTag);
         buffer.append("").append(element._getNom());
      } else if (element.isColonne()) {
         buffer.append(this.buildNodeName(element.getPere()));
         buffer.append("").append(element._getNom());
      } else if (element.isChamp()) {
         buffer.append(rootTag);
         buffer.append("").append(element.getFenetreMere().getNomFenetre());
         buffer.append(this.buildParentPath("", (ControlElement)element, ""));
         buffer.append("").append(element._getNom());
      }

      // Spaces become underscores and case is kept as it is; the name is cached on the element
      // with type code 1.
      String nodeName = buffer.toString().replace(' ', '_');
      element.setNomNoeudPersistance(nodeName, this.getStorageType());
      return nodeName;
   }

   /**
    * In file mode it deletes the file and returns whether the delete succeeded, or false if the
    * file is absent, while the loaded document stays in memory. In memory mode it empties the
    * WDObjet and returns true.
    */
   @Override
   public boolean clearAll() {
      if (this.mode == MODE_FILE) {
         File file = FileHelper.getFile(this.filePath);
         if (file.exists()) {
            return file.delete();
         }
      } else if (this.memoryObject != null) {
         this.memoryObject.setValeur("");
         return true;
      }

      return false;
   }

   @Override
   public WDEntier[] getWindowEntiers(WDFenetre fenetre) {
      String nodeName = this.buildNodeName(fenetre);
      WDEntier[] values = new WDEntier[5];
      Element element = this.findElementByPath(nodeName, false);
      if (element != null) {
         String text = this.getElementText(element, tagNames[9]);
         // Unlike the other readers, this returns null instead of an array when the stored
         // checksum does not match the window's.
         if (!fenetre.getChecksum().equals(text)) {
            return null;
         }

         text = this.getElementText(element, tagNames[5]);
         String[] parts;
         if (text != null) {
            parts = text.split("");
            if (parts.length >= 2) {
               values[0] = new WDEntier(parts[0]);
               values[1] = new WDEntier(parts[1]);
            }
         }

         text = this.getElementText(element, tagNames[1]);
         if (text != null) {
            parts = text.split("");
            if (parts.length >= 2) {
               values[2] = new WDEntier(parts[0]);
               values[3] = new WDEntier(parts[1]);
            }
         }

         text = this.getElementText(element, tagNames[4]);
         if (text != null) {
            values[4] = new WDEntier(text);
         }
      }

      return values;
   }

   /**
    * Strips matches of the tagNames[8] pattern and replaces spaces with underscores. The path
    * becomes rootTag followed by every token except the last, and the name is the last token, for
    * example tokens "Win", "Val" give rootTag then "Win" as the path and "Val" as the name.
    * Neither part is lowercased.
    */
   @Override
   public String[] splitKey(String key) {
      String cleaned;
      if (key == null) {
         cleaned = "";
      } else {
         cleaned = key;
      }

      cleaned = cleaned.replaceAll(tagNames[8], "").replace(' ', '_');
      StringTokenizer tokenizer = new StringTokenizer(cleaned, "");
      StringBuffer buffer = new StringBuffer("");
      buffer.append("").append(rootTag);
      String lastToken = "";

      while(tokenizer.hasMoreElements()) {
         String token = tokenizer.nextToken();
         if (tokenizer.countTokens() != 0) {
            buffer.append("").append(token);
            token = lastToken;
         }

         lastToken = token;
      }

      return new String[]{buffer.toString(), lastToken};
   }

   @Override
   public String getSeparator() {
      return "";
   }

   @Override
   public String loadKeyValue(String key) {
      String[] parts = this.splitKey(key);
      Element element = this.findElementByPath(parts[0], false);
      String value;
      if (element != null) {
         value = this.getElementText(element, parts[1]);
      } else {
         value = null;
      }

      return value;
   }

   /**
    * Type code 1 identifies node names built by this storage in the cache on controls.
    */
   @Override
   public int getStorageType() {
      return 1;
   }

   /**
    * Does nothing when there is no document. Any transform or write error is logged and not passed
    * on, so callers cannot tell whether the save succeeded.
    */
   @Override
   public void save() {
      if (this.document != null) {
         try {
            DOMSource source = new DOMSource(this.document);
            File file = FileHelper.getFile(this.filePath);
            StringWriter writer = new StringWriter();
            StreamResult result;
            // File mode writes straight to the file at filePath; memory mode serializes into a
            // StringWriter whose text is then copied into memoryObject.
            if (this.mode == MODE_FILE) {
               result = new StreamResult(file);
            } else {
               result = new StreamResult(writer);
            }

            Transformer transformer = TransformerFactory.newInstance().newTransformer();

            try {
               transformer.setOutputProperty(tagNames[20], tagNames[21]);
               transformer.setOutputProperty(tagNames[18], tagNames[19]);
               transformer.transform(source, result);
               if (this.mode == MODE_MEMORY) {
                  this.memoryObject.setValeur(writer.toString());
               }
            } catch (Exception e) {
               throw e;
            }

            writer.close();
         } catch (Exception e) {
            DebugLog.log("", e);
         }
      }

   }
}
