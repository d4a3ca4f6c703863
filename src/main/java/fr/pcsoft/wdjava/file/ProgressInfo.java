package fr.pcsoft.wdjava.file;

import java.nio.charset.Charset;

/**
 * Informations relevées à l'ouverture d'un stream de lecture par {@link ProgressInputStream#init()} : le jeu de
 * caractères annoncé par la marque d'ordre des octets du contenu, ou celui du système en son absence.
 */
public class ProgressInfo
{
	private final Charset charset;

	/**
	 * Only this package builds it, and ProgressInputStream never passes a null charset.
	 */
	ProgressInfo(Charset charset)
	{
		this.charset = charset;
	}

	public Charset getCharset()
	{
		return charset;
	}
}
