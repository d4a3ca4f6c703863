package fr.pcsoft.wdjava.core.application;

/**
 * Base des collections de procédures globales. Chaque procédure s'ouvre par initExecProcGlobale
 * et se ferme par finExecProcGlobale : elle s'exécute dans le contexte (MoiMême, MaFenêtre) de
 * son appelant, qu'elle ne change pas.
 */
public abstract class WDCollProcAndroid
{
	/**
	 * Called on entry to each global procedure. It leaves MoiMême and MaFenêtre as the caller set
	 * them.
	 */
	public static void initExecProcGlobale(String nomProcedure)
	{
	}

	public static void finExecProcGlobale()
	{
	}
}
