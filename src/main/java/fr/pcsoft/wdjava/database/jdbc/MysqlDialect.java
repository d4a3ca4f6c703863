/*
 * Generates SQL for MySQL. getCreateStatements returns one statement string built from the table
 * name, each column's getColumnDefinition text and a separately gathered key and index clause. The
 * select builders add a limit or offset clause. isAutoIncrement and getMaxValue query the
 * inherited connection, and on SQLException they store the vendor code and message in the
 * inherited fields. getErrorCategory then translates that stored code.
 */
package fr.pcsoft.wdjava.database.jdbc;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.SqlDialect;
import fr.pcsoft.wdjava.database.hf.Table;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

/**
 * Dialecte SQL pour MySQL.
 */
public class MysqlDialect extends AbstractJdbcDialect implements SqlDialect {

	/**
	 * Same constant scheme as the other dialects, with its own keys; every SQL fragment below is
	 * picked from this array by index.
	 */
	private static final String[] STRINGS = {decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")),  };

    /**
     * XORs each char with one of five keys chosen by position modulo 5, then interns the result.
     */
    private static String decode(char[] buf) {
        int len = buf.length;
        for (int i = 0; len > i; i++) {
            char c = buf[i];
            switch (i % 5) {
                case 0:
                    buf[i] = (char) (0x3d ^ c);
                    break;
                case 1:
                    buf[i] = (char) (0x44 ^ c);
                    break;
                case 2:
                    buf[i] = (char) (0x16 ^ c);
                    break;
                case 3:
                    buf[i] = (char) (0x69 ^ c);
                    break;
                default:
                    buf[i] = (char) (0x5a ^ c);
                    break;
            }
        }
        return new String(buf).intern();
    }
    
    private static char[] toCharBuffer(String s) {
        char[] buf = s.toCharArray();
        if (buf.length == 1)
            buf[0] ^= 0x5a;
        return buf;
    }
    
    @Override
	public String getDialectName() {
		return STRINGS[36]; 
	}

	public String getDriverClassName() {
		return STRINGS[26];
	}

	@Override
	public boolean supportsAutoIncrement() {
		return true;
	}

	/**
	 * Translates the stored vendor code: 1146 gives 70018, 1054 gives 3, 1062 gives 1, and any
	 * other code gives 99.
	 */
	@Override
	public int getErrorCategory() {
		switch (errorCode) {
		case 1146:
			return 70018;
		case 1054:
			return 3;
		case 1062:
			return 1;
		}
		
		return 99;
	}
	

	@Override
	public String[] getCreateStatements(Table table) {
		// Column definitions, each followed by the STRINGS[30] separator, go into create, while
		// key and index clauses collect in columns2key and are appended only after the last
		// definition.
		StringBuffer create=new StringBuffer(STRINGS[34]);
		create.append(table.getName(true,this)).append("");
		StringBuffer columns2key=new StringBuffer();
		int nbPrimary=0;
		for(Iterator<Column> itCols=table.getColumns().values().iterator();itCols.hasNext();) {
			Column col=itCols.next();
			// Composite-index entries get no column definition, but they still pass through the
			// key and index checks below.
			if (!col.isCompositeIndex()) {
				create.append(getColumnDefinition(table,col));		
				create.append(STRINGS[30]);
			}
			// Only the first primary-key column opens with STRINGS[31], and nbPrimary never passes
			// 1, so later primary columns get STRINGS[33]. A plain key column gets STRINGS[31]
			// only when no primary clause was opened and the table has no primary key at all.
			if (col.isPrimaryKey()) {
				if (nbPrimary==0) {
					columns2key.append(STRINGS[31]);
					nbPrimary++;
				}
				else 
					columns2key.append(STRINGS[33]);
			}
			else if (col.isKey()) {
				if (nbPrimary==0 && !table.hasPrimaryKey()) {
					columns2key.append(STRINGS[31]);
					nbPrimary++;
				}
				else 
					columns2key.append(STRINGS[33]);
			}
			else if(col.getIndexType()==1)
				columns2key.append(STRINGS[33]);
			else if(col.getIndexType()==2)
				columns2key.append(STRINGS[35]);
			
			// Writes the index name, then its indexed column names, with STRINGS[30] placed before
			// each name after the first.
			if (col.isCompositeIndex()) {
				columns2key.append(col.getName(true,this)).append("");
				int nbIdx=0;
				for(Iterator<String> it=col.getIndexedColumns().keySet().iterator();it.hasNext();nbIdx++) {
					if (nbIdx>0) columns2key.append(STRINGS[30]);
					columns2key.append(it.next());
				}
				columns2key.append("");
			}
			else if (col.isIndexed() || col.isPrimaryKey()) {
				columns2key.append("").append(col.getName(true,this));
				// Types 2 and 39 longer than 256 get their size and STRINGS[32] after the name,
				// matching getColumnDefinition, which gives such columns STRINGS[17] instead of a
				// sized type.
				int colType=col.getType();
				if ((colType==2 || colType==39) && col.getSize()>256)
					columns2key.append("").append(col.getSize()).append(STRINGS[32]);
				else
					columns2key.append("");
			}
		}
		// The text is trimmed first so that the trailing-comma check sees the last real char;
		// columns2key is added only after that check, so its own content is never cut.
		String tmp=create.toString().trim();
		String result=null;
		// Retire la virgule finale laissée après la dernière définition de colonne
		if (tmp.lastIndexOf(',')==tmp.length()-1) {
			result=tmp.substring(0,tmp.length()-1);
		}
		else {
			result=tmp;
		}
		result=result+columns2key.toString().trim();
		result=result+"";
		return new String[] { result };
	}

	@Override
	public boolean isAutoIncrement(Table table, Column column) {
		Statement statement = null;
		boolean bRet=false;
		try {
			StringBuffer query=new StringBuffer();
			// Only the metadata of column 1 is read; on SQLException the code and message are
			// stored and false is returned.
			query.append(STRINGS[2]).append(column.getName(true,this)).append(STRINGS[1]).append(table.getName(true,this)).append(STRINGS[0]);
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
	 * Gives column 1 of the first row, 0 when there are no rows, or -1 when the query or the close
	 * fails.
	 */
	@Override
	public long getMaxValue(Table table,Column column) {
		 long result = -1;
		Statement statement = null;
		try {
			StringBuffer query=new StringBuffer();
			query.append(STRINGS[38]).append(column.getName(true,this)).append(STRINGS[37]).append(table.getName(true,this));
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
				errorCode = exc.getErrorCode();
				errorMessage = exc.getLocalizedMessage();
				return result;
			}
		}
		
		return result;
	}

	@Override
	public String getColumnDefinition(Table table, Column column) {
		// keyFound turns false for types that must not carry a default: types 2 and 39 above 256,
		// and types 24 and 38.
		boolean keyFound=true;
		StringBuffer sb=new StringBuffer("");
		sb.append(column.getName(true,this)).append(" ");
		int nColumnType = column.getType();
		switch (nColumnType) {
		case 2:
		case 39:
			int nSize=column.getSize(); 
			// Above 256 the type is STRINGS[17] with no length; otherwise the size follows
			// STRINGS[9], so a size of 100 gives STRINGS[9] then "100".
			if (nSize > 256)  {
				sb.append(STRINGS[17]);
				keyFound=false;
			} else
				sb.append(STRINGS[9]).append(nSize).append("");
			break;
		case 3:
			sb.append(STRINGS[13]);
			break;
		case 4:
			sb.append(STRINGS[15]);
			break;
		case 5:
			sb.append(STRINGS[18]);
			break;
		case 6:
			sb.append(STRINGS[3]);
			break;
		case 7:
		case 41:
			sb.append(STRINGS[5]);
			break;
		case 9:
			sb.append(STRINGS[16]);
			break;
		case 11:
			sb.append(STRINGS[11]);
			break;
		case 12:
			sb.append(STRINGS[8]);
			break;
		case 14:
			sb.append(STRINGS[20]);
			break;
		case 17:
			sb.append(STRINGS[6]);
			break;
		case 24:
			sb.append(STRINGS[19]);
			keyFound=false;
			break;
		case 25:
			sb.append(STRINGS[4]);
			break;
		case 26:
			sb.append(STRINGS[12]);
			break;
		case 27:
			sb.append(STRINGS[23]);
			break;
		case 28:
			sb.append(STRINGS[9]).append(column.getSize()).append("");
			break;
		case 29:
		case 40:
			sb.append(STRINGS[10]);
			break;
		case 30:
			sb.append(STRINGS[25]);
			break;
		case 34:
			sb.append(STRINGS[7]);
			break;
		case 35:
			sb.append(STRINGS[18]);
			break;
		case 36:
			sb.append(STRINGS[14]);
			break;
		case 37:
			sb.append(STRINGS[15]);
			break;
		case 38:
			sb.append(STRINGS[21]);
			keyFound=false;
			break;
		// An unlisted type appends no type text, which leaves just the name and a space.
		default:
			break;
		}
		// A written default takes the place of the not-null clause, so a not-null column with a
		// default gets no STRINGS[24].
		if (column.getDefaultValue()!=null && keyFound) {
			sb.append(STRINGS[22]).append(formatValue(column,column.getDefaultValue(),0));
		} else if(column.isNotNull()) {
			sb.append(STRINGS[24]);
		}
		return sb.toString();
	}

	@Override
	public String buildColumnSpec(String sSelect,String sFrom,String sAlias,String sWhere,int nLimit) {
		StringBuffer sb=new StringBuffer("");
		sb.append(STRINGS[29]).append(sSelect).append(STRINGS[1]).append(sFrom).append(sAlias).append(sWhere);
		// A negative nLimit such as -1 leaves out the limit clause; 0 and above are written after
		// STRINGS[28].
		if (nLimit>-1)  sb.append(STRINGS[28]).append(nLimit);
		return sb.toString();
	}

	@Override
	public String buildRangeSpec(String sSelect,String sFrom,String sAlias,String sWhere,long nDebut,long nNombre,String sNomLigne,
	        boolean bPremierParametre) {
		StringBuffer sb=new StringBuffer("");
		// The offset nDebut and count nNombre are always written, separated by STRINGS[30].
		sb.append(STRINGS[29]).append(sSelect).append(STRINGS[1]).append(sFrom).append(sAlias).append(sWhere).append(STRINGS[28]).append(nDebut).append(STRINGS[30]).append(nNombre);
		return sb.toString();
	}

	@Override
	public String qualifyName(String sName) {
		return STRINGS[27]+sName;
	}

	@Override
	public boolean checkIndexed(String sName,int nSize) {
		// A positive size is appended after STRINGS[28] before the inherited check, so name c with
		// size 10 becomes c, STRINGS[28], then "10"; a size of 0 or less checks the bare name.
		return super.checkIndexed((nSize>0)?sName+STRINGS[28]+nSize:sName,nSize);
	}

}
