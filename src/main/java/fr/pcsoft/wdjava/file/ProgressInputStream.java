package fr.pcsoft.wdjava.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Stream de lecture qui examine le début de son contenu à l'ouverture ({@link #init()}) : une marque d'ordre des
 * octets (UTF-8, UTF-16) est consommée et donne le jeu de caractères du contenu ({@link #getProgress()}).
 */
public class ProgressInputStream extends PushbackInputStream
{
	private ProgressInfo progress = new ProgressInfo(Charset.defaultCharset());

	public ProgressInputStream(InputStream in)
	{
		// Three bytes is the longest mark examined, and init pushes back at most three, so the
		// buffer must hold that many.
		super(in, 3);
	}

	public void init() throws IOException
	{
		byte[] debut = new byte[3];
		int n = 0, lu;
		// read may return fewer bytes than asked. The loop stops at three bytes or at end of
		// stream, so short streams leave n below 3.
		while (n < 3 && (lu = read(debut, n, 3 - n)) > 0)
			n += lu;
		int marque = 0;
		Charset charset = null;
		// The UTF-8 mark needs all three bytes. The UTF-16 marks need only two, so a two-byte
		// stream is still recognised.
		if (n == 3 && (debut[0] & 0xFF) == 0xEF && (debut[1] & 0xFF) == 0xBB && (debut[2] & 0xFF) == 0xBF)
		{
			marque = 3;
			charset = StandardCharsets.UTF_8;
		}
		else if (n >= 2 && (debut[0] & 0xFF) == 0xFE && (debut[1] & 0xFF) == 0xFF)
		{
			marque = 2;
			charset = StandardCharsets.UTF_16BE;
		}
		else if (n >= 2 && (debut[0] & 0xFF) == 0xFF && (debut[1] & 0xFF) == 0xFE)
		{
			marque = 2;
			charset = StandardCharsets.UTF_16LE;
		}
		// Bytes after the mark are pushed back, so reading resumes just after the mark. A stream
		// without a mark restarts at its first byte.
		if (n > marque)
			unread(debut, marque, n - marque);
		// With no mark, the system default charset set at construction stays.
		if (charset != null)
			progress = new ProgressInfo(charset);
	}

	public ProgressInfo getProgress()
	{
		return progress;
	}
}
