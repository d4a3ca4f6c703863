package fr.pcsoft.wdjava.core;

/**
 * Callback qui conserve la dernière valeur reçue ({@link #getValue()}).
 */
public class LastValueCallback<T> implements Callback<T> {
	private T value;

	/**
	 * Each call replaces the value before it. getValue is null until the first call.
	 */
	public void call(T p_value) {
		value = p_value;
	}

	public T getValue() {
		return value;
	}
}
