/*
 * Lowercases all typed text, wherever the caret is; the mask given to the constructor is not kept.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

/**
 * Met le texte en minuscules.
 */
class LowerCaseFormatter implements InputFormatter
{
	LowerCaseFormatter(final InputMask p_maskValidator)
	{
	}

	@Override
	public String filter(final String p_newValue, final int p_caretPosition, final TextField p_textField)
	{
		return p_newValue.toLowerCase();
	}
}
