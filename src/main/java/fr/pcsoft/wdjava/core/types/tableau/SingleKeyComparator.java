/*
 * Orders TableauRow objects by a single column, ascending or descending, comparing values with
 * opEgal and opSup.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import java.util.Comparator;

/* package */ class SingleKeyComparator implements Comparator {

	private boolean ascending = true;
	private int keyIndex = 0;

	public SingleKeyComparator(int p_keyIndex,boolean p_ascending) {
		keyIndex = p_keyIndex;
		ascending = p_ascending;
	}

	@Override
	public int compare( Object p_arg1,Object p_arg2) {
		// Default of 1 stays when row1 is greater and ascending, or smaller and descending; the
		// other two unequal cases set -1.
		int l_ret = 1;
		TableauRow l_row1 = (TableauRow) p_arg1;
		TableauRow l_row2 = (TableauRow) p_arg2;
		if( l_row1.get(keyIndex).opEgal(l_row2.get(keyIndex))) {
			l_ret = 0;
		} else if( l_row1.get(keyIndex).opSup(l_row2.get(keyIndex))) {
			if(!ascending) {
				l_ret = -1;
			}
		} else {
			if(ascending) {
				l_ret = -1;
			}
		}
		return l_ret;
	}

}
