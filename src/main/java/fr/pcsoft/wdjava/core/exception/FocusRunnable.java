/*
 * Runnable that makes the given field take focus when run; it also keeps the ErrorReporter it was
 * given.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.ui.champs.FocusableChamp;

class FocusRunnable implements Runnable {
	final ErrorReporter	reporter;
	final FocusableChamp	champ;

	FocusRunnable(final ErrorReporter p_reporter, final FocusableChamp p_champ) {
		reporter = p_reporter;
		champ = p_champ;
	}

	@Override
	public void run() {
		champ.prendreFocus();
	}
}
