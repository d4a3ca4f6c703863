package fr.pcsoft.wdjava.core;

/** Source de langues et de jeux de caractères (LocaleCodes) ; ses membres sont statiques. */
public interface LocaleSource
{
}
