package fr.pcsoft.wdjava.core.exception;

/** Fonction d'Android absente de la version de l'appareil. */
public class CompatException extends Exception
{
}
