package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.database.hf.SqlDialect;

/**
 * Analyseur du texte SQL d'une requête pour le dialecte d'une base.
 */
public class DialectSqlParser implements SqlParser
{
	/**
	 * Kept for parsing the text in this base's form.
	 */
	private final SqlDialect dialect;

	public DialectSqlParser(SqlDialect dialect)
	{
		this.dialect = dialect;
	}
}
