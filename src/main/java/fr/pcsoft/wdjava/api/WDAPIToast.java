package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.toast.ToastDisplay;

/** Messages toast. */
public class WDAPIToast
{
	/** Toast court, en bas et centré. */
	public static void toastAffiche(String message)
	{
		// Duration and position are fixed; callers cannot change them.
		ToastDisplay.show(message, 0, 2, 1);
	}
}
