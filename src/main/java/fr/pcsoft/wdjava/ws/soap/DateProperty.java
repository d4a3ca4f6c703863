package fr.pcsoft.wdjava.ws.soap;

/**
 * Date : "AAAAMMJJ" côté WLangage, "AAAA-MM-JJ" dans le message.
 */
public class DateProperty extends DateTimeProperty
{
	@Override
	String localPattern()
	{
		// The pattern is eight characters long, so a longer value keeps only its day part when
		// converted.
		return "yyyyMMdd";
	}

	@Override
	String xmlPattern()
	{
		return "yyyy-MM-dd";
	}
}
