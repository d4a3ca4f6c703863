package fr.pcsoft.wdjava.ui.mask;

import android.text.Spanned;
import android.widget.EditText;

import java.util.Arrays;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Filtre Android d'une zone d'édition : le texte tapé passe par le masque de saisie du champ.
 */
public final class InputMaskFilter implements android.text.InputFilter
{
	private final InputField	field;
	private final InputMask		mask;

	private InputMaskFilter(final InputField p_field, final InputMask p_mask)
	{
		field = p_field;
		mask = p_mask;
	}

	/**
	 * Ajoute aux filtres de la zone d'édition celui du masque, quand le masque désigne un mode de
	 * {@link InputMask} (un numéro de mode, "0" : aucun formatage). Un masque de format ("9 999 999") n'en désigne
	 * aucun : la zone reste sans filtre de masque.
	 */
	public static void install(final EditText p_editText, final InputField p_field, final String p_mask)
	{
		// Only one or two digits name a mode. "3" and "12" install a filter; "123" and "9 999 999"
		// don't.
		if (p_mask.matches("\\d{1,2}"))
		{
			android.text.InputFilter[] filters = p_editText.getFilters();
			// The mask filter is appended, so filters already set run before it. Calling install
			// again stacks a second mask filter.
			filters = Arrays.copyOf(filters, filters.length + 1);
			filters[filters.length - 1] = new InputMaskFilter(p_field, new InputMask(Integer.parseInt(p_mask)));
			p_editText.setFilters(filters);
		}
	}

	@Override
	public CharSequence filter(final CharSequence p_source, final int p_start, final int p_end, final Spanned p_dest,
							   final int p_destStart, final int p_destEnd)
	{
		String typed = p_source.subSequence(p_start, p_end).toString();
		// The count of replaced characters is passed as endPos. Example: replacing characters 2 to
		// 5 gives startPos 2 and endPos 3.
		String result = mask.filterInput(field, typed, p_destStart, p_destEnd - p_destStart, null);
		// null : le texte tapé est gardé tel quel
		return result.equals(typed) ? null : result;
	}
}
