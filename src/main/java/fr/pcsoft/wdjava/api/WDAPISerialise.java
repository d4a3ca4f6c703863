/*
 * Converts a tableau or structure to and from a buffer. Each call wraps the element in a
 * WDSerialisable and passes it to a serializer or deserializer that SerializerFactory builds for
 * the given mode. Any SerialException becomes a language error through WDErreurManager.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.Serializer;
import fr.pcsoft.wdjava.core.serial.SerializerFactory;
import fr.pcsoft.wdjava.core.serial.WDSerialisable;

/** Sérialisation d'un tableau ou d'une structure dans un buffer, selon le mode (SerializerFactory.MODE_*). */
public class WDAPISerialise
{
	public static void serialise(WDObjet element, WDObjet buffer, int mode)
	{
		try
		{
			Serializer serialiseur = SerializerFactory.createSerializer(mode);
			serialiseur.writeWith(new WDSerialisable(element), buffer);
			// reset follows writeWith in the same try, so a SerialException from the write skips
			// it.
			serialiseur.reset();
		}
		catch (SerialException e)
		{
			WDErreurManager.raiseError(e.getMessage());
		}
	}

	public static void deserialise(WDObjet element, WDObjet buffer, int mode)
	{
		try
		{
			SerializerFactory.createDeserializer(mode).readWith(buffer, new WDSerialisable(element));
		}
		catch (SerialException e)
		{
			WDErreurManager.raiseError(e.getMessage());
		}
	}
}
