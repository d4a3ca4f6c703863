/*
 * Declares what a tableau offers beyond Traversable: element access by offset, copying from
 * another tableau, resizing over several dimensions, and queries on size, count, maximum index,
 * read-only, modified and fixed-size state, and whether it is associative.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.Traversable;
import fr.pcsoft.wdjava.core.erreur.WDException;

public interface TableauBase extends Traversable {

	long getLongAt( int index);

	void copyFrom( TableauBase p_tableau) throws WDException;

	void setDimensions( int[] p_sizes,int p_nValueForNewElement);

	WDObjet getElement( long p_offset);

	boolean isReadOnly();

	boolean isModified();

	int getSize();

	boolean isTableau();

	boolean isTableauAssociatif();

	int getDimensionCount();

	String getName();

	boolean isFixedSize();

	boolean isEmpty();

	int getCount();

	long getMaxIndex();

}
