package fr.pcsoft.wdjava.core.calendar;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public class FloatDeque implements Cloneable {
	private static final String	logTag	= decode(toChars(""));
	float[]						elements;
	int							head	= 0;
	int							tail	= -1;
	private final void ensureCapacity(int required) {
		if (required == 0) {
			final int size = size();
			required = size + size / 2;
		}
		if (required > elements.length) {
			float[] result = new float[required];
			System.arraycopy(elements, head, result, 0, size());
			elements = result;
		} else {
			System.arraycopy(elements, head, elements, 0, size());
		}
		tail -= head;
		head = 0;
	}
	private static final String decode(final char[] cc) {
		int c = 0;
		for (int i = cc.length; i > c; c++) {
			cc[c] ^= (c % 5 == 0 ? 'i' : (c % 5 == 1 ? '=' : (c % 5 == 2 ? 'y' : (c % 5 == 3 ? '\u0002' : '\u0001'))));
		}
		return new String(cc).intern();
	}

	private static final char[] toChars(String s) {
		char[] cc = s.toCharArray();
		if (cc.length == 1) {
			cc[0] = (char) (cc[0] ^ '\u0001');
		}
		return cc;
	}
	public FloatDeque(final int initialCapacity) {
		elements = new float[Math.max(4, initialCapacity)];
	}

	public float peekFirst() {
		try {
			if (head <= tail)
				return elements[head];
		} catch (final ArrayIndexOutOfBoundsException e) {

			throw e;

		}
		throw new ArrayIndexOutOfBoundsException();
	}

	public float get(final int i) {
		try {
			if (i < 0 || i >= size())
				throw new ArrayIndexOutOfBoundsException();
		} catch (final ArrayIndexOutOfBoundsException e) {

			throw e;

		}
		return elements[head + i];
	}

	public void addLast(final float value) {
		try {
			if (tail == elements.length - 1) {
				ensureCapacity(0);
			}
		} catch (final ArrayIndexOutOfBoundsException e) {

			throw e;

		}

		elements[++tail] = value;
	}

	public final void set(final float value, final int index) {
		try {
			if (index < 0)
				throw new ArrayIndexOutOfBoundsException();
		} catch (final ArrayIndexOutOfBoundsException e) {

			throw e;

		}
		int pos = 0;
		try {
			if (head + index >= elements.length) {
				ensureCapacity(Math.max(index + 1, elements.length + elements.length / 2));

				elements[index] = value;
				tail = index;
				return;
			}
		} catch (final ArrayIndexOutOfBoundsException e) {

			throw e;

		}
		pos = head + index;
		try {
			elements[pos] = value;
			if (pos > tail) {
				tail = pos;
			}
		} catch (final ArrayIndexOutOfBoundsException e) {

			throw e;

		}
	}

	public int size() {
		return tail - head + 1;
	}

	public FloatDeque copy() {
		FloatDeque result = null;
		try {
			result = (FloatDeque) clone();
			result.elements = elements.clone();
		} catch (CloneNotSupportedException e) {
			DebugLog.logError(logTag, e);
			result = this;
		}
		return result;
	}

	public final float[] toArray() {
		float[] result = new float[size()];
		System.arraycopy(elements, head, result, 0, result.length);
		return result;
	}
	/**
	 * Retourne le premier de la liste si la liste est vide exception sinon
	 */
	public float pollFirst() {
		float result = 0;
		try {
			if (head < tail) {
				result = elements[head];
				elements[head++] = 0;
				return result;
			}
		} catch (final ArrayIndexOutOfBoundsException e) {

			throw e;

		}
		if (head == tail) {
			result = elements[head];
			head = 0;
			tail = -1;
		} else {

			throw new ArrayIndexOutOfBoundsException();
		}
		return result;
	}

	public float peekLast() {
		try {
			if (head <= tail)
				return elements[tail];
		} catch (final ArrayIndexOutOfBoundsException e) {

			throw e;

		}
		throw new ArrayIndexOutOfBoundsException();
	}
	/**
	 * Recherche du plus petit element
	 */
	public final float min() {
		int size = 0;
		try {
			size = size();
		} catch (final ArrayIndexOutOfBoundsException e) {

			throw e;

		}
		if (0 == size)
			return 0;
		float result = Float.MAX_VALUE;
		for (int i = head; i <= tail; i++) {
			if (elements[i] < result) {
				result = elements[i];
			}
		}
		return result;
	}

	public final float max() {
		int size = 0;
		try {
			size = size();
		} catch (final ArrayIndexOutOfBoundsException e) {

			throw e;

		}
		if (0 == size)
			return 0;
		float result = -Float.MAX_VALUE;
		for (int i = head; i <= tail; i++) {
			if (elements[i] > result) {
				result = elements[i];
			}
		}
		return result;
	}

	public float pollLast() {
		float result = 0;
		try {
			if (head < tail) {
				result = elements[tail];
				elements[tail--] = 0;
				return result;
			}
		} catch (final ArrayIndexOutOfBoundsException e) {

			throw e;

		}
		if (head == tail) {
			result = elements[tail];
			head = 0;
			tail = -1;
		} else {

			throw new ArrayIndexOutOfBoundsException();
		}
		return result;
	}
}
