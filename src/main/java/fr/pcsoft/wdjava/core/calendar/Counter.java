package fr.pcsoft.wdjava.core.calendar;

/**
 * Objet compteur.
 * <p>
 * Permet le traitement des comptage de références.
 * </p>
 * 
 */
class Counter {

	int value = 0;

	/**
	 * Construction du compteur
	 * 
	 * @param p_value valeur d'initialisation
	 */
	public Counter(final int p_value) {
		value = p_value;
	}

	/**
	 * Retourne la valeur
	 * 
	 * @return valeur
	 */
	public final int getValue() {
		return value;
	}

	/**
	 * Incrémente de 1
	 */
	public final void increment() {
		value += 1;
	}

	/**
	 * Décrémente de 1
	 */
	public final void decrement() {
		value -= 1;
	}

}
