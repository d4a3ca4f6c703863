package fr.pcsoft.wdjava.core.calendar;

/** Jour férié d'une année donnée (AAAAMMJJ). */
final class FullDateRule extends HolidayRule
{
	/**
	 * An eight-character rule is the whole key, so it matches a single day of a single year.
	 */
	FullDateRule(String rule)
	{
		super(rule);
	}
}
