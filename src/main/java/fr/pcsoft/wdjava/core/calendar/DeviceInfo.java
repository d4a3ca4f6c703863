package fr.pcsoft.wdjava.core.calendar;

import android.content.ContentResolver;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.version.VersionCode;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.exception.WDCodeException;
import fr.pcsoft.wdjava.file.FileHelper;
import fr.pcsoft.wdjava.ui.dialogue.DialogManager;

import java.io.File;

/**
 * <p>
 * Informations sur le terminal Android.
 * </p>
 */
@SuppressWarnings({"MagicNumber", "UnusedDeclaration"})
public class DeviceInfo {

	private static final String[] strings;

	/**
	 * Retourne le numéro de version SDK du terminal android.
	 * 
	 * @return le numéro de version SDK
	 */
	public static final int getSdkVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}

	/**
	 * Retourne la taille totale (type 4) ou l'espace disponible (autres types), en octets, du système de stockage externe.
	 * 
	 * @param p_type 4 pour la taille totale ; une autre valeur pour l'espace disponible
	 * @return le nombre d'octets ; 0 si le stockage externe n'existe pas
	 */
	public static final long getStorageBytes(final int p_type) {
		long space = 0;
		final File file = getExternalStorageDirectory();
		if (file != null && file.exists()) {
			final StatFs fs = new StatFs(file.getPath());
			if (fs != null) {
				space = p_type == 4 ? (long) fs.getBlockCount() * (long) fs.getBlockSize() : (long) fs.getAvailableBlocks() * (long) fs.getBlockSize();
			}
		}

		return space;
	}

	/**
	 * Enregistre un log système du projet.
	 * 
	 * @param p_msg le message à enregistrer
	 * @param p_logLevel le niveau de log à considérer
	 */
	public static final void log(final String p_msg, final int p_logLevel) {
		final String s = WDProjet.getInstance().getNomApplication();
		final String message = p_msg == null ? "" : p_msg;
		switch (p_logLevel) {
			default: {
				// niveau inconnu : signalé puis enregistré en verbose
				DebugLog.assertFailed(strings[0x14]);
			}
			case Log.VERBOSE: {
				Log.v(s, message);
				break;
			}
			case Log.DEBUG: {
				Log.d(s, message);
				break;
			}
			case Log.INFO: {
				Log.i(s, message);
				break;
			}
			case Log.WARN: {
				Log.w(s, message);
				break;
			}
			case Log.ERROR: {
				Log.e(s, message);
				break;
			}
		}
	}

	/**
	 * Indique si la version du SDK du terminal actuel est au moins de la valeur indiquée.
	 * <p>
	 * Cela vous permet de contrôler des fonctionnalités sur un terminal spécifique.
	 * </p>
	 * 
	 * @param p_cstVersion une constante de la plage {@link VersionCode}
	 * @return true si le terminal correspond ; false, sinon.
	 */
	public static final boolean isSdkAtLeast(final VersionCode p_cstVersion) {
		return getSdkVersion() >= p_cstVersion.getNumero();
	}

	/**
	 * Indique si le terminal correspond au modèle donné.
	 * <p>
	 * Cette fonction permet de déterminer le modèle du terminal actuel parmi une liste de modèles.
	 * </p>
	 * 
	 * @param p_cstDevice une constante de la plage {@link DeviceType}
	 * @return true si le terminal correspond ; false, sinon.
	 */
	public static final boolean isDeviceModel(final DeviceType p_cstDevice) {
		boolean b;
		switch (DeviceModelMap.ordinalMap[p_cstDevice.ordinal()]) {
			case 1: {
				b = getDeviceName().equals(strings[0x0f]);
				break;
			}
			case 2: {
				b = Build.MODEL.equals(strings[0x10]);
				break;
			}
			case 3: {
				b = Build.MODEL.equals(strings[0x11]);
				break;
			}
			case 4: {
				b = Build.MODEL.equals(strings[0x12]);
				break;
			}
			default: {
				b = false;
				break;
			}
		}
		return b;
	}

	/**
	 * Retourne la version du système d'exploitation du terminal.
	 * <p>
	 * Cela vous permet de contrôler des fonctionnalités sur un terminal spécifique.
	 * </p>
	 * 
	 * @return la version du système
	 */
	public static final String getReleaseVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * Retourne le nom de version pour une version SDK de terminal.
	 * 
	 * @return le nom de version
	 */
	public static final String getVersionName(final int p_sdkVersion) {
		String s;
		switch (p_sdkVersion) {
			case 3: {
				s = strings[0x08];
				break;
			}
			case 4: {
				s = strings[0x0c];
				break;
			}
			case 5:
			case 6:
			case 7: {
				s = strings[0x04];
				break;
			}
			case 8: {
				s = strings[0x06];
				break;
			}
			case 9:
			case 10: {
				s = strings[0x0b];
				break;
			}
			case 11:
			case 12:
			case 13: {
				s = strings[0x05];
				break;
			}
			case 14:
			case 15: {
				s = strings[0x07];
				break;
			}
			case 16:
			case 17:
			case 18: {
				s = strings[0x0d];
				break;
			}
			case 19:
			case 20: {
				s = strings[0x09];
				break;
			}
			case 21: {
				s = strings[0x0a];
				break;
			}
			case 1:
			case 2:
			default: {
				s = strings[0x0e];
				break;
			}
		}
		return s;
	}

	/**
	 * Indique si une classe optionnelle est présente.
	 * 
	 * @return true si la classe est présente ; false, sinon.
	 */
	public static final boolean isOptionalClassPresent() {
		boolean b = false;
		try {
			Class.forName(strings[0x15]);
			b = true;
		}
		catch (final ClassNotFoundException e) {
			// Ignore
		}
		return b;
	}

	/**
	 * Indique l'état du système de stockage externe.
	 * 
	 * @return 1 ou 2 selon l'état reconnu du stockage externe ; 0 sinon.
	 */
	public static final int getExternalStorageState() {
		final String s = Environment.getExternalStorageState();
		return !strings[0x02].equals(s) ? strings[0x01].equals(s) ? 2 : 0 : 1;
	}

	/**
	 * Indique si une classe annexe est présente.
	 * 
	 * @return true si la classe est présente ; false, sinon.
	 */
	public static final boolean isSecondaryClassPresent() {
		boolean b = false;
		try {
			Class.forName(strings[0]);
			b = true;
		}
		catch (final ClassNotFoundException e) {
			// Ignore
		}
		return b;
	}

	/**
	 * Retourne le répertoire de base pour le stockage externe du terminal.
	 * 
	 * @return une référence à un fichier pointant vers le répertoire de base
	 */
	public static final File getExternalStorageDirectory() {
		return Environment.getExternalStorageDirectory();
	}

	/**
	 * Retourne le répertoire des données de l'application : celui de ses fichiers.
	 * 
	 * @return le répertoire des données
	 */
	public static final File getDataDirectory() {
		return FileHelper.getDefaultDirectory();
	}

	/**
	 * Retourne l'id du terminal.
	 * 
	 * @return l'id du terminal ; vide si le service n'est pas disponible
	 */
	public static final String getDeviceId() {
		final TelephonyManager tp = (TelephonyManager) WDAppManager.getContext().getSystemService(strings[0x03]);
		return tp == null ? "" : tp.getDeviceId();
	}

	/**
	 * Retourne la valeur d'un paramètre système du terminal.
	 * 
	 * @return la valeur du paramètre ; vide si elle n'est pas disponible
	 */
	public static final String getSystemSettingValue() {
		final String value;
		final ContentResolver resolver = WDAppManager.getContentResolver();
		if (resolver != null) {
			final String setting = Settings.System.getString(resolver, strings[0x13]);
			value = setting == null ? "" : setting;
		}
		else {
			value = "";
		}
		return value;
	}

	/**
	 * Indique si Google Play Services est correctement configurée sur le terminal android.
	 * 
	 * @throws WDCodeException si les services ne sont pas disponibles et que l'erreur n'a pas pu être résolue
	 */
	public static final void checkGooglePlayServices()
	throws WDCodeException {
		final int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(WDAppManager.getContext());

		if (status != ConnectionResult.SUCCESS) {
			final String s = GooglePlayServicesUtil.getErrorString(status);
			if (!GooglePlayServicesUtil.isUserRecoverableError(status) || !DialogManager.getInstance().showErrorDialog(status, s)) {
				throw new WDCodeException(s, status);
			}
		}
	}

	/**
	 * Retourne la version du système d'exploitation courante du terminal.
	 * <p>
	 * Cela vous permet de contrôler des fonctionnalités sur un terminal spécifique.
	 * </p>
	 * 
	 * @return le nom de version
	 */
	public static final String getCurrentVersionName() {
		return getVersionName(getSdkVersion());
	}

	/**
	 * Retourne le nom du terminal, composé de la marque, du produit et du périphérique.
	 * 
	 * @return une chaîne contenant le nom du terminal
	 */
	public static final String getDeviceName() {
		final StringBuffer s = new StringBuffer();
		s.append(android.os.Build.BRAND).append("").append(android.os.Build.PRODUCT).append("").append(android.os.Build.DEVICE);
		return s.toString();
	}

	static {
		final String[] aString;
		aString = new String[0x16];
		aString[0x00] = decryptString(stringToChars(""));
		aString[0x01] = decryptString(stringToChars(""));
		aString[0x02] = decryptString(stringToChars(""));
		aString[0x03] = decryptString(stringToChars(""));
		aString[0x04] = decryptString(stringToChars(""));
		aString[0x05] = decryptString(stringToChars(""));
		aString[0x06] = decryptString(stringToChars(""));
		aString[0x07] = decryptString(stringToChars(""));
		aString[0x08] = decryptString(stringToChars(""));
		aString[0x09] = decryptString(stringToChars(""));
		aString[0x0a] = decryptString(stringToChars(""));
		aString[0x0b] = decryptString(stringToChars(""));
		aString[0x0c] = decryptString(stringToChars(""));
		aString[0x0d] = decryptString(stringToChars(""));
		aString[0x0e] = decryptString(stringToChars(""));
		aString[0x0f] = decryptString(stringToChars(""));
		aString[0x10] = decryptString(stringToChars(""));
		aString[0x11] = decryptString(stringToChars(""));
		aString[0x12] = decryptString(stringToChars(""));
		aString[0x13] = decryptString(stringToChars(""));
		aString[0x14] = decryptString(stringToChars(""));
		aString[0x15] = decryptString(stringToChars(""));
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
				xorChar = c != 1 ? c != 2 ? c != 3 ? 56 : 45 : 64 : 53;
			}
			else {
				xorChar = 59;
			}
			p_value[i] = (char) (c2 ^ xorChar);
		}
		return new String(p_value).intern();
	}

	private static char[] stringToChars(final String p_string) {
		final char[] charArray = p_string.toCharArray();
		if (charArray.length == 1) {
			charArray[0x00] ^= 0x38;
		}
		return charArray;
	}

}
