/*
 * Base for SOAP groups whose children are rebuilt from incoming data, with subclasses supplying
 * each new child through newChild. setObject first discards the current children, then dispatches
 * on the input. Another SoapNodeGroup goes to the parent logic, and a KvmSerializable holding one
 * Vector is unwrapped. Any other KvmSerializable is tried as a single child and otherwise split
 * per property, and a Vector gives one child per element. Children whose setObject fails are
 * dropped, so the child count can be lower than the input count.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Built with an initial child count of zero, so the inherited reset removes every child instead of
 * keeping a template.
 */
public abstract class AbstractSoapNodeGroup
      extends
      SoapNodeGroup
      implements
      KvmSerializable,
      Cloneable
{
   /**
    * Logged as a warning when setObject gets an input type it cannot handle.
    */
   final private static String logTag = decode( toChars( "" ) );

   // --------------------------------------------------------------------------------------
   // Constructeur
   // --------------------------------------------------------------------------------------

   public AbstractSoapNodeGroup()
   {
      // Le nombre initial de fils est toujours 0
      super( 0 );
   }

   // --------------------------------------------------------------------------------------
   // Gestion des fils
   // --------------------------------------------------------------------------------------

   /**
    * Suppression des fils courants.
    */
   private void clearChildren()
   {
      // Each child is nulled before the list is dropped, and children is left null, so every
      // branch of setObject must recreate the list before adding.
      if (children != null)
      {
         Iterator it = children.iterator();
         while (it.hasNext())
         {
            ((SoapProperty)it.next()).setNull();
         }
         children.clear();
         children = null;
      }
   }

   // --------------------------------------------------------------------------------------
   // Interface SoapProperty
   // --------------------------------------------------------------------------------------

   /**
    * Remplace les fils par des fils créés à partir d'un Vector ou d'un KvmSerializable.
    */
   @Override
   public boolean setObject( Object data )
   {
      boolean success = true;
      clearChildren();
      if (data instanceof SoapNodeGroup)
      {
         // The parent's setObject takes over the other group's children list, replacing the null
         // left by clearChildren.
         success = super.setObject( data );
      }
      else if (data instanceof KvmSerializable)
      {
         KvmSerializable serial = (KvmSerializable)data;
         // A serializable wrapping exactly one Vector is treated as that Vector. The recursion
         // reaches the Vector branch, and its clearChildren finds the list already null.
         if (serial.getPropertyCount() == 1 && serial.getProperty( 0 ) instanceof Vector)
         {
            success = setObject( serial.getProperty( 0 ) );
         }
         else
         {
            if (children == null)
            {
               children = new ArrayList();
            }
            // The whole object is first offered to a single child; only if that child rejects it
            // is the object split into one child per property.
            SoapProperty child = newChild();
            if (child.setObject( data ))
            {
               children.add( child );
            }
            else
            {
               // Properties that a child rejects are skipped, and success stays true even when no
               // child is kept.
               int length = serial.getPropertyCount();
               for (int i = 0; i < length; i++)
               {
                  child = newChild();
                  if (child.setObject( serial.getProperty( i ) ))
                  {
                     children.add( child );
                  }
               }
            }
         }
      }
      else if (data instanceof Vector)
      {
         // After clearChildren the list is always null here, so a new one is created.
         if (children == null)
         {
            children = new ArrayList();
         }
         Vector v = (Vector)data;
         Iterator it = v.iterator();
         while (it.hasNext())
         {
            SoapProperty child = newChild();
            if (child.setObject( it.next() ))
            {
               children.add( child );
            }
         }
      }
      else
      {
         // Any other input, null included, leaves the group with no children list and reports
         // failure.
         DebugLog.logWarning( logTag );
         success = false;
      }
      return success;
   }

   @Override
   public Class getType()
   {
      // Reports ksoap2's generic object class instead of the parent's own class.
      return PropertyInfo.OBJECT_CLASS;
   }

   /**
    * Each call's result may be added to children, so it must return a new, unattached node every
    * time.
    */
   protected abstract SoapProperty newChild();

   // Décodage des chaînes masquées par XOR
   private static String decode(char[] chars)
   {
      int blocLength = 5;
      int outIndex = 0;
      final int maxIndex = chars.length;
      final int[] mask = new int[]{123,65,36,31,92};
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
         chars[0] ^= 92;
      }
      return chars;

   }
}
