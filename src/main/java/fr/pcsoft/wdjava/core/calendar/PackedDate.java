/*
 * Packs a calendar date into one long: day in bits 0–7, month in 8–15, year in 16–31, day-of-week
 * code in 32–39 and week of month in 40–47. The two public constructors fill all five fields from
 * a WDDate or a Calendar, and the getters shift and mask each field back out. Ordering, equality
 * and hashing read only day, month and year, so two values that differ only in the derived fields
 * compare as equal.
 */
package fr.pcsoft.wdjava.core.calendar;

import fr.pcsoft.wdjava.core.FormatHelper;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.util.Calendar;

public class PackedDate implements Comparable {
	private long	packed	= 0;

	private PackedDate(byte p_day, byte p_month, short p_year) {
		packed = ((p_month & 0xFF) << 8) | p_day | (((p_year & 0xFFFF) << 16));
	}

	public PackedDate(WDDate p_date) {
		this((byte) p_date.getJour(), (byte) p_date.getMois(), (short) p_date.getAnnee());
		// Week of month is ceil(day / 7): day 15 gives 3, and day 7 gives 1.
		packed |= (((long) ((byte) (Math.ceil(p_date.getJour() / 7.0))) & 0xFF) << 40) | // Semaine
				(((long) ((byte) p_date.getJourSemaine()) & 0xFF) << 32); // Jour semaine
	}

	public PackedDate(Calendar p_date) {
		int dayOfMonth = p_date.get(Calendar.DAY_OF_MONTH);
		packed = (dayOfMonth) | ((DateTimeUtils.toIndexBase1(p_date.get(Calendar.MONTH)) & 0xFF) << 8) | (((p_date.get(Calendar.YEAR) & 0xFFFF) << 16)) | // Annee
				((((long) DateTimeUtils.getCodeJourSemaine(p_date.get(Calendar.DAY_OF_WEEK))) & 0xFF) << 32) | // Jour semaine
				((((long) (Math.ceil(dayOfMonth / 7.0))) & 0xFF) << 40);
	}

	public int compareWith(PackedDate p_date) {
		// Returns 1 when this date is later, 0 for the same day, month and year, and -1 otherwise;
		// a null argument makes isAfter throw.
		return (isAfter(p_date) ? 1 : (sameDate(p_date) ? 0 : -1));
	}

	public final short getYear() {
		return (short) (0xFFFFL & (packed >> 16));
	}

	public final byte getDay() {
		return (byte) (0xFFL & packed);
	}

	public boolean sameDate(PackedDate p_date) {
		return (p_date != null && getDay() == p_date.getDay() && getMonth() == p_date.getMonth() && getYear() == p_date.getYear());
	}

	public final byte getMonth() {
		return (byte) (0xFFL & (packed >> 8));
	}

	public boolean isAfter(PackedDate p_date) {
		short year = getYear();
		byte month = getMonth();
		return (year > p_date.getYear()) || (year == p_date.getYear() && (month > p_date.getMonth() || (month == p_date.getMonth() && getDay() > p_date.getDay())));
	}

	@Override
	public int compareTo(Object another) {
		return compareWith((PackedDate) another);
	}

	public final byte getWeekOfMonth() {
		return (byte) (0xFFL & (packed >> 40));
	}

	/**
	 * Concatenates the year formatted to 4 positions, then the month and the day formatted to 2
	 * each by FormatHelper.
	 */
	public String toKey() {
		return new StringBuffer(8).append(FormatHelper.formaterNombre(getYear(), 4)).append(FormatHelper.formaterNombre(getMonth(), 2)).append(
				FormatHelper.formaterNombre(getDay(), 2)).toString();
	}

	@Override
	public boolean equals(Object o) {
		return (o instanceof PackedDate ? sameDate((PackedDate) o) : super.equals(o));
	}

	public final byte getDayOfWeek() {
		return (byte) (0xFFL & (packed >> 32));
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as sameDate, so dates that are equal also hash equally.
		return ((getYear() & 0xFFFF) << 16) | ((getMonth() & 0xFF) << 8) | (getDay() & 0xFF);
	}

	@Override
	public String toString() {
		return getDay() + "/" + getMonth() + "/" + getYear();
	}
}
