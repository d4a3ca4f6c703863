/*
 * Serialization envelope that writes the SOAP body itself. It looks up a ksoap2 Marshal for the
 * outgoing body object and uses it when one is registered. Otherwise it writes SoapObject and
 * KvmSerializable bodies through the inherited object writers and rejects any other type with a
 * runtime exception. It also keeps the SoapRequest it was created for.
 */
package fr.pcsoft.wdjava.ws.soap;

import java.io.IOException;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlSerializer;

class SoapBodyEnvelope extends SoapSerializationEnvelope
{
   /**
    * Start of the exception message; the body object's string form is appended to it.
    */
   final private static String unsupportedPrefix  = decode( toChars( "" ) );

   /**
    * Package-visible link to the request this envelope belongs to; writeBody does not read it.
    */
   final SoapRequest          request;

   SoapBodyEnvelope( SoapRequest obj, int version )
   {
      super( version );
      this.request = obj;
   }

   @Override
   public void writeBody( XmlSerializer writer ) throws IOException
   {
      // The code treats slot 3 of the type info returned by getInfo as a Marshal; it is null when
      // none is registered for the body's class.
      Object obj = getInfo( null, this.bodyOut )[3];

      if (obj != null)
      {
         ((Marshal)obj).writeInstance( writer, this.bodyOut );
      }
      else
      {
         // SoapObject is tested before KvmSerializable because SoapObject also implements
         // KvmSerializable, and each type selects a different writeObjectBody overload.
         if (bodyOut instanceof SoapObject)
         {
            writeObjectBody( writer, (SoapObject)this.bodyOut );
         }
         else if (bodyOut instanceof KvmSerializable)
         {
            writeObjectBody( writer, (KvmSerializable)this.bodyOut );
         }
         else
         {
            // A null body also ends up here.
            throw new RuntimeException( unsupportedPrefix + this.bodyOut );
         }
      }
   }

   // Décodage des chaînes masquées par XOR
   private static String decode(char[] chars)
   {
      int blocLength = 5;
      int outIndex = 0;
      final int maxIndex = chars.length;
      final int[] mask = new int[]{91,56,32,28,52};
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
         chars[0] ^= 52;
      }
      return chars;

   }
}
