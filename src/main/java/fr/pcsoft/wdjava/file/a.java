package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.exception.WDCodeException;

/**
 * Erreur d'accès à un fichier, sous le nom court que le lecteur de fichiers INI intercepte ({@link FileException} la
 * spécialise).
 */
public abstract class a extends WDCodeException
{
	public a(String sMessage)
	{
		super(sMessage);
	}

	public a(String sMessage, String sDetail)
	{
		super(sMessage, sDetail);
	}
}
