package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextField;

/**
 * Formateur d'un masque dont la mise en forme suit les motifs du masque, qui sont des chaînes masquées :
 * le texte passe inchangé.
 */
class MaskFormatter implements InputFormatter
{
	MaskFormatter(final InputMask p_maskValidator)
	{
	}

	@Override
	public String filter(final String p_newValue, final int p_caretPosition, final TextField p_textField)
	{
		// Returning the text unchanged means the mask's own patterns do all the checking.
		return p_newValue;
	}
}
