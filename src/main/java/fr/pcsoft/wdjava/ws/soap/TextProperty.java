package fr.pcsoft.wdjava.ws.soap;

/**
 * Valeur texte écrite par le Marshal enregistré pour sa classe.
 */
public class TextProperty extends StringProperty
{
	@Override
	public Class getType()
	{
		// Returns the runtime class, so each subclass reports its own type.
		return getClass();
	}
}
