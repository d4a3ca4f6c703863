package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Erreurs du langage. raiseError/reportError/declencherErreur lèvent une WDException et ne
 * reviennent pas. Les erreurs non fatales (appels de service Web) passent par setErreurDetectee :
 * WDObjet.ErreurDetectee devient vrai et le message est celui que rend getMessageErreur (ErreurInfo).
 */
public class WDErreurManager
{
	private static String derniereErreur = "";

	public static void raiseError(String message)
	{
		// The message is recorded before the throw, so getMessageErreur returns it once the error
		// is caught. A null message becomes empty.
		derniereErreur = message != null ? message : "";
		throw new WDException(derniereErreur);
	}

	public static void raiseError(String[] messages)
	{
		raiseError(String.join("\n", messages));
	}

	public static void declencherErreur(String[] messages)
	{
		raiseError(messages);
	}

	public static void reportError(String message)
	{
		raiseError(message);
	}

	public static void reportError(String message, String[] details)
	{
		raiseError(message + "\n" + String.join("\n", details));
	}

	public static void showError(String[] messages)
	{
		raiseError(messages);
	}

	/** Erreur non fatale ; null remet ErreurDetectee à faux. */
	public static void setErreurDetectee(String message)
	{
		// A non-null message sets ErreurDetectee. null clears it but keeps the last message.
		WDObjet.ErreurDetectee.setValeur(message != null);
		if (message != null) {
			derniereErreur = message;
		}
	}

	public static String getMessageErreur()
	{
		return derniereErreur;
	}
}
