/*
 * Orders TableauRow objects by a list of column keys. compare starts from the key at keyIndex, and
 * compareKeys calls itself with the next key only while the current column values are equal. Once
 * a result is found, it resets keyIndex to 0 so the shared cursor is back on the first key for the
 * next call.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import java.util.Comparator;

/* package */ class MultiKeyComparator implements Comparator {
	
	private int keyIndex = 0;
	// Column indexes; a negative index sorts that column in descending order
	private final int[] sortKeys;

	public MultiKeyComparator(int[] p_sortKeys) {
		sortKeys = p_sortKeys;
	}
	
	public int compareKeys( Object p_arg1,Object p_arg2,int p_keyIndex, boolean p_bAsc) {
		// Starts at 1, which stays when row1 is greater and ascending, or smaller and descending.
		int l_ret = 1;
		TableauRow l_row1 = (TableauRow) p_arg1;
		TableauRow l_row2 = (TableauRow) p_arg2;
		if( l_row1.get( p_keyIndex ).opEgal(l_row2.get( p_keyIndex )) ) {
			if( keyIndex < sortKeys.length - 1) {
				keyIndex++;
				int l_key = sortKeys[ keyIndex ];
				// Example: with sortKeys {2, -5}, equal values in column 2 lead to column 5 being
				// compared in descending order.
				boolean l_nextAsc = (l_key >= 0);
				l_ret = compareKeys( p_arg1, p_arg2, Math.abs(l_key) , l_nextAsc );
			} else {
				keyIndex = 0;
				l_ret = 0;
			}
		} else {
			keyIndex = 0;
			if( l_row1.get( p_keyIndex ).opSup(l_row2.get( p_keyIndex ))) {
				if(!p_bAsc) {
					l_ret = -1;
				}
			} else {
				if(p_bAsc) {
					l_ret = -1;
				}
			}
		}
		return l_ret;
	}

	@Override
	public int compare( Object p_arg1,Object p_arg2) {
		int key = sortKeys[ keyIndex ];
		boolean bAsc = (key >= 0);
		return compareKeys( p_arg1, p_arg2, Math.abs(key) ,bAsc );
	}

}
