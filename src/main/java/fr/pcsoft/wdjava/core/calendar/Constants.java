/*
 * Holds one private integer constant, DEFAULT_VALUE, set to four.
 */
package fr.pcsoft.wdjava.core.calendar;

public class Constants {
	private static final int	DEFAULT_VALUE					= 4;
}
