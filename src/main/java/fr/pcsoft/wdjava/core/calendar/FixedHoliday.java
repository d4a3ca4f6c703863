/*
 * Matches a date against Easter or one Easter-relative feast. It refreshes HolidayRegistry's cache
 * for the date's year, then compares month and day with row holidayIndex.
 */
package fr.pcsoft.wdjava.core.calendar;

final class FixedHoliday extends HolidayRule {
	final int holidayIndex;
	
	FixedHoliday(String rule, int index) {
		super(rule);
		this.holidayIndex = index;
	}

	@Override
	public boolean matches(PackedDate date) {
		HolidayRegistry.computeHolidays(date.getYear());
		
		// A null cache means no Easter date was found for that year, so nothing matches.
		if ((HolidayRegistry.cachedDates == null) || (date.getMonth() != HolidayRegistry.cachedDates[this.holidayIndex][0]) || (date.getDay() != HolidayRegistry.cachedDates[this.holidayIndex][1])) {
			return false;
		}
		
		return true;
	}
}
