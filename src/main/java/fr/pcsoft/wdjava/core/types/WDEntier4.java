package fr.pcsoft.wdjava.core.types;

/** Entier sur 4 octets. */
public class WDEntier4 extends WDEntier
{
}
