package fr.pcsoft.wdjava.core.application;

/** Catégories de la configuration de l'application ; chacune est lue de la ressource brute "<nom>_info". */
public enum ConfigCategory
{
	/**
	 * Its lowercase name gives the raw resource "build_info".
	 */
	BUILD
}
