/*
 * Keeps long values in the live slice data[head..tail] of one array, so size is tail - head + 1
 * and an empty deque has tail = head - 1 (head 0, tail -1 at start). Values are appended at tail
 * and taken from either end. Emptying the deque resets head to 0 and tail to -1. When addLast or
 * setAt reach the array end, ensureCapacity moves the slice to index 0 and grows the array if
 * needed, so indexes in get and setAt count from head.
 */
package fr.pcsoft.wdjava.core.calendar;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * File double de valeurs long stockées dans un tableau.
 */
public class LongDeque implements Cloneable {
	private final static String logTag = decryptString(stringToChars(""));
	long[] data;
	int head = 0;
	int tail = -1;

	public LongDeque(final int p_capacity) {
		// At least 4 slots, so the 1.5x step in ensureCapacity(0) always adds room: a full array
		// of 4 at head 0 grows to 6.
		data = new long[Math.max(4, p_capacity)];
	}

	/**
	 * Ramène les éléments en début de tableau, en l'agrandissant si nécessaire.
	 * 
	 * @param p_capacity la capacité voulue ; 0 pour une fois et demie la taille actuelle
	 */
	private final void ensureCapacity(int p_capacity) {
		// A zero request asks for 1.5 times the current size; with head 2, tail 3 in an array of 4
		// this gives 3, which fits, so the slice only moves down and tail becomes 1.
		if (p_capacity == 0) {
			final int currentSize = size();
			p_capacity = currentSize + currentSize / 2;
		}
		if (p_capacity > data.length) {
			final long[] newData = new long[p_capacity];
			System.arraycopy(data, head, newData, 0, size());
			data = newData;
		}
		else {
			System.arraycopy(data, head, data, 0, size());
		}
		// Must follow the copy: tail is shifted by the old head before head is reset, so size is
		// unchanged.
		tail -= head;
		head = 0;
	}

	public final long getMax() {
		final int s = size();
		if (s == 0) {
			return 0;
		}
		long m = Long.MIN_VALUE;
		for (int i = head; i <= tail; i++) {
			if (data[i] > m) {
				m = data[i];
			}
		}
		return m;
	}

	public void addLast(final long p_element) {
		if (tail == data.length - 1) {
			ensureCapacity(0);
		}
		data[++tail] = p_element;
	}

	public final void setAt(final long p_val, final int p_index) {
		if (p_index < 0) {
			throw new ArrayIndexOutOfBoundsException();
		}
		if (head + p_index >= data.length) {
			// The request always exceeds the array length, so the array is always reallocated and
			// head becomes 0; that is why p_index is then used as the array position.
			ensureCapacity(Math.max(p_index + 1, data.length + data.length / 2));
			data[p_index] = p_val;
			tail = p_index;
			return;
		}
		final int pos = head + p_index;
		data[pos] = p_val;
		// Writing past the end extends the deque; skipped slots keep their value, which is zero in
		// a fresh array or after a removal.
		if (pos > tail) {
			tail = pos;
		}
	}

	public long getFirst() {
		if (head <= tail) {
			return data[head];
		}
		throw new ArrayIndexOutOfBoundsException();
	}

	public long get(final int p_index) {
		if (p_index < 0 || p_index >= size()) {
			throw new ArrayIndexOutOfBoundsException();
		}
		return data[head + p_index];
	}

	public long getLast() {
		if (head <= tail) {
			return data[tail];
		}
		throw new ArrayIndexOutOfBoundsException();
	}

	public final long[] toArray() {
		final long[] longs = new long[size()];
		System.arraycopy(data, head, longs, 0, longs.length);
		return longs;
	}

	public long removeLast() {
		if (head < tail) {
			final long v = data[tail];
			data[tail--] = 0;
			return v;
		}
		else if (head == tail) {
			final long v = data[tail];
			head = 0;
			tail = -1;
			return v;
		}
		throw new ArrayIndexOutOfBoundsException();
	}

	public long removeFirst() {
		if (head < tail) {
			final long v = data[head];
			data[head++] = 0;
			return v;
		}
		else if (head == tail) {
			final long v = data[head];
			head = 0;
			tail = -1;
			return v;
		}
		throw new ArrayIndexOutOfBoundsException();
	}

	public LongDeque copy() {
		try {
			final LongDeque v = (LongDeque) clone();
			// clone() shares the array, so it is cloned too to keep the two deques independent.
			v.data = data.clone();
			return v;
		}
		catch (final CloneNotSupportedException e) {
			DebugLog.logException(logTag, e);
			return this;
		}
	}

	public final long getMin() {
		final int s = size();
		if (s == 0) {
			return 0;
		}
		long m = Long.MAX_VALUE;
		for (int i = head; i <= tail; i++) {
			if (data[i] < m) {
				m = data[i];
			}
		}
		return m;
	}

	public int size() {
		return tail - head + 1;
	}

	private static String decryptString(final char[] p_value) {
		int c;
		final int length = p_value.length;
		for (int i = 0; length > i; i++) {
			c = i % 5;
			final char c2 = p_value[i];
			int xorChar;
			if (c != 0) {
				xorChar = c != 1 ? c != 2 ? c != 3 ? 84 : 18 : 55 : 42;
			}
			else {
				xorChar = 30;
			}
			p_value[i] = (char) (c2 ^ xorChar);
		}
		return new String(p_value).intern();
	}

	private static char[] stringToChars(final String p_string) {
		final char[] charArray = p_string.toCharArray();
		if (charArray.length == 1) {
			charArray[0x00] ^= 0x54;
		}
		return charArray;
	}
}
