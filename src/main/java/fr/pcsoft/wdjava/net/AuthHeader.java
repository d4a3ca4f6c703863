package fr.pcsoft.wdjava.net;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * En-tête d'authentification HTTP.
 */
public class AuthHeader
{
	/**
	 * @return la valeur de l'authentification "Basic" de l'utilisateur et du mot de passe.
	 */
	public static String build(String pUser, String pPassword)
	{
		// A null user or password counts as empty: user "u" with a null password encodes "u:".
		String credentials= (pUser != null ? pUser : "") + ":" + (pPassword != null ? pPassword : "");
		// NO_WRAP keeps the encoded value on one line, as a header value must be.
		return "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}
}
