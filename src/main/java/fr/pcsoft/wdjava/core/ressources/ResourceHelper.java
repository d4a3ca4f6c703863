package fr.pcsoft.wdjava.core.ressources;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.calendar.DeviceInfo;
import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * Outils liés aux ressources.
 * 
 */
public class ResourceHelper {

	private final static String rootPrefix;
	private final static String sdCardPrefix;
	private final static String appDirPrefix;
	private final static String dataDirPrefix;
	private final static String qualifierMarker;

	private final static String[] strings = new String[17];

	private final static HashMap<String,Integer> resourceIds = new HashMap<String,Integer>();
	private static HashMap<String,Object> fontCache = null;

	/**
	 * Retourne l'id de la ressource spécifiée.
	 * 
	 * @param resName
	 *            le nom de la ressource.
	 * @return l'identifiant de la ressource ou <code>0</code> si non trouvée.
	 */
	public final static int findResourceId(final String resName) {
		final Resources resources = WDAppManager.getResources();
		StringHelper.format(strings[0], new String[]{WDProjet.getInstance().getPackageRacine(),resName});
		return resources.getIdentifier(resName, strings[1], WDProjet
				.getInstance().getPackageRacine());
	}

	/**
	 * Ouvre le flux de la ressource spécifiée.
	 * 
	 * @param resName
	 *            le nom de la ressource.
	 * @param lookupOnly
	 *            si <code>false</code>, le suffixe de ressource est ajouté au
	 *            nom recherché.
	 * @return le flux de la ressource ou <code>null</code> si non trouvée.
	 */
	public final static InputStream openResourceStream(final String resName,
			final boolean lookupOnly) {
		InputStream resourceStream = null;
		if (!StringHelper.isEmpty(resName)) {
			String name = NumberUtils.toResourceName(resName);
			if (!lookupOnly)
				name += strings[4];
			final Context context = WDAppManager.getContext();
			final Resources resources = context.getResources();
			final int resourceId = resources.getIdentifier(name, strings[3], context
					.getPackageName());
			if (resourceId > 0)
				resourceStream = resources.openRawResource(resourceId);
		}
		return resourceStream;
	}

	/**
	 * Retourne les noms des ressources enregistrées.
	 * 
	 * @return la liste des noms des ressources qui ne sont pas dans un
	 *         sous-répertoire.
	 */
	public final static String joinResourceNames() {
		final StringBuilder sb = new StringBuilder();
		final Iterator<String> iterator = resourceIds.keySet().iterator();
		while (iterator.hasNext()) {
			final String resourceName = iterator.next();
			if (isBareName(resourceName)) {
				if (sb.length() > 0)
					sb.append(strings[5]);
				sb.append(resourceName);
			}
		}
		return sb.toString();
	}

	/**
	 * Enregistre la ressource spécifiée.
	 * 
	 * @param resourceName
	 *            le nom de la ressource.
	 * @param resourceId
	 *            l'identifiant de la ressource.
	 * @param targetName
	 *            le nom du fichier déployé ou <code>null</code> si la
	 *            ressource ne doit pas être déployée.
	 */
	public static final void registerResource(final String resourceName,
			final int resourceId, final String targetName) {
		resourceIds.put(StringHelper.normalize(resourceName), new Integer(resourceId));
		if (!StringHelper.isEmpty(targetName)) {
			try {
				extractResource(resourceName, targetName, StringHelper
						.isEmpty(targetName));
			} catch (FileException e) {
				DebugLog.logError(strings[16]
						+ resourceName, e);
			}
		}
	}

	/**
	 * Enregistre la police de caractères spécifiée.
	 * 
	 * @param resourceName
	 *            le nom de la police.
	 * @param assetName
	 *            le nom de l'asset de la police.
	 */
	public final static void registerFontAsset(final String resourceName,
			final String assetName) {
		if (fontCache == null)
			fontCache = new HashMap<String,Object>();
		fontCache.put(StringHelper.normalize(resourceName), assetName);
	}
	
