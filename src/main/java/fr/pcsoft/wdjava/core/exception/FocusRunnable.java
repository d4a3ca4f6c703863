package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.ui.champs.FocusableChamp;

class FocusRunnable implements Runnable {
	final ErrorReporter	outer;
	final FocusableChamp	obj;

	FocusRunnable(final ErrorReporter p_outer, final FocusableChamp o) {
		outer = p_outer;
		obj = o;
	}

	@Override
	public void run() {
		obj.prendreFocus();
	}
}
