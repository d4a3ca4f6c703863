/*
 * Exception attached to a WDObjet; its buildMessage turns a numeric code into a localized text.
 * For codes 1000 to 1999 on an object whose isObjetAPCode is true, a switch picks a template and
 * fills it with the object's name and type or with a resource text. Other objects in that range,
 * and every code outside it, fall back to one generic template that names the type.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.ui.UIElement;

/**
 * Exception lancée lors d'une erreur sur un objet
 * 
 */
public class WDObjetException extends WDBaseException {
	/**
	 * Twenty template keys indexed directly by buildMessage; reordering this table changes which
	 * template each code uses.
	 */
	private static final String[]	strings	= new String[] { decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")) };
	private WDObjet					objet	= null;
	public WDObjetException(WDObjet p_objet) {
		super("");
		objet = p_objet;
	}
	/**
	 * XORs each character with one of five constants picked by position modulo 5 and interns the
	 * result; toChars alters only one-character strings.
	 */
	private static final String decode(final char[] cc) {
		int c = 0;
		for (int i = cc.length; i > c; c++) {
			cc[c] ^= (c % 5 == 0 ? 'A' : (c % 5 == 1 ? '6' : (c % 5 == 2 ? '~' : (c % 5 == 3 ? 'F' : 'a'))));
		}
		return new String(cc).intern();
	}
	private static final char[] toChars(String s) {
		char[] cc = s.toCharArray();
		if (cc.length == 1) {
			cc[0] = (char) (cc[0] ^ 'a');
		}
		return cc;
	}

	/**
	 * Permet de construire le texte de l'exception.
	 * 
	 * @param p_nCodeMessage
	 *            Le code lié à l'exception.
	 * @return Le texte associé à l'exception.
	 */
	public String buildMessage(int p_nCodeMessage) {
		// The assertion reports a null object, and the check below still returns an empty string
		// in that case.
		DebugLog.assertTrue(objet != null, strings[0]);
		String ret = "";
		if (objet != null) {
			if (p_nCodeMessage >= 1000 && p_nCodeMessage < 2000) {
				// The branches inside cast objet to UIElement, so an object answering true here
				// must also be a UIElement, or a ClassCastException follows.
				if (objet.isObjetAPCode()) {
					switch (p_nCodeMessage) {
						// These three codes share one template filled with the name and the type.
						case 1019:
						case 1011:
						case 1020:
							ret = ResourceMessages.formatMessage(strings[14], ((UIElement) objet)._getNom(), objet.getNomType());
							break;
						case 1000:
							ret = ResourceMessages.formatMessage(strings[3], objet.getString());
							break;
						case 1001:
							ret = ResourceMessages.formatMessage(strings[17], ((UIElement) objet)._getNom(), ResourceMessages.getText(strings[19]));
							break;
						case 1004:
							// Code 1004 joins two templates with a newline: one takes the name and
							// the other takes the type.
							ret = ResourceMessages.formatMessage(strings[9], ((UIElement) objet)._getNom()) + "\n" + ResourceMessages.formatMessage(strings[8], objet.getNomType());
							break;
						case 1005:
							ret = ResourceMessages.formatMessage(strings[10], ((UIElement) objet)._getNom());
							break;
						case 1007:
							ret = ResourceMessages.formatMessage(strings[17], ((UIElement) objet)._getNom(), ResourceMessages.getText(strings[6]));
							break;
						case 1008:
							ret = ResourceMessages.formatMessage(strings[13], ((UIElement) objet)._getNom());
							break;
						case 1010:
							ret = ResourceMessages.formatMessage(strings[17], ((UIElement) objet)._getNom(), ResourceMessages.getText(strings[2]));
							break;
						case 1012:
							ret = ResourceMessages.formatMessage(strings[17], ((UIElement) objet)._getNom(), ResourceMessages.getText(strings[5]));
							break;
						case 1014:
							ret = ResourceMessages.formatMessage(strings[1], ((UIElement) objet)._getNom(), objet.getNomType());
							break;
						case 1015:
							ret = ResourceMessages.formatMessage(strings[4], ((UIElement) objet)._getNom(), objet.getNomType());
							break;
						case 1016:
							ret = ResourceMessages.formatMessage(strings[16], ((UIElement) objet)._getNom(), objet.getNomType());
							break;
						case 1017:
							ret = ResourceMessages.formatMessage(strings[11], ((UIElement) objet)._getNom(), ResourceMessages.getText(strings[15]));
							break;
						case 1018:
							ret = ResourceMessages.formatMessage(strings[18], ((UIElement) objet)._getNom(), objet.getNomType());
							break;
						default:
							// Unlisted codes in the range reuse the template of 1001, 1007, 1010
							// and 1012, with the code's digits, such as "1003", as the second
							// argument.
							ret = ResourceMessages.formatMessage(strings[17], ((UIElement) objet)._getNom(), NumberUtils.intToString(p_nCodeMessage));
							break;
					}
				} else {
					ret = ResourceMessages.formatMessage(strings[12], objet.getNomType(), ResourceMessages.getText(strings[7]));
				}
			} else {
				// Codes outside 1000–1999, such as 999 or 2500, use the type name and the code's
				// digits.
				ret = ResourceMessages.formatMessage(strings[12], objet.getNomType(), NumberUtils.intToString(p_nCodeMessage));
			}
		}
		return ret;
	}
}
