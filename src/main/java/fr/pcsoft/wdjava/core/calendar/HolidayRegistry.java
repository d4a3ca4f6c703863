/*
 * Keeps a class-wide set of holiday rules and tests dates against them. addRule picks the rule
 * type from the rule string's length. isHoliday packs a date and asks isHolidayMatch, which stops
 * at the first rule that matches. Feast rules read a one-year cache of month/day pairs that
 * computeHolidays rebuilds from Easter whenever another year is requested. addRule, clear and
 * isHolidayMatch are synchronized on the class, and the string table is filled once at class load.
 */
package fr.pcsoft.wdjava.core.calendar;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.lang.reflect.Array;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;

public class HolidayRegistry {

    // Rang de chaque fête mobile dans cachedDates
    private final static int EASTER_MONDAY      = 2;
	private final static int ASCENSION          = 1; 
	private final static int WHIT_MONDAY        = 3;
	private final static int GOOD_FRIDAY        = 4;

	/**
	 * Indexes 0 to 4 are the rows of the 5x2 cachedDates array, and each row is {month, day}.
	 */
	private final static int EASTER             = 0;
	//region Chaines
	private static final String[] stringTable;

	static
	{
		// Entries come from prepareChars then decryptString. Entry 0 is a message key, 2 is the
		// regex for six-character rules, and 1 and 3 to 6 are the feast codes matched in addRule.
		stringTable = new String[7];

		HolidayRegistry.stringTable[0] =                HolidayRegistry.decryptString(HolidayRegistry.prepareChars( ""));
		HolidayRegistry.stringTable[1] =                HolidayRegistry.decryptString(HolidayRegistry.prepareChars( ""));
		HolidayRegistry.stringTable[2] =                HolidayRegistry.decryptString(HolidayRegistry.prepareChars( ""           ));
		HolidayRegistry.stringTable[3] =                HolidayRegistry.decryptString(HolidayRegistry.prepareChars( ""                       ));
		HolidayRegistry.stringTable[4] =                HolidayRegistry.decryptString(HolidayRegistry.prepareChars( ""                             ));
		HolidayRegistry.stringTable[5] =                HolidayRegistry.decryptString(HolidayRegistry.prepareChars( ""                            ));
		HolidayRegistry.stringTable[6] =                HolidayRegistry.decryptString(HolidayRegistry.prepareChars( ""                             ));
	}
	//endregion

	private static HashSet holidayRules = null;
	/**
	 * -1 means cachedDates holds no valid year, both at start and after a failed computation.
	 */
	private static short cachedYear = -1;
	static short[][] cachedDates = null;
	
	/**
	 * The set stays non-null, so isHoliday afterwards raises no missing-rules error and simply
	 * finds no match.
	 */
	public static synchronized void clear() {
		if (holidayRules != null) {
			holidayRules.clear();
		}
	}

	static final void computeHolidays(int year) {
		// Only one year is cached, so alternating between two years recomputes on each switch.
		if (year == cachedYear) {
			return;
		}
		
		short[] easterDate = DateTimeUtils.calculerPaques(year);
		// Without an Easter date the cache is dropped, so FixedHoliday reports no match for this
		// year.
		if (easterDate == null) {
			cachedDates = null;
			cachedYear = -1;
			return;
		}

		// Allocated once as short[5][2], then overwritten in place for each new year.
		if (cachedDates == null) {
			int[] dimensions = new int[] { 5, 2 };
			HolidayRegistry.cachedDates = (short[][]) Array.newInstance(Short.TYPE, dimensions);
		}
		cachedDates[EASTER][0] = easterDate[1]; // Easter month
		cachedDates[EASTER][1] = easterDate[2]; // Easter day
		
		GregorianCalendar calendar = NumberUtils.newCalendar();
		calendar.set(year, DateTimeUtils.toIndexBase0(easterDate[1]), easterDate[2]);

		// Vendredi saint : 2 jours avant Pâques
		calendar.add(Calendar.DAY_OF_YEAR, -2);
		cachedDates[GOOD_FRIDAY][0] = (short) DateTimeUtils.toIndexBase1(calendar.get(Calendar.MONTH));
		cachedDates[GOOD_FRIDAY][1] = (short) calendar.get(Calendar.DAY_OF_MONTH);

		// Lundi de Pâques : 1 jour après Pâques
		calendar.add(Calendar.DAY_OF_YEAR, 3);
		cachedDates[EASTER_MONDAY][0] = (short) DateTimeUtils.toIndexBase1(calendar.get(Calendar.MONTH));
		cachedDates[EASTER_MONDAY][1] = (short) calendar.get(Calendar.DAY_OF_MONTH);

		// Ascension : 39 jours après Pâques
		calendar.add(Calendar.DAY_OF_YEAR, 38);
		// The adds are cumulative: -2, +3 and +38 put the calendar at Easter +39, so reordering a
		// step shifts every later feast.
		cachedDates[ASCENSION][0] = (short) DateTimeUtils.toIndexBase1(calendar.get(Calendar.MONTH));
		cachedDates[ASCENSION][1] = (short) calendar.get(Calendar.DAY_OF_MONTH);

		// Lundi de Pentecôte : 50 jours après Pâques
		calendar.add(Calendar.DAY_OF_YEAR, 11);
		// -2 + 3 + 38 + 11 = Easter +50.
		cachedDates[WHIT_MONDAY][0] = (short) DateTimeUtils.toIndexBase1(calendar.get(Calendar.MONTH));
		cachedDates[WHIT_MONDAY][1] = (short) calendar.get(Calendar.DAY_OF_MONTH);

		// Written last, so a year counts as cached only once all five rows are filled.
		cachedYear = (short) year;
	}
	
