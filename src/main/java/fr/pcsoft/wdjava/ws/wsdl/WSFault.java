package fr.pcsoft.wdjava.ws.wsdl;

/**
 * La sortie d'une méthode liée.
 */
public class WSFault extends WSNamedNode implements WSFormat
{
}
