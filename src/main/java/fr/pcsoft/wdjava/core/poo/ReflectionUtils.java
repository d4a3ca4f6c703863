package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.calendar.StringHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/** Accès par réflexion aux membres des classes et structures générées. */
public class ReflectionUtils
{
	/**
	 * Le champ Java du membre nom : le champ prefixe + nom (casse libre) de la classe ou d'une
	 * classe mère ; à défaut, pour une structure, le champ que sa description de membres associe
	 * au nom du langage. null s'il n'y en a pas.
	 */
	public static Field findField(Class<?> classe, String nom, String prefixe)
	{
		for (Class<?> c = classe; c != null; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				// Declared fields are searched from the class upward, with the name compared
				// without case. The first match wins.
				if (f.getName().equalsIgnoreCase(prefixe + nom)) {
					return f;
				}
			}
		}
		if (!WDStructure.class.isAssignableFrom(classe)) {
			return null;
		}
		try {
			// A new instance is built with the no-argument constructor only to read its member
			// list. Without such a constructor the search returns null.
			Constructor<?> constructeur = classe.getDeclaredConstructor();
			constructeur.setAccessible(true);
			String cle = StringHelper.normalize(nom);
			for (WDClasse.Membre m : ((WDStructure) constructeur.newInstance()).getListeMembres()) {
				if (StringHelper.normalize(m.m_strNomMembreWL).equals(cle)) {
					// The second search uses the Java name with no prefix.
					return findField(classe, m.m_strNomMembre, "");
				}
			}
		}
		catch (ReflectiveOperationException e) {
			return null;
		}
		return null;
	}

	public static String getClassName(Class<?> classe)
	{
		return classe.getName();
	}
}
