package fr.pcsoft.wdjava.thread;

import android.os.Handler;
import android.os.Looper;

/** Exécution dans le fil de l'interface. */
public class ThreadHelper
{
	/** Exécute r tout de suite dans le fil de l'interface, ou l'y poste depuis un autre fil. */
	public static void runOnUiThread(Runnable r)
	{
		// On the UI thread, r finishes before this returns. From any other thread it runs later
		// and this returns at once.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		}
		else {
			new Handler(Looper.getMainLooper()).post(r);
		}
	}
}
