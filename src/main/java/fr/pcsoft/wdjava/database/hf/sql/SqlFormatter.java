package fr.pcsoft.wdjava.database.hf.sql;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.WDConstantes;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * Texte SQL générique, celui de la base locale (SQLite) : noms entre guillemets, création des tables et de leurs
 * index, requêtes de lecture. Les valeurs n'y entrent pas : elles passent en paramètres.
 */
public class SqlFormatter
{
	public static String qualifyName(String sName)
	{
		// Doubles inner quotes: a"b becomes "a""b".
		return "\"" + sName.replace("\"", "\"\"") + "\"";
	}

	/** Type SQL d'une rubrique de type WDConstantes.TYPE_*. */
	public static String getSqlTypeName(int nType)
	{
		return nType == WDConstantes.TYPE_ENTIER ? "INTEGER" : "TEXT";
	}

	/** La valeur sous la forme Java du type : Long pour un entier, sinon son texte. */
	public static Object convertValue(Object value, int nType)
	{
		// A null stays null, and a non-integer becomes its text.
		if (value == null || nType != WDConstantes.TYPE_ENTIER) {
			return value != null ? value.toString() : null;
		}
		// An integer is read from a Number, or else parsed from its text.
		return value instanceof Number ? ((Number) value).longValue() : NumberUtils.parseLong(value.toString());
	}

	public static String getColumnDefinition(Table table, Column column)
	{
		String definition = qualifyName(column.getName(false, null)) + " " + getSqlTypeName(column.getType());
		// Only the automatic identifier is a primary key. It is always an integer column, so this
		// gives INTEGER PRIMARY KEY AUTOINCREMENT, the only form SQLite accepts.
		return column.isPrimaryKey() ? definition + " PRIMARY KEY AUTOINCREMENT" : definition;
	}

	public static String getIndexStatement(Table table, Column column)
	{
		String sTable = table.getName(false, null), sColonne = column.getName(false, null);
		// Example: CREATE INDEX IF NOT EXISTS "Client_Ville" ON "Client" ("Ville").
		return "CREATE INDEX IF NOT EXISTS " + qualifyName(sTable + "_" + sColonne) + " ON " + qualifyName(sTable) + " ("
				+ qualifyName(sColonne) + ")";
	}

	/** Création de la table si elle manque, puis de l'index de chaque clé. */
	public static String[] getCreateStatements(Table table)
	{
		List<String> ordres = new ArrayList<String>();
		StringBuilder colonnes = new StringBuilder();
		for (Column column : table.getColumns().values()) {
			colonnes.append(colonnes.length() > 0 ? ", " : "").append(getColumnDefinition(table, column));
			if (column.isKey()) {
				ordres.add(getIndexStatement(table, column));
			}
		}
		// Inserted at position 0 after the loop, so the table is created before its indexes.
		ordres.add(0, "CREATE TABLE IF NOT EXISTS " + qualifyName(table.getName(false, null)) + " (" + colonnes + ")");
		return ordres.toArray(new String[0]);
	}

	/**
	 * Lecture : sSelect de sFrom (sAlias), sWhere (la fin de la requête), nLimit lignes au plus (toutes si négatif).
	 */
	public static String buildColumnSpec(String sSelect, String sFrom, String sAlias, String sWhere, int nLimit)
	{
		// sWhere is appended as it is, so it must start with a space when not empty.
		String requete = "SELECT " + sSelect + " FROM " + sFrom + (sAlias.isEmpty() ? "" : " " + sAlias) + sWhere;
		// -1 means no limit; 0 gives LIMIT 0 and reads no row.
		return nLimit > -1 ? requete + " LIMIT " + nLimit : requete;
	}

	/** Lecture des nNombre lignes qui suivent les nDebut premières. */
	public static String buildRangeSpec(String sSelect, String sFrom, String sAlias, String sWhere, long nDebut, long nNombre,
			String sNomLigne, boolean bPremierParametre)
	{
		// Example: nDebut 20 and nNombre 10 read rows 21 to 30.
		return buildColumnSpec(sSelect, sFrom, sAlias, sWhere, -1) + " LIMIT " + nNombre + " OFFSET " + nDebut;
	}
}
