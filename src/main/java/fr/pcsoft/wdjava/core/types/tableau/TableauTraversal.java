/*
 * Traversal over a TableauRow that adds two checks to those of CollectionTraversal: the owning row
 * must be valid, and the loop variable's type must match the row's element type. Each failure
 * raises an error whose text comes from ResourceMessages, using the keys in messageKeys, which are
 * built at class load by prepare and then decode.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.collection.CollectionTraversal;
import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.collection.Traversable;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

/* package */ class TableauTraversal extends CollectionTraversal {

	private static final String[] messageKeys         = { decode(prepare("")), decode(prepare("")) };

	final TableauRow              owner;

	TableauTraversal( TableauRow p_owner,Traversable p_collection,WDObjet p_variable,WDObjet p_end,WDObjet p_step,boolean p_bContinueAtEnd,boolean p_bValiditeVariable) {
		super(p_collection,p_variable,p_end,p_step,p_bContinueAtEnd,p_bValiditeVariable);
		owner = p_owner;
	}

	@Override
	protected void checkValid() {
		// The base validity check runs first, then the row's own; the message uses messageKeys[1].
		super.checkValid();
		if( !owner.isValid() ) {
			WDErreurManager.raiseError(ResourceMessages.getMessage(messageKeys[1]));
		}
	}

	@Override
	protected void checkType() {
		super.checkType();
		// The type test compares only the owner's element type with the type of the loop variable.
		if( owner.getElementType() != variable.getTypeVar() ) {
			// The expected element type is formatted as a number into the message for
			// messageKeys[0].
			WDErreurManager.raiseError(ResourceMessages.formatMessage(messageKeys[0],NumberUtils.format(owner.getElementType())));
		}
	}

	/**
	 * XORs each char in place with a key picked from five by position modulo 5; interning lets
	 * equal strings share one instance.
	 */
	private static String decode( char[] p_chars) {
		int l_length = p_chars.length;
		for (int l_index = 0; l_length > l_index; l_index++) {
			char l_char = p_chars[l_index];
			int l_key;
			switch (l_index % 5) {
				case 0:
					l_key = 24;
					break;
				case 1:
					l_key = 75;
					break;
				case 2:
					l_key = 122;
					break;
				case 3:
					l_key = 65;
					break;
				default:
					l_key = 118;
					break;
			}
			p_chars[l_index] = (char) (l_char ^ l_key);
		}
		return new String(p_chars).intern();
	}

	/**
	 * Copies the text to a char array, XORing a lone char once more with the fifth-position key.
	 */
	private static char[] prepare( String p_text) {
		char[] l_chars = p_text.toCharArray();
		if (l_chars.length == 1) {
			l_chars[0] ^= 118;
		}
		return l_chars;
	}

	
}
