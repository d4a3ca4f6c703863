/*
 * Minimal SOAP element used by the node classes, holding the XML name and the owning group. copy
 * is done through Object.clone, and detach goes through the owner's children list. The owner is
 * set when a SoapNodeGroup attaches the node through addChild, setChild or insertChild, and detach
 * removes that link in both directions.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Classe la plus simple de gestion d'élément SOAP
 * 
 */
public abstract class SoapNodeBase
      implements
      SoapProperty
{
   /**
    * Tag for the error logged when cloning fails.
    */
   final static private String logTag = decode( toChars( "" ) );

   // --------------------------------------------------------------------------------------
   // interface SoapProperty
   // --------------------------------------------------------------------------------------
   @Override
   public SoapProperty copy()
   {
      // clone throws CloneNotSupportedException unless the concrete class implements Cloneable;
      // the error is then logged and null is returned, so callers must expect null.
      SoapProperty clone = null;
      try
      {
         clone = (SoapProperty)clone();
      }
      catch (CloneNotSupportedException e)
      {
         DebugLog.logError( logTag, e );
      }
      return clone;
   }

   @Override
   public void detach()
   {
      // Removes this node from its owner's list by equality and clears the back link; a node never
      // attached, or already detached, is left unchanged.
      if (owner != null)
      {
         owner.children.remove( this );
         owner = null;
      }
   }

   @Override
   public final void setXmlName( String value )
   {
      name = value;
   }

   @Override
   public void setNull()
   {
      // Clears only the name; SoapNodeGroup extends this to release its children and schema.
      name = null;
   }

   @Override
   public final String getXmlName()
   {
      return name;
   }

   // --------------------------------------------------------------------------------------
   // Les propriétés suivantes sont liées au XML
   // --------------------------------------------------------------------------------------
   protected String     name    = "";

   /**
    * Le groupe qui contient ce noeud.
    */
   SoapNodeGroup        owner   = null;

   // Décodage des chaînes masquées par XOR
   private static String decode(char[] chars)
   {
      int blocLength = 5;
      int outIndex = 0;
      final int maxIndex = chars.length;
      final int[] mask = new int[]{67,50,63,46,100};
      while (outIndex < maxIndex)
      {
         chars[outIndex] ^= mask[outIndex % blocLength];
         outIndex ++;
      }
      return new String(chars).intern();
   }

   private static char[]  toChars( String input )
   {
      char[] chars = input.toCharArray();
      if (chars.length == 1)
      {
         chars[0] ^= 100;
      }
      return chars;

   }
}
