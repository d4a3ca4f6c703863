/*
 * HTTP transport for SOAP calls, built on ksoap2's HttpTransportSE with the default timeout. It
 * caches its service connection and can configure TLS on it. execute sends a SoapRequest's action,
 * envelope and headers through call. I/O failures become WSException, parser failures are reported
 * as errors, and the request dump is printed when debug logging is on. getServiceConnection
 * creates the connection once and, according to sslMode bits, installs the configured hostname
 * verifier and SSL socket factory.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.net.http.HttpConfig;
import fr.pcsoft.wdjava.ws.WSException;

import java.io.IOException;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Classe d'envoi et de réception des flux de données sur le canal web.
 * 
 */
public class SslHttpTransport
      extends
      HttpTransportSE
{
   /**
    * Resource messages: 0 for a null pointer inside call, 1 for I/O failures, 2 for parser errors.
    */
   final private static String[]     messages   = new String[] {
                                                                decode( toChars( "" ) ), decode( toChars( "" ) ),
                                                                decode( toChars( "" ) )
                                                                };

   /**
    * Created on the first getServiceConnection and reused afterwards, so setSslMode must come
    * before the first call to take effect.
    */
   private ServiceConnection         connection = null;

   /**
    * Bit field; 0 leaves the connection as ksoap2 creates it.
    */
   private int                       sslMode    = 0;

   public SslHttpTransport( String url )
   {
      super( url, HttpConfig.getDefaultTimeout() );
   }

   public final ServiceConnection getConnection()
   {
      return connection;
   }

   public final void setSslMode( int mode )
   {
      sslMode = mode;
   }

   public void execute( SoapRequest request ) throws WSException
   {
      try
      {
         // Setting ksoap2's inherited debug flag before call makes it keep requestDump for the
         // finally block.
         debug = DebugLog.isEnabled();
         call( request.getSoapAction(), request.getEnvelope(), request.getHeaders() );
      }
      catch (IOException e)
      {
         throw new WSException( ResourceMessages.format( messages[1], e.getMessage() ) );
      }
      catch (XmlPullParserException e)
      {
         // Parser errors are reported instead of thrown, so execute then returns normally.
         WDErreurManager.reportError( e.getMessage(), new String[] { ResourceMessages.get( messages[2] ) } );
      }
      finally
      {
         // Runs on success and on failure alike.
         if (debug)
         {
            System.out.println( requestDump );
         }
      }
   }

   @Override
   public List call( String targetNamespace, SoapEnvelope envelope, List headers )
                                                                                         throws IOException, XmlPullParserException
   {
      try
      {
         return super.call( targetNamespace, envelope, headers );
      }
      catch (NullPointerException e)
      {
         // A NullPointerException inside ksoap2's call is rethrown as an IOException naming the
         // service path, which execute then turns into a WSException.
         throw new IOException( ResourceMessages.format( messages[0], getPath() ) );
      }
   }

   @Override
   protected ServiceConnection getServiceConnection() throws IOException
   {
      if (connection == null)
      {
         connection = super.getServiceConnection();
         // For example, mode 2 installs only the hostname verifier, mode 1 only the socket
         // factory, and mode 3 both.
         if (sslMode > 0)
         {
            // HostNameVerifier
            if ((sslMode & 2) > 0)
            {
               connection.setHostnameVerifier( HttpConfig.getHostnameVerifier() );
            }
            // Factory SSL
            if (sslMode != 2)
            {
               connection.setSSLSocketFactory( HttpConfig.getSslSocketFactory( sslMode ) );
            }
         }
      }
      return connection;
   }

   // Décodage des chaînes masquées par XOR
   private static String decode(char[] chars)
   {
      int blocLength = 5;
      int outIndex = 0;
      final int maxIndex = chars.length;
      final int[] mask = new int[]{4,21,95,90,36};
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
         chars[0] ^= 36;
      }
      return chars;

   }
}
