package fr.pcsoft.wdjava.core;

/**
 * Reçoit une valeur produite au cours d'un traitement.
 */
public interface Callback<T> {
	/**
	 * Can be called several times during one operation.
	 */
	void call(T p_value);
}
