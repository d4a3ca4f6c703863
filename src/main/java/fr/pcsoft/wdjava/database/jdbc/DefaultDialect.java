/*
 * Supplies the fallback SQL dialect. Most SQL text building and value conversion are passed on to
 * SqlFormatter. Auto-increment detection and maximum-value lookup run their own queries on the
 * inherited connection. A failing query does not throw: it stores the JDBC code and localized
 * message in the inherited errorCode and errorMessage fields and returns a fallback value, which
 * getErrorCategory reports unchanged. ensureDatabase turns the server and file settings into a URL
 * before handing off to the base class.
 */
package fr.pcsoft.wdjava.database.jdbc;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.SqlDialect;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.sql.SqlFormatter;

import java.sql.SQLException;
import java.sql.Statement;

/**
 * Dialecte SQL par défaut, qui délègue la génération SQL à SqlFormatter.
 */
public class DefaultDialect extends AbstractJdbcDialect implements SqlDialect {

	/**
	 * Text constants, each rebuilt once at class load through toCharBuffer and decode; the methods
	 * refer to them only by index, so reordering the array changes every query and name built from
	 * it.
	 */
	private static final String[] STRINGS = {decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")),  };

    /**
     * Rewrites the array in place, XOR-ing each char with one of five keys picked by position
     * modulo 5, so position 5 reuses the first key; the result is interned, and an empty array
     * gives an empty string.
     */
    private static String decode(char[] buf) {
        int len = buf.length;
        for (int i = 0; len > i; i++) {
            char c = buf[i];
            switch (i % 5) {
                case 0:
                    buf[i] = (char) (0x25 ^ c);
                    break;
                case 1:
                    buf[i] = (char) (0x9 ^ c);
                    break;
                case 2:
                    buf[i] = (char) (0x31 ^ c);
                    break;
                case 3:
                    buf[i] = (char) (0x5b ^ c);
                    break;
                default:
                    buf[i] = (char) (0x1e ^ c);
                    break;
            }
        }
        return new String(buf).intern();
    }
    
    /**
     * Only a one-char string is altered here, by the last key, before decode applies the first key
     * to that same char.
     */
    private static char[] toCharBuffer(String s) {
        char[] buf = s.toCharArray();
        if (buf.length == 1)
            buf[0] ^= 0x1e;
        return buf;
    }
    
    /**
     * Lowercases the message, then gives 70018 for a message starting with STRINGS[8], 1 for one
     * containing STRINGS[7] anywhere, and 99 otherwise; the prefix test runs first, so it wins
     * when both match.
     */
    @Override
    protected int classifyError(SQLException exc) {
    	String msg=exc.getMessage().toLowerCase();
    	if (msg.startsWith(STRINGS[8]))
    		return 70018;
    	else if (msg.indexOf(STRINGS[7])>=0)
    		return 1;
    	return 99;
    }
    
	@Override
	public String getDialectName() {
		return STRINGS[0]; 
	}

	@Override
	public boolean supportsAutoIncrement() {
		return true;
	}

	@Override
	public int getErrorCategory() {
		return errorCode;
	}

	@Override
	public boolean supportsTransactions() {
		return false;
	}

	@Override
	public boolean supportsSavepoints() {
		return false;
	}

	@Override
	public Object convertValue(Object value,int nSqlType) {
		return SqlFormatter.convertValue(value,nSqlType);
	}
	
	@Override
	public String getSqlTypeName(int nSqlType) {
		switch(nSqlType) {
			case 42:
			case 44:
				return STRINGS[6];
		}
		return super.getSqlTypeName(nSqlType);
	}

	/**
	 * Reads only the result metadata for column 1, never its rows; on SQLException the code and
	 * message are stored and false is returned.
	 */
	@Override
	public boolean isAutoIncrement(Table table, Column column) {
		Statement statement = null;
		boolean bRet=false;
		try {
			StringBuffer query=new StringBuffer();
			query.append(STRINGS[5]).append(column.getName(true,this)).append(STRINGS[4]).append(table.getName(true,this)).append(STRINGS[3]);
			statement = connection.createStatement();
			statement.executeQuery(query.toString());
			bRet=statement.getResultSet().getMetaData().isAutoIncrement(1);
		} catch (SQLException exc) {	
			errorCode = exc.getErrorCode();
			errorMessage = exc.getLocalizedMessage();
		} finally {
			try {
				if (statement!=null) statement.close();
			} catch (SQLException exc) {
				errorCode = exc.getErrorCode();
				errorMessage = exc.getLocalizedMessage();
			}
		}
		
		return bRet;
	}

	/**
	 * Gives column 1 of the first row, 0 when the query returns no rows, and -1 when the query
	 * fails.
	 */
	@Override
	public long getMaxValue(Table table,Column column) {
		long result = -1;
		Statement statement = null;
		try {
			StringBuffer query=new StringBuffer();
			query.append(STRINGS[2]).append(column.getName(true,this)).append(STRINGS[1]).append(table.getName(true,this));
			statement = connection.createStatement();
			statement.executeQuery(query.toString());
			
			long value=0;
			if (statement.getResultSet().next()) {
				value=statement.getResultSet().getLong(1);
			}
			return value;
		} catch (SQLException exc) {	
			errorCode = exc.getErrorCode();
			errorMessage = exc.getLocalizedMessage();
		} finally {
			try {
				if (statement!=null) statement.close();
			} catch (SQLException exc) {
				// Returning here replaces a value already being returned from the try block, so a
				// failed close yields -1 even after a successful query.
				errorCode = exc.getErrorCode();
				errorMessage = exc.getLocalizedMessage();
				return result;
			}
		}
		
		return result;
	}

	@Override
	public String buildColumnSpec(String sSelect,String sFrom,String sAlias,String sWhere,int nLimit) {
		return SqlFormatter.buildColumnSpec(sSelect,sFrom,sAlias,sWhere,nLimit);
	}

	@Override
	public String buildRangeSpec(String sSelect,String sFrom,String sAlias,String sWhere,long nDebut,long nNombre,String sNomLigne,
	        boolean bPremierParametre) {
		return SqlFormatter.buildRangeSpec(sSelect,sFrom,sAlias,sWhere,nDebut,nNombre,sNomLigne,bPremierParametre);
	}

	/**
	 * With an empty server a local file is used: it is named after the application plus STRINGS[9]
	 * when no database is given, and gets STRINGS[9] when it has no dot, so "stock" gains the
	 * suffix while "stock.db" is kept. A server not starting with STRINGS[10], ignoring case, is
	 * prefixed with STRINGS[11]; any other server is used as the URL unchanged.
	 */
	@Override
    public boolean ensureDatabase(String sServer, String sPort, String sUser, String sDatabase,
            String sPassword) {
    	String dbUrl;
    	String sDatabaseFile=sDatabase;
    	if (sServer.equals("")) {
    		if (sDatabaseFile.equals("")) sDatabaseFile=WDProjet.getInstance().getNomApplication()+STRINGS[9];    			    		
    		if (sDatabaseFile.indexOf('.')==-1) sDatabaseFile+=STRINGS[9];
    		dbUrl=STRINGS[11]+sDatabaseFile; 
    	}
    	else if (!sServer.toLowerCase().startsWith(STRINGS[10])) {
    		dbUrl=STRINGS[11]+sServer;
    	}
    	else {
    		dbUrl=sServer;
    	}
    	
        // sDatabaseFile differs from sDatabase only in the empty-server case.
        return super.ensureDatabase(dbUrl, sPort, sUser, sDatabaseFile, sPassword);
    }

	@Override
	public String qualifyName(String sName) {
		return SqlFormatter.qualifyName(sName);
	}

	@Override
	public String[] getCreateStatements(Table table) {
		return SqlFormatter.getCreateStatements(table);		
	}

	@Override
	public String getColumnDefinition(Table table, Column column) {
		return SqlFormatter.getColumnDefinition(table,column);
	}

}
