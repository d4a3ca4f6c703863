package fr.pcsoft.wdjava.core.binding;

/**
 * Ordre de lecture d'une source de données, dont un curseur parcourt les lignes.
 */
public interface Statement
{
}
