package fr.pcsoft.wdjava.core.calendar;

/** Jour férié décrit sur six caractères (AAMMJJ). */
final class PatternDateRule extends HolidayRule
{
	/**
	 * Six characters compare with the last six of AAAAMMJJ: the year within the century, the month
	 * and the day.
	 */
	PatternDateRule(String rule)
	{
		super(rule);
	}
}
