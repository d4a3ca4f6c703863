package fr.pcsoft.wdjava.compression;

import fr.pcsoft.wdjava.core.calendar.StringHelper;

import java.io.File;

class LibraryCodec extends Codec
{
	@Override
	public void encryptFile(File input, File output) throws Exception
	{
		// Aucun traitement de fichier pour ce codec
	}
	
	@Override
	public byte[] encrypt(byte[] content) throws Exception
	{
		return StringHelper.encode(content);
	}
	
	@Override
	public void decryptFile(File input, File output) throws Exception
	{
		// Aucun traitement de fichier pour ce codec
	}
	
	@Override
	public byte[] decrypt(byte[] content) throws Exception
	{
		return StringHelper.decode(content);
	}
}
