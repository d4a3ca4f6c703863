/*
 * Guides ISBN-style entry one typed character at a time. From the displayed text it finds the
 * hyphen-separated segment being filled, then blocks or passes the digit or hyphen. It appends a
 * hyphen when a segment's length budget is met, and after the third segment it also appends a
 * computed check character. New cursor positions are written into InputMask.STATUS_FLAGS; pasted
 * or other characters pass unchanged.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

class IsbnHyphenFilter implements InputFormatter
{
	final InputMask	inputMask;

	IsbnHyphenFilter(final InputMask p_maskValidator)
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
			if (Character.isDigit(c) || c == '-')
			{
				String currentText = p_textField.getTexteAffiche();
				// Limit -1 keeps a trailing empty segment, so text ending in '-' starts a new
				// segment of length 0; i is the hyphen count and j the length of the last segment.
				String[] isbnArray = currentText.split("-", -1);
				int i = isbnArray.length - 1;
				int j = isbnArray[i].length();
				switch (i)
				{
					case 0 :
						if (j == 5 && c != '-')
						{
							result = "";
							break;
						}
						if (Character.isDigit(c) && j == 4)
						{
							result += '-';
							// Both flags point past the typed digit and the added hyphen.
							InputMask.STATUS_FLAGS[0] = currentText.length() + 2;
							InputMask.STATUS_FLAGS[1] = currentText.length() + 2;
						}
						break;
					case 1 :
						// The first two segments share 8 digits: with a 2-digit first segment, the
						// second takes 6, and the hyphen is added when the 6th digit is typed.
						if (j == 8 - isbnArray[0].length() && c != '-')
						{
							result = "";
							break;
						}
						if (Character.isDigit(c) && j == 7 - isbnArray[0].length())
						{
							result += '-';
							InputMask.STATUS_FLAGS[0] = currentText.length() + 2;
							InputMask.STATUS_FLAGS[1] = currentText.length() + 2;
						}
						break;
					case 2 :
						if (j == 9 - (isbnArray[0].length() + isbnArray[1].length()) && c != '-')
						{
							result = "";
							break;
						}
						if (Character.isDigit(c) && j == 8 - (isbnArray[0].length() + isbnArray[1].length()))
						{
							result += '-';
							// The typed text is spliced in at the caret and the hyphens are
							// removed, giving the 9 data digits, which are weighted 10 down to 2.
							String stringCalcul = currentText.substring(0, p_caretPosition) + result + currentText.substring(p_caretPosition);
							stringCalcul = fr.pcsoft.wdjava.core.calendar.StringHelper.replace(stringCalcul, "-", "");
							// ISBN-10 check digit: weighted sum modulo 11
							int calcul = 0;
							j = stringCalcul.length();
							for (i = 0; i < j; i++)
							{
								char charDigit = stringCalcul.charAt(i);
								calcul += Character.digit(charDigit, 10) * (10 - i);
							}
							// For example, the digits 030640615 sum to 130; 130 % 11 = 9 and 11 -
							// 9 = 2. A remainder of 0 would give 11, which becomes 0.
							calcul = 11 - calcul % 11;
							if (calcul == 11)
							{
								calcul = 0;
							}
							if (calcul != 10)
							{
								result += calcul;
							} else
							// Le code ISBN se termine alors par X
							{
								result += 'X';
							}
							InputMask.STATUS_FLAGS[0] = currentText.length() + result.length();
							InputMask.STATUS_FLAGS[1] = currentText.length() + result.length();
						}
						break;
					case 3 :
						// Only a digit or a hyphen reaches this point, so in the fourth segment a
						// hyphen is dropped and digits pass.
						if (!Character.isDigit(c) && c != 'X')
						{
							result = "";
						}
						break;
				}
			}
		}
		return result;
	}
}
