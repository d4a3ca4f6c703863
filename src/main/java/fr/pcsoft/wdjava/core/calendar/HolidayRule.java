package fr.pcsoft.wdjava.core.calendar;

/** Règle de jour férié : par défaut la règle est la fin de la clé AAAAMMJJ de la date. */
abstract class HolidayRule
{
	final String rule;

	HolidayRule(String rule)
	{
		this.rule = rule;
	}

	public boolean matches(PackedDate date)
	{
		// This is a suffix test on the AAAAMMJJ key. The length of the rule decides how much of
		// the date must match.
		return date.toKey().endsWith(rule);
	}

	@Override
	public boolean equals(Object o)
	{
		// The same text under two rule classes is not equal. hashCode uses only the text, which is
		// consistent with this.
		return o != null && o.getClass() == getClass() && ((HolidayRule) o).rule.equals(rule);
	}

	@Override
	public int hashCode()
	{
		return rule.hashCode();
	}
}
