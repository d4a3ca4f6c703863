package fr.pcsoft.wdjava.core;

/**
 * Callback qui conserve la dernière valeur reçue ({@link #a()}).
 */
public class o<T> implements Callback<T> {
	private T a;

	public void call(T p_value) {
		a = p_value;
	}

	public T a() {
		return a;
	}
}
