package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.ui.UIObject;

class FocusRunnable implements Runnable {
	final ErrorReporter	outer;
	final UIObject		obj;

	FocusRunnable(final ErrorReporter p_outer, final UIObject o) {
		outer = p_outer;
		obj = o;
	}

	@Override
	public void run() {
		obj.prendreFocus();
	}
}
