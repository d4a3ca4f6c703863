package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.WDDatabaseFile;
import fr.pcsoft.wdjava.database.hf.WDHFManager;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

/**
 * Fonctions des fichiers de données et des requêtes. Les noms se comparent sans casse ni accent.
 */
public class WDAPIHF
{
	/** Le fichier de données de ce nom, ou la requête de ce nom (pour lire ses colonnes). */
	public static WDDatabaseFile getFichierSansCasseNiAccent(String nom)
	{
		return WDHFManager.getFichier(nom);
	}

	public static WDDescRequeteWDR getRequeteSansCasseNiAccent(String nom)
	{
		return WDHFManager.getRequete(nom);
	}

	/** Le nom d'une rubrique, pour désigner la clé d'une recherche. */
	public static WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		// This only wraps the name; nothing checks here that the field exists.
		return new WDChaineU(nom);
	}

	public static void hCreationSiInexistant(WDDatabaseFile fichier)
	{
		fichier.creer();
	}

	public static void hLitPremier(WDDatabaseFile fichier)
	{
		fichier.lirePremier();
	}

	public static void hLitRecherchePremier(WDDatabaseFile fichier, WDObjet rubrique, WDObjet valeur)
	{
		// The field is passed by name, while the searched value keeps its own type.
		fichier.lireRecherchePremier(rubrique.getString(), valeur);
	}

	public static WDObjet hTrouve(WDDatabaseFile fichier)
	{
		return new WDBooleen(fichier.isTrouve());
	}

	public static void hRaz(WDDatabaseFile fichier)
	{
		fichier.raz();
	}

	public static void hAjoute(WDDatabaseFile fichier)
	{
		fichier.ajoute();
	}

	public static void hModifie(WDDatabaseFile fichier)
	{
		fichier.modifie();
	}

	/** Exécute la requête, ses paramètres liés par position ; mode est le mode par défaut. */
	public static void hExecuteRequete(WDDescRequeteWDR requete, WDObjet mode, WDObjet[] parametres)
	{
		// mode is not read; only the parameters reach executer.
		requete.executer(parametres);
	}

	public static void hAnnuleDeclaration(WDDescRequeteWDR requete)
	{
		requete.annuler();
	}
}
