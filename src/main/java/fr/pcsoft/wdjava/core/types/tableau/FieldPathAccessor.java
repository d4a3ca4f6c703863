package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

/** Clé d'un sous-membre : chemin "a.b" (ou "a:b") suivi du membre final. */
class FieldPathAccessor implements PropertyAccessor
{
	private final String[] chemin;
	private final String membre;

	FieldPathAccessor(WDTableauSimple p_owner, Class p_classe, String p_chemin, String p_membre)
	{
		// Both "." and ":" split the path, so "a.b" and "a:b" give the same steps, ["a", "b"].
		chemin = p_chemin.split("[.:]");
		membre = p_membre;
	}

	@Override
	public WDObjet extract(WDObjet element)
	{
		WDObjet v = element;
		// Each path step reads a member of the previous value, and the final member is read last.
		for (String nom : chemin) {
			v = v.get(nom);
		}
		return v.get(membre);
	}
}
