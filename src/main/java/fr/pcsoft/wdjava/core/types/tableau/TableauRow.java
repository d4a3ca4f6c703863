/*
 * Holds the state that each level of a language array shares. A level uses either subTables or
 * elements, and element access prefers elements whenever they are set. Language access through get
 * is 1-based and range-checked, getElementAt is 0-based and unchecked, and getElement returns null
 * out of range instead of raising. Assigning another TableauRow copies it through copyFrom.
 * Subclasses supply allocation, editing, search, sorting and string conversion.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.ElementComparer;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.util.ArrayList;

/**
 * Tableau du langage, à une ou plusieurs dimensions. Une dimension de plus d'un niveau est une
 * suite de sous-tableaux (subTables) ; le dernier niveau tient ses éléments (elements). Les
 * indices du langage commencent à 1.
 */
public abstract class TableauRow extends WDObjet implements TableauBase
{
	/**
	 * Element type code, which getTypeVar also returns.
	 */
	protected int elementType;
	protected IWDAllocateur allocator;
	protected int dimensionCount;
	protected int level;
	/**
	 * Count reported by getSize, getCount and getMaxIndex. It is stored apart from the list or
	 * array length that getElementCount and get read.
	 */
	protected int size;
	protected int secondDimension;
	protected int currentIndex;
	protected int[] dimensions;
	protected TableauRow[] subTables;
	protected ArrayList<WDObjet> elements;
	/**
	 * Flag that isValid reports.
	 */
	protected boolean initialized;

	public int getElementType() { return elementType; }
	@Override
	public int getDimensionCount() { return dimensionCount; }
	public int[] getDimensions() { return dimensions; }
	public ArrayList<WDObjet> getElements() { return elements; }
	public TableauRow[] getSubTables() { return subTables; }
	public boolean isTableauFixe() { return false; }
	@Override
	public boolean isFixedSize() { return isTableauFixe(); }
	public boolean isValid() { return initialized; }
	@Override
	public boolean isModified() { return false; }
	@Override
	public boolean isReadOnly() { return false; }
	@Override
	public int getSize() { return size; }
	@Override
	public int getCount() { return size; }
	@Override
	public long getMaxIndex() { return size; }
	@Override
	public boolean isEmpty() { return size == 0; }
	@Override
	public String getName() { return getNomType(); }
	@Override
	public boolean isTableau() { return true; }
	@Override
	public boolean isTableauAssociatif() { return false; }
	@Override
	public int getTypeVar() { return elementType; }

	@Override
	public long getElementCount()
	{
		// Elements are used when both are set. With neither set the count is 0, so every get
		// raises an index error.
		return elements != null ? elements.size() : subTables != null ? subTables.length : 0;
	}

	@Override
	public WDObjet getElementAt(long indice)
	{
		// 0-based and unchecked: a bad index throws from ArrayList or the array instead of raising
		// a language error, and with neither storage set it throws NullPointerException.
		return elements != null ? elements.get((int) indice) : subTables[(int) indice];
	}

	/** Élément d'indice offset (base 1), null hors du tableau. */
	@Override
	public WDObjet getElement(long offset)
	{
		// Example: with 3 elements, offset 1 reads index 0 and offset 3 reads index 2, while 0 or
		// 4 give null.
		return offset >= 1 && offset <= getElementCount() ? getElementAt(offset - 1) : null;
	}

	@Override
	public long getLongAt(int indice)
	{
		return get(indice).getLong();
	}

	@Override
	public WDObjet get(int indice)
	{
		// Index 0 is rejected because the language counts from 1. The message gives both the bad
		// index and the current count.
		if (indice < 1 || indice > getElementCount()) {
			WDErreurManager.raiseError("Indice " + indice + " hors du tableau (" + getElementCount() + " éléments)");
		}
		return getElementAt(indice - 1);
	}

	@Override
	public WDObjet get(WDObjet indice)
	{
		// The index goes through getInt; for a simple real value that truncates its long, so 2.7
		// selects element 2.
		return get(indice.getInt());
	}

	@Override
	public WDEntier getOccurrence()
	{
		return new WDEntier(getElementCount());
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// A null from checkType means the assigned value is not an array, which is an error.
		TableauRow source = valeur.checkType(TableauRow.class);
		if (source == null) {
			WDErreurManager.raiseError("Affectation impossible de " + valeur.getNomType() + " dans un tableau");
		}
		// Self-assignment is skipped, so copyFrom never works on one object as both source and
		// target.
		if (source != this) {
			copyFrom(source);
		}
	}

	/** POUR TOUT élément de ce tableau. */
	public IWDParcours creerParcours(WDObjet variable)
	{
		// Each FOR EACH gets a new TableauTraversal over this array, bound to the loop variable.
		return new TableauTraversal(this, this, variable, null, null, false, true);
	}

	/**
	 * The search methods receive the element array to scan as an argument. The sort methods take a
	 * column index, a direction, an index list, a field criteria string or a comparison procedure.
	 */
	public abstract void liberer();
	protected abstract void clearElements();
	protected abstract boolean isSameKind(TableauRow autre);
	@Override
	public abstract void allouerTableau(int dimension, int[] dimensions, int index, int type);
	public abstract void allouerTableau(int dimension, int[] dimensions, int index, IWDAllocateur allocateur);
	public abstract int addElement(WDObjet element);
	public abstract int insertAt(WDObjet element, int indice);
	public abstract void removeAt(int indice);
	public abstract void removeAll();
	/**
	 * Search results and insertAt return int positions; their base and not-found value are set by
	 * the subclass.
	 */
	public abstract int indexOf(WDObjet[] elements, WDObjet element, int indiceMembre);
	public abstract int findByKeys(WDObjet[] elements, String[] noms, WDObjet[] valeurs, int critere, int position);
	public abstract int findMultiKey(WDObjet[] elements, WDObjet[] valeurs, int critere, int position, int[] indices);
	public abstract int findFrom(WDObjet[] elements, WDObjet element, int critere, int position, int indiceMembre);
	public abstract int findByFieldNames(WDObjet[] elements, WDObjet[] valeurs, String[] noms);
	public abstract void setFromString(String chaine, String separateurLigne, String separateurColonne);
	public abstract void appendToBuffer(StringBuffer sb, String separateurLigne, String separateurColonne);
	public abstract void sortByIndex(int indice, boolean croissant);
	public abstract void sortByOrder(boolean croissant);
	public abstract void sortByIndices(int[] indices);
	public abstract void sortByFields(String criteres);
	public abstract void sortByComparator(ElementComparer comparateur);
	public abstract boolean isSimpleArray();
}
