package fr.pcsoft.wdjava.database.hf;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Table d'une base : son nom et ses colonnes, dans l'ordre de l'analyse, rangées par nom sans casse ni accent.
 */
public class Table
{
	private final String nom;
	/**
	 * LinkedHashMap keeps the analysis order. Callers insert keys already normalized, and lookups
	 * must normalize the name the same way.
	 */
	private final Map<String, Column> colonnes = new LinkedHashMap<String, Column>();

	public Table(String nom)
	{
		this.nom = nom;
	}

	public Map<String, Column> getColumns()
	{
		// Returns the live map: callers add columns to it directly.
		return colonnes;
	}

	/** Le nom, sous la forme du dialecte quand qualifie. */
	public String getName(boolean qualifie, SqlDialect dialecte)
	{
		return qualifie ? dialecte.qualifyName(nom) : nom;
	}

	public boolean hasPrimaryKey()
	{
		// True as soon as one column is the automatic identifier.
		for (Column colonne : colonnes.values()) {
			if (colonne.isPrimaryKey()) {
				return true;
			}
		}
		return false;
	}
}
