/*
 * Uppercases the first character of text typed at the start of the field; text typed anywhere else
 * passes unchanged.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

/**
 * Met en majuscule la première lettre du champ.
 */
class CapitalizeFormatter implements InputFormatter
{
	CapitalizeFormatter(final InputMask p_maskValidator)
	{
	}

	@Override
	public String filter(final String p_newValue, final int p_caretPosition, final TextField p_textField)
	{
		if (p_caretPosition == 0 && p_newValue.length() > 0)
		{
			// Typed at caret 0, "abc" becomes "Abc"; empty text skips this branch.
			return Character.toUpperCase(p_newValue.charAt(0)) + p_newValue.substring(1);
		}
		return p_newValue;
	}
}
