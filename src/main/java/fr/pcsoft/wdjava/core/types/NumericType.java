package fr.pcsoft.wdjava.core.types;

/** Marque les types numériques du langage. */
public interface NumericType
{
}