	/**
	 * Exporte la ressource sous le nom de fichier spécifié.
	 * <p>
	 * Le fichier est créé ou écrasé si nécessaire.
	 * </p>
	 * <p>
	 * Si le chemin du fichier correspond à un répertoire alors la ressource
	 * est exportée dans ce répertoire sous son propre nom.
	 * </p>
	 * @param resourceName le nom de la ressource.
	 * @param fileName le nom du fichier.
	 * @param override si <code>true</code> le fichier est écrasé.
	 * @throws FileException en cas d'erreur.
	 */
	public final static void extractResource(final String resourceName,
			String fileName, final boolean override) throws FileException {
		final int resId = lookupResourceId(resourceName);
		if(resId == -1)
			throw new FileException(ResourceMessages.formatMessage(strings[15],
					resourceName), ResourceMessages.getMessage(strings[14]));
		
		InputStream inStream = null;
		BufferedOutputStream outStream = null;
		if (fileName.equals(""))
			fileName = resourceName;
		else {
			if(fileName.indexOf('#')>=0){
				First: for(int i=0;i<4;i++){
					String prefix = rootPrefix;
					switch(i){
						default:
						break;
						case 1:
							prefix = appDirPrefix;
							break;
						case 2:
							prefix = dataDirPrefix;
							break;
						case 3:
							prefix = sdCardPrefix;
							break;
					}
					if(fileName.startsWith(prefix)){
						File file = null;
						switch(i){
							default: file =	WDAppManager.getRootDirectory(); break;
							case 1: file = WDAppManager.getProgramDirectory(); break;
							case 2: file = DeviceInfo.getDataDirectory(); break;
							case 3: 
								String sPath = null;
								try{
									sPath = fr.pcsoft.wdjava.storage.sdcard.SdCardManager.getInstance().getPath();
								}catch(WDException ignored){
								}
								if(StringHelper.isEmpty(sPath))
									file = new File(WDAppManager.getStorageDirectory(),strings[13]);
								else
									file = new File(sPath);
							break;
						}
						String path = "";
						if(file!=null)
							path = FileHelper.normalizePath(file.getPath());
						fileName = StringHelper.replace(fileName, prefix, path);
						break First;
					}
				}				
			}
		}
		try {
			File file = FileHelper.getFile(fileName);
			if (file.exists()) {
				if (file.isDirectory()) {
					file = new File(file, FileHelper.extractPart(resourceName, 12));
					if (file.exists() && !override) {
						return;
					}
				} else {
					if (!override) {
						return;
					}
				}
			}
			final File parentDir = file.getParentFile();
			if (parentDir != null) {
				if (!parentDir.exists()) {
					parentDir.mkdirs();
				}
			}
			file.createNewFile();
			inStream = new BufferedInputStream(WDAppManager.getResources().openRawResource(
					resId));
			outStream = new BufferedOutputStream(new FileOutputStream(file));
			final byte[] buffer = new byte[4096];
			int read = 0;
			while ((read = inStream.read(buffer)) > 0) {
				outStream.write(buffer, 0, read);
			}
			outStream.flush();
		} catch (IOException e) {
			throw new FileException(ResourceMessages.formatMessage(strings[15],
					resourceName), e.getMessage());
		} catch (Resources.NotFoundException e) {
			throw new FileException(ResourceMessages.formatMessage(strings[15],
					resourceName), ResourceMessages.getMessage(strings[14]));
		} finally {
			if (outStream != null) {
				try {
					outStream.close();
				} catch (IOException e1) {
				}
			}
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e1) {
				}
			}
		}
	}

	/**
	 * Exporte toutes les ressources en fonction du filtre spécifié.
	 * 
	 * @param resName
	 *            le filtre d'entrée sous le format "*" ou "image.png".
	 * @param target
	 *            le répertoire de sortie.
	 * @return le nombre de ressources exportées.
	 * @throws FileException
	 *             en cas d'erreur.
	 */
	public final static int extractMatchingResources(final String resName,
			final String target) throws FileException {
		int maxRes = 1;
		boolean matchAll = false;
		Pattern regex = null;
		if ((resName.indexOf('*') >= 0) || (resName.indexOf('?') >= 0)) {
			matchAll = resName.equals("");
			if (!matchAll) {
				regex = Pattern.compile(StringHelper.wildcardToRegex(resName, true),
						Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			}
		} else {
			extractResource(resName, target, true);
			return maxRes;
		}
		final File parentDir = FileHelper.getFile(target);
		if ((parentDir.exists())&&(!parentDir.isDirectory())) {
			throw new FileException(ResourceMessages.formatMessage(strings[9],
					target));
		}
		if(!parentDir.exists()){
			if(!parentDir.mkdirs()) {
				throw new FileException(ResourceMessages.formatMessage(strings[9],
						target));
			}
		}
		maxRes = 0;
		final Iterator<String> iterator = resourceIds.keySet().iterator();
		while (iterator.hasNext()) {
			final String resourceName = iterator.next();
			if (!isBareName(resourceName)) {
				continue;
			}
			if (!matchAll) {
				if((regex!=null)&&(regex.matcher(resourceName).matches())){
					extractResource(resourceName, target, true);
					maxRes++;
				}
			} else {
				extractResource(resourceName, target, true);
				maxRes++;
			}
		}
		return maxRes;
	}

	/**
	 * Charge et retourne le drawable correspondant à la ressource
	 * spécifiée.
	 * 
	 * @param resourceName
	 *            le nom de la ressource.
	 * @return le drawable ou <code>null</code> si non trouvé.
	 */
	public final static Drawable loadDrawable(final String resourceName) {
		Drawable drawable = null;
		final int resId = lookupIdentifier(resourceName);
		if (resId > 0) {
			drawable = WDAppManager.getResources().getDrawable(resId);
		} else {
			DebugLog.logWarning(strings[7]
					+ resourceName);
		}
		return drawable;
	}

	/**
	 * Charge et retourne la police de caractères correspondant à la ressource
	 * spécifiée.
	 * 
	 * @param resName
	 *            le nom de la ressource.
	 * @return la police de caractères ou <code>null</code> si non trouvée.
	 */
	public final static Typeface loadTypeface(final String resName) {
		if (fontCache != null) {
			final String key = StringHelper.normalize(resName);
			final Object font = fontCache.get(key);
			if (font != null) {
				if (font instanceof Typeface) {
					return (Typeface) font;
				}
				try {
					final Typeface typeface = Typeface.createFromAsset(WDAppManager.getAssets(),
							font.toString());
					fontCache.put(key, typeface);
					return typeface;
				} catch (Exception e) {
					DebugLog.logError(strings[10], e);
					fontCache.remove(key);
				}
			}
		}
		return null;
	}

	/**
	 * Ouvre le flux de la ressource "raw" spécifiée.
	 * 
	 * @param resName
	 *            le nom de la ressource sous le format [/chemin]/nom.
	 * @return le flux correspondant à la ressource ou <code>null</code> si non
	 *         trouvée ou en cas d'erreur.
	 */
	public final static InputStream openResource(final String resName) {
		InputStream inputStream = null;
		final int resId = lookupResourceId(resName);
		if (resId >= 0) {
			try {
				inputStream = WDAppManager.getResources().openRawResource(resId);
			} catch (Exception e) {
				/** On capture l'exception */
				DebugLog.logError(strings[8]
						+ resName, e);
			}
		}
		return inputStream;
	}

	/**
	 * Convertie une chaine qui représente une ressource en {@link Uri}.
	 * 
	 * @param res
	 *            le masque de ressource.
	 * @return l'uri correspondant ou <code>null</code>.
	 */
	public final static Uri getUri(final String res) {
		Uri result = null;
		int resId = lookupResourceId(res);
		if (resId <= 0) {
			if (URLUtil.isNetworkUrl(res) || res.indexOf(strings[11]) > 0) {
				return Uri.parse(res);
			}
			final File file = FileHelper.getFile(res);
			if (file.exists())
				result = Uri.fromFile(file);
		} else {
			result = Uri.parse(strings[12]
					+ WDProjet.getInstance().getPackageRacine() + "" + resId);
		}
		return result;
	}

	/**
	 * Retourne <code>true</code> si le nom de ressource spécifié n'est pas un
	 * nom de fichier contenu dans un sous-répertoire.
	 * 
	 * @param resourceName
	 *            le nom de la ressource.
	 * @return <code>true</code> si le nom ne contient pas de
	 *         <code>/</code> ou de <code>\</code>.
	 */
	private final static boolean isBareName(final String resourceName) {
		return ((resourceName.indexOf('/')) < 0 && (resourceName.indexOf('\\')) < 0);
	}

	/**
	 * Recherche l'id d'une ressource ou d'un fichier.
	 * 
	 * @param resourceName
	 *            le nom de la ressource ou d'un fichier compris dans le package
	 *            du projet.
	 * @return L'identifiant de la ressource ou <code>-1</code> si non trouvé.
	 */
	public final static int lookupResourceId(final String resourceName) {
		if (resourceIds == null)
			return -1;
		/** Nom de ressource sans la référence indiquée */
		String newName = resourceName;
		if (newName.startsWith(strings[6])) {
			newName = newName.substring(strings[6].length());
		}
		/**
		 * On standardise le nom de la ressource
		 */
		newName = StringHelper.normalize(newName);
		/** On cherche un éventuel qualificatif */
		final int qualifIdx = newName.indexOf(qualifierMarker);
		if (qualifIdx > 0) {
			/** On cherche le début de l'extension */
			final int endIdx = newName.indexOf('.', qualifIdx);
			if (endIdx > 0) {
				final StringBuilder resName = new StringBuilder(newName);
				resName.delete(qualifIdx, endIdx);
				newName = resName.toString();
			}
		}
		/** On vérifie si la ressource existe */
		Integer resourceId = resourceIds.get(newName);
		if (resourceId != null) {
			return resourceId;
		}
		if (newName.indexOf('/') != -1) {
			return -1;
		}
		if (newName.indexOf('\\') != -1) {
			return -1;
		}
		Iterator<String> iterator = resourceIds.keySet().iterator();
		String candidate = null;
		while (iterator.hasNext()) {
			candidate = iterator.next();
			if (FileHelper.extractPart(candidate, 12).equalsIgnoreCase(newName)) {
				resourceId = resourceIds.get(candidate);
				if (resourceId != null) {
					return resourceId;
				}
			}
		}
		return -1;
	}

	/**
	 * Recherche l'id d'une ressource.
	 * 
	 * @param resourceName
	 *            le nom de la ressource.
	 * @return L'identifiant de la ressource ou <code>0</code> si non trouvé.
	 */
	public final static int lookupIdentifier(final String resourceName) {
		Resources res = WDAppManager.getResources();
		String name = StringHelper.format(strings[2], new String[]{WDProjet.getInstance().getPackageRacine(),resourceName});
		return res.getIdentifier(name, null,
					null);
	}

	/**
	 * Initialisation des chaînes.
	 */
	static {
		rootPrefix = decode(toCharArray(""));
		sdCardPrefix = decode(toCharArray(""));
    appDirPrefix = decode(toCharArray(""));
    dataDirPrefix = decode(toCharArray(""));
		qualifierMarker = decode(toCharArray(""));
		strings[0] = decode(toCharArray(""));
		strings[1] = decode(toCharArray(""));
		strings[2] = decode(toCharArray(""));
		strings[3] = decode(toCharArray(""));
		strings[4] = decode(toCharArray(""));
		strings[5] = decode(toCharArray(""));
		strings[6] = decode(toCharArray(""));
		strings[7] = decode(toCharArray(""));
		strings[8] = decode(toCharArray(""));
		strings[9] = decode(toCharArray(""));
		strings[10] = decode(toCharArray(""));
		strings[11] = decode(toCharArray(""));
		strings[12] = decode(toCharArray(""));
		strings[13] = decode(toCharArray(""));
		strings[14] = decode(toCharArray(""));
		strings[15] = decode(toCharArray(""));
		strings[16] = decode(toCharArray(""));
	}
	
	private static String decode(char[] crWords){
		for(int i = 0, len = crWords.length;len>i;i++){
			char b;
			switch(i%5){ 
				default: b = 'b'; break;
				case 1: b = 27; break;
				case 2: b = 122; break;
				case 3: b = 3; break;
				case 4: b = 98; break;
				case 0: b = 53; break;
			}
			crWords[i] = (char) (crWords[i] ^ b);
		}
		return new String(crWords).intern();
	}

	
	/**
	 * Methode pour conversion en tableau de caractère<br>
	 * Si le mot est composé d'un seul caractère alors ce caractère est d'abord combiné avec 0x62
	 * @param sStr chaine à convertir
	 * @return tableau de caractère correspondant
	 */
	private static char[] toCharArray(String sStr){
		char[] crCaractere = sStr.toCharArray();
		if(crCaractere.length == 1)crCaractere[0]^=0x62;
		return crCaractere;
	}
	
}
