/*
 * Abstract contract shared by the codecs: encrypt or decrypt a file into another file, or a byte
 * array into a new array.
 */
package fr.pcsoft.wdjava.compression;

import java.io.File;

abstract class Codec
{
	public abstract void encryptFile(File input, File output) throws Exception;
	public abstract byte[] encrypt(byte content[]) throws Exception;
	public abstract void decryptFile(File input, File output) throws Exception;
	public abstract byte[] decrypt(byte content[]) throws Exception;
}
