package fr.pcsoft.wdjava.core.calendar;

import fr.pcsoft.wdjava.core.Callback;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.ResourceHelper;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileHelper;
import fr.pcsoft.wdjava.file.ProgressInfo;
import fr.pcsoft.wdjava.file.ProgressInputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Classe utilitaires liés aux streams.
 * 
 */
public class StreamUtils {

	private static final String[] strings;

	/**
	 * Ouvre un fichier (ou une ressource) en lecture
	 * 
	 * @param p_file le nom du fichier ou une référence du fichier de ressource
	 * @param p_progressCallback le callback en charge du suivi de la progression du traitement
	 * @return le stream de lecture
	 * @throws FileException si le fichier n'existe pas, est trop gros ou ne peut pas être ouvert
	 */
	public static final InputStream openStream(final Object p_file, final Callback<ProgressInfo> p_progressCallback)
	throws FileException {
		String path = null;
		try {
			final InputStream inputStream;
			final File file;
			if (p_file instanceof File) {
				file = (File) p_file;
				path = file.getPath();
				inputStream = null;
			}
			else {
				path = p_file.toString();
				inputStream = ResourceHelper.openResource(path);
				file = inputStream == null ? FileHelper.getFile(path) : null;
			}

			final InputStream realStream;
			if (file != null) {
				if (!file.exists()) {
					throw new FileException(ResourceMessages.formatMessage(strings[0x03], file.toString()), ResourceMessages.getMessage(strings[0x02]));
				}
				final long fileLength = file.length();
				if (fileLength > Integer.MAX_VALUE) {
					throw new FileException(strings[0x01]);
				}
				final FileInputStream fileInputStream = new FileInputStream(file);
				int bufferSize;
				if (fileLength > 8192L) {
					bufferSize = 8192;
				}
				else {
					bufferSize = (int) fileLength;
					if (fileLength <= 0L) {
						bufferSize = 1;
					}
				}
				realStream = new BufferedInputStream(fileInputStream, bufferSize);
			}
			else {
				realStream = inputStream;
			}
			final InputStream result;
			if (p_progressCallback != null) {
				final ProgressInputStream progressStream = new ProgressInputStream(realStream);
				progressStream.init();
				p_progressCallback.call(progressStream.getProgress());
				result = progressStream;
			}
			else {
				result = realStream;
			}
			return result;
		}
		catch (final IOException e) {
			throw new FileException(ResourceMessages.formatMessage(strings[0x04], path), e.getMessage());
		}
	}

	/**
	 * Ferme un stream de manière synchrone en s'assurant que l'exception soit d'office interceptée.
	 * 
	 * @param p_streamToClose le stream à fermer
	 */
	public static final void closeQuietly(final Closeable p_streamToClose) {
		try {
			if (p_streamToClose != null) {
				p_streamToClose.close();
			}
		}
		catch (final IOException e) {
			DebugLog.logException(strings[0x00], e);
		}
	}

	/**
	 * Copie dans un fichier un stream de données.
	 * 
	 * @param p_in le stream contenant les données à copier dans le fichier.
	 * @param p_out le fichier destination.
	 * @throws IOException si un problème survient sur la copie des données.
	 */
	public static final void copyToFile(final InputStream p_in, final File p_out)
	throws IOException {
		BufferedOutputStream bufferedOutputStream = null;
		try {
			bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(p_out));
			final byte[] array = new byte[4092];
			while (true) {
				final int read = p_in.read(array);
				if (read < 0) {
					break;
				}
				bufferedOutputStream.write(array, 0, read);
			}
			bufferedOutputStream.flush();
		}
		finally {
			closeQuietly(p_in);
			closeQuietly(bufferedOutputStream);
		}
	}

	/**
	 * Retourne toutes les données lisibles depuis le stream fourni.
	 * 
	 * @param p_in le stream
	 * @return un tableau de taille variable qui contient toutes les données lues
	 * @throws IOException si un problème survient sur la lecture du stream
	 */
	public static final byte[] readAllBytes(final InputStream p_in)
	throws IOException {
		ByteArrayOutputStream byteArrayOutputStream;
		try {
			byteArrayOutputStream = new ByteArrayOutputStream(p_in.available());
			final byte[] b = new byte[4092];
			while (true) {
				final int read = p_in.read(b);
				if (read < 0) {
					break;
				}
				byteArrayOutputStream.write(b, 0, read);
			}
		}
		finally {
			closeQuietly(p_in);
		}
		return byteArrayOutputStream.toByteArray();
	}

	static {
		final String[] aString;
		aString = new String[0x05];
		aString[0x00] = decryptString(stringToChars(""));
		aString[0x01] = decryptString(stringToChars(""));
		aString[0x02] = decryptString(stringToChars(""));
		aString[0x03] = decryptString(stringToChars(""));
		aString[0x04] = decryptString(stringToChars(""));
		strings = aString;
	}

	private static String decryptString(final char[] p_value) {
		int c;
		final int length = p_value.length;
		for (int i = 0; length > i; i++) {
			c = i % 5;
			final char c2 = p_value[i];
			int xorChar;
			if (c != 0) {
				xorChar = c != 1 ? c != 2 ? c != 3 ? 47 : 13 : 9 : 42;
			}
			else {
				xorChar = 8;
			}
			p_value[i] = (char) (c2 ^ xorChar);
		}
		return new String(p_value).intern();
	}

	private static char[] stringToChars(final String p_string) {
		final char[] charArray = p_string.toCharArray();
		if (charArray.length == 1) {
			charArray[0x00] ^= 0x2f;
		}
		return charArray;
	}

}
