package fr.pcsoft.wdjava.core;

/** Propriétés du langage lues par getProp. */
public enum EWDPropriete
{
	PROP_VALEUR, PROP_LIBELLE, PROP_IDENTIFIANT, PROP_PRIX, PROP_MESSAGE, PROP_JOUR;

	/** La propriété de ce nom ("Identifiant" ou "PROP_IDENTIFIANT", casse libre), null sinon. */
	public static EWDPropriete getPropByName(String nom)
	{
		String n = nom.trim().toUpperCase();
		for (EWDPropriete p : values()) {
			// Matches the constant's own name, or the name with "PROP_" added: "JOUR" matches
			// PROP_JOUR.
			if (p.name().equals(n) || p.name().equals("PROP_" + n)) {
				return p;
			}
		}
		return null;
	}
}
