package fr.pcsoft.wdjava.core.application;

import android.os.Build;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.ReflectionUtils;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.database.hf.WDHFManager;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Le projet : sa classe générée (unique instance, getInstance) déclare ses fenêtres, requêtes,
 * ressources et variables globales. initialiserProjet déclare les ressources puis exécute le code
 * d'initialisation du projet ; lancerProjet ouvre la première fenêtre.
 */
public abstract class WDProjet
{
	private String[] collections = new String[0];
	private static WDProjet instance;

	private String nom = "";
	private String nomApplication = "";
	private int langueDefaut;
	private final HashMap<String, WDFenetre> fenetres = new HashMap<>();
	private final HashSet<String> fenetresInternes = new HashSet<>();
	private final List<ProjectListener> ecouteurs = new ArrayList<>();

	public WDProjet()
	{
		// The last project built is the one getInstance returns.
		instance = this;
	}

	public static WDProjet getInstance()
	{
		return instance;
	}

	public void setLangueProjet(int[] langues, int[] alphabets, int defaut)
	{
		langueDefaut = defaut;
		WDChaineMultilangue.setLangueProjet(langues, defaut);
	}

	public void setNomAnalyseProjet(String nomAnalyse)
	{
		WDHFManager.setNomAnalyse(nomAnalyse);
	}

	public void setModeGestionFichier(boolean b)
	{
	}

	public void setCreationAutomatiqueFichierDonnees(boolean b)
	{
		WDHFManager.setCreationAutomatique(b);
	}

	/** Classes des collections de procédures du projet (noms de classes générées). */
	public void setNomCollectionProcedure(String[] noms)
	{
		collections = noms;
	}

	public String[] getNomCollectionProcedure()
	{
		return collections;
	}

	public void ajouterFenetre(String nomFenetre, WDFenetre fenetre)
	{
		fenetre.setNom(nomFenetre);
		// Windows are keyed by their normalized name, so lookup ignores case, accents and
		// surrounding spaces. A second window under an equal key replaces the first.
		fenetres.put(StringHelper.normalize(nomFenetre), fenetre);
	}

	/** La fenêtre déclarée sous ce nom (casse et accents libres), ou null. */
	public WDFenetre getFenetre(String nomFenetre)
	{
		return fenetres.get(StringHelper.normalize(nomFenetre));
	}

	/** Une fenêtre interne n'est déclarée que par son nom : son instance est le membre "mWD_" + nom du projet. */
	public void ajouterFenetreInterne(String nomFenetre)
	{
		fenetresInternes.add(StringHelper.normalize(nomFenetre));
	}

	/** L'instance de la fenêtre interne déclarée sous ce nom ; erreur si elle n'est pas déclarée. */
	public WDObjet getFenetreInterne(String nomFenetre)
	{
		// A field is searched only for a declared name. The accent-free name with the mWD_ prefix
		// is matched without case against the project class and its parents.
		Field f = fenetresInternes.contains(StringHelper.normalize(nomFenetre)) ? ReflectionUtils.findField(getClass(), StringHelper.sansAccent(nomFenetre), "mWD_") : null;
		try {
			if (f != null) {
				f.setAccessible(true);
				return (WDObjet) f.get(this);
			}
		}
		catch (IllegalAccessException e) {
			// erreur ci-dessous
		}
		// Reached for an undeclared name, a missing field or a refused access. raiseError throws,
		// so the null return is never used.
		WDErreurManager.raiseError("Fenêtre interne " + nomFenetre + " inconnue");
		return null;
	}

	/** Requête du projet ; les fichiers de données la retrouvent par son nom. */
	public void ajouterRequeteWDR(WDDescRequeteWDR requete)
	{
		WDHFManager.ajouterRequete(requete);
	}

	public void ajouterVariableGlobale(String nomVariable, WDObjet valeur)
	{
	}

	/** Fichier du projet livré en ressource Android ; les champs le retrouvent par son chemin d'origine. */
	protected void ajouterFichierAssocie(String nomFichier, int idRessource, String cible)
	{
		fr.pcsoft.wdjava.core.ressources.ResourceHelper.registerResource(nomFichier, idRessource, cible);
	}

	protected void declarerRessources()
	{
	}

	public void initProjet()
	{
	}

	public void initialiserProjet(String nomProjet, String nomAppli, String[] args)
	{
		nom = nomProjet;
		nomApplication = nomAppli;
		// Resources are declared before the initialization code runs, so that code can already use
		// them.
		declarerRessources();
		initProjet();
	}

	/** Ouvre la première fenêtre du projet. */
	public void lancerProjet(String nomFenetre)
	{
		WDFenetre f = getFenetre(nomFenetre);
		// raiseError throws, so ouvrir is never called on a null window.
		if (f == null) {
			WDErreurManager.raiseError("Fenêtre " + nomFenetre + " inconnue");
		}
		f.ouvrir(null);
	}

	public void ajouterEcouteurProjet(ProjectListener ecouteur)
	{
		ecouteurs.add(ecouteur);
	}

	/** Appelé quand la dernière fenêtre se ferme, quand le titre d'une fenêtre change, quand la mémoire manque. */
	public void onFermetureProjet()
	{
		// Listeners are called on a copy, so a listener may add or remove listeners during the
		// notification.
		for (ProjectListener l : new ArrayList<>(ecouteurs)) {
			l.onFermetureProjet();
		}
	}

	public void onChangementTitre(String titre)
	{
		for (ProjectListener l : new ArrayList<>(ecouteurs)) {
			l.onChangementTitre(titre);
		}
	}

	public void onLowMemory()
	{
		for (ProjectListener l : new ArrayList<>(ecouteurs)) {
			l.onLowMemory();
		}
	}

	public boolean isVersionCompatible(int nVersion)
	{
		// nVersion is an Android API level. The result is true when the device runs at least that
		// level.
		return Build.VERSION.SDK_INT >= nVersion;
	}

	public String getNom() { return nom; }
	public String getNomApplication() { return nomApplication; }
	/**
	 * The APK name is the project name given to initialiserProjet.
	 */
	public String getNomAPK() { return nom; }
	public String getPackageRacine() { return WDAppManager.getContext().getPackageName(); }
	public boolean isActiveThemeMaterialDesign() { return false; }
	/** Titre de la prochaine fenêtre ; aucun n'est fixé par le projet. */
	public String getTitreSuivant() { return null; }
	/**
	 * This is always the default language from setLangueProjet, and 0 before that call.
	 */
	public int getLangueCourante() { return langueDefaut; }
	public String getFormatMasqueDate() { return "JJ/MM/AAAA"; }
	public String getFormatMasqueHeure() { return "HH:mm:SS"; }
	/** Noms des mois et des jours propres au projet ; aucun : ceux de la langue s'appliquent. */
	public String getMoisAnnee() { return null; }
	public String getJourSemaine() { return null; }
}
