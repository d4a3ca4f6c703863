package fr.pcsoft.wdjava.core.calendar;

import android.os.Looper;

import java.util.HashSet;

/**
 * Attente de la fin d'une boîte de dialogue : createLockId pose un verrou que la boîte libère en
 * se fermant (LockDismissListener) ; waitForLock attend cette libération. Le fil de l'interface,
 * qui affiche la boîte, ne peut pas l'attendre : il reprend aussitôt.
 */
final class ModalWait
{
	private static int dernier;
	private static final HashSet<Integer> verrous = new HashSet<>();

	static synchronized int createLockId()
	{
		// Ids start at 1 and only grow, so no two locks share an id.
		verrous.add(++dernier);
		return dernier;
	}

	static synchronized void release(int id)
	{
		verrous.remove(id);
		// Every waiter wakes, and each one checks again whether its own id is still held.
		ModalWait.class.notifyAll();
	}

	/** Attend la libération du verrou id, au plus timeout ms (0 : sans limite). */
	static synchronized void waitForLock(long timeout, int id, int mode, Object suite)
	{
		long fin = System.currentTimeMillis() + timeout;
		// On the main thread the loop never runs, because waiting there would block the dialog
		// that releases the lock.
		while (Looper.myLooper() != Looper.getMainLooper() && verrous.contains(id)) {
			// A timeout of 0 passes wait(0), which has no limit.
			long reste = timeout == 0 ? 0 : fin - System.currentTimeMillis();
			if (timeout != 0 && reste <= 0) {
				return;
			}
			try {
				ModalWait.class.wait(reste);
			}
			catch (InterruptedException e) {
				// The interrupt flag is kept, and the wait stops.
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
}
