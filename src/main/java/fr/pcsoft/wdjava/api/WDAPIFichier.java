package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.calendar.DeviceInfo;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.file.FileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/** Fonctions de fichiers. */
public class WDAPIFichier
{
	/** Le répertoire en cours : celui des fichiers de l'application. */
	public static WDObjet fRepEnCours()
	{
		return new WDChaineU(FileHelper.getPath(FileHelper.getDefaultDirectory()));
	}

	/** Le répertoire des données de l'application. */
	public static WDObjet fRepDonnees()
	{
		return new WDChaineU(FileHelper.getPath(DeviceInfo.getDataDirectory()));
	}

	public static WDObjet fSupprime(String sFichier)
	{
		// delete returns false when the file is missing or cannot be removed; no error is raised.
		return new WDBooleen(FileHelper.getFile(sFichier).delete());
	}

	/** Écrit le buffer dans le fichier, qu'il remplace. */
	public static WDObjet fSauveBuffer(String sFichier, WDObjet buffer)
	{
		File fichier = FileHelper.getFile(sFichier);
		// FileOutputStream truncates an existing file, and the stream is closed even when the
		// write fails.
		try (FileOutputStream sortie = new FileOutputStream(fichier))
		{
			sortie.write(buffer.getDonneeBinaire());
		}
		catch (IOException e)
		{
			WDErreurManager.raiseError(fichier.getPath() + " : " + e.getMessage());
		}
		return new WDBooleen(true);
	}

	/** Le contenu du fichier ; un buffer vide si le fichier n'existe pas. */
	public static WDObjet fChargeBuffer(String sFichier)
	{
		File fichier = FileHelper.getFile(sFichier);
		// A missing file is not an error, unlike a failed read.
		if (!fichier.exists())
			return new WDBuffer();
		try
		{
			return new WDBuffer(Files.readAllBytes(fichier.toPath()));
		}
		catch (IOException e)
		{
			WDErreurManager.raiseError(fichier.getPath() + " : " + e.getMessage());
			// Reached only if raiseError returns, in which case the caller gets null.
			return null;
		}
	}
}