	/**
	 * Length 8 gives a FullDateRule and 4 an AnnualDateRule. Length 6 gives a PatternDateRule when
	 * the string matches stringTable[2], and 2 gives a FixedHoliday for a known feast code. Any
	 * other string is ignored without error.
	 */
	public static final synchronized void addRule(String rule) {
		// This is the default that the stringTable[4] branch keeps.
		int positionIndex = EASTER_MONDAY;
		if (holidayRules == null) {
			holidayRules = new HashSet<>();
		}
		switch (rule.length()) {
			case 8: {
				holidayRules.add(new FullDateRule(rule));
			} break;
			case 6: {
				if (rule.matches(HolidayRegistry.stringTable[2])) {
					holidayRules.add(new PatternDateRule(rule));
				}
			} break;
			case 4: {
				holidayRules.add(new AnnualDateRule(rule));
			} break;
			case 2: {
				if (rule.equals(HolidayRegistry.stringTable[3])) {
					positionIndex = EASTER;
				} else if (rule.equals(HolidayRegistry.stringTable[4])) {
					; // index par défaut
				}else if (rule.equals(HolidayRegistry.stringTable[1])) {
					positionIndex = ASCENSION;
				} else if (rule.equals(HolidayRegistry.stringTable[6])) {
					positionIndex = WHIT_MONDAY;
				} else if (rule.equals(HolidayRegistry.stringTable[5])) {
					positionIndex = GOOD_FRIDAY;
				} else {
					positionIndex = -1;
				}
				if (positionIndex >= 0) {
					holidayRules.add(new FixedHoliday(rule, positionIndex));
				} 
			} break;
		}
		return;
	}
	
	public static synchronized boolean isHolidayMatch(PackedDate date) {
		if (holidayRules == null) {
			return false;
		}
		
		Iterator it = holidayRules.iterator();
		while (it.hasNext()) {
			if (((HolidayRule)it.next()).matches(date)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * When no rule was ever added, it raises an error only if reportError is set. Invalid dates
	 * and missing rules both fall through to false.
	 */
	public static boolean isHoliday(WDDate date, boolean reportError) {
		if (holidayRules == null) {
			if (reportError) {
				WDErreurManager.raiseError(ResourceMessages.getMessage(HolidayRegistry.stringTable[0]));
			}
		} else if (date.isValide()) {			
			return isHolidayMatch(new PackedDate(date));
		}
		return false;
	}



	//region Décryptage
	private static String decryptString(char[] chars){
		int nbre = chars.length;
		char c;
		for(int i=0; i<nbre; i++){
			c = chars[i];
			switch( i%5){ 
				case  0 : c ^= 0x7A; break;
				case  1 : c ^= 0x70; break;
				case  2 : c ^= 0x12; break;
				case  3 : c ^= 0x13; break;
				default : c ^= 0x58; break;
			}
			chars[i] = c;
		}
		return new String(chars).intern();
	}
	private static char[] prepareChars(String valeur){
		char[] chars = valeur.toCharArray();
		// A one-character input gets an extra XOR before decryptString applies its position-0
		// value.
		if( chars.length==1 ){
			chars[0] ^= 0x58;
		}
		return chars;
	}
	//endregion
}
