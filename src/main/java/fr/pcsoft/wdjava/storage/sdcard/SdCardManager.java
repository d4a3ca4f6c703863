package fr.pcsoft.wdjava.storage.sdcard;

import android.os.Environment;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * La carte SD (le stockage externe) de l'appareil.
 */
public class SdCardManager
{
	/**
	 * Created when the class loads, so every caller shares one instance.
	 */
	private static final SdCardManager instance= new SdCardManager();

	public static SdCardManager getInstance()
	{
		return instance;
	}

	/**
	 * @return le chemin de la carte SD ; erreur si elle n'est pas montée.
	 */
	public String getPath()
	{
		// Only the read-write mounted state passes. A card mounted read-only also raises the
		// error.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
			WDErreurManager.raiseError("Carte SD non disponible");
		return Environment.getExternalStorageDirectory().getPath();
	}
}
