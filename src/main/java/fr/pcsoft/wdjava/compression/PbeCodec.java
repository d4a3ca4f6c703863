/*
 * Password-based encryption of files or byte arrays. Each call derives a secret key from the
 * password, salt and iteration count through a SecretKeyFactory, then initialises a Cipher with
 * the same salt and count. File methods stream through cipher streams 1024 bytes at a time. Array
 * methods apply StringHelper.encode after encrypting and StringHelper.decode before decrypting.
 */
package fr.pcsoft.wdjava.compression;

import fr.pcsoft.wdjava.core.calendar.StringHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

class PbeCodec extends Codec
{
	/**
	 * This name is used only to look up the SecretKeyFactory; the Cipher is then chosen by the
	 * generated key's own algorithm name.
	 */
	private static final String algorithm=decodeStrings(toCharArray(""));
	/**
	 * Used for both key derivation and the cipher parameters, so changing it, or the salt, leaves
	 * data encrypted earlier unreadable.
	 */
	private static final int iterationCount = 19;

	private static final byte[] salt = {};
	private final String password;
	/**
	 * Only the password is stored, and the key is rederived from it on each call; a null password
	 * fails at toCharArray.
	 */
	PbeCodec(String password)
  {
		this.password=password;
  }
	
   /**
    * Masks cycle through 0x67, 0x67, 0x3B, 0x55 and 0x5B by index modulo 5, so index 6 uses 0x67;
    * the array is changed in place and the result interned.
    */
   private static String decodeStrings(char data[])
   {
      int m=data.length;
      int s=0;
      for(;m>s;s++)
      {
         int mode=0;
         
         switch(s%5)
         {
            case 0:
               mode=0x67;
               break;
            case 1:
               mode=0x67;
               break;
            case 2:
               mode=0x3b;
               break;
            case 3:
               mode=0x55;
               break;
            default:
               mode=0x5b;
         }
         data[s]=(char)(data[s]^mode);
      }
      return new String(data).intern();
   }
   
   /**
    * For a single character, the extra 0x5B combines with decodeStrings' index-0 mask 0x67 into a
    * net mask of 0x3C.
    */
   private static char[] toCharArray(String data)
   {
   	char d[]=data.toCharArray();
   	if (d.length==1)d[0]= (char)(d[0]^'\u005B');
   	return d;
   }
	
	@Override public void encryptFile(File input, File output) throws Exception
  {
		PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, iterationCount);
		SecretKey generateSecret = SecretKeyFactory.getInstance(algorithm).generateSecret(spec);
		Cipher cipher = Cipher.getInstance(generateSecret.getAlgorithm());
		// The parameter spec repeats the salt and count from the key spec, so the cipher's
		// parameters match the derived key.
		cipher.init(Cipher.ENCRYPT_MODE, generateSecret, new PBEParameterSpec(salt, iterationCount));
		
		OutputStream os = null;
		InputStream is = null;
		try
    {
	    is = new FileInputStream(input);
	    os = new CipherOutputStream(new FileOutputStream(output), cipher);
	    byte [] read=new byte[1024];
	    while(true)
	    {
	    	int size=is.read(read);
	    	if (size<0)break;
	    	os.write(read,0,size);
	    }
    }
    catch(IOException ieo)
    {
	    throw ieo;
    }
		finally
		{
	    if (is!=null)
		  {
	    	try
	      {
		      is.close();
	      }
	      catch(IOException ieo)
	      {
		      throw ieo;
	      }
		  }
	    if (os!=null)
		  {
	    	try
	      {
	    		// Closing the CipherOutputStream runs the cipher's final step and writes the last
	    		// block.
	    		os.close();
	      }
	      catch(IOException ieo)
	      {
		      throw ieo;
	      }
		  }
		}
  }
	
	@Override public byte[] encrypt(byte[] content) throws Exception
  {
		PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, iterationCount);
		SecretKey generateSecret = SecretKeyFactory.getInstance(algorithm).generateSecret(spec);
		Cipher cipher = Cipher.getInstance(generateSecret.getAlgorithm());
		cipher.init(Cipher.ENCRYPT_MODE, generateSecret, new PBEParameterSpec(salt, iterationCount));
	  return StringHelper.encode(cipher.doFinal(content));
  }

	@Override
	public void decryptFile(File input, File output) throws Exception
	{
		PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, iterationCount);
		SecretKey generateSecret = SecretKeyFactory.getInstance(algorithm).generateSecret(spec);
		Cipher cipher = Cipher.getInstance(generateSecret.getAlgorithm());
		cipher.init(Cipher.DECRYPT_MODE, generateSecret, new PBEParameterSpec(salt, iterationCount));
		
		OutputStream os = null;
		InputStream is = null;
		try
    {
	    is = new CipherInputStream(new FileInputStream(input), cipher);
	    os = new FileOutputStream(output);
	    byte [] read=new byte[1024];
	    while(true)
	    {
	    	int size=is.read(read);
	    	if (size<0)break;
	    	os.write(read,0,size);
	    }
    }
    catch(IOException ieo)
    {
	    throw ieo;
    }
		finally
		{
	    if (is!=null)
		  {
	    	try
	      {
		      is.close();
	      }
	      catch(IOException ieo)
	      {
		      throw ieo;
	      }
		  }
	    if (os!=null)
		  {
	    	try
	      {
	    		os.close();
	      }
	      catch(IOException ieo)
	      {
		      throw ieo;
	      }
		  }
		}
	}
	
	@Override public byte[] decrypt(byte[] content) throws Exception
  {
		PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, iterationCount);
		SecretKey generateSecret = SecretKeyFactory.getInstance(algorithm).generateSecret(spec);
	  // Decoded before the cipher runs, reversing the StringHelper.encode applied in encrypt.
	  byte data[]=StringHelper.decode(content);
		Cipher cipher = Cipher.getInstance(generateSecret.getAlgorithm());
		cipher.init(Cipher.DECRYPT_MODE, generateSecret, new PBEParameterSpec(salt, iterationCount));
	  return cipher.doFinal(data);
  }
}
