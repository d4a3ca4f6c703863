package fr.pcsoft.wdjava.ws.soap;

/**
 * Heure : "HHMMSS" côté WLangage, "HH:MM:SS" dans le message.
 */
public class TimeProperty extends DateTimeProperty
{
	@Override
	String localPattern()
	{
		// The pattern is six characters long, so a shorter value is sent unchanged.
		return "HHmmss";
	}

	@Override
	String xmlPattern()
	{
		return "HH:mm:ss";
	}
}
