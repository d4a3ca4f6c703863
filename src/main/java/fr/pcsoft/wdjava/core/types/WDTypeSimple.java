package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.calendar.DoubleCompare;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Valeur simple (chaîne, entier, réel, booléen, monétaire, date…). Règles des opérateurs :
 * "+" avec une chaîne (ou une date, une heure) concatène ; sinon le calcul se fait en monétaire si
 * un opérande l'est, en entier si les deux sont entiers ou booléens (sauf "/"), en réel sinon.
 * Les comparaisons de deux chaînes sont exactes ; une chaîne comparée à un nombre est lue comme un
 * nombre quand elle en est un ; l'égalité des réels tolère 1e-6.
 */
public abstract class WDTypeSimple extends WDObjet
{
	protected double toDouble(WDObjet objet)
	{
		return objet.getDouble();
	}

	private static boolean isTexte(WDObjet v)
	{
		return v.isChaine() || v.isDate() || v.isHeure();
	}

	@Override
	public BigDecimal getMonetaire() { return NumberUtils.toBigDecimal(getString()); }
	/**
	 * Truncates toward zero; values beyond the long range saturate at its bounds.
	 */
	@Override
	public long getLong() { return (long) getDouble(); }
	@Override
	public int getInt() { return (int) getLong(); }
	@Override
	public String getDate() { return getString(); }
	@Override
	public String getDateHeure() { return getString(); }
	@Override
	public String getHeure() { return getString(); }
	@Override
	public long getDuree() { return getLong(); }
	@Override
	public Object getJSONValue() { return getString(); }
	@Override
	public String getNomType() { return NumberUtils.getTypeName(getTypeVar()); }

	public String getTypeXMLPourSerialisation()
	{
		// Every simple type serializes to XML as "string" unless a subclass overrides this.
		return "string";
	}

	@Override
	public WDTypeSimple opPlus(WDObjet objet)
	{
		WDObjet b = objet.getValeur();
		// A text on either side means concatenation, so 1 + "2" gives "12" and a date plus a
		// number appends the number's digits.
		if (isTexte(this) || isTexte(b)) {
			return new WDChaine(getString() + b.getString());
		}
		return calcul('+', b);
	}

	@Override
	public WDTypeSimple opMoins(WDObjet objet) { return calcul('-', objet.getValeur()); }
	@Override
	public WDTypeSimple opMult(WDObjet objet) { return calcul('*', objet.getValeur()); }
	@Override
	public WDTypeSimple opDiv(WDObjet objet) { return calcul('/', objet.getValeur()); }

	@Override
	public WDTypeSimple opInc()
	{
		// The increment goes through opPlus, so the operator rules decide the result before it is
		// assigned back.
		setValeur(opPlus(new WDEntier(1)));
		return this;
	}

	@Override
	public WDTypeSimple opDec()
	{
		setValeur(opMoins(new WDEntier(1)));
		return this;
	}

	private WDTypeSimple calcul(char op, WDObjet b)
	{
		// Monetary takes precedence over every other numeric type.
		if (isMonetaire() || b.isMonetaire()) {
			BigDecimal x = getMonetaire(), y = b.getMonetaire();
			switch (op) {
				case '+': return new WDMonetaire(x.add(y));
				case '-': return new WDMonetaire(x.subtract(y));
				case '*': return new WDMonetaire(x.multiply(y));
				default:
					if (y.signum() == 0) {
						WDErreurManager.raiseError("Division par zéro");
					}
					// Division keeps six decimals, rounded half up: 1 / 3 gives 0.333333.
					return new WDMonetaire(x.divide(y, 6, RoundingMode.HALF_UP));
			}
		}
		// Division never stays integer, so 7 / 2 gives the real 3.5. true + true gives the integer
		// 2, and long overflow wraps.
		if (op != '/' && (isEntier() || isBooleen()) && (b.isEntier() || b.isBooleen())) {
			long x = getLong(), y = b.getLong();
			return new WDEntier(op == '+' ? x + y : op == '-' ? x - y : x * y);
		}
		double x = getDouble(), y = b.getDouble();
		switch (op) {
			case '+': return new WDReel(x + y);
			case '-': return new WDReel(x - y);
			case '*': return new WDReel(x * y);
			default:
				// Dividing by a real zero is raised as an error as well.
				if (y == 0) {
					WDErreurManager.raiseError("Division par zéro");
				}
				return new WDReel(x / y);
		}
	}

	/** <0, 0 ou >0 selon que cette valeur est avant, égale ou après l'autre. */
	protected int comparer(WDObjet objet)
	{
		WDObjet b = objet.getValeur();
		boolean ta = isTexte(this), tb = isTexte(b);
		// Two texts, or a non-numeric text against a number, compare as strings. A numeric text
		// falls through, so "10" is after 9 even though "10" sorts before "9" as a string.
		if (ta && tb || (ta != tb && !WDChaine.isNombre((ta ? this : b).getString()))) {
			// String order is exact: case-sensitive and by UTF-16 code unit.
			return getString().compareTo(b.getString());
		}
		if (isMonetaire() || b.isMonetaire()) {
			return getMonetaire().compareTo(b.getMonetaire());
		}
		// A numeric text compares as a real, with its comma decimal accepted.
		if (ta || tb || isReel() || b.isReel()) {
			double x = getDouble(), y = b.getDouble();
			return DoubleCompare.almostEqual(x, y) ? 0 : Double.compare(x, y);
		}
		// Integers and booleans compare exactly, with no tolerance.
		return Long.compare(getLong(), b.getLong());
	}

	@Override
	public boolean opEgal(WDObjet objet) { return comparer(objet) == 0; }
	@Override
	public boolean opDiff(WDObjet objet) { return comparer(objet) != 0; }
	@Override
	public boolean opInf(WDObjet objet) { return comparer(objet) < 0; }
	@Override
	public boolean opInfEgal(WDObjet objet) { return comparer(objet) <= 0; }
	@Override
	public boolean opSup(WDObjet objet) { return comparer(objet) > 0; }
	@Override
	public boolean opSupEgal(WDObjet objet) { return comparer(objet) >= 0; }
}
