package fr.pcsoft.wdjava.log;

import android.util.Log;

import fr.pcsoft.wdjava.core.calendar.DeviceInfo;

/**
 * Gestion de la log dans la console
 */
public class ConsoleLog
{
	static void reset()
	{
	}

	static void printConsole(String sMessage)
	{
		DeviceInfo.log(sMessage, Log.DEBUG);
	}

	static boolean isActive()
	{
		return false;
	}

	static void flush()
	{
	}
}
