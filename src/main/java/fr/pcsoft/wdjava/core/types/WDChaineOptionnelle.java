package fr.pcsoft.wdjava.core.types;

/** Chaîne littérale écrite dans le code (séparateur, suffixe…). */
public class WDChaineOptionnelle extends WDChaine
{
	/**
	 * Behaves exactly as WDChaine; only the class differs.
	 */
	public WDChaineOptionnelle(String s) { super(s); }
}
