package fr.pcsoft.wdjava.api;

import android.os.SystemClock;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Fonctions de la machine d'exécution. */
public class WDAPIVM
{
	/** Traitement de clic d'un champ (ExécuteTraitement). */
	public static final int TRT_CLIC = 18;
	/** Procédure appelée par son nom. */
	public static final int TRT_PROCEDURE = 10;

	/** Laisse l'interface se mettre à jour ; n > 0 attend en plus n centièmes de seconde. */
	public static void multitache(int n)
	{
		if (n > 0) {
			SystemClock.sleep(n * 10L);
		}
	}

	/** Demande la mise à jour de l'affichage de la fenêtre en cours. */
	public static void executeMiseAJourIHM()
	{
		WDFenetre f = WDFenetre.getFenetreEnCours();
		if (f != null) {
			f.demandeMAJAffichage();
		}
	}

	/** Exécute un traitement d'un champ (TRT_CLIC : son code de clic). */
	public static void executeTraitement(WDObjet champ, int traitement)
	{
		if (traitement == TRT_CLIC && champ instanceof WDChamp) {
			((WDChamp) champ).executerClic();
		}
		else {
			WDErreurManager.raiseError("Traitement " + traitement + " non disponible pour " + champ.getNomType());
		}
	}

	/**
	 * Exécute la procédure nommée : "FENETRE.proc" est une procédure locale de cette fenêtre, "proc"
	 * seul une procédure locale de la fenêtre en cours, sinon une procédure globale ("COL_X.proc").
	 */
	public static WDObjet executeTraitement(WDObjet nom, int traitement, WDObjet[] parametres)
	{
		String s = nom.getString();
		int point = s.indexOf('.');
		WDFenetre f = point > 0 ? WDProjet.getInstance().getFenetre(s.substring(0, point)) : WDFenetre.getFenetreEnCours();
		String procedure = point > 0 ? s.substring(point + 1) : s;
		Method m = f != null ? f.getProcedure(procedure) : null;
		if (m == null) {
			// TODO(i6): global procedure by name (CONTRACT-services.md)
			WDErreurManager.raiseError("Procédure " + s + " inconnue");
		}
		return appeler(f, m, parametres);
	}

	/** Appelle la procédure avec les paramètres donnés (les absents valent null). */
	public static WDObjet appeler(Object cible, Method m, WDObjet[] parametres)
	{
		Object[] args = new Object[m.getParameterCount()];
		System.arraycopy(parametres, 0, args, 0, Math.min(args.length, parametres.length));
		try {
			m.setAccessible(true);
			Object r = m.invoke(cible, args);
			return r instanceof WDObjet ? (WDObjet) r : null;
		}
		catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw new WDException(String.valueOf(e.getCause()));
		}
		catch (IllegalAccessException e) {
			throw new WDException(e.toString());
		}
	}

	/** Message de la dernière erreur. */
	public static WDObjet erreurInfo()
	{
		return new WDChaineU(WDErreurManager.getMessageErreur());
	}

	public static WDObjet enModeAndroid()
	{
		return new WDBooleen(true);
	}
}
