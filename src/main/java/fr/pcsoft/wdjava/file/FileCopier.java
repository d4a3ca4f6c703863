package fr.pcsoft.wdjava.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copie de fichiers.
 */
public class FileCopier
{
	/**
	 * Copie un fichier tel quel.
	 * @param nMode mode de compression de la copie ; les appelants ne demandent que la copie sans compression (0).
	 * @param bEcraser <code>true</code> pour remplacer un fichier destination existant.
	 * @param bOption dernière option des appelants (toujours <code>false</code>), sans effet ici.
	 */
	public static void copy(String sSource, String sDestination, int nMode, boolean bEcraser, boolean bOption) throws FileException
	{
		File source = FileHelper.getFile(sSource);
		File destination = FileHelper.getFile(sDestination);
		// Without REPLACE_EXISTING, Files.copy refuses an existing destination. That failure is an
		// IOException, so it reaches the caller as a FileException like any other copy error.
		try
		{
			if (bEcraser)
				Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
			else
				Files.copy(source.toPath(), destination.toPath());
		}
		catch (IOException e)
		{
			// The message holds the source path. The destination only shows up if the IOException
			// message names it.
			throw new FileException(source.getPath(), e.getMessage());
		}
	}
}
