package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Un en-tête d'une opération.
 */
public class WSHeader extends WSNamedEntity
{
}
