package fr.pcsoft.wdjava.core.calendar;

import android.os.StrictMode;

public class StrictModeUtil {
	public static final void permitAllThreadPolicy() {
		StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder();
		StrictMode.ThreadPolicy policy = builder.permitAll().build();
		StrictMode.setThreadPolicy(policy);
	}
}
