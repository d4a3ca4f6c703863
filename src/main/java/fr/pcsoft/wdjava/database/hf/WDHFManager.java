package fr.pcsoft.wdjava.database.hf;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.core.WDConstantes;
import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Les fichiers de données du projet : l'analyse (la ressource brute de son nom) les décrit, une base SQLite du même
 * nom, dans le répertoire de l'application, les garde. Les requêtes du projet s'y inscrivent.
 */
public class WDHFManager
{
	private static String nomAnalyse;
	private static boolean creationAutomatique;
	private static SQLiteDatabase base;
	private static final Map<String, WDDatabaseFile> fichiers = new HashMap<String, WDDatabaseFile>();
	private static final Map<String, WDDescRequeteWDR> requetes = new HashMap<String, WDDescRequeteWDR>();

	/** L'analyse du projet ; la base ouverte se ferme, la suivante s'ouvre au premier accès. */
	public static void setNomAnalyse(String nom)
	{
		// The open base belongs to the previous analysis, so it is closed. Files are read again on
		// the next access, but queries are kept.
		if (base != null) {
			base.close();
			base = null;
		}
		fichiers.clear();
		nomAnalyse = nom;
	}

	/** Quand vrai, la table d'un fichier est créée (si elle manque) à sa première utilisation. */
	public static void setCreationAutomatique(boolean b)
	{
		creationAutomatique = b;
	}

	static boolean isCreationAutomatique()
	{
		return creationAutomatique;
	}

	public static void ajouterRequete(WDDescRequeteWDR requete)
	{
		// Queries are stored under the normalized name, so lookups ignore case and accents.
		requetes.put(StringHelper.normalize(requete.getNomLogique()), requete);
	}

	public static WDDescRequeteWDR getRequete(String nom)
	{
		WDDescRequeteWDR requete = requetes.get(StringHelper.normalize(nom));
		if (requete == null) {
			WDErreurManager.raiseError("La requête " + nom + " n'existe pas");
		}
		return requete;
	}

	/** Le fichier de données de ce nom, sinon la requête de ce nom. */
	public static WDDatabaseFile getFichier(String nom)
	{
		// Opening the base reads the analysis first, which fills fichiers before this lookup.
		getBase();
		WDDatabaseFile fichier = fichiers.get(StringHelper.normalize(nom));
		// A name that is neither a file nor a query raises the "requête" error.
		return fichier != null ? fichier : getRequete(nom);
	}

	public static SQLiteDatabase getBase()
	{
		if (base == null) {
			if (nomAnalyse == null) {
				WDErreurManager.raiseError("Aucune analyse n'est décrite pour le projet");
			}
			Application application = ActivityThread.currentApplication();
			Resources ressources = application.getResources();
			// The analysis is read before the base opens, so the files are known on first use.
			lireAnalyse(ressources.getIdentifier(nomAnalyse, "raw", application.getPackageName()), ressources);
			// Example: analysis "Projet" opens the private base "Projet.db".
			base = application.openOrCreateDatabase(nomAnalyse + ".db", Context.MODE_PRIVATE, null);
		}
		return base;
	}

	/**
	 * Une ligne par fichier : son nom, puis ses rubriques "nom:type" ou "nom:type:cle" ; lignes vides et "#..." ignorées.
	 */
	private static void lireAnalyse(int idRessource, Resources ressources)
	{
		try (BufferedReader lecteur = new BufferedReader(
				new InputStreamReader(ressources.openRawResource(idRessource), StandardCharsets.UTF_8))) {
			for (String ligne = lecteur.readLine(); ligne != null; ligne = lecteur.readLine()) {
				// The line is trimmed before splitting, so leading spaces do not yield an empty
				// first word.
				String[] mots = ligne.trim().split("\\s+");
				// A blank line splits to [""] and is skipped, just like a "#" comment.
				if (mots[0].isEmpty() || mots[0].startsWith("#")) {
					continue;
				}
				WDDatabaseFile fichier = new WDDatabaseFile(mots[0]);
				for (int i = 1; i < mots.length; i++) {
					// Example: "Client Id:id Nom:chaine Ville:chaine:cle" gives file Client with
					// three columns. Id is an integer automatic identifier, and Ville is a key.
					// Any third part, whatever its text, makes the column a key.
					String[] rubrique = mots[i].split(":");
					fichier.getColumns().put(StringHelper.normalize(rubrique[0]), new Column(rubrique[0], getType(rubrique[1]),
							rubrique[1].equals("id"), rubrique.length > 2));
				}
				// A repeated file name replaces the earlier description.
				fichiers.put(StringHelper.normalize(mots[0]), fichier);
			}
		} catch (IOException e) {
			WDErreurManager.raiseError("Lecture de l'analyse " + nomAnalyse + " impossible : " + e.getMessage());
		}
	}

	private static int getType(String type)
	{
		// Unknown type names fall back to text. Dates are stored as TEXT, since only integers map
		// to INTEGER.
		switch (type) {
			case "id":
			case "entier":
				return WDConstantes.TYPE_ENTIER;
			case "date":
				return WDConstantes.TYPE_DATE;
			case "dateheure":
				return WDConstantes.TYPE_DATEHEURE;
			default:
				return WDConstantes.TYPE_CHAINE;
		}
	}
}
