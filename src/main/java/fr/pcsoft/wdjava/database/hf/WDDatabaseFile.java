/*
 * Maps an analysis data file to an SQLite table and keeps one current record. A read loads the
 * first matching row into the columns and remembers its rowid; ajoute inserts the column values
 * and makes the new row current; modifie updates that rowid. Every database access goes through
 * base(), which creates the table once when automatic creation is on. trouve tells whether the
 * last read found a row.
 */
package fr.pcsoft.wdjava.database.hf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.cursor.CursorHelper;
import fr.pcsoft.wdjava.database.hf.sql.SqlFormatter;

/**
 * Fichier de données de l'analyse, gardé dans une table de la base : ses rubriques portent l'enregistrement en cours.
 */
public class WDDatabaseFile extends Table
{
	protected boolean trouve;
	/** rowid de l'enregistrement en cours, -1 s'il n'y en a pas. */
	private long enregistrement = -1;
	private boolean cree;

	public WDDatabaseFile(String nom)
	{
		super(nom);
	}

	public Column getRubriqueSansCasseNiAccent(String nom)
	{
		// The lookup uses StringHelper.normalize, so the column map must be keyed by normalized
		// names.
		Column colonne = getColumns().get(StringHelper.normalize(nom));
		if (colonne == null) {
			WDErreurManager.raiseError("La rubrique " + nom + " n'existe pas dans " + getName(false, null));
		}
		return colonne;
	}

	public boolean isTrouve()
	{
		return trouve;
	}

	/** Crée la table et ses index s'ils manquent. */
	public void creer()
	{
		// The flag is set before the statements run, so base() does not retry the creation after a
		// statement fails.
		cree = true;
		for (String ordre : SqlFormatter.getCreateStatements(this)) {
			WDHFManager.getBase().execSQL(ordre);
		}
	}

	private SQLiteDatabase base()
	{
		// When automatic creation is off, no table is created here.
		if (!cree && WDHFManager.isCreationAutomatique()) {
			creer();
		}
		return WDHFManager.getBase();
	}

	private String getNomTable()
	{
		return SqlFormatter.qualifyName(getName(false, null));
	}

	public void lirePremier()
	{
		lire("", new String[0]);
	}

	/** Premier enregistrement dont la rubrique vaut exactement valeur. */
	public void lireRecherchePremier(String rubrique, WDObjet valeur)
	{
		String colonne = SqlFormatter.qualifyName(getRubriqueSansCasseNiAccent(rubrique).getName(false, null));
		lire(" WHERE " + colonne + " = ?", new String[] { valeur.getString() });
	}

	private void lire(String condition, String[] valeurs)
	{
		// Rows come in rowid order, and rowid is selected under the alias _rowid_ so that modifie
		// can find the record again.
		Cursor curseur = base().rawQuery(
				SqlFormatter.buildColumnSpec("*, rowid AS _rowid_", getNomTable(), "", condition + " ORDER BY rowid", 1), valeurs);
		try {
			trouve = curseur.moveToFirst();
			// On a miss the columns keep their previous values and the record becomes -1, so a
			// later modifie raises an error.
			enregistrement = trouve ? CursorHelper.getLongColumn(curseur, "_rowid_") : -1;
			if (trouve) {
				chargerLigne(curseur);
			}
		} finally {
			CursorHelper.closeCursor(curseur);
		}
	}

	protected void chargerLigne(Cursor curseur)
	{
		for (Column colonne : getColumns().values()) {
			colonne.lire(curseur);
		}
	}

	public void raz()
	{
		for (Column colonne : getColumns().values()) {
			colonne.razVariable();
		}
	}

	/** Ajoute les rubriques comme nouvel enregistrement, qui devient l'enregistrement en cours. */
	public void ajoute()
	{
		// insertOrThrow returns the new rowid, which is written into each primary-key column;
		// getValeurs leaves those columns out of the insert.
		enregistrement = base().insertOrThrow(getNomTable(), null, getValeurs());
		for (Column colonne : getColumns().values()) {
			if (colonne.isPrimaryKey()) {
				colonne.setValeur(enregistrement);
			}
		}
	}

	/** Écrit les rubriques dans l'enregistrement en cours. */
	public void modifie()
	{
		if (enregistrement < 0) {
			WDErreurManager.raiseError("Aucun enregistrement en cours dans " + getName(false, null));
		}
		// The row is matched by its rowid, bound as a string argument.
		base().update(getNomTable(), getValeurs(), "rowid = ?", new String[] { String.valueOf(enregistrement) });
	}

	private ContentValues getValeurs()
	{
		ContentValues valeurs = new ContentValues();
		for (Column colonne : getColumns().values()) {
			if (!colonne.isPrimaryKey()) {
				// Every value is stored as the column's string form, under the qualified column
				// name.
				valeurs.put(SqlFormatter.qualifyName(colonne.getName(false, null)), colonne.getString());
			}
		}
		return valeurs;
	}
}
