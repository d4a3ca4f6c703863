package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

/**
 * Remplace la virgule décimale tapée par le point décimal.
 */
class DecimalFormatter implements InputFormatter
{
	DecimalFormatter(final InputMask p_maskValidator)
	{
	}

	@Override
	public String filter(final String p_newValue, final int p_caretPosition, final TextField p_textField)
	{
		// Every comma becomes InputMask.DECIMAL_POINT, so "3,14" keeps one decimal separator.
		return p_newValue.replace(',', InputMask.DECIMAL_POINT);
	}
}
