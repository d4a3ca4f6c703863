package fr.pcsoft.wdjava.ui.richtext;

// Balise mal formée : le caractère d'échappement reste dans le texte.
class InvalidTagException extends Exception
{
}
