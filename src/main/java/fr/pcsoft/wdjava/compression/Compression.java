/*
 * Compresses and decompresses files and byte arrays through a Codec chosen by a mode constant and
 * a password, and encrypts or decrypts bytes with an internal key. Each public operation calls
 * checkArgs first. It then either copies the file unchanged for MODE_NONE or builds a codec with
 * createCodec and delegates to it. Failures become CompressionException with messages keyed by the
 * strings table, except in encrypt and decrypt, which log and return an empty array.
 */
package fr.pcsoft.wdjava.compression;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.file.FileCopier;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileHelper;

import java.io.File;
import java.io.IOException;

/**
 * Compression est une classe vous permettant de réaliser toutes les actions<br>
 * nécessaires à la compression et à la décompression de données ou de fichiers.<br>
 * <br>
 */
public class Compression
{
	/**
	 * Indique de n'appliquer aucune compression (ou décompression).
	 */
	public static final int	MODE_NONE		= 0;

	/**
	 * Indique de compresser avec un algorithme de type Deflater.
	 */
	public static final int	MODE_DEFLATE	= 1;

	/**
	 * Indique de compresser avec un algorithme de type GZip.
	 */
	public static final int	MODE_GZIP		= 2;

	/**
	 * Used only by encrypt and decrypt. It is set before the static block runs because static
	 * initializers run in textual order.
	 */
	private static final String	key	= decode(prepareKey(""));

	// Chaines pour les messages d'erreur.
	private static final String[]	strings;

	/**
	 * Génère une classe associée à l'algorithme indiqué.
	 */
	private static Codec createCodec(int iAlgorithme, String sMotDePasse)
	{
		Codec class_Codec = null;

		// Any other mode falls through default into the MODE_DEFLATE branch and gets an AesCodec.
		// With an empty password, both keyed branches leave the result null, and callers treat
		// null as nothing to do.
		switch (iAlgorithme)
		{
			default:
			case Compression.MODE_DEFLATE:
				if (!sMotDePasse.equals(""))
					class_Codec = new AesCodec(sMotDePasse);
				break;
			case Compression.MODE_GZIP:
				if (!sMotDePasse.equals(""))
					class_Codec = new PbeCodec(sMotDePasse);
				break;
			case Compression.MODE_NONE:
				class_Codec = new LibraryCodec();
				break;
		}
		return class_Codec;

	}

	/**
	 * Méthode vérifiant les paramètres passés aux différentes méthodes proposées par la classe.
	 */
	private static void checkArgs(String sMotDePasse, int iModeCryptage) throws CompressionException
	{
		// The password test runs before the range test. So mode 5 with an empty password reports
		// strings[8], while mode 3 with password "x" reports strings[7]. A null password throws
		// NullPointerException from equals.
		if (sMotDePasse.equals("") && iModeCryptage != Compression.MODE_NONE)
		{
			throw new CompressionException(ResourceMessages.getMessage(strings[8]));
		}

		if (iModeCryptage < Compression.MODE_NONE || iModeCryptage > Compression.MODE_GZIP)
			throw new CompressionException(ResourceMessages.getMessage(strings[7]));
	}

	/**
	 * Compresse un fichier.
	 */
	public static void compressFile(String sFichierSource, String sFichierDestination, String sMotDePasse, int iModeCryptage) throws CompressionException, FileException
	{
		checkArgs(sMotDePasse, iModeCryptage);
		File fichierSource = FileHelper.getFile(sFichierSource);

		// The missing path is formatted into the strings[3] message.
		if (!fichierSource.exists())
		{
			throw new FileException(ResourceMessages.formatMessage(strings[3], sFichierSource), ResourceMessages.getMessage(strings[0]));
		}

		if (iModeCryptage == Compression.MODE_NONE)
		{
			// MODE_NONE copies the file as is, so this method never passes MODE_NONE to
			// createCodec.
			FileCopier.copy(sFichierSource, sFichierDestination, Compression.MODE_NONE, true, false);
		}
		else
		{
			File fichierDecompresse = FileHelper.getFile(sFichierDestination);
			try
			{
				Codec class_Codec = createCodec(iModeCryptage, sMotDePasse);
				// A null codec means a keyed mode with an empty password, which checkArgs already
				// rejects; the destination is then left untouched.
				if (class_Codec != null)
					class_Codec.encryptFile(fichierSource, fichierDecompresse);
			}
			catch (Exception e)
			{
				String sDetail = "";
				// Only IOException adds the strings[1] detail. Any other failure, unchecked ones
				// included, gets an empty detail.
				if (e instanceof IOException)
					sDetail = ResourceMessages.getMessage(strings[1]);
				throw new CompressionException(ResourceMessages.getMessage(strings[2]), sDetail);
			}

		}
	}

