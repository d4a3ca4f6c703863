/*
 * Builds the SQL text for one JDBC dialect by joining fixed fragments, which the static
 * initializer fills when the class loads, with table names, column names and limits from callers.
 * Query helpers produce a max-value lookup, a column reference, a limited select, and the
 * create-table statement followed by any index statements. getColumnDefinition maps each numeric
 * column type code to a type fragment, then adds default and not-null clauses. Connection opening
 * defers to the superclass and then tries to set isolation level 1. getMaxValue reports SQL
 * failures through the inherited errorCode and errorMessage fields instead of throwing them.
 */
package fr.pcsoft.wdjava.database.jdbc;

import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.SqlDialect;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.requete.parsing.DialectSqlParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.SqlParser;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class JdbcSqlBuilder
		extends AbstractJdbcDialect
		implements SqlDialect
{


	/**
	 * Format pattern used by qualifyName; it receives the unquoted name as its first argument and
	 * the original name as its second.
	 */
	private static final String	quoteFormat;

	/**
	 * Indexed fragment table shared by every builder method; each index has a fixed role, so
	 * reordering entries changes the SQL that every method emits.
	 */
	private static final String[] sqlFragments;

	/**
	 * Only type codes 11, 14 and 34 get an opening and closing fragment around the text; any other
	 * code returns an empty string. These are the same three codes that getColumnDefinition maps
	 * to fragment 31.
	 */
	public static String wrap(String _text, int _type) {
		StringBuffer buffer = new StringBuffer();
		switch (_type) {
			case 11:
				buffer.append(sqlFragments[18]).append(_text).append(sqlFragments[19]);
				break;
			case 14:
				buffer.append(sqlFragments[16]).append(_text).append(sqlFragments[15]);
				break;
			case 34: {
				buffer.append(sqlFragments[14]).append(_text).append(sqlFragments[17]);
				break;
			}
		}
		return buffer.toString();
	}

	static {
		quoteFormat = decode(toCharArray(""));

		sqlFragments = new String[] {
			decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")) };
	}

	// XOR-decodes an embedded string with a 5-character repeating key
	private static String decode(char[] _p)
	{
		// The array is XORed in place and then interned, so equal decoded strings share one
		// instance.
		int i = 0;
		for (int l = _p.length; l > i; i++) {
			int c7 = 0;
			switch (i % 5) {
				case 0:
					c7 = '\004';
					break;
				case 1:
					c7 = 'S';
					break;
				case 2:
					c7 = 'B';
					break;
				case 3:
					c7 = 't';
					break;
				default:
					c7 = 'K';
			}
			_p[i] = (char) (_p[i] ^ c7);
		}
		return new String(_p).intern();
	}

	private static char[] toCharArray(String _p) {
		// A one-character input is XORed with 'K' here before decode applies its own key, so
		// single characters go through two XOR passes.
		char[] p = _p.toCharArray();
		if (p.length == 1)
			p[0] = (char) (p[0] ^ 'K');
		return p;
	}

	@Override
	public long getMaxValue(Table _table, Column _column) {
		Statement stmt = null;
		// -1 stays the result when the statement cannot be created or the query fails; the
		// SQLException details go into errorCode and errorMessage.
		long _count = -1;
		try {
			StringBuffer stringbuffer;
			stringbuffer = new StringBuffer();
			// The query is fragment 11, the column name, fragment 10 and the table name, with both
			// names passed through the dialect's naming.
			stringbuffer.append(sqlFragments[11]).append(_column.getName(true, this)).append(sqlFragments[10])
					.append(_table.getName(true, this));
			stmt = connection.createStatement();
			stmt.executeQuery(stringbuffer.toString());
			// An empty result yields 0; otherwise the first column of the first row is read as a
			// long.
			if (stmt.getResultSet().next())
				_count = stmt.getResultSet().getLong(1);
			else
				_count = 0;
		}
		catch (SQLException sqlex) {
			errorCode = sqlex.getErrorCode();
			errorMessage = sqlex.getLocalizedMessage();
		}
		finally {
			if (stmt != null)
				try {
					stmt.close();
				}
				catch (SQLException e) {
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
					// a failed close reports -1 and discards any pending exception
					return -1;
				}
		}
		return _count;
	}

	@Override
	protected Object readValue(Column _column, ResultSet _set, int _index)
			throws SQLException
	{
		// Every column is read through getTimestamp, whatever the column's type.
		return _set.getTimestamp(_index);
	}

	@Override
	public String getSqlTypeName(int _type) {
		String s;
		switch (_type) {
			// Codes 50 and 51 map to fragment 5, and codes 54 and 55 to fragment 4; all other
			// codes use the superclass mapping.
			case 50:
			case 51:
				s = sqlFragments[5];
				break;
			case 54:
			case 55:
				s = sqlFragments[4];
				break;
			default:
				s = super.getSqlTypeName(_type);
		}
		return s;
	}

	@Override
	public String buildColumnRef(String tableName, String _column) {
		// The column name appears twice. For table T and column C, the result is fragment 9, C,
		// fragment 7, T, fragment 6, C, fragment 8.
		return new StringBuffer(sqlFragments[9]).append(_column).append(sqlFragments[7]).append(tableName)
				.append(sqlFragments[6]).append(_column).append(sqlFragments[8]).toString();
	}

	@Override
	public String buildColumnSpec(String _select, String _from, String _alias, String _where, int _limit) {
		StringBuffer stringbuffer;
		stringbuffer = new StringBuffer("");
		// A limit of 0 still counts as a limit because 0 > -1; only negative values take fragment
		// 2.
		if (_limit > -1) {
			stringbuffer.append(sqlFragments[1]).append(_limit);
		}
		else
			stringbuffer.append(sqlFragments[2]);
		// No separators are inserted between _from, _alias and _where, so any spacing must already
		// be in those strings.
		stringbuffer.append(_select).append(sqlFragments[0]).append(_from).append(_alias).append(_where);
		return stringbuffer.toString();
	}

	@Override
	public String buildRangeSpec(String _select, String _from, String _alias, String _where, long _start, long _count, String _rowName, boolean _query) {
		// Only ranges starting at row 0 produce SQL; any other start returns an empty string. The
		// int cast keeps the low 32 bits, so a count above the int range can turn negative and
		// fall into the unlimited branch.
		return _start == 0 ? buildColumnSpec(_select, _from, _alias, _where, (int) _count) : "";
	}

	@Override
	public boolean openConnection(String _url, String _user, String _password, String _driver, String _subProtocol) {
		boolean isOpen;
		isOpen = super.openConnection(_url, _user, _password, _driver, _subProtocol);
		if (isOpen) {
			try {
				// Level 1 is Connection.TRANSACTION_READ_UNCOMMITTED, and it is set only when the
				// metadata says the driver supports it.
				if (connection != null && connection.getMetaData().supportsTransactionIsolationLevel(1))
					connection.setTransactionIsolation(1);
			}
			catch (SQLException sqlex) {
				// A failure here is reported but does not close the connection, so the method
				// still returns true.
				WDErreurManager.reportError(
						ResourceMessages.getMessage(sqlFragments[13], _url,
								_driver)
								+ "\n" +
								ResourceMessages.getErrorMessage(
										sqlFragments[12],
										_driver,
										String.valueOf(sqlex.getErrorCode()), sqlex.getMessage()));
			}
		}
		return isOpen;
	}

	@Override
	public boolean execute(String _sql, Object _paramValues[])
	{
		return super.execute(_sql, _paramValues);
	}

	@Override
	public String qualifyName(String _name)
	{
		String escape = getIdentifierQuote();
		String unquoted = _name;
		// One character is stripped from each end when the name starts and ends with the quote
		// string. For example, with a double-quote quote, "abc" becomes abc; a one-character name
		// is left alone.
		if ((escape != null) && (!escape.equals("")) && (unquoted.startsWith(escape)) && (unquoted.endsWith(escape)) && (unquoted.length() > 1)) {
			unquoted = unquoted.substring(1, unquoted.length() - 1);
		}
		return StringHelper.format(quoteFormat, new String[] { unquoted, _name });
	}

	@Override
	public String[] getCreateStatements(Table _table)
	{
		ArrayList<String> v = new ArrayList<String>();

		// Fragment 40 opens the create statement, and each non-virtual column then adds its
		// definition followed by fragment 41.
		StringBuffer tableCreate = new StringBuffer(sqlFragments[40]);
		tableCreate.append(_table.getName(true, this)).append("");
		for (Column column : _table.getColumns().values()) {
			if (!column.isVirtual()) {
				tableCreate.append(getColumnDefinition(_table, column));
				tableCreate.append(sqlFragments[41]);
			}
			// An index statement is built for every column, virtual or not, and is kept only when
			// it is non-empty.
			String buf = buildIndexStatement(_table, column);
			if ((buf != null) && (!buf.equals(""))) {
				v.add(buf);
			}
		}
		String sql = tableCreate.toString().trim();
		// If the trimmed text ends with a comma, that one comma is dropped.
		if (sql.lastIndexOf(',') == sql.length() - 1) {
			sql = sql.substring(0, sql.length() - 1);
		}
		sql += "";

		// The create-table statement goes to position 0, so it runs before the index statements
		// collected in the loop.
		v.add(0, sql);

		v.trimToSize();
		String[] statements = new String[v.size()];
		int i = 0;
		for (String s : v) {
			statements[i] = s;
			i++;
		}
		return statements;
	}

	@Override
	public boolean isAutoIncrement(Table _table, Column _column) {
		return false;
	}
	@Override
	public String getColumnDefinition(Table _table, Column _column) {
		StringBuffer stringbuffer = new StringBuffer("");

		// The name is always followed by a space. A type code that matches no case adds no type
		// fragment.
		stringbuffer.append(_column.getName(true, this)).append(" ");
		switch (_column.getType()) {
			case 2:
			case 39:
				// Codes 2, 39 and 28 are the only ones whose column size is appended after the
				// type fragment.
				stringbuffer.append(sqlFragments[24]).append(_column.getSize()).append("");
				break;
			case 28:
				stringbuffer.append(sqlFragments[23]).append(_column.getSize()).append("");
				break;
			case 4:
				stringbuffer.append(sqlFragments[34]);
				break;
			case 6:
				stringbuffer.append(sqlFragments[32]);
				break;
			case 14:
			case 11:
				stringbuffer.append(sqlFragments[31]);
				break;
			case 34:
				stringbuffer.append(sqlFragments[31]);
				break;
			case 7:
			case 41:
				stringbuffer.append(sqlFragments[35]);
				break;
			case 3:
			case 9:
				stringbuffer.append(sqlFragments[38]);
				break;
			case 24:
				stringbuffer.append(sqlFragments[22]);
				break;
			case 5:
			case 26:
				stringbuffer.append(sqlFragments[29]);
				break;
			case 35:
			case 27:
				stringbuffer.append(sqlFragments[26]);
				break;
			case 17:
				stringbuffer.append(sqlFragments[21]);
				break;
			case 25:
				stringbuffer.append(sqlFragments[26]);
				break;
			case 12:
				stringbuffer.append(sqlFragments[36]);
				break;
			case 36:
				stringbuffer.append(sqlFragments[25]);
				break;
			case 30:
				stringbuffer.append(sqlFragments[28]);
				break;
			case 40:
			case 29:
				stringbuffer.append(sqlFragments[27]);
				break;
			case 38:
				stringbuffer.append(sqlFragments[37]);
				break;
			case 37:
				stringbuffer.append(sqlFragments[33]);
				break;
		}
		// The default is formatted through formatValue with mode 0 and is skipped when the column
		// ignores defaults.
		if (_column.getDefaultValue() != null && !_column.ignoresDefault())
			stringbuffer.append(sqlFragments[30]).append(formatValue(_column, _column.getDefaultValue(), 0));
		// The not-null fragment is added only when the column is neither nullable nor optional.
		if (!(_column.isNullable() || _column.isOptional())) {
			stringbuffer.append(sqlFragments[20]);
		}
		return stringbuffer.toString();
	}

	@Override
	public String getDriverClassName() {
		return sqlFragments[3];
	}

	@Override
	public SqlParser createParser()
	{
		return new DialectSqlParser(this);
	}

	@Override
	public boolean supportsBatch()
	{
		// Returning false means this dialect does not support batch execution.
		return false;
	}

	@Override
	public int getMaxColumns()
	{
		// 0 is returned here as the maximum column count.
		return 0;
	}

	@Override
	public Object getDefaultValue()
	{
		return null;
	}

	@Override
	public boolean isCaseSensitive()
	{
		return false;
	}

	public String getTableOptions()
	{
		// Fragment 39 is returned unchanged as the table options text.
		return sqlFragments[39];
	}
}
