/*
 * Uppercases typed text. For a single digit or space, it appends a separator space when the
 * displayed text, ignoring spaces, has 4, 9 or 20 characters, and writes the new cursor position
 * into InputMask.STATUS_FLAGS.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

class UpperCaseSpacingFilter implements InputFormatter
{
	final InputMask	inputMask;

	UpperCaseSpacingFilter(final InputMask p_maskValidator)
	{
		super();
		this.inputMask = p_maskValidator;
	}

	@Override
	public String filter(final String p_newValue, final int p_caretPosition, final TextField p_textField)
	{
		// Uppercasing happens first, so multi-character input is uppercased too even though the
		// rest of the logic skips it.
		String result = p_newValue.toUpperCase();
		if (result.length() == 1)
		{
			char c = result.charAt(0);
			if (Character.isDigit(c) || c == ' ')
			{
				String currentText = p_textField.getTexteAffiche();
				String withoutSpaces = fr.pcsoft.wdjava.core.calendar.StringHelper.replace(currentText, " ", "");
				// For example, display "1234" plus a typed "5" returns "5 ", and both flags become
				// 6 (4 + 2).
				if (withoutSpaces.length() == 4 || withoutSpaces.length() == 9 || withoutSpaces.length() == 20)
				{
					result += ' ';
					InputMask.STATUS_FLAGS[0] = currentText.length() + 2;
					InputMask.STATUS_FLAGS[1] = currentText.length() + 2;
				}
			}
		}
		return result;
	}
}
