package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDConstantes;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/** Paramètres typés des procédures et des fenêtres. */
public class WDParametre
{
	/**
	 * Le paramètre de rang nRang dans le type déclaré : l'objet reçu s'il a déjà ce type (ou si le
	 * type n'est pas un type simple), sinon une variable du type déclaré qui reçoit sa valeur.
	 */
	public static WDObjet traiterParametre(WDObjet p, int nRang, boolean bLocal, int nType)
	{
		// A missing parameter raises an error here, so p is never null below.
		verifierPresent(p, nRang);
		if (p.getTypeVar() == nType) {
			// p already has the declared type, so the caller's object itself is passed on.
			return p;
		}
		// Only simple types are converted. A parameter of any other declared type is passed as
		// received.
		switch (nType) {
			case WDConstantes.TYPE_BOOLEEN:
			case WDConstantes.TYPE_ENTIER:
			case WDConstantes.TYPE_MONETAIRE:
			case WDConstantes.TYPE_REEL:
			case WDConstantes.TYPE_CHAINE:
				// p has another type, so a new variable of the declared type receives its value.
				WDObjet v = WDAllocateur.creer(nType);
				v.setValeur(p);
				return v;
			default:
				return p;
		}
	}

	/** Le paramètre objet de rang nRang : une instance de la classe attendue, ou Null. */
	public static WDObjet traiterParametreClasse(WDObjet p, int nRang, boolean bLocal, Class<?> classe, int nType)
	{
		verifierPresent(p, nRang);
		// Null is accepted for any class. Any other value must pass checkType for the expected
		// class, or the call raises an error.
		if (p != WDObjet.NULL && p.checkType(classe) == null) {
			WDErreurManager.raiseError("Paramètre " + nRang + " : " + classe.getSimpleName() + " attendu, " + p.getNomType() + " reçu");
		}
		return p;
	}

	/** Le paramètre tableau de rang nRang, tel qu'il est reçu. */
	public static WDObjet traiterParametreTableau(WDObjet p, int nRang, boolean bLocal, int[] dimensions, int nTypeElement, Class<?> classeElement)
	{
		verifierPresent(p, nRang);
		return p;
	}

	private static void verifierPresent(WDObjet p, int nRang)
	{
		// raiseError throws, so no caller continues with a null parameter.
		if (p == null) {
			WDErreurManager.raiseError("Paramètre " + nRang + " absent");
		}
	}
}
