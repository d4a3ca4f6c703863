package fr.pcsoft.wdjava.core.collection;

/** Collection que parcourt POUR TOUT (CollectionTraversal). */
public interface Traversable extends IndexedCollection
{
}
