/*
 * Holds a currency amount as a BigDecimal kept at six decimal places with half-up rounding, and
 * implements the runtime's operators for it. Constructors and both setValeur overloads turn ints,
 * longs, doubles, text, booleans and other runtime objects into that one value. Arithmetic and
 * comparison operators first unwrap the operand with getValeur and then branch on its kind: text
 * is compared as strings, integers and reals are turned into BigDecimal through their string form,
 * and other currencies are used directly. Kinds that are not supported, and division by zero, are
 * reported through WDErreurManager and give null or false. Conversions to date and time are always
 * refused the same way.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDConstantes;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.calendar.DoubleCompare;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class WDMonetaire
  extends WDTypeSimple
  implements NumericType
{
  /**
   * Texts used for error reporting and type labels, each built once at class load by passing
   * toXorChars output through decode; entry 3 is the type-name key used by getNomType and by every
   * error message below.
   */
  private static final String[] strings = { decode(toXorChars("")), decode(toXorChars("")),
    decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
    decode(toXorChars("")), decode(toXorChars("")),
    decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
    decode(toXorChars("")), decode(toXorChars("")) };
  /**
   * Every constructor except the no-argument one, and both setValeur overloads, leave this at
   * scale 6. release sets it to null, so an instance must not be used after release.
   */
  private BigDecimal value;
  
  public WDMonetaire()
  {
    // Unlike the other constructors this zero keeps scale 0; the compareTo-based comparisons below
    // ignore scale, so it still equals a scale-6 zero.
    this.value = new BigDecimal(0);
  }
  
  public WDMonetaire(double d)
  {
    // new BigDecimal(double) takes the exact binary value, so 0.1 first becomes
    // 0.1000000000000000055511… and setScale then rounds it to 0.100000.
    this.value = new BigDecimal(d).setScale(6, RoundingMode.HALF_UP);
  }
  
  public WDMonetaire(int i)
  {
    this.value = new BigDecimal(i).setScale(6, RoundingMode.HALF_UP);
  }
  
  public WDMonetaire(long l)
  {
    this.value = new BigDecimal(l).setScale(6, RoundingMode.HALF_UP);
  }
  
  public WDMonetaire(WDObjet objet)
  {
    setValeur(objet);
  }
  
  public WDMonetaire(String s)
  {
    BigDecimal decimal;
    try
    {
      // The parsed double is discarded and only checks the text; the BigDecimal is then built from
      // the text itself so its decimal digits are kept exactly. "NaN" and "Infinity" pass
      // parseDouble but make new BigDecimal throw, so they also go to the fallback.
      Double.parseDouble(s);
      decimal = new BigDecimal(s);
    }
    catch (NumberFormatException e)
    {
      // Text rejected by the JDK parsers is converted to a number by WDChaine and then wrapped.
      decimal = new BigDecimal(new WDChaine(s).getNumericValue());
    }
    this.value = decimal.setScale(6, RoundingMode.HALF_UP);
  }
  
  public WDMonetaire(BigDecimal decimal)
  {
    this.value = decimal.setScale(6, RoundingMode.HALF_UP);
  }
  
  public WDMonetaire(boolean b)
  {
    // true gives 1.000000 and false gives 0.000000.
    this.value = ((b ? new BigDecimal(1) : new BigDecimal(0)).setScale(6, RoundingMode.HALF_UP));
  }
  
  // Decodes an obfuscated string with a five-value repeating XOR key
  private static String decode(char[] cs)
  {
    int length = cs.length;
    // Each char is XORed in place with the key chosen by its index modulo 5, so the array passed
    // in is overwritten.
    for (int i = 0; length > i; i++)
    {
      char ch = cs[i];
      int key;
      switch (i % 5)
      {
        case 0:
          key = 118;
          break;
        case 1:
          key = 77;
          break;
        case 2:
          key = 52;
          break;
        case 3:
          key = 43;
          break;
        default:
          key = 25;
          break;
      }
      cs[i] = (char) (key ^ ch);
    }
    // Interning makes equal results share one String instance.
    return new String(cs).intern();
  }
  
  private static char[] toXorChars(String s)
  {
    char[] cs = s.toCharArray();
    // Only one-character input gets this extra XOR before decode; longer input is passed on
    // unchanged.
    if (cs.length == 1) {
      cs[0] ^= 0x19;
    }
    return cs;
  }
  
  @Override
  protected double toDouble(WDObjet objet)
  {
    return 0.0D;
  }
  
  @Override
  public boolean getBoolean()
  {
    try
    {
      // Truth is decided on the truncated int part, so 0.5 becomes 0 and gives false.
      return getInt() != 0;
    }
    catch (NumberFormatException e)
    {
      throw e;
    }
  }
  
  @Override
  public String getDate()
  {
    // A date cannot come from a currency: an error is built from template entry 7, the type name
    // and a target label, and null is returned. getDateHeure and getHeure do the same with other
    // target labels.
    WDErreurManager.reportError(ResourceMessages.formatMessage(strings[7], ResourceMessages.getText(strings[3]), ResourceMessages.getText(strings[9])));
    return null;
  }
  
  @Override
  public String getDateHeure()
  {
    WDErreurManager.reportError(ResourceMessages.formatMessage(strings[7], ResourceMessages.getText(strings[3]), ResourceMessages.getText(strings[6])));
    return null;
  }
  
  @Override
  public double getDouble()
  {
    return this.value.doubleValue();
  }
  
  @Override
  public long getDuree()
  {
    // longValue drops the fraction, so 12.75 gives 12.
    return this.value.longValue();
  }
  
  @Override
  public String getHeure()
  {
    WDErreurManager.reportError(ResourceMessages.formatMessage(strings[7], ResourceMessages.getText(strings[3]), ResourceMessages.getText(strings[8])));
    return null;
  }
  
  @Override
  public int getInt()
  {
    // intValue truncates toward zero, so -3.9 gives -3, and keeps only the low 32 bits of values
    // outside the int range.
    return this.value.intValue();
  }
  
  @Override
  public Object getJSONValue()
  {
    // BigDecimal is immutable, so returning the field lets callers read the amount but not change
    // it.
    return this.value;
  }
  
  @Override
  public long getLong()
  {
    return this.value.longValue();
  }
  
  @Override
  public BigDecimal getMonetaire()
  {
    return this.value;
  }
  
  @Override
  public String getNomType()
  {
    return ResourceMessages.getText(strings[3]);
  }
  
  @Override
  public String getString()
  {
    String str = this.value.toString();
    if (str.indexOf("") == -1) {
      return str;
    }
    while (str.endsWith("")) {
      str = str.substring(0, str.length() - 1);
    }
    if (str.endsWith("")) {
      str = str.substring(0, str.length() - 1);
    }
    return str;
  }
  
  @Override
  public int getTypeVar()
  {
    return WDConstantes.TYPE_MONETAIRE;
  }
  
  @Override
  public String getTypeXMLPourSerialisation()
  {
    return strings[0];
  }
  
  @Override
  public boolean isDecimal()
  {
    return true;
  }
  
  @Override
  public boolean isMonetaire()
  {
    return true;
  }
  
  @Override
  public boolean isNull()
  {
    // A currency counts as null exactly when it compares equal to zero.
    return opEgal(0);
  }
  
  @Override
  public WDTypeSimple opDec()
  {
    this.value = this.value.subtract(new BigDecimal(""));
    // Returns this same instance, so the change is seen through every reference to it, unlike
    // opPlus and opMoins, which build new objects.
    return this;
  }
  
  @Override
  public boolean opDiff(WDObjet objet)
  {
    boolean result = true;
    WDObjet valeur = objet.getValeur();
    try
    {
      if (valeur.isChaine())
      {
        // Against text, the comparison is lexical, character by character, on the two string
        // forms, not numeric.
        if (getString().compareTo(valeur.getString()) == 0) {
          result = false;
        }
      }
      else if ((valeur.isEntier()) || (valeur.isBooleen())) {
        // Integers and booleans become BigDecimal through their string form; compareTo ignores
        // scale, so 5.000000 and 5 count as equal.
        if (this.value.compareTo(new BigDecimal(valeur.getString())) == 0) {
          result = false;
        }
      } else if (valeur.isReel()) {
        // Reals are compared as doubles with the tolerance of DoubleCompare.almostEqual, not
        // exactly.
        if (DoubleCompare.almostEqual(getDouble(), valeur.getDouble())) {
          result = false;
        }
      } else if (valeur.isMonetaire()) {
        if (this.value.compareTo(valeur.getMonetaire()) == 0) {
          result = false;
        }
      } else {
        // Any other kind is reported, and the result is false, so opDiff returns false here just
        // as opEgal does.
        WDErreurManager.reportError(ResourceMessages.formatMessageWithArgs(strings[2], strings[4], ResourceMessages.getText(strings[3]), valeur.getNomType()));
        result = false;
      }
    }
    catch (NumberFormatException e)
    {
      throw e;
    }
    return result;
  }
  
  @Override
  public WDTypeSimple opDiv(WDObjet objet)
  {
    WDTypeSimple resultat = null;
    WDObjet valeur = objet.getValeur();
    try
    {
      if ((valeur.isEntier()) || (valeur.isBooleen()))
      {
        // A boolean false divisor has int value 0 and is therefore reported as division by zero.
        if (valeur.getInt() != 0)
        {
          // divide with a rounding mode keeps the dividend's scale, so 10.000000 / 3 gives
          // 3.333333.
          resultat = new WDMonetaire(this.value.divide(new BigDecimal(valeur.getValeur().getString()), RoundingMode.HALF_UP));
        }
        else
        {
          WDErreurManager.reportError(ResourceMessages.getErrorMessage(strings[5]));
          resultat = null;
        }
      }
      else if (valeur.isReel()) {
        if (valeur.getDouble() != 0.0D)
        {
          resultat = new WDMonetaire(this.value.divide(new BigDecimal(valeur.getValeur().getString()), RoundingMode.HALF_UP));
        }
        else
        {
          WDErreurManager.reportError(ResourceMessages.getErrorMessage(strings[5]));
          resultat = null;
        }
      }
      else if (valeur.isMonetaire()) {
        // The currency divisor is tested for zero through its double value.
        if (valeur.getDouble() != 0.0D)
        {
          resultat = new WDMonetaire(this.value.divide(valeur.getMonetaire(), RoundingMode.HALF_UP));
        }
        else
        {
          WDErreurManager.reportError(ResourceMessages.getErrorMessage(strings[5]));
          resultat = null;
        }
      } else {
        // Unsupported kinds are reported and leave resultat null.
        WDErreurManager.reportError(ResourceMessages.formatMessageWithArgs(strings[2], "", ResourceMessages.getText(strings[3]), valeur.getNomType()));
      }
    }
    catch (NumberFormatException e)
    {
      throw e;
    }
    return resultat;
  }
  
  @Override
  public boolean opEgal(WDObjet objet)
  {
    boolean result = true;
    WDObjet valeur = objet.getValeur();
    try
    {
      if (valeur.isChaine())
      {
        if (getString().compareTo(valeur.getString()) != 0) {
          result = false;
        }
      }
      else if ((valeur.isEntier()) || (valeur.isBooleen())) {
        if (this.value.compareTo(new BigDecimal(valeur.getString())) != 0) {
          result = false;
        }
      } else if (valeur.isReel()) {
        // The tolerant double comparison decides the result directly here.
        result = DoubleCompare.almostEqual(getDouble(), valeur.getDouble());
      } else if (valeur.isMonetaire()) {
        if (this.value.compareTo(valeur.getMonetaire()) != 0) {
          result = false;
        }
      } else {
        WDErreurManager.reportError(ResourceMessages.formatMessageWithArgs(strings[2], "", ResourceMessages.getText(strings[3]), valeur.getNomType()));
        result = false;
      }
    }
    catch (NumberFormatException e)
    {
      throw e;
    }
    return result;
  }
  
  @Override
  public WDTypeSimple opInc()
  {
    this.value = this.value.add(new BigDecimal(""));
    return this;
  }
  
  @Override
  public boolean opInf(WDObjet objet)
  {
    boolean result = true;
    WDObjet valeur = objet.getValeur();
    try
    {
      if (valeur.isChaine())
      {
        if (getString().compareTo(valeur.getString()) >= 0) {
          result = false;
        }
      }
      else if ((valeur.isEntier()) || (valeur.isBooleen()) || (valeur.isReel())) {
        if (this.value.compareTo(new BigDecimal(valeur.getString())) >= 0) {
          result = false;
        }
      } else if (valeur.isMonetaire()) {
        if (this.value.compareTo(valeur.getMonetaire()) >= 0) {
          result = false;
        }
      } else {
        WDErreurManager.reportError(ResourceMessages.formatMessageWithArgs(strings[2], "", ResourceMessages.getText(strings[3]), valeur.getNomType()));
        result = false;
      }
    }
    catch (NumberFormatException e)
    {
      throw e;
    }
    return result;
  }
  
  @Override
  public boolean opInfEgal(WDObjet objet)
  {
    boolean result = true;
    WDObjet valeur = objet.getValeur();
    try
    {
      if (valeur.isChaine())
      {
        if (getString().compareTo(valeur.getString()) > 0) {
          result = false;
        }
      }
      else if ((valeur.isEntier()) || (valeur.isBooleen()) || (valeur.isReel())) {
        if (this.value.compareTo(new BigDecimal(valeur.getString())) > 0) {
          result = false;
        }
      } else if (valeur.isMonetaire()) {
        if (this.value.compareTo(valeur.getMonetaire()) > 0) {
          result = false;
        }
      } else {
        WDErreurManager.reportError(ResourceMessages.formatMessageWithArgs(strings[2], strings[11], ResourceMessages.getText(strings[3]), valeur.getNomType()));
        result = false;
      }
    }
    catch (NumberFormatException e)
    {
      throw e;
    }
    return result;
  }
  
  @Override
  public WDTypeSimple opMod(WDObjet objet)
  {
    WDEntier entier = null;
    WDObjet valeur = objet.getValeur();
    try
    {
      // Booleans are not accepted here. Both sides are truncated to int before Java's remainder,
      // so 7.9 mod 2.5 is 7 % 2 = 1; the sign follows the dividend, and the result is a WDEntier,
      // not a currency.
      if ((valeur.isEntier()) || (valeur.isReel()) || (valeur.isMonetaire())) {
        // A divisor such as 0.5 truncates to 0 and is reported as division by zero.
        if (valeur.getInt() != 0)
        {
          entier = new WDEntier(getInt() % valeur.getInt());
        }
        else
        {
          WDErreurManager.reportError(ResourceMessages.getErrorMessage(strings[5]));
          entier = null;
        }
      } else {
        WDErreurManager.reportError(ResourceMessages.formatMessageWithArgs(strings[2], strings[10], ResourceMessages.getText(strings[3]), valeur.getNomType()));
      }
    }
    catch (NumberFormatException e)
    {
      throw e;
    }
    return entier;
  }
  
  @Override
  public WDTypeSimple opMoins(WDObjet objet)
  {
    WDObjet valeur = objet.getValeur();
    try
    {
      if ((valeur.isEntier()) || (valeur.isBooleen()) || (valeur.isReel())) {
        // subtract keeps the larger scale, and the constructor brings it back to 6, so 1.500000 -
        // 0.25 gives 1.250000.
        return new WDMonetaire(this.value.subtract(new BigDecimal(valeur.getValeur().getString())));
      } else if (valeur.isMonetaire()) {
        return new WDMonetaire(this.value.subtract(valeur.getMonetaire()));
      } else {
        WDErreurManager.reportError(ResourceMessages.formatMessageWithArgs(strings[2], "", ResourceMessages.getText(strings[3]), valeur.getNomType()));
        return null;
      }
    }
    catch (NumberFormatException e)
    {
      throw e;
    }
  }
  
  @Override
  public WDTypeSimple opMoinsUnaire()
  {
    // Builds a new instance; this one keeps its sign.
    return new WDMonetaire(this.value.negate());
  }
  
  @Override
  public WDTypeSimple opMult(WDObjet objet)
  {
    WDObjet valeur = objet.getValeur();
    try
    {
      if ((valeur.isEntier()) || (valeur.isBooleen()) || (valeur.isReel())) {
        // multiply adds the two scales, so 2.500000 * 1.5 is 3.7500000 at scale 7; the constructor
        // rounds it back to 3.750000.
        return new WDMonetaire(this.value.multiply(new BigDecimal(valeur.getValeur().getString())));
      } else if (valeur.isMonetaire()) {
        return new WDMonetaire(this.value.multiply(valeur.getMonetaire()));
      } else {
        WDErreurManager.reportError(ResourceMessages.formatMessageWithArgs(strings[2], "", ResourceMessages.getText(strings[3]), valeur.getNomType()));
        return null;
      }
    }
    catch (NumberFormatException e)
    {
      throw e;
    }
  }
  
  @Override
  public WDTypeSimple opPlus(WDObjet objet)
  {
    WDObjet valeur = objet.getValeur();
    try
    {
      // Text, date and time operands are joined as strings, giving a WDChaine instead of a number.
      if ((valeur.isChaine()) || (valeur.isDate()) || (valeur.isHeure()) || (valeur.isHeure())) {
        return new WDChaine(getString() + valeur.getString());
      } else if (valeur.isMonetaire()) {
        return new WDMonetaire(this.value.add(valeur.getMonetaire()));
      } else {
        // Every other kind, including ones the other operators reject, is converted through its
        // string form; text that BigDecimal cannot parse throws NumberFormatException to the
        // caller.
        return new WDMonetaire(this.value.add(new BigDecimal(valeur.getValeur().getString())));
      }
    }
    catch (NumberFormatException e)
    {
      throw e;
    }
  }
  
  @Override
  public boolean opSup(WDObjet objet)
  {
    boolean result = true;
    WDObjet valeur = objet.getValeur();
    try
    {
      if (valeur.isChaine())
      {
        if (getString().compareTo(valeur.getString()) <= 0) {
          result = false;
        }
      }
      else if ((valeur.isEntier()) || (valeur.isBooleen()) || (valeur.isReel())) {
        // Integers, booleans and reals are turned into exact BigDecimal values through their
        // string form before compareTo.
        if (this.value.compareTo(new BigDecimal(valeur.getString())) <= 0) {
          result = false;
        }
      } else if (valeur.isMonetaire()) {
        if (this.value.compareTo(valeur.getMonetaire()) <= 0) {
          result = false;
        }
      } else {
        WDErreurManager.reportError(ResourceMessages.formatMessageWithArgs(strings[2], "", ResourceMessages.getText(strings[3]), valeur.getNomType()));
        result = false;
      }
    }
    catch (NumberFormatException e)
    {
      throw e;
    }
    return result;
  }
  
  @Override
  public boolean opSupEgal(WDObjet objet)
  {
    boolean result = true;
    WDObjet valeur = objet.getValeur();
    try
    {
      if (valeur.isChaine())
      {
        if (getString().compareTo(valeur.getString()) < 0) {
          result = false;
        }
      }
      else if ((valeur.isEntier()) || (valeur.isBooleen()) || (valeur.isReel())) {
        if (this.value.compareTo(new BigDecimal(valeur.getString())) < 0) {
          result = false;
        }
      } else if (valeur.isMonetaire()) {
        if (this.value.compareTo(valeur.getMonetaire()) < 0) {
          result = false;
        }
      } else {
        // Unsupported kinds are reported with message entry 1 and give false.
        WDErreurManager.reportError(ResourceMessages.formatMessageWithArgs(strings[2], strings[1], ResourceMessages.getText(strings[3]), valeur.getNomType()));
        result = false;
      }
    }
    catch (NumberFormatException e)
    {
      throw e;
    }
    return result;
  }
  
  @Override
  public void razVariable()
  {
    // Like the no-argument constructor, this resets to a zero of scale 0.
    this.value = new BigDecimal(0);
  }
  
  @Override
  public void release()
  {
    this.value = null;
  }
  
  @Override
  public void setValeur(WDObjet objet)
  {
    // The operand supplies its own currency conversion through getMonetaire, which is then rounded
    // to six places.
    this.value = objet.getMonetaire().setScale(6, RoundingMode.HALF_UP);
  }
  
  @Override
  public void setValeur(String s)
  {
    // Parsing goes straight to NumberUtils, unlike the String constructor, which tries the JDK
    // parsers first.
    this.value = NumberUtils.toBigDecimal(s).setScale(6, RoundingMode.HALF_UP);
  }
}
