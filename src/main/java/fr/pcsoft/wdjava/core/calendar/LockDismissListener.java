package fr.pcsoft.wdjava.core.calendar;

import android.content.DialogInterface;

/** Libère le verrou de ModalWait quand la boîte de dialogue se ferme. */
final class LockDismissListener implements DialogInterface.OnDismissListener
{
	/**
	 * The id is read only when the dialog closes, so it may be stored in the array after the
	 * listener is built.
	 */
	private final int[] verrou;

	LockDismissListener(int[] verrou)
	{
		this.verrou = verrou;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		ModalWait.release(verrou[0]);
	}
}
