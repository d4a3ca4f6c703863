/*
 * Converts date-time values between the compact WLangage text and the XML text form. Subclasses
 * only swap the two patterns. Both conversions pass through the text stored by TextProperty.
 */
package fr.pcsoft.wdjava.ws.soap;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date et heure : "AAAAMMJJHHMMSS" côté WLangage, ISO 8601 dans le message.
 */
public class DateTimeProperty extends TextProperty
{
	String localPattern()
	{
		return "yyyyMMddHHmmss";
	}

	String xmlPattern()
	{
		return "yyyy-MM-dd'T'HH:mm:ss";
	}

	@Override
	public boolean setObject(Object poObject)
	{
		return super.setObject(poObject instanceof Date ? new SimpleDateFormat(localPattern()).format((Date)poObject) : poObject);
	}

	@Override
	public Object getValue()
	{
		Object value= super.getValue();
		String pattern= localPattern();
		// A value shorter than the local pattern is returned unchanged. A longer one is cut to the
		// pattern length before parsing, so a 16-character value keeps its first 14. Text that
		// cannot be parsed is also returned as is.
		if (value == null || value.toString().length() < pattern.length())
			return value;
		try
		{
			return new SimpleDateFormat(xmlPattern()).format(new SimpleDateFormat(pattern).parse(value.toString().substring(0, pattern.length())));
		}
		catch (ParseException e)
		{
			return value;
		}
	}
}
