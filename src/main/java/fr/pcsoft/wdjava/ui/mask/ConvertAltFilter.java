/*
 * Maps text through StringHelper.convert using a pair of strings built once at class load, each
 * literal going through toChars and then decode. Every instance shares the pair, and the held
 * InputMask is not read in this class.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.ui.champs.TextField;

class ConvertAltFilter implements InputFormatter
{
	private static final String	parts[]	= { decode(toChars("")), decode(toChars("")) };

	final InputMask				inputMask;

	ConvertAltFilter(final InputMask p_maskValidator)
	{
		super();
		inputMask = p_maskValidator;
	}

	// XOR-decodes the characters with a repeating 5-value key
	private static String decode(final char[] p_chars)
	{
		// Position i takes key entry i % 5, so index 7 uses the third constant; the array is
		// rewritten in place and then wrapped in a String.
		for (int i = 0, length = p_chars.length; length > i; i++)
		{
			final char c = p_chars[i];
			p_chars[i] = (char) ((c ^ (i % 5 == 0 ? 0x0075 : (i % 5 == 1 ? 0x0079 : (i % 5 == 2 ? 0x001F : (i % 5 == 3 ? 0x0044 : 0x0044))))));
		}
		return new String(p_chars).intern();
	}

	private static char[] toChars(final String p_chars)
	{
		char[] chars = p_chars.toCharArray();
		// Only a one-character literal gets this extra XOR, with the same constant decode applies
		// at positions 4, 9 and so on.
		if (chars.length == 1)
		{
			chars[0] ^= (short) 0x0044;
		}
		return chars;
	}

	@Override
	public String filter(final String p_newValue, final int start, final TextField source)
	{
		// parts[1] is the second argument and parts[0] the third; the caret position and field are
		// ignored.
		return StringHelper.convert(p_newValue, parts[1], parts[0]);
	}
}
