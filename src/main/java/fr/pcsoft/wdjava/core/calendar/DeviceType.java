package fr.pcsoft.wdjava.core.calendar;

/**
 * Modèles de terminaux reconnus par {@link DeviceInfo#isDeviceModel(DeviceType)}.
 */
public enum DeviceType {
	ARCHOS_101_IT, KINDLE_FIRE, GALAXY_SII, COOLPIX_S800C
}
