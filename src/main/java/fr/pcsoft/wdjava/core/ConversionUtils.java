package fr.pcsoft.wdjava.core;

/** Conversions de textes ; même règle que NumberUtils. */
public class ConversionUtils
{
	public static int toInt(String s)
	{
		// Returns 0 for text that is not a number, like NumberUtils.toInt.
		return NumberUtils.toInt(s);
	}
}
