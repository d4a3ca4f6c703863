package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Un en-tête d'une méthode liée.
 */
public class WSExtension extends WSNamedNode
{
}
