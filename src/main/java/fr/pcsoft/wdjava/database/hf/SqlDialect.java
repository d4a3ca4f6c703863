package fr.pcsoft.wdjava.database.hf;

/**
 * Dialecte SQL d'une base : la forme qu'y prennent les noms de tables et de colonnes.
 */
public interface SqlDialect
{
	String qualifyName(String sName);
}
