package fr.pcsoft.wdjava.core;

/** Comparaison de deux éléments pour un tri de tableau par procédure. */
public interface ElementComparer
{
	int compare(WDObjet a, WDObjet b);
}
