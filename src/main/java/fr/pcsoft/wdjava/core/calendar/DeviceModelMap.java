/*
 * Fills, once when the class loads, a table indexed by DeviceType ordinal with codes 1 to 4; every
 * other type keeps 0.
 */
package fr.pcsoft.wdjava.core.calendar;

class DeviceModelMap {
	// Table de correspondance ordinal -> index pour les switch sur DeviceType
	static final int[] ordinalMap;
	static {
		int[] map = new int[DeviceType.values().length];
		// A missing constant throws NoSuchFieldError, which is caught so that its slot stays 0.
		try {
			map[DeviceType.ARCHOS_101_IT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[DeviceType.KINDLE_FIRE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[DeviceType.GALAXY_SII.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[DeviceType.COOLPIX_S800C.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		ordinalMap = map;
	}
}
