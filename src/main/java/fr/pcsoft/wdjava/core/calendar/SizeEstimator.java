package fr.pcsoft.wdjava.core.calendar;

/**
 * Constantes d'estimation de taille mémoire des différents objets du langage, en octets.
 */
@SuppressWarnings("UnusedDeclaration")
public class SizeEstimator {

	public static final int SIZE_A = 0x38;
	public static final int SIZE_B = 0x18;
	public static final int SIZE_C = 0x10;
	public static final int SIZE_D = 0x18;
	public static final int SIZE_E = 0x08;
	public static final int SIZE_F = 0x10;
	public static final int SIZE_G = 0x0C;
	public static final int SIZE_H = 0x04;
	public static final int SIZE_I = 0x18;
	public static final int SIZE_J = 0x48;
	public static final int SIZE_K = 0x10;
	public static final int SIZE_L = 0x10;
	public static final int SIZE_M = 0x10;
	public static final int SIZE_N = 0x10;

	/**
	 * Retourne la taille mémoire d'une des variantes
	 * 
	 * @param p_typeVariante le type de la variante
	 * @return taille mémoire ; 0 pour un type non géré
	 */
	public static int getTypeSize(final int p_typeVariante) {
		int retour;

		switch (p_typeVariante) {
			case 0x01:
			case 0x04:
			case 0x08:
			case 0x10:
			case 0x13:
			case 0x1c:
			case 0x1e:
			case 0x24:
			case 0x25:
			case 0x6f: {
				retour = 0x04;
				break;
			}
			case 0x05:
			case 0x09:
			case 0x0E: {
				retour = 0x08;
				break;
			}
			case 0x0a: {
				retour = 0x0a;
				break;
			}
			case 0x0c: {
				retour = 0x08;
				break;
			}
			case 0x11:
			case 0x51: {
				retour = 0x01;
				break;
			}
			case 0x18: {
				retour = 0x09;
				break;
			}
			case 0x19: {
				retour = 0x0a;
				break;
			}
			case 0x1a: {
				retour = 0x08;
				break;
			}
			case 0x1b: {
				retour = 0x08;
				break;
			}
			default: {
				retour = 0x00;
				break;
			}
		}
		return retour;
	}

	/**
	 * Retourne la taille mémoire d'une chaîne de caractères
	 * 
	 * @param p_strChaine La chaîne de caractères
	 * @return taille mémoire
	 */
	public static long getStringSize(final String p_strChaine) {
		return p_strChaine == null ? 0 : 0x26 + 2 * p_strChaine.length();
	}

	/**
	 * Retourne la taille mémoire d'un tableau d'octets
	 * 
	 * @param p_data Le tableau d'octets
	 * @return taille mémoire
	 */
	public static long getByteArraySize(final byte[] p_data) {
		return p_data.length + 0x0e;
	}

}
