package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Un élément nommé d'une méthode liée (entrée, sortie, en-tête).
 */
public abstract class WSNamedNode extends WSNamedEntity
{
}
