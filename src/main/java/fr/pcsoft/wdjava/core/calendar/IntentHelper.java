/*
 * Passes work to other Android apps through intents. openPackage starts an activity for a URI
 * built from a package name, and share sends text or files through the system chooser.
 * openFileOrUri opens a local file, asking the user first when its MIME type is unknown, or hands
 * any other URI to a matching activity. The only shared fields are the constants plus stringTable
 * and defaultScheme, which the static initializer fills once at class load. Failures reach the
 * caller as FileException or WDCodeException, through WDErreurManager.raiseError, or, in
 * openPackage, only as a log entry.
 */
package fr.pcsoft.wdjava.core.calendar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.WDCodeException;
import fr.pcsoft.wdjava.core.ressources.ResourceHelper;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileHelper;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IntentHelper {

    /**
     * These are the mode codes read from share's optional leading integer. MODE_SEND_FILES and
     * MODE_SEND_TEXT alias 1 and 2, so 1 shares files and 2 shares text.
     */
    private final static int MODE_VIEW		= 2;
    private final static int MODE_OPEN_FILE = 1;
    private final static int MODE_SEND_FILES= MODE_OPEN_FILE;
    private final static int MODE_SEND_TEXT	= IntentHelper.MODE_VIEW;
    private final static int MODE_CHOOSE    = 3;
    private final static int MODE_NONE		= 0;



    //region Chaines
    private static final String[] stringTable;
    private static final String defaultScheme;

    static
    {
        // Entries are built once at class load and hold the intent actions, extra keys, MIME
        // types, message and text keys, and URI schemes used below, each addressed by index.
        stringTable = new String[26];

        IntentHelper.stringTable[0] =                IntentHelper.decryptString(IntentHelper.prepareChars( ""                   ));
        IntentHelper.stringTable[1] =                IntentHelper.decryptString(IntentHelper.prepareChars( ""        ));
        IntentHelper.stringTable[2] =                IntentHelper.decryptString(IntentHelper.prepareChars( ""     ));
        IntentHelper.stringTable[3] =                IntentHelper.decryptString(IntentHelper.prepareChars( ""     ));
        IntentHelper.stringTable[4] =                IntentHelper.decryptString(IntentHelper.prepareChars( ""   ));
        IntentHelper.stringTable[5] =                IntentHelper.decryptString(IntentHelper.prepareChars( ""          ));
        IntentHelper.stringTable[6] =                IntentHelper.decryptString(IntentHelper.prepareChars( ""   ));
        IntentHelper.stringTable[7] =                IntentHelper.decryptString(IntentHelper.prepareChars( ""));
        IntentHelper.stringTable[8] =                IntentHelper.decryptString(IntentHelper.prepareChars( ""));
        IntentHelper.stringTable[9] =                IntentHelper.decryptString(IntentHelper.prepareChars( ""       ));
        IntentHelper.stringTable[10] =               IntentHelper.decryptString(IntentHelper.prepareChars( ""          ));
        IntentHelper.stringTable[11] =               IntentHelper.decryptString(IntentHelper.prepareChars( ""         ));
        IntentHelper.stringTable[12] =               IntentHelper.decryptString(IntentHelper.prepareChars( ""        ));
        IntentHelper.stringTable[13] =               IntentHelper.decryptString(IntentHelper.prepareChars( ""               ));
        IntentHelper.stringTable[14] =               IntentHelper.decryptString(IntentHelper.prepareChars( ""                                         ));
        IntentHelper.stringTable[15] =               IntentHelper.decryptString(IntentHelper.prepareChars( ""                         ));
        IntentHelper.stringTable[16] =               IntentHelper.decryptString(IntentHelper.prepareChars( ""                      ));
        IntentHelper.stringTable[17] =               IntentHelper.decryptString(IntentHelper.prepareChars( ""           ));
        IntentHelper.stringTable[18] =               IntentHelper.decryptString(IntentHelper.prepareChars( ""      ));
        IntentHelper.stringTable[19] =               IntentHelper.decryptString(IntentHelper.prepareChars( ""                   ));
        IntentHelper.stringTable[20] =               IntentHelper.decryptString(IntentHelper.prepareChars( ""          ));
        IntentHelper.stringTable[21] =               IntentHelper.decryptString(IntentHelper.prepareChars( ""));
        IntentHelper.stringTable[22] =               IntentHelper.decryptString(IntentHelper.prepareChars( ""     ));
        IntentHelper.stringTable[23] =               IntentHelper.decryptString(IntentHelper.prepareChars( ""                ));
        IntentHelper.stringTable[24] =               IntentHelper.decryptString(IntentHelper.prepareChars( ""                  ));
        IntentHelper.stringTable[25] =               IntentHelper.decryptString(IntentHelper.prepareChars( ""                  ));

        // defaultScheme marks local files in openFileOrUri. A string without a colon is treated as
        // having it, and the prefix is removed before the path is resolved.
        defaultScheme =                 IntentHelper.decryptString(IntentHelper.prepareChars( ""                            ));
    }
    //endregion

    /**
     * Lance l'activité associée au package indiqué.
     * @param pPackageName Nom du package concerné (package de l'application si vide).
     */
    public static final void openPackage(String pPackageName) {
        // The action comes from stringTable[0], the same one openFileOrUri starts with. The data
        // URI is stringTable[1] followed by the package name.
        Intent settingsIntent = new Intent(IntentHelper.stringTable[0]);
        String packageName = pPackageName;
        // An empty name falls back to this application's own package.
        if (StringHelper.isEmpty(packageName)) {
            packageName = WDAppManager.getApplicationInfo().packageName;
        }
        settingsIntent.setData(Uri.parse(IntentHelper.stringTable[1] + packageName));
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an Activity.
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            WDAppManager.getContext().startActivity(settingsIntent);
        } catch (ActivityNotFoundException exception) {
            DebugLog.logException(IntentHelper.stringTable[2], exception);
        }
    }

    /**
     * Partage de texte ou de fichiers vers d'autres applications.<br>
     * Les modes supportés sont:
     * <ul>
     * <li>Partage de fichiers (mode par défaut): [constante optionnelle] + une liste de fichiers à partager<br>
     * MODE_SEND_FILES ou MODE_OPEN_FILE
     * <li>Envoi de texte: [constante] + texte à envoyer
     * </ul>
     * @param pParams Liste des paramètres dont le premier est optionnel<br>
     * et correspond au mode souhaité (envoi de fichiers si absent).
     * @throws FileException si un fichier est introuvable ou inaccessible,
     * ou si aucune application ne peut traiter la demande.
     */
    public static final void share(WDObjet... pParams) throws FileException {
        Intent intent;
        int mode    = IntentHelper.MODE_OPEN_FILE;
        int indexStart = 0;
        int nbre = pParams.length;
        int i;

        // A leading integer is read as the mode only when more than one parameter is given.
        // Example: (2, a, b) gives mode 2, nbre 2 and indexStart 1. A lone parameter is always
        // data and is shared as a single file.
        if( pParams.length>1 && pParams[0].checkType(WDEntier.class)!=null ) {
            mode = pParams[0].getInt();
            nbre--;
            indexStart = 1;
        }

        intent = new Intent();
        if( mode == IntentHelper.MODE_SEND_TEXT ) {
            // Partage simple de texte
            intent.setAction(IntentHelper.stringTable[5]);
            intent.setType(IntentHelper.stringTable[10]);
            String texte;
            // Several items are joined in order with the stringTable[13] separator, and a single
            // item is sent as it is.
            if(nbre>1) {
                StringBuilder res = new StringBuilder();
                for(i=indexStart; i<pParams.length; i++) {
                    if( i>indexStart ) {
                        res.append(IntentHelper.stringTable[13]);
                    }
                    res.append(pParams[i].getString());
                }
                texte = res.toString();
            } else {
                if( nbre>0 ) {
                    texte = pParams[indexStart].getString();
                } else {
                    texte = "";
                }
            }
            intent.putExtra(IntentHelper.stringTable[9],texte);

        } else if( mode == IntentHelper.MODE_SEND_FILES ) {
            // Partage de fichier
            if( nbre!=1 ) {
                intent.setAction(IntentHelper.stringTable[3]);
                ArrayList<Uri> listUri = new ArrayList<>();
                File fichier;
                String[] types = new String[nbre];
                for(i=indexStart; i<pParams.length; i++) {
                    fichier = FileHelper.getFile(pParams[i].getString());
                    if( !fichier.exists() ) {
                        throw new FileException(ResourceMessages.formatMessage(IntentHelper.stringTable[4],fichier.getPath()));
                    }
                    if( WDAppManager.isPrivateFile(fichier) ) {
                        throw new FileException(ResourceMessages.formatMessage(IntentHelper.stringTable[8],fichier.getPath()));
                    }
                    listUri.add( ResourceHelper.getUri(fichier.getPath()) );
                    // One URI is added per file just before this line, so listUri.size()-1 equals
                    // i - indexStart, the current file's slot.
                    types[listUri.size()-1] = FileHelper.getMimeType(fichier);
                }
                // The sent MIME type is the common one. If any type differs, the first type's
                // prefix up to and including '/' is used when every differing type starts with it,
                // otherwise the stringTable[6] fallback. Example: image/png, image/jpeg, image/png
                // gives image/ at i = 1, and the later image/png still passes the prefix test.
                // Adding text/plain switches to the fallback and ends the loop.
                String type = types[0];
                int debutRadicalType = type.indexOf('/');
                String radicalType = null;
                // A '/' at index 0, or no '/' at all, leaves radicalType null, so any mismatch
                // goes to the fallback.
                if( debutRadicalType>0 ) {
                    radicalType = type.substring(0, debutRadicalType + 1);
                }
                for(i=1; i<nbre; i++) {
                    if(!type.equals(types[i])) {
                        // On est pas d'accord sur le type
                        // Est ce qu'il existe un radical commun
                        if( radicalType==null ) {
                            // Pas de radical commun
                            type = IntentHelper.stringTable[6];
                            break;
                        }
                        // On va vérifier si le type du fichier commence au moins par le radical de type commun
                        if( !types[i].startsWith(radicalType) ) {
                            // Le radical n'est pas commun
                            type = IntentHelper.stringTable[6];
                            break;
                        }
                        // Le radical est commun, on l'utilise comme type
                        type = radicalType+"";
                    }
                }
                intent.setType(type);
                // The list goes out under the stringTable[12] key, the same key the single-file
                // branch uses.
                intent.putParcelableArrayListExtra(IntentHelper.stringTable[12],listUri);
            } else {
                // One file uses the single-send action also used for text and its own MIME type.
                // Its URI comes from Uri.fromFile instead of ResourceHelper.getUri.
                intent.setAction(IntentHelper.stringTable[5]);
                File fichier = FileHelper.getFile(pParams[indexStart].getString());
                if( !fichier.exists() ) {
                    throw new FileException(ResourceMessages.formatMessage(IntentHelper.stringTable[4],fichier.getPath()));
                }
                if( WDAppManager.isPrivateFile(fichier) ) {
                    throw new FileException(ResourceMessages.formatMessage(IntentHelper.stringTable[8],fichier.getPath()));
                }
                intent.setType( FileHelper.getMimeType(fichier) );
                intent.putExtra(IntentHelper.stringTable[12],Uri.fromFile(fichier));
            }

        } else {
            // Mode values other than 1 and 2, including MODE_CHOOSE and MODE_NONE, raise an error
            // here.
            WDErreurManager.raiseError(new String[]{ResourceMessages.getMessage(IntentHelper.stringTable[11])});
        }

        Activity activity = ActivityHelper.getCurrentActivity();
        // Handlers are checked before the chooser is built, so the caller gets a FileException
        // when no app can take the intent.
        List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if( list==null || list.isEmpty() ) {
            throw new FileException(ResourceMessages.getMessage(IntentHelper.stringTable[7]));
        }

        // The chooser title is the project's next title, or empty when none is set.
        String titrePage = WDProjet.getInstance().getTitreSuivant();
        if( titrePage==null ) {
            titrePage = "";
        }
        activity.startActivity( android.content.Intent.createChooser(intent, titrePage) );
    }

    /**
     * Ouverture d'un fichier local ou d'une URI.<br>
     * Sans type connu pour le fichier, un choix d'actions est proposé à l'utilisateur.
     * @param pEntryFile Chemin du fichier ou URI à ouvrir.
     * @throws WDCodeException si le fichier est introuvable ou si aucune activité ne peut traiter la demande.
     */
    public static final void openFileOrUri(String pEntryFile) throws WDCodeException {
        Intent intent = new Intent();
        intent.setAction(IntentHelper.stringTable[0]);
        // The scheme is everything up to and including the first colon, and a string with no colon
        // is given defaultScheme and handled as a local file. defaultScheme matches in any case,
        // while the other schemes are later compared case-sensitively.
        int pos = pEntryFile.indexOf(':');
        String protocole;
        if( pos>=0 ) {
            protocole = pEntryFile.substring(0,pos+1);
        } else {
            protocole = IntentHelper.defaultScheme;
        }
        if( protocole.equalsIgnoreCase(IntentHelper.defaultScheme) ) {
            // The prefix is removed only when it appears in its exact case, and one more character
            // after it is dropped too. A string made of just the prefix plus one character is left
            // whole.
            if( pEntryFile.startsWith(IntentHelper.defaultScheme) && pEntryFile.length()>IntentHelper.defaultScheme.length()+1 ) {
                pEntryFile = pEntryFile.substring(IntentHelper.defaultScheme.length()+1);
            }
            File fichier = FileHelper.getFile(pEntryFile);
            if( !fichier.exists() ) {
                throw new WDCodeException(ResourceMessages.getMessage(IntentHelper.stringTable[17]));
            }
            // A known MIME type goes straight onto the intent, while an empty one makes the user
            // choose first.
            String type = FileHelper.getMimeType(fichier);
            if( !type.equals("")) {
                intent.setDataAndType(Uri.fromFile(fichier), type);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityHelper.getCurrentActivity());
                builder.setCancelable(true);
                builder.setTitle( ResourceMessages.getText(IntentHelper.stringTable[21]) );
                // The one-element array carries the lock id to LockDismissListener, and
                // waitForLock gets the same id, which ties the wait to the dialog's dismissal. The
                // intent given to OpenFileClickListener is the same object started afterwards, so
                // any change the listener makes to it is what gets launched.
                int[] resultLock = new int[] {ModalWait.createLockId()};
                builder.setItems(
                        new String[]{
                                ResourceMessages.getText(IntentHelper.stringTable[16]),
                                ResourceMessages.getText(IntentHelper.stringTable[25]),
                                ResourceMessages.getText(IntentHelper.stringTable[18]),
                                ResourceMessages.getText(IntentHelper.stringTable[24])},
                        new OpenFileClickListener(intent,fichier)
                );
                AlertDialog dialog = builder.create();
                dialog.setOnDismissListener(new LockDismissListener(resultLock));
                dialog.show();
                ModalWait.waitForLock(0L, resultLock[0], 3 ,null);
            }
        } else {
            // Other schemes keep the stringTable[0] action unless they equal stringTable[19], or
            // equal stringTable[14] or stringTable[23], which take the stringTable[20] action.
            Uri uri = Uri.parse(pEntryFile);
            String scheme = uri.getScheme();
            if( scheme.equals(IntentHelper.stringTable[19]) ) {
                intent.setAction(IntentHelper.stringTable[15]);
            } else if( scheme.equals(IntentHelper.stringTable[14]) || scheme.equals(IntentHelper.stringTable[23]) ) {
                intent.setAction(IntentHelper.stringTable[20]);
            }
            intent.setData(uri);
        }
        try {
            ActivityHelper.getCurrentActivity().startActivity(intent);
        } catch(ActivityNotFoundException e) {
            throw new WDCodeException(ResourceMessages.getMessage(IntentHelper.stringTable[22]));
        }
    }


    //region Décryptage
    private static String decryptString(char[] chars) {
        // Uses the same position-modulo-5 XOR loop as HolidayRegistry's copy but with different
        // values. The array is changed in place and the result interned.
        int nbre = chars.length;
        char c;
        for(int i=0; i<nbre; i++) {
            c = chars[i];
            switch( i%5 ) {
                case 0:  c ^= 0x2C;  break;
                case 1:  c ^= 0x3D;  break;
                case 2:  c ^= 0x7B;  break;
                case 3:  c ^= 0x55;  break;
                default: c ^= 0x4E;  break;
            }
            chars[i] = c;
        }
        return new String(chars).intern();
    }

    private static char[] prepareChars(String valeur){
        char[] chars = valeur.toCharArray();
        // Single-character inputs get an extra XOR before decryptString runs.
        if( chars.length==1 ) {
            chars[0] ^= 0x4E;
        }
        return chars;
    }
    //endregion

}
