/*
 * Reformats the whole new value by inserting a space before every third character; the caret
 * position and field are ignored.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

class GroupSpacingFilter implements InputFormatter
{
	final InputMask	inputMask;

	GroupSpacingFilter(final InputMask p_maskValidator)
	{
		super();
		this.inputMask = p_maskValidator;
	}

	@Override
	public String filter(final String p_newValue, final int p_caretPosition, final TextField p_textField)
	{
		int length = p_newValue.length();
		StringBuffer result = new StringBuffer(length + 2);
		int i = 0;
		// Insert a space before every group of three characters
		for (int j = 0; j < length; j++)
		{
			char c = p_newValue.charAt(j);
			// i counts characters already copied, so spaces go before indexes 3, 6 and so on:
			// "1234567" becomes "123 456 7", and empty input returns empty.
			if (i > 0)
			{
				if (i % 3 == 0)
				{
					result.append(' ');
				}
			}
			result.append(c);
			++i;
		}
		return result.toString();
	}
}
