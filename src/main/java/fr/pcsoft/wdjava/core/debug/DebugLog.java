/*
 * Routes runtime traces to the java.util.logging logger named "wdjava". Ordinary traces go at
 * FINE, so they show only when that level is enabled. Warnings and caught exceptions go at
 * WARNING, and errors and failed assertions go at SEVERE.
 */
package fr.pcsoft.wdjava.core.debug;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Traces et assertions de mise au point du runtime ; une assertion fausse est tracée, sans arrêt. */
public class DebugLog
{
	private static final Logger logger = Logger.getLogger("wdjava");

	/**
	 * Lets callers skip building a trace message when FINE output would be dropped anyway.
	 */
	public static boolean isEnabled() { return logger.isLoggable(Level.FINE); }

	public static void log(String message) { logger.fine(message); }
	public static void log(String message, Throwable e) { logger.log(Level.FINE, message, e); }
	public static void logWarning(String message) { logger.warning(message); }
	public static void logError(String message, Throwable e) { logger.log(Level.SEVERE, message, e); }
	public static void logException(String message, Throwable e) { logger.log(Level.WARNING, message, e); }

	public static void assertTrue(boolean condition, String message)
	{
		if (!condition) {
			assertFailed(message);
		}
	}

	public static void check(boolean condition, String message) { assertTrue(condition, message); }
	public static void fail(String message) { assertFailed(message); }
	public static void assertFailed(String message) { logger.log(Level.SEVERE, "assertion : " + message); }
}
