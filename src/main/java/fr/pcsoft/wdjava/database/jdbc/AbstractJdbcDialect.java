package fr.pcsoft.wdjava.database.jdbc;

import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.SqlDialect;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.requete.parsing.DialectSqlParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.SqlParser;
import fr.pcsoft.wdjava.database.hf.sql.SqlFormatter;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Dialecte SQL d'une base jointe par JDBC : la connexion, la dernière erreur, et ce que chaque dialecte précise
 * (texte des requêtes et des créations, types, auto-incrément). Par défaut, le texte SQL générique de SqlFormatter et
 * ce que la connexion dit d'elle-même.
 */
public abstract class AbstractJdbcDialect implements SqlDialect
{
	protected Connection connection;
	/** Catégorie de la dernière erreur (voir classifyError) et son message. */
	protected int errorCode;
	protected String errorMessage;

	public abstract boolean isAutoIncrement(Table table, Column column);

	/** Plus grande valeur de la colonne, -1 en cas d'erreur. */
	public abstract long getMaxValue(Table table, Column column);

	public abstract String buildColumnSpec(String sSelect, String sFrom, String sAlias, String sWhere, int nLimit);

	public abstract String buildRangeSpec(String sSelect, String sFrom, String sAlias, String sWhere, long nDebut, long nNombre,
			String sNomLigne, boolean bPremierParametre);

	public abstract String[] getCreateStatements(Table table);

	public abstract String getColumnDefinition(Table table, Column column);

	public String getDialectName()
	{
		return getClass().getSimpleName();
	}

	/** Classe du pilote JDBC ; vide : DriverManager le trouve par l'URL. */
	public String getDriverClassName()
	{
		return "";
	}

	public boolean supportsAutoIncrement()
	{
		return false;
	}

	public int getErrorCategory()
	{
		return errorCode;
	}

	/** Catégorie d'une erreur : par défaut le code du fournisseur. */
	protected int classifyError(SQLException exc)
	{
		// Subclasses can map vendor codes onto shared categories.
		return exc.getErrorCode();
	}

	private void setError(SQLException exc)
	{
		errorCode = classifyError(exc);
		// errorCode and errorMessage always come from the same exception.
		errorMessage = exc.getLocalizedMessage();
	}

	/** Ce que la connexion dit d'elle-même ; sinon en cas d'erreur. */
	private <T> T getMetaData(MetaData<T> question, T sinon)
	{
		try {
			// connection must already be open.
			return question.lire(connection.getMetaData());
		} catch (SQLException exc) {
			setError(exc);
			// A failure returns sinon and records the error, so a false or 0 result alone does not
			// tell a real answer from a failure.
			return sinon;
		}
	}

	private interface MetaData<T>
	{
		T lire(DatabaseMetaData metaData) throws SQLException;
	}

	public boolean supportsTransactions()
	{
		return getMetaData(DatabaseMetaData::supportsTransactions, false);
	}

	public boolean supportsSavepoints()
	{
		return getMetaData(DatabaseMetaData::supportsSavepoints, false);
	}

	public boolean supportsBatch()
	{
		return getMetaData(DatabaseMetaData::supportsBatchUpdates, false);
	}

	public int getMaxColumns()
	{
		return getMetaData(DatabaseMetaData::getMaxColumnsInTable, 0);
	}

	public boolean isCaseSensitive()
	{
		return getMetaData(DatabaseMetaData::supportsMixedCaseIdentifiers, false);
	}

	/** Valeur par défaut des colonnes qui n'en décrivent pas : aucune. */
	public Object getDefaultValue()
	{
		return null;
	}

	public Object convertValue(Object value, int nType)
	{
		return SqlFormatter.convertValue(value, nType);
	}

	public String getSqlTypeName(int nType)
	{
		return SqlFormatter.getSqlTypeName(nType);
	}

	public String getIdentifierQuote()
	{
		return "\"";
	}

	public String buildColumnRef(String sTable, String sColumn)
	{
		// Example: "T"."C" when qualifyName quotes names like SqlFormatter.
		return qualifyName(sTable) + "." + qualifyName(sColumn);
	}

	public String getFieldNames(Table table)
	{
		StringBuilder names = new StringBuilder();
		for (Column column : table.getColumns().values()) {
			// Names are qualified by this dialect, comma-separated, in the table's column order.
			names.append(names.length() > 0 ? ", " : "").append(column.getName(true, this));
		}
		return names.toString();
	}

	/** Ordre de création de l'index d'une clé, null pour une autre colonne. */
	public String buildIndexStatement(Table table, Column column)
	{
		// The index text is the generic one from SqlFormatter.
		return column.isKey() ? SqlFormatter.getIndexStatement(table, column) : null;
	}

	/** Valeur écrite dans le texte SQL (valeur par défaut d'une colonne). */
	public String formatValue(Column column, Object value, int mode)
	{
		// Numbers are written unquoted. Other values are quoted with inner quotes doubled: O'Neil
		// becomes 'O''Neil'.
		return value instanceof Number ? value.toString() : "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/** Vrai quand sName désigne une colonne à indexer (avec sa longueur de préfixe dans certains dialectes). */
	public boolean checkIndexed(String sName, int nSize)
	{
		// nSize is ignored here: any name that is not empty is accepted.
		return !StringHelper.isEmpty(sName);
	}

	public SqlParser createParser()
	{
		return new DialectSqlParser(this);
	}

	protected Object readValue(Column column, ResultSet set, int index) throws SQLException
	{
		// index is 1-based, as in JDBC.
		return set.getObject(index);
	}

	public boolean openConnection(String sUrl, String sUser, String sPassword, String sDriver, String sSubProtocol)
	{
		try {
			if (!StringHelper.isEmpty(sDriver)) {
				// Loading the class lets a JDBC driver register itself with DriverManager.
				Class.forName(sDriver);
			}
			connection = DriverManager.getConnection(sUrl, sUser, sPassword);
			return true;
		} catch (SQLException exc) {
			setError(exc);
		} catch (ClassNotFoundException exc) {
			// A missing driver class sets only the message; errorCode keeps its previous value.
			errorMessage = exc.getLocalizedMessage();
		}
		return false;
	}

	/** Ouvre la base de l'URL sUrl. */
	public boolean ensureDatabase(String sUrl, String sPort, String sUser, String sDatabase, String sPassword)
	{
		// Only the URL, user and password are used; the driver comes from getDriverClassName.
		return openConnection(sUrl, sUser, sPassword, getDriverClassName(), "");
	}

	/** Exécute sql, ses paramètres liés dans l'ordre. */
	public boolean execute(String sql, Object[] paramValues)
	{
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < paramValues.length; i++) {
				// JDBC parameters are 1-based, so paramValues[0] binds to the first "?".
				statement.setObject(i + 1, paramValues[i]);
			}
			statement.execute();
			return true;
		} catch (SQLException exc) {
			setError(exc);
			return false;
		}
	}
}
