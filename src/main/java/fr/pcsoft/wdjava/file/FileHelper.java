package fr.pcsoft.wdjava.file;

import android.app.ActivityThread;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Chemins et fichiers : un chemin relatif part du répertoire en cours, qui est le répertoire des fichiers de
 * l'application.
 */
public class FileHelper
{
	/**
	 * Parties d'un chemin pour {@link #extractPart(String, int)} : disque et répertoire (1, 2), nom (4), extension (8).
	 */
	private static final int PART_REPERTOIRE = 3, PART_NOM = 4, PART_EXTENSION = 8;

	public static File getDefaultDirectory()
	{
		return ActivityThread.currentApplication().getFilesDir();
	}

	/**
	 * Backslashes become slashes first. A path that is still relative is resolved under the
	 * application files directory: "img\a.png" gives <filesDir>/img/a.png.
	 */
	public static File getFile(String sChemin)
	{
		File file = new File(normalizePath(sChemin));
		return file.isAbsolute() ? file : new File(getDefaultDirectory(), file.getPath());
	}

	public static String getPath(File file)
	{
		return file.getPath();
	}

	public static String normalizePath(String sChemin)
	{
		// A null path throws NullPointerException here, and so does every caller.
		return sChemin.replace('\\', '/');
	}

	/**
	 * Renvoie les parties demandées (combinaison des constantes PART_*) du chemin ou de l'URL : le répertoire garde son
	 * séparateur final, l'extension son point.
	 */
	public static String extractPart(String sChemin, int nParties)
	{
		String chemin = normalizePath(sChemin);
		// With no slash, debutNom is 0 and the whole string is name plus extension.
		int debutNom = chemin.lastIndexOf('/') + 1;
		// A dot before the last slash belongs to a directory, so there is no extension: "a.b/c"
		// gives name "c" and extension "". "x.tar.gz" gives ".gz", and ".profile" gives an empty
		// name with extension ".profile".
		int debutExtension = chemin.lastIndexOf('.');
		if (debutExtension < debutNom)
			debutExtension = chemin.length();
		StringBuilder sb = new StringBuilder();
		// PART_REPERTOIRE is 3, so bit 1 or bit 2 returns the whole prefix, slash included:
		// "/a/b.txt" with 3|4 gives "/a/b".
		if ((nParties & PART_REPERTOIRE) != 0)
			sb.append(chemin, 0, debutNom);
		if ((nParties & PART_NOM) != 0)
			sb.append(chemin, debutNom, debutExtension);
		if ((nParties & PART_EXTENSION) != 0)
			sb.append(chemin.substring(debutExtension));
		return sb.toString();
	}

	public static String getPathPart(String sChemin, int nParties)
	{
		return extractPart(sChemin, nParties);
	}

	/**
	 * Type MIME d'après l'extension du fichier, "" s'il est inconnu.
	 */
	public static String getMimeType(File file)
	{
		// The dot is removed and the extension lowercased before the lookup: "Photo.JPG" is looked
		// up as "jpg".
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extractPart(file.getName(), PART_EXTENSION).replace(".", "").toLowerCase());
		return type != null ? type : "";
	}
}
