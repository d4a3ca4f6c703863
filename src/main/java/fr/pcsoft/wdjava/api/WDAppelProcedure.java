package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.calendar.StringHelper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/** Les procédures globales appelées par leur nom. */
public class WDAppelProcedure
{
	/**
	 * La procédure globale "COL_X.proc" : la méthode statique "fWD_" + proc (sans accents, première lettre en
	 * minuscule) de la classe "GWDCP" + COL_X (sans accents), déclarée par setNomCollectionProcedure, dans le paquet de la classe du projet
	 * (WDProjet.getInstance()) ; null s'il n'y en a pas.
	 */
	public static Method getProcedureGlobale(String nom)
	{
		WDProjet projet = WDProjet.getInstance();
		int point = nom.indexOf('.');
		// No project, no dot, a leading dot or a trailing dot gives null before any reflection.
		if (projet == null || point <= 0 || point == nom.length() - 1)
			return null;
		String procedure = StringHelper.sansAccent(nom.substring(point + 1));
		// Example: "COL_Outils.Calcul" looks for fWD_calcul in the class GWDCPCOL_Outils.
		String methode = "fWD_" + Character.toLowerCase(procedure.charAt(0)) + procedure.substring(1);
		String classe = "GWDCP" + StringHelper.sansAccent(nom.substring(0, point));
		// Only declared collections are loaded, so no other class name is ever resolved.
		if (!Arrays.asList(projet.getNomCollectionProcedure()).contains(classe))
			return null;
		try
		{
			// The class is initialized and is loaded by the project class's own loader.
			Class<?> collection = Class.forName(projet.getClass().getPackage().getName() + "." + classe, true, projet.getClass().getClassLoader());
			for (Method m : collection.getDeclaredMethods())
			{
				// The first static method with that name wins; overloads are not told apart by
				// their parameters.
				if (m.getName().equals(methode) && Modifier.isStatic(m.getModifiers()))
					return m;
			}
		}
		catch (ClassNotFoundException e)
		{
		}
		return null;
	}
}
