/*
 * Encrypts and decrypts whole files, streamed through a cipher 1024 bytes at a time, or byte
 * arrays in memory, using a key built from the stored key string. Each method makes a fresh key
 * spec and Cipher, so an instance holds no cipher state between calls. The array methods wrap the
 * ciphertext with StringHelper.encode and unwrap it with StringHelper.decode, which the file
 * methods do not do.
 */
package fr.pcsoft.wdjava.compression;

import fr.pcsoft.wdjava.core.NumberUtils;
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
import javax.crypto.spec.SecretKeySpec;

class AesCodec  extends Codec
{
	/**
	 * Cipher algorithm name, built once at class load and used for both the key spec and
	 * Cipher.getInstance in every method.
	 */
	private static final String algorithm=decodeStrings(toCharArray(""));

	private final String key;
	
	AesCodec(String key)
  {
		// Keys longer than 16 characters keep only their first 16, so a 20-character key becomes
		// 16 characters; a null key throws NullPointerException here.
		this.key=key.length()>16?key.substring(0,16):key;
  }
	
   /**
    * XORs each character in place with a mask chosen by its index modulo 5, so index 7 uses 0x78,
    * then returns the interned result.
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
               mode=0x4e;
               break;
            case 1:
               mode=0x38;
               break;
            case 2:
               mode=0x78;
               break;
            case 3:
               mode=0x68;
               break;
            default:
               mode=0x1f;
         }
         data[s]=(char)(data[s]^mode);
      }
      return new String(data).intern();
   }
   
   /**
    * A one-character array gets an extra XOR with 0x1F, and decodeStrings then applies 0x4E at
    * index 0, so the net mask is 0x51; longer arrays pass through unchanged.
    */
   private static char[] toCharArray(String data)
   {
   	char d[]=data.toCharArray();
   	if (d.length==1)d[0]= (char)(d[0]^'\u001F');
   	return d;
   }
	
	@Override public void encryptFile(File input, File output) throws Exception
  {
		SecretKeySpec spec = new SecretKeySpec(NumberUtils.toBytes(key),algorithm);
		Cipher cipher = Cipher.getInstance(algorithm);
		cipher.init(Cipher.ENCRYPT_MODE, spec);
		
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
	    		// Closing the CipherOutputStream finishes the cipher and writes the final block,
	    		// so the output file is incomplete until this runs.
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
		SecretKeySpec spec = new SecretKeySpec(NumberUtils.toBytes(key),algorithm);
		Cipher cipher = Cipher.getInstance(algorithm);
		cipher.init(Cipher.ENCRYPT_MODE, spec);
	  return StringHelper.encode(cipher.doFinal(content));
  }

	@Override
	public void decryptFile(File input, File output) throws Exception
	{
		SecretKeySpec spec = new SecretKeySpec(NumberUtils.toBytes(key),algorithm);
		Cipher cipher = Cipher.getInstance(algorithm);
		cipher.init(Cipher.DECRYPT_MODE, spec);
		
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
		SecretKeySpec spec = new SecretKeySpec(NumberUtils.toBytes(key),algorithm);
	  // Decoding comes before doFinal, undoing the encode step applied in encrypt.
	  byte data[]=StringHelper.decode(content);
		Cipher cipher = Cipher.getInstance(algorithm);
		cipher.init(Cipher.DECRYPT_MODE, spec);
	  return cipher.doFinal(data);
  }
}
