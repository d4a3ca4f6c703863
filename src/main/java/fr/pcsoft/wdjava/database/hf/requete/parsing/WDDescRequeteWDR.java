/*
 * Runs a project query on the local SQLite base and lets its result rows be read like a data file,
 * while nested node classes let subclasses describe the parsed query as a tree. executer turns the
 * stored SQL into a parameterised statement, runs it through WDHFManager.getBase() and registers
 * each result column it does not yet know. lirePremier then loads the first row. The open cursor
 * is shared state: executer first calls annuler, so a new run always drops the previous result.
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDConstantes;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.database.cursor.CursorHelper;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.WDDatabaseFile;
import fr.pcsoft.wdjava.database.hf.WDHFManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Requête du projet. Elle s'exécute par son texte SQL : chaque paramètre {Nom#i} y est lié à la i-ème valeur donnée.
 * Son résultat se lit comme un fichier dont les rubriques sont les colonnes. initArbre() en décrit l'arbre, fait des
 * types emboîtés ci-dessous.
 */
public abstract class WDDescRequeteWDR extends WDDatabaseFile
{
	/**
	 * Group 1 captures the digits after #, used directly as a zero-based index into the values
	 * given to executer; the name before # plays no part in the binding.
	 */
	private static final Pattern PARAMETRE = Pattern.compile("\\{\\w+#(\\d+)\\}");

	/**
	 * Cursor of the last run, null before any run and after annuler.
	 */
	private Cursor resultat;

	public WDDescRequeteWDR()
	{
		// Empty file name; the manager registers the query under getNomLogique instead.
		super("");
	}

	public abstract String getNomLogique();

	public abstract String getCodeSQLOriginal();

	public abstract Requete initArbre() throws WDInvalidSQLException;

	public abstract String getNomFichier(int indice);

	public abstract String getAliasFichier(int indice);

	public void executer(WDObjet[] parametres)
	{
		// Closing the previous result first keeps a rerun from leaving its cursor open.
		annuler();
		List<String> valeurs = new ArrayList<String>();
		Matcher parametre = PARAMETRE.matcher(getCodeSQLOriginal());
		StringBuffer sql = new StringBuffer();
		while (parametre.find()) {
			// Example: with the text "SELECT * FROM T WHERE a={P#1} OR b={P#1}", both placeholders
			// take parametres[1], and the SQL becomes "... a=? OR b=?" with that value bound
			// twice. An index at or past parametres.length throws.
			valeurs.add(parametres[Integer.parseInt(parametre.group(1))].getString());
			parametre.appendReplacement(sql, "?");
		}
		parametre.appendTail(sql);
		// Values are bound in order of appearance, matching the ? marks left in the text.
		resultat = WDHFManager.getBase().rawQuery(sql.toString(), valeurs.toArray(new String[0]));
		for (String colonne : resultat.getColumnNames()) {
			// Known columns keep their description, and new result columns are added as text. None
			// are removed, so columns from earlier runs remain.
			if (!getColumns().containsKey(StringHelper.normalize(colonne))) {
				getColumns().put(StringHelper.normalize(colonne), new Column(colonne, WDConstantes.TYPE_CHAINE, false, false));
			}
		}
	}

	@Override
	public void lirePremier()
	{
		// With no run, or with an empty result, trouve stays false and no row is loaded.
		trouve = resultat != null && resultat.moveToFirst();
		if (trouve) {
			chargerLigne(resultat);
		}
	}

	/** Libère le résultat. */
	public void annuler()
	{
		CursorHelper.closeCursor(resultat);
		resultat = null;
		trouve = false;
	}

	/** Nœud de l'arbre : son type, son nom, son alias et ses éléments. */
	public static class Noeud
	{
		protected int type;
		protected String nom, alias;
		protected final List<Noeud> elements = new ArrayList<Noeud>();

		public void setType(int type)
		{
			this.type = type;
		}

		public void setNom(String nom)
		{
			this.nom = nom;
		}

		public void setAlias(String alias)
		{
			this.alias = alias;
		}

		public void ajouterElement(Noeud element)
		{
			elements.add(element);
		}
	}

	public static class Requete extends Noeud
	{
		public Requete(int type)
		{
			setType(type);
		}

		/**
		 * Clauses are stored as ordinary elements, in the order they are added.
		 */
		public void ajouterClause(Noeud clause)
		{
			ajouterElement(clause);
		}
	}

	public static class Select extends Noeud
	{
	}

	public static class From extends Noeud
	{
	}

	public static class Where extends Noeud
	{
	}

	public static class Fichier extends Noeud
	{
	}

	public static class Parametre extends Noeud
	{
	}

	/**
	 * Field node that also records the name and alias of the file it belongs to.
	 */
	public static class Rubrique extends Noeud
	{
		protected String nomFichier, aliasFichier;

		public void setNomFichier(String nomFichier)
		{
			this.nomFichier = nomFichier;
		}

		public void setAliasFichier(String aliasFichier)
		{
			this.aliasFichier = aliasFichier;
		}
	}

	/** Condition : type, opérateur, texte, et ses opérandes pour éléments. */
	public static class Expression extends Noeud
	{
		protected final String operateur, texte;

		public Expression(int type, String operateur, String texte)
		{
			setType(type);
			this.operateur = operateur;
			this.texte = texte;
		}
	}

	/** Nombre d'enregistrements (0 : tous) et décalage. */
	public static class Limit extends Noeud
	{
		protected int nbEnregs, offset;

		public void setNbEnregs(int nbEnregs)
		{
			this.nbEnregs = nbEnregs;
		}

		public void setOffset(int offset)
		{
			this.offset = offset;
		}
	}
}
