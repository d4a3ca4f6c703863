package fr.pcsoft.wdjava.ws.wsdl;

/**
 * L'entrée d'une méthode liée.
 */
public class WSRequest extends WSNamedNode implements WSType
{
}
