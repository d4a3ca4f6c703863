package fr.pcsoft.wdjava.database.hf;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDConstantes;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.database.cursor.CursorHelper;

import java.util.Collections;
import java.util.Map;

/**
 * Colonne d'une table, décrite par l'analyse, et rubrique du fichier : elle porte la valeur de l'enregistrement en
 * cours (une chaîne, ou un entier pour les rubriques entières et l'identifiant automatique).
 */
public class Column extends WDObjet
{
	private final String nom;
	private final int type;
	private final boolean identifiantAuto;
	private final boolean cle;
	private final WDObjet valeur;

	/**
	 * @param type type de la rubrique (WDConstantes.TYPE_*)
	 * @param identifiantAuto identifiant automatique : entier donné par la base à l'ajout
	 * @param cle clé de recherche (indexée)
	 */
	public Column(String nom, int type, boolean identifiantAuto, boolean cle)
	{
		this.nom = nom;
		this.type = type;
		this.identifiantAuto = identifiantAuto;
		this.cle = cle;
		// Integer columns, including the automatic identifier, hold a WDEntier; every other type
		// holds a WDChaineU.
		valeur = type == WDConstantes.TYPE_ENTIER ? new WDEntier() : new WDChaineU();
	}

	@Override
	public WDObjet getValeur()
	{
		return valeur;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		// Copies into the held value, so getValeur keeps returning the same object.
		valeur.setValeur(v);
	}

	/** Prend la valeur de la colonne de même nom dans la ligne en cours du curseur. */
	void lire(Cursor curseur)
	{
		// The cursor column is looked up by this column's unqualified name and read as text.
		setValeur(CursorHelper.getStringColumn(curseur, nom));
	}

	/** Le nom, sous la forme du dialecte quand qualifie. */
	public String getName(boolean qualifie, SqlDialect dialecte)
	{
		// The dialect is used only when qualifie is true; callers passing false also pass null.
		return qualifie ? dialecte.qualifyName(nom) : nom;
	}

	public int getType()
	{
		return type;
	}

	/** Taille en caractères : l'analyse n'en donne pas, 0. */
	public int getSize()
	{
		return 0;
	}

	/** Valeur par défaut : l'analyse n'en donne pas. */
	public Object getDefaultValue()
	{
		return null;
	}

	public boolean ignoresDefault()
	{
		// True here for every column, since getDefaultValue always returns null.
		return getDefaultValue() == null;
	}

	public boolean isNullable()
	{
		// Only the automatic identifier is not nullable; isNotNull is its exact opposite.
		return !identifiantAuto;
	}

	public boolean isOptional()
	{
		return isNullable();
	}

	public boolean isNotNull()
	{
		return identifiantAuto;
	}

	/** Rubrique calculée, sans colonne : l'analyse n'en a pas. */
	public boolean isVirtual()
	{
		return false;
	}

	/** Clé composée de plusieurs rubriques : l'analyse n'en a pas. */
	public boolean isCompositeIndex()
	{
		return false;
	}

	public Map<String, Column> getIndexedColumns()
	{
		return Collections.emptyMap();
	}

	public boolean isPrimaryKey()
	{
		// The automatic identifier is the only primary key.
		return identifiantAuto;
	}

	public boolean isKey()
	{
		return cle;
	}

	public boolean isIndexed()
	{
		// A key column or the automatic identifier is indexed.
		return cle || identifiantAuto;
	}

	/** Sorte d'index hors clé : aucune. */
	public int getIndexType()
	{
		return 0;
	}
}
