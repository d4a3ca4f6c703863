/*
 * Orders objects by a sequence of keys, each read from the object (checked as a WDInstance)
 * through a PropertyAccessor that has its own ascending flag. compare starts with the first key.
 * Only when the two extracted values are equal does it move keyIndex forward, skipping null
 * accessors, and call itself with the next key. Before returning it resets the key state to the
 * first key. Because that cursor lives in fields, one instance is not suited to concurrent sorts.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;

import java.util.Comparator;

class ExtractorComparator implements Comparator<WDObjet> {

	private int keyIndex;
	private final PropertyAccessor[]    extractors;
	private final boolean[]             ascending;

	private PropertyAccessor     currentExtractor;
	private boolean                     currentAscending;

	public ExtractorComparator( PropertyAccessor[] p_extractors,boolean[] p_bAsc) {
		extractors = p_extractors;
		ascending = p_bAsc;
		currentExtractor = extractors[0];
		currentAscending = ascending[0];
	}

	@Override
	public int compare( WDObjet p_arg1,WDObjet p_arg2) {
		int l_ret;
		WDObjet l_v1 = currentExtractor.extract(p_arg1.checkType(WDInstance.class));
		WDObjet l_v2 = currentExtractor.extract(p_arg2.checkType(WDInstance.class));
		if( l_v1.opEgal(l_v2) ) {
			// Example: with three keys and equal first values, keyIndex becomes 1; if
			// extractors[1] is null, the loop moves on to 2.
			if( keyIndex < extractors.length - 1) {
				keyIndex++;
				currentExtractor = extractors[ keyIndex ];
				// Skip keys that have no extractor
				while( (currentExtractor == null) && (keyIndex < extractors.length-1) ) {
					keyIndex++;
					currentExtractor = extractors[ keyIndex ];
				}
				currentAscending = ascending[ keyIndex ];
				// Calls itself with the newly selected key; if every remaining slot was null, the
				// two objects count as equal.
				l_ret = (currentExtractor != null) ? compare( p_arg1, p_arg2) : 0;
			} else {
				l_ret = 0;
			}
		} else {
			if( l_v1.opSup(l_v2)) {
				l_ret = currentAscending ? 1 : -1;
			} else {
				l_ret = currentAscending ? -1 : 1;
			}
		}
		// Start again from the first key for the next comparison
		keyIndex = 0;
		currentExtractor = extractors[0];
		currentAscending = ascending[0];
		return l_ret;
	}

}
