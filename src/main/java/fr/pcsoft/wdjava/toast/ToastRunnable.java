/*
 * Shows an Android Toast from the message, duration and alignment codes captured at construction;
 * ToastDisplay posts it through ThreadHelper.runOnUiThread. run replaces each occurrence of the
 * decoded sequence s in the message with a newline. It then maps the duration code to a Toast
 * length and the alignment codes to gravity and offsets before showing the toast.
 */
package fr.pcsoft.wdjava.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.calendar.StringHelper;

/**
 * Implementation d'affichage de message toast
 * <br>
 */
final class ToastRunnable implements Runnable
{
	final String message;
	final int duration;
	final int vertical;
	final int horizontal;

	ToastRunnable(String sTexte, int iDuree, int iVerticalAlign, int iHorizontalAlign)
	{
		message = sTexte;
		duration = iDuree;
		vertical = iVerticalAlign;
		horizontal = iHorizontalAlign;
	}

	/**
	 * Decoded once at class load; this is the sequence that run turns into line breaks.
	 */
	private static final String s = decode(prepareKey(""));

	// Décodage des chaînes
	private static String decode(char[] c)
	{
		int i = 0;
		int l = c.length;
		for (; l > i; ++i)
		{
			char k;
			switch (i % 5)
			{
				case 0:
					k = 19;
					break;
				case 1:
					k = 120;
					break;
				case 2:
					k = 46;
					break;
				case 3:
					k = 114;
					break;
				default:
					k = 71;
					break;
			}
			// Each char is XORed in place with one of five keys chosen by index modulo 5.
			c[i] ^= k;
		}
		return new String(c).intern();
	}

	// Préparation de la chaîne à décoder
	private static char[] prepareKey(String p)
	{
		char[] c = p.toCharArray();
		if (c.length == 1)
		{
			c[0] ^= 'G';
		}
		return c;
	}

	@Override
	public void run()
	{
		/***************************************
		 * Affichage du Toast
		 ****************************************/
		Context ctx = WDAppManager.getContext();
		// Only code 1 gives LENGTH_LONG; any other value gives LENGTH_SHORT.
		int iDurationAndroid = duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;

		Toast toasty = Toast.makeText(ctx, StringHelper.replace(message, s, "\n"), iDurationAndroid);
		int hOffset = toasty.getXOffset();
		int vOffset = toasty.getYOffset();
		int iVerticalGravity;
		int iHorizontalGravity = Gravity.CENTER_HORIZONTAL;
		int iHorizontalOffset = 0;

		// 0 is top and 2 is bottom, both keeping the toast's default Y offset. Any other value
		// centres vertically with offset 0.
		switch (vertical)
		{
			case 0:
				iVerticalGravity = Gravity.TOP;
				break;
			case 2:
				iVerticalGravity = Gravity.BOTTOM;
				break;
			default:
				iVerticalGravity = Gravity.CENTER_VERTICAL;
				vOffset = 0;
				break;
		}

		// 0 is left and 2 is right, both with the default X offset. Any other value keeps the
		// horizontal centre and offset 0.
		switch (horizontal)
		{
			case 0:
				iHorizontalGravity = Gravity.LEFT;
				iHorizontalOffset = hOffset;
				break;
			case 2:
				iHorizontalGravity = Gravity.RIGHT;
				iHorizontalOffset = hOffset;
				break;
			default:
				break;
		}
		// Masking keeps the vertical bits of one value and the horizontal bits of the other before
		// combining them, for example TOP with LEFT.
		toasty.setGravity((iVerticalGravity & Gravity.VERTICAL_GRAVITY_MASK) | (iHorizontalGravity & Gravity.HORIZONTAL_GRAVITY_MASK), iHorizontalOffset, vOffset);

		toasty.show();

	}
}
