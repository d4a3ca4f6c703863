/*
 * Provides a dialect that runs no queries and builds almost no SQL. Creation statements, column
 * definitions, range queries and name qualification all return null. Auto-increment is reported as
 * unsupported and always absent, and the maximum value and error category are always 0. Only
 * getFieldNames and buildColumnSpec produce text, so callers must handle null from the other
 * builders.
 */
package fr.pcsoft.wdjava.database.jdbc;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.SqlDialect;
import fr.pcsoft.wdjava.database.hf.Table;

import java.util.Iterator;

/**
 * Dialecte SQL minimal : la plupart des opérations ne sont pas prises en charge.
 */
public class NullDialect extends AbstractJdbcDialect implements SqlDialect {

	/**
	 * Constants rebuilt at class load by the position-keyed XOR in decode; the methods use them
	 * only by index.
	 */
	private static final String[] STRINGS = {decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")), decode(toCharBuffer("")),  };

    private static String decode(char[] buf) {
        int len = buf.length;
        for (int i = 0; len > i; i++) {
            char c = buf[i];
            switch (i % 5) {
                case 0:
                    buf[i] = (char) (0x30 ^ c);
                    break;
                case 1:
                    buf[i] = (char) (0x7b ^ c);
                    break;
                case 2:
                    buf[i] = (char) (0x5c ^ c);
                    break;
                case 3:
                    buf[i] = (char) (0x3d ^ c);
                    break;
                default:
                    buf[i] = (char) (0x1d ^ c);
                    break;
            }
        }
        return new String(buf).intern();
    }
    
    private static char[] toCharBuffer(String s) {
        char[] buf = s.toCharArray();
        if (buf.length == 1)
            buf[0] ^= 0x1d;
        return buf;
    }
    
	
	@Override
	public String getDialectName() {
		return STRINGS[0]; 
	}

	public String getDriverClassName() {
		return STRINGS[1];
	}

	@Override
	public boolean supportsAutoIncrement() {
		return false;
	}

	@Override
	public int getErrorCategory() {
		return 0;
	}
	
	@Override
	public String[] getCreateStatements(Table table) {
		return null;
	}

	@Override
	public String getColumnDefinition(Table table, Column column) {
		return null;
	}

	@Override
	public String getFieldNames(Table table) {
		// Starts from a single space and adds each column key in the map's iteration order, with
		// the separator written before every name after the first.
		StringBuffer names=new StringBuffer(" ");
		int c=0;
		for(Iterator<?> it=table.getColumns().keySet().iterator();it.hasNext();c++) {
			if (c>0) names.append("");
			names.append("").append(it.next()).append("");
		}
		return names.toString();
	}

	@Override
	public boolean isAutoIncrement(Table table, Column column) {
		return false;
	}


	/**
	 * Returns 0 without querying, and never records an error.
	 */
	@Override
	public long getMaxValue(Table table,Column column) {
		return 0;
	}

	@Override
	public String buildColumnSpec(String sSelect,String sFrom,String sAlias,String sWhere,int nLimit) {		
		StringBuffer sb=new StringBuffer("");
		// nLimit is always written between STRINGS[5] and STRINGS[3], even when it is negative.
		sb.append(STRINGS[4]).append(sSelect).append(STRINGS[2]).append(sFrom).append(sAlias).append(sWhere).append(STRINGS[5]).append(nLimit).append(STRINGS[3]);
		return sb.toString();
	}

	@Override
	public String buildRangeSpec(String sSelect,String sFrom,String sAlias,String sWhere,long nDebut,long nNombre,String sNomLigne,
	        boolean bPremierParametre) {
		return null;
	}


	@Override
	public String qualifyName(String sName) {
		return null;
	}

}
