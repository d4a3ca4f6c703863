package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.nio.charset.StandardCharsets;

/** Buffer d'octets ; en chaîne chaque octet est un caractère (ISO-8859-1), sans perte. */
public class WDBuffer extends WDChaine
{
	public WDBuffer() { }

	public WDBuffer(byte[] octets)
	{
		// ISO-8859-1 maps each byte from 0 to 255 to one character, so the bytes survive the trip
		// through the string unchanged.
		super(new String(octets, StandardCharsets.ISO_8859_1));
	}

	@Override
	public byte[] getDonneeBinaire()
	{
		return valeur.getBytes(StandardCharsets.ISO_8859_1);
	}

	@Override
	public void setValeur(WDObjet v)
	{
		// Copies the source's binary data, not its text.
		valeur = new String(v.getDonneeBinaire(), StandardCharsets.ISO_8859_1);
	}
}
