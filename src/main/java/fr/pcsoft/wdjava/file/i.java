package fr.pcsoft.wdjava.file;

import java.io.File;

/**
 * Nom court de {@link FileHelper} employé par le lecteur de fichiers INI.
 */
public class i
{
	public static File j(String sChemin)
	{
		return FileHelper.getFile(sChemin);
	}
}
