package fr.pcsoft.wdjava.core.application;

import android.app.ActivityThread;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.File;

/** Accès à l'application Android (celle du processus). */
public class WDAppManager
{
	/**
	 * The process's Application, so no Activity is needed to call it.
	 */
	public static Context getContext() { return ActivityThread.currentApplication(); }
	public static Resources getResources() { return getContext().getResources(); }
	public static AssetManager getAssets() { return getContext().getAssets(); }
	public static ContentResolver getContentResolver() { return getContext().getContentResolver(); }
	public static ApplicationInfo getApplicationInfo() { return getContext().getApplicationInfo(); }
	public static SharedPreferences getSharedPreferences(String nom) { return getContext().getSharedPreferences(nom, Context.MODE_PRIVATE); }
	/** Répertoire des données privées de l'application. */
	public static File getRootDirectory() { return new File(getApplicationInfo().dataDir); }
	/** Répertoire des fichiers de l'application. */
	public static File getProgramDirectory() { return getContext().getFilesDir(); }
	/** Répertoire de l'application sur le stockage partagé. */
	public static File getStorageDirectory() { return getContext().getExternalFilesDir(null); }

	/** Vrai si le fichier est dans les données privées, que les autres applications ne lisent pas. */
	public static boolean isPrivateFile(File f)
	{
		// The separator is added so that a sibling folder with the same prefix does not match. The
		// root directory itself gives false.
		return f.getAbsolutePath().startsWith(getRootDirectory().getAbsolutePath() + File.separator);
	}
}