	/**
	 * Compresse entièrement les données passées en paramètre.
	 */
	public static byte[] compressBytes(byte[] tabOctetsAEncrypter, String sMotDePasse, int iModeCryptage) throws CompressionException
	{
		checkArgs(sMotDePasse, iModeCryptage);
		// An empty array is returned as the same instance with no codec built. For MODE_NONE,
		// non-empty input still goes through LibraryCodec.
		if (tabOctetsAEncrypter.length != 0)
		{
			Codec class_Codec = createCodec(iModeCryptage, sMotDePasse);
			if (class_Codec == null)
				return new byte[0];
			else
				try
				{
					tabOctetsAEncrypter = class_Codec.encrypt(tabOctetsAEncrypter);
				}
				catch (Exception e)
				{
					// Here the codec's own exception message becomes the message, unlike in the
					// file methods.
					throw new CompressionException(e.getMessage());
				}
		}
		return tabOctetsAEncrypter;
	}

	/**
	 * Décompresse un fichier.
	 */
	public static void decompressFile(String sFichierSource, String sFichierDestination, String sMotDePasse, int iModeCryptage) throws CompressionException, FileException
	{
		checkArgs(sMotDePasse, iModeCryptage);

		File fichierSource = FileHelper.getFile(sFichierSource);

		if (!fichierSource.exists())
		{
			throw new FileException(ResourceMessages.formatMessage(strings[3], sFichierSource), ResourceMessages.getMessage(strings[0]));
		}

		if (iModeCryptage == Compression.MODE_NONE)
		{
			FileCopier.copy(sFichierSource, sFichierDestination, Compression.MODE_NONE, true, false);
		}
		else
		{
			File fichierCompresse = FileHelper.getFile(sFichierDestination);

			try
			{
				Codec class_Codec = createCodec(iModeCryptage, sMotDePasse);
				if (class_Codec != null)
					class_Codec.decryptFile(fichierSource, fichierCompresse);
			}
			catch (Exception e)
			{
				String sDetail = "";
				if (e instanceof IOException)
					sDetail = ResourceMessages.getMessage(strings[1]);
				throw new CompressionException(ResourceMessages.getMessage(strings[9]), sDetail);
			}

		}
	}



	/**
	 * Décompresse entièrement les données passées en paramètre.
	 */
	public static byte[] decompressBytes(byte[] tabOctetsACompresser, String sMotDePasse, int iModeCryptage) throws CompressionException
	{
		checkArgs(sMotDePasse, iModeCryptage);
		if (tabOctetsACompresser.length != 0)
		{
			Codec class_Codec = createCodec(iModeCryptage, sMotDePasse);
			if (class_Codec == null)
				return new byte[0];
			else
				try
				{
					tabOctetsACompresser = class_Codec.decrypt(tabOctetsACompresser);
				}
				catch (Exception e)
				{
					// The cause's message is dropped, and every failure reports the fixed
					// strings[6] message.
					throw new CompressionException(ResourceMessages.getMessage(strings[6]));
				}
		}
		return tabOctetsACompresser;
	}

	/**
	 * Décryptage des données avec la clé interne.
	 */
	public static byte[] decrypt(byte[] orig)
	{
		// On failure the error is logged under strings[5] and an empty array is returned, so a
		// failure looks the same as empty input.
		if (orig.length != 0)
		{
			PbeCodec coder = new PbeCodec(key);
			try
			{
				orig = coder.decrypt(orig);
			}
			catch (Exception e)
			{
				DebugLog.logException(strings[5], e);
				return new byte[0];
			}
		}
		return orig;
	}

	/**
	 * Cryptage des données avec la clé interne.
	 */
	public static byte[] encrypt(byte[] enc)
	{
		if (enc.length != 0)
		{
			PbeCodec coder = new PbeCodec(key);
			try
			{
				enc = coder.encrypt(enc);
			}
			catch (Exception e)
			{
				DebugLog.logException(strings[4], e);
				return new byte[0];
			}
		}
		return enc;
	}

	static
	{
		// Indexes 0 to 9 each serve as a message key or log tag in the methods above.
		strings = new String[10];
		strings[0] = decode(prepareKey(""));
		strings[1] = decode(prepareKey(""));
		strings[2] = decode(prepareKey(""));
		strings[3] = decode(prepareKey(""));
		strings[4] = decode(prepareKey(""));
		strings[5] = decode(prepareKey(""));
		strings[6] = decode(prepareKey(""));
		strings[7] = decode(prepareKey(""));
		strings[8] = decode(prepareKey(""));
		strings[9] = decode(prepareKey(""));
	}

	// Constructeur.
	public Compression()
	{}

	// Décodage des chaînes
	private static String decode(char[] c)
	{
		int i = 0;
		int l = c.length;
		// Each char is XORed in place with a key chosen by its index modulo 5; for example, index
		// 7 uses the case 2 key. The result is interned.
		for (; l > i; ++i)
		{
			char k;
			switch (i % 5)
			{
				case 0:
					k = 93;
					break;
				case 1:
					k = 24;
					break;
				case 2:
					k = 27;
					break;
				case 3:
					k = 49;
					break;
				default:
					k = 27;
			}
			c[i] ^= k;
		}
		return (new String(c)).intern();
	}

	// Préparation de la chaîne à décoder
	private static char[] prepareKey(String p)
	{
		char[] c = p.toCharArray();
		// Only a one-character input is XORed first, with 27. Any other input passes to decode
		// unchanged.
		if (c.length == 1)
		{
			c[0] ^= 27;
		}
		return c;
	}
}
