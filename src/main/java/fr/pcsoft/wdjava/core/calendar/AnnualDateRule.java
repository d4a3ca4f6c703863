package fr.pcsoft.wdjava.core.calendar;

/** Jour férié de chaque année (MMJJ). */
final class AnnualDateRule extends HolidayRule
{
	/**
	 * A four-character rule is the end of the key, so the same month and day match in every year.
	 */
	AnnualDateRule(String rule)
	{
		super(rule);
	}
}
