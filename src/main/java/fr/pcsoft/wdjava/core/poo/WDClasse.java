package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/** Description des classes et structures du langage. */
public class WDClasse
{
	/** Un membre : la variable, son nom Java, son nom dans le langage. */
	public static class Membre
	{
		public WDObjet m_refMembre;
		public String m_strNomMembre;
		public boolean m_bStatique;
		/**
		 * findField compares this language name without accents or case. m_strNomMembre is the
		 * Java field it leads to.
		 */
		public String m_strNomMembreWL;
		public boolean m_bSerialisable;
	}
}
