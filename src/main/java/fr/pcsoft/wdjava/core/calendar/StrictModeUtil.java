/*
 * Replaces the current thread's StrictMode policy with one that permits every operation.
 */
package fr.pcsoft.wdjava.core.calendar;

import android.os.StrictMode;

public class StrictModeUtil {
	public static final void permitAllThreadPolicy() {
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
	}
}
