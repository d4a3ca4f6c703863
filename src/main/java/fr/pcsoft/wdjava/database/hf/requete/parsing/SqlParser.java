package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Analyseur du texte SQL d'une requête pour une base.
 */
public interface SqlParser
{
}
