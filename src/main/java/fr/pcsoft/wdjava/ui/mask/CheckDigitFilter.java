/*
 * Appends a check digit to a fixed-length numeric entry. When a single ASCII digit is typed into a
 * field already showing 7 or 12 characters, it adds the digit from StringHelper.computeCheckDigit
 * and writes two positions into the shared static InputMask.STATUS_FLAGS array.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

class CheckDigitFilter implements InputFormatter
{
	final InputMask inputMask;

	CheckDigitFilter(final InputMask p_maskValidator)
	{
		super();
		this.inputMask = p_maskValidator;
	}

	@Override
	public String filter(final String p_newValue, final int p_caretPosition, final TextField p_textField)
	{
		String result = p_newValue;
		if (result.length() == 1)
		{
			char c = result.charAt(0);
			if (Character.isDigit(c))
			{
				String currentText = p_textField.getTexteAffiche();
				// Append the check digit once the last data digit is typed
				if (currentText.length() == 7 && c > '/' && c < ':')
				{
					result += fr.pcsoft.wdjava.core.calendar.StringHelper.computeCheckDigit(currentText + result);
					InputMask.STATUS_FLAGS[0] = 8;
					InputMask.STATUS_FLAGS[1] = 9;
				} else
				{
					if (currentText.length() == 12 && c > '/' && c < ':')
					{
						result += fr.pcsoft.wdjava.core.calendar.StringHelper.computeCheckDigit(currentText + result);
						InputMask.STATUS_FLAGS[0] = 13;
						InputMask.STATUS_FLAGS[1] = 14;
					}
				}
			}
		}
		return result;
	}
}
