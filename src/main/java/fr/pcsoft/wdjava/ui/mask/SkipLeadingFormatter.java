/*
 * Removes leading whitespace from text typed at the start of the field; elsewhere the text passes
 * unchanged.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

/**
 * Ignore les espaces tapés au début du champ.
 */
class SkipLeadingFormatter implements InputFormatter
{
	SkipLeadingFormatter(final InputMask p_maskValidator)
	{
	}

	@Override
	public String filter(final String p_newValue, final int p_caretPosition, final TextField p_textField)
	{
		// Example: "  ab" typed at caret 0 gives "ab".
		return p_caretPosition == 0 ? p_newValue.replaceFirst("^\\s+", "") : p_newValue;
	}
}
