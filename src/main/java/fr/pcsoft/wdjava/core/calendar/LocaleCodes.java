/*
 * Converts between Java locales, integer language identifiers, numeric code pages, charset names
 * and two further integer index schemes, all as static lookups over a string table built when the
 * class loads. localeToId turns a Locale into an identifier by testing it against JDK locale
 * constants and table entries, and idToLocale goes the other way. For some identifiers, a second
 * argument picks a regional variant; idToLocale, getLocaleMessage and localeIdToDisplayIndex split
 * on the same selector values. idToCodePage leads from an identifier to a code page, which
 * codePageToCharsetName and charsetNameToCodePage convert to and from a charset name. One mutable
 * static charset name is shared: it starts as the JVM default, setCharsetName replaces it after a
 * support check, and getCharsetName and code page 255 read it.
 */
package fr.pcsoft.wdjava.core.calendar;

import fr.pcsoft.wdjava.core.LocaleSource;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.error.ProjectException;
import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Correspondances entre locales Java, identifiants de langue, pages de code et noms de charset.
 */
public class LocaleCodes implements LocaleSource {
    /**
     * Every entry goes through toXorChars and then decode, once per entry, during static
     * initialization and in declaration order, before charsetName is set. Methods address entries
     * only by position (0 to 144 here), so inserting, removing or reordering an entry silently
     * changes every lookup that uses a later index. The same entry is often shared by several
     * methods, for example as a language in both localeToId and idToLocale.
     */
    private static final String[] strings = {
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars(""))
    };

    /**
     * Shared mutable state: read by getCharsetName and by codePageToCharsetName for code page 255,
     * written only by setCharsetName. Until then it holds the name of Charset.defaultCharset() as
     * seen when the class was initialized.
     */
    private static String charsetName = Charset.defaultCharset().name();

    /**
     * Renvoie l'identifiant de langue correspondant à la locale, ou -1 si elle n'est pas reconnue.
     */
    public static int localeToId(Locale aLang) {
        // Result for a locale that matches no branch and whose language is strings[80]; the last
        // test in the chain swaps it for -1 for every other unmatched locale. Example: a locale
        // with language strings[80] ends here with 67, the identifier that idToLocale turns back
        // into language strings[80].
        int iResult = 67;
        // Locale.equals compares the whole locale, not just the language, so a French locale with
        // another country or variant does not match this branch and goes on to the later tests.
        // Branches are tried top to bottom and the first match fixes the result. A null argument
        // throws NullPointerException here.
        if (aLang.equals(Locale.FRENCH) || aLang.equals(Locale.CANADA_FRENCH)) {
            iResult = 12;
        } else if (aLang.equals(Locale.US) || aLang.equals(Locale.UK) || aLang.getVariant().equals(strings[114])) {
            iResult = 9;
        } else if (aLang.getLanguage().equals(strings[87])) {
            iResult = 10;
        } else if (aLang.equals(Locale.GERMAN)) {
            iResult = 7;
        } else if (aLang.equals(Locale.ITALIAN)) {
            iResult = 16;
        } else if (aLang.equals(Locale.JAPANESE)) {
            iResult = 17;
        } else if (aLang.getLanguage().equals(strings[116])) {
            iResult = 22;
        } else if (aLang.equals(Locale.TRADITIONAL_CHINESE) || aLang.equals(Locale.SIMPLIFIED_CHINESE)) {
            iResult = 4;
        } else if (aLang.getLanguage().equals(strings[135])) {
            iResult = 1;
        } else if (aLang.getLanguage().equals(strings[81])) {
            iResult = 2;
        } else if (aLang.equals(Locale.KOREAN)) {
            iResult = 18;
        } else if (aLang.getLanguage().equals(strings[78]) || aLang.getLanguage().equals(strings[98])) {
            iResult = 26;
        } else if (aLang.getLanguage().equals(strings[128])) {
            iResult = 6;
        } else if (aLang.getLanguage().equals(strings[106])) {
            iResult = 37;
        } else if (aLang.getLanguage().equals(strings[104])) {
            iResult = 11;
        } else if (aLang.getLanguage().equals(strings[67])) {
            iResult = 8;
        } else if (aLang.getLanguage().equals(strings[119])) {
            iResult = 13;
        } else if (aLang.getLanguage().equals(strings[140])) {
            iResult = 14;
        } else if (aLang.getLanguage().equals(strings[124])) {
            iResult = 15;
        } else if (aLang.getLanguage().equals(strings[84])) {
            iResult = 38;
        } else if (aLang.getLanguage().equals(strings[99])) {
            iResult = 39;
        } else if (aLang.getLanguage().equals(strings[120])) {
            iResult = 19;
        } else if (aLang.getLanguage().equals(strings[111])) {
            iResult = 20;
        } else if (aLang.getLanguage().equals(strings[101])) {
            iResult = 21;
        } else if (aLang.getLanguage().equals(strings[64])) {
            iResult = 24;
        } else if (aLang.getLanguage().equals(strings[74])) {
            iResult = 25;
        } else if (aLang.getLanguage().equals(strings[79])) {
            iResult = 27;
        } else if (aLang.getLanguage().equals(strings[96])) {
            iResult = 36;
        } else if (aLang.getLanguage().equals(strings[95])) {
            iResult = 29;
        } else if (aLang.getLanguage().equals(strings[112])) {
            iResult = 5;
        } else if (aLang.getLanguage().equals(strings[92])) {
            iResult = 30;
        } else if (aLang.getLanguage().equals(strings[91])) {
            iResult = 31;
        } else if (aLang.getLanguage().equals(strings[90])) {
            iResult = 42;
        } else if (aLang.getLanguage().equals(strings[123])) {
            iResult = 35;
        } else if (aLang.getLanguage().equals(strings[133])) {
            iResult = 47;
        } else if (aLang.getLanguage().equals(strings[73])) {
            iResult = 54;
        } else if (aLang.getLanguage().equals(strings[115])) {
            iResult = 69;
        } else if (aLang.getLanguage().equals(strings[139])) {
            iResult = 3;
        } else if (aLang.getLanguage().equals(strings[85])) {
            iResult = 33;
        } else if (aLang.getLanguage().equals(strings[103])) {
            iResult = 70;
        } else if (aLang.getLanguage().equals(strings[87])) {
            iResult = 89;
        } else if (aLang.getLanguage().equals(strings[122])) {
            iResult = 57;
        } else if (aLang.getLanguage().equals(strings[72])) {
            iResult = 28;
        } else if (aLang.getLanguage().equals(strings[66])) {
            iResult = 34;
        } else if (aLang.getLanguage().equals(strings[130])) {
            iResult = 43;
        } else if (aLang.getLanguage().equals(strings[138])) {
            iResult = 55;
        } else if (!aLang.getLanguage().equals(strings[80])) {
            iResult = -1;
        }
        return iResult;
    }

    /**
     * Returns the current shared name, which is the JVM default until setCharsetName succeeds
     * once.
     */
    public static final String getCharsetName() {
        return charsetName;
    }

    /**
     * Renvoie le nom du charset correspondant à la page de code ; 255 désigne le charset courant.
     */
    public static final String codePageToCharsetName(int aCp) {
        // The code page values here are the ones idToCodePage and charsetNameToCodePage produce,
        // so the three methods share one set of numbers. Each listed code page reads a table
        // entry; charsetNameToCodePage compares names against those same entries, so
        // codePageToCharsetName(178) gives strings[13] and charsetNameToCodePage(strings[13])
        // gives 178 again.
        String aResult;
        switch (aCp) {
            case 0:
                aResult = strings[4];
                break;
            case 128:
                aResult = strings[15];
                break;
            case 129:
                aResult = strings[11];
                break;
            case 134:
                aResult = strings[2];
                break;
            case 136:
                aResult = strings[5];
                break;
            case 161:
                aResult = strings[6];
                break;
            case 162:
                aResult = strings[14];
                break;
            case 163:
                aResult = strings[7];
                break;
            case 177:
                aResult = strings[1];
                break;
            case 178:
                aResult = strings[13];
                break;
            case 186:
                aResult = strings[9];
                break;
            case 204:
                aResult = strings[8];
                break;
            case 222:
                aResult = strings[3];
                break;
            case 238:
                aResult = strings[10];
                break;
            // 255 returns the shared name set by setCharsetName rather than a fixed entry, so its
            // result changes at run time.
            case 255:
                aResult = charsetName;
                break;
            case 65001:
                aResult = strings[12];
                break;
            // Unlisted values, including 127 from charsetNameToCodePage, ask
            // Charset.defaultCharset() again on every call. After setCharsetName(x), 255 gives x
            // while an unknown value such as 999 still gives the JVM default.
            default:
                aResult = Charset.defaultCharset().name();
                break;
        }
        return aResult;
    }

    /**
     * Chooses a message key from the table by language identifier and passes it to
     * ResourceMessages.getMessage. The second argument matters only for identifiers 4, 9, 12, 22
     * and 26, with the same sub-cases as idToLocale and localeIdToDisplayIndex. Identifiers that
     * localeToId can return but that have no case here, such as 28 or 67, give the empty string
     * without any lookup.
     */
    public static final String getLocaleMessage(int aLanguage, int aCountry) {
        String aResult;
        switch (aLanguage) {
            case 1:
                aResult = ResourceMessages.getMessage(strings[23]);
                break;
            case 2:
                aResult = ResourceMessages.getMessage(strings[54]);
                break;
            case 3:
                aResult = ResourceMessages.getMessage(strings[38]);
                break;
            case 4:
                // For identifier 4, country 1 picks one key and every other value the other,
                // matching the traditional and simplified choice in idToLocale.
                switch (aCountry) {
                    case 1:
                        aResult = ResourceMessages.getMessage(strings[35]);
                        break;
                    default:
                        aResult = ResourceMessages.getMessage(strings[20]);
                        break;
                }
                break;
            case 5:
                aResult = ResourceMessages.getMessage(strings[58]);
                break;
            case 6:
                aResult = ResourceMessages.getMessage(strings[30]);
                break;
            case 7:
                aResult = ResourceMessages.getMessage(strings[27]);
                break;
            case 8:
                aResult = ResourceMessages.getMessage(strings[32]);
                break;
            case 9:
                // For identifier 9, countries 1, 3 and 6 each have their own key and any other
                // value falls back to strings[45]. Example: (9, 6) reads strings[49], (9, 2) reads
                // strings[45].
                switch (aCountry) {
                    case 1:
                        aResult = ResourceMessages.getMessage(strings[62]);
                        break;
                    case 3:
                        aResult = ResourceMessages.getMessage(strings[21]);
                        break;
                    case 6:
                        aResult = ResourceMessages.getMessage(strings[49]);
                        break;
                    default:
                        aResult = ResourceMessages.getMessage(strings[45]);
                        break;
                }
                break;
            case 10:
                aResult = ResourceMessages.getMessage(strings[50]);
                break;
            case 11:
                aResult = ResourceMessages.getMessage(strings[36]);
                break;
            case 12:
                // For identifier 12, only country 3 differs; every other value, including 0 or
                // negative, uses strings[34].
                switch (aCountry) {
                    case 3:
                        aResult = ResourceMessages.getMessage(strings[31]);
                        break;
                    default:
                        aResult = ResourceMessages.getMessage(strings[34]);
                        break;
                }
                break;
            case 13:
                aResult = ResourceMessages.getMessage(strings[17]);
                break;
            case 14:
                aResult = ResourceMessages.getMessage(strings[24]);
                break;
            case 15:
                aResult = ResourceMessages.getMessage(strings[53]);
                break;
            case 16:
                aResult = ResourceMessages.getMessage(strings[61]);
                break;
            case 17:
                aResult = ResourceMessages.getMessage(strings[40]);
                break;
            case 18:
                aResult = ResourceMessages.getMessage(strings[44]);
                break;
            case 19:
                aResult = ResourceMessages.getMessage(strings[19]);
                break;
            case 20:
                aResult = ResourceMessages.getMessage(strings[46]);
                break;
            case 21:
                aResult = ResourceMessages.getMessage(strings[26]);
                break;
            case 22:
                switch (aCountry) {
                    case 1:
                        aResult = ResourceMessages.getMessage(strings[18]);
                        break;
                    default:
                        aResult = ResourceMessages.getMessage(strings[39]);
                        break;
                }
                break;
            case 24:
                aResult = ResourceMessages.getMessage(strings[28]);
                break;
            case 25:
                aResult = ResourceMessages.getMessage(strings[25]);
                break;
            case 26:
                // For identifier 26, countries 2 and 3 share one key, as they share one locale in
                // idToLocale.
                switch (aCountry) {
                    case 2:
                    case 3:
                        aResult = ResourceMessages.getMessage(strings[57]);
                        break;
                    default:
                        aResult = ResourceMessages.getMessage(strings[37]);
                        break;
                }
                break;
            case 27:
                aResult = ResourceMessages.getMessage(strings[56]);
                break;
            case 29:
                aResult = ResourceMessages.getMessage(strings[55]);
                break;
            case 30:
                aResult = ResourceMessages.getMessage(strings[48]);
                break;
            case 31:
                aResult = ResourceMessages.getMessage(strings[29]);
                break;
            case 33:
                aResult = ResourceMessages.getMessage(strings[42]);
                break;
            case 36:
                aResult = ResourceMessages.getMessage(strings[22]);
                break;
            case 37:
                aResult = ResourceMessages.getMessage(strings[41]);
                break;
            case 38:
                aResult = ResourceMessages.getMessage(strings[51]);
                break;
            case 39:
                aResult = ResourceMessages.getMessage(strings[60]);
                break;
            case 42:
                aResult = ResourceMessages.getMessage(strings[59]);
                break;
            case 54:
                aResult = ResourceMessages.getMessage(strings[43]);
                break;
            case 57:
                aResult = ResourceMessages.getMessage(strings[33]);
                break;
            case 69:
                aResult = ResourceMessages.getMessage(strings[52]);
                break;
            case 70:
                aResult = ResourceMessages.getMessage(strings[47]);
                break;
            case 89:
                aResult = ResourceMessages.getMessage(strings[16]);
                break;
            // No message lookup is done for unknown identifiers, so callers receive the empty
            // string rather than an error.
            default:
                aResult = "";
                break;
        }
        return aResult;
    }

    /**
     * Positionne le charset courant.
     */
    public final static void setCharsetName(String aCharsetName) throws ProjectException {
        // The check runs before the assignment, so charsetName only ever receives a name that
        // Charset.isSupported accepted. Charset.isSupported throws IllegalArgumentException for
        // null and IllegalCharsetNameException for a malformed name; neither is a
        // ProjectException, so both leave this method uncaught and the field stays unchanged.
        try {
            // Contrôle la validité du charset
            if (!Charset.isSupported(aCharsetName)) {
                // A supported but unknown name never reaches this line; this path covers legal
                // names that the JVM does not support, and the message comes from error key
                // strings[0].
                throw new ProjectException(ResourceMessages.getErrorMessage(strings[0]));
            }
        } catch (ProjectException e) {
            // The catch passes the ProjectException on unchanged; the assignment below is skipped.
            throw e;
        }
        // Takes effect for later getCharsetName calls and for code page 255 in
        // codePageToCharsetName.
        charsetName = aCharsetName;
    }

    /**
     * Groups language identifiers by shared code page; many identifiers, such as 2, 25 and 34,
     * give the same value. Example: idToCodePage(1) gives 178, which codePageToCharsetName turns
     * into strings[13]. No identifier maps to 136 or 255 here, although codePageToCharsetName
     * accepts both.
     */
    public static int idToCodePage(int aLanguageId) {
        int iResult;
        switch (aLanguageId) {
            case 1:
                iResult = 178;
                break;
            case 2:
            case 25:
            case 34:
                iResult = 204;
                break;
            case 4:
                iResult = 134;
                break;
            case 5:
            case 14:
            case 21:
            case 24:
            case 26:
            case 27:
            case 28:
            case 35:
            case 36:
            case 43:
            case 47:
            case 55:
            case 67:
                iResult = 238;
                break;
            case 8:
                iResult = 161;
                break;
            case 13:
                iResult = 177;
                break;
            case 17:
                iResult = 128;
                break;
            case 18:
                iResult = 129;
                break;
            case 30:
                iResult = 222;
                break;
            case 31:
                iResult = 162;
                break;
            case 37:
            case 38:
            case 39:
                iResult = 186;
                break;
            case 42:
                iResult = 163;
                break;
            case 57:
            case 69:
            case 70:
            case 89:
                iResult = 65001;
                break;
            // Identifiers not listed, such as 7, 9, 10, 12 and 16, and any unknown value, give 0,
            // which codePageToCharsetName turns into strings[4].
            default:
                iResult = 0;
                break;
        }
        return (iResult);
    }

    /**
     * Matches the name case-insensitively against the same entries codePageToCharsetName returns,
     * tested in order, so the first equal entry decides. A null name throws NullPointerException
     * on the first call. The JVM default name and the current shared name get no special case;
     * they are recognized only if they equal an entry.
     */
    public static final int charsetNameToCodePage(String aCharsetName) {
        if (aCharsetName.equalsIgnoreCase(strings[4])) {
            return 0;
        } else if (aCharsetName.equalsIgnoreCase(strings[13])) {
            return 178;
        } else if (aCharsetName.equalsIgnoreCase(strings[9])) {
            return 186;
        } else if (aCharsetName.equalsIgnoreCase(strings[2])) {
            return 134;
        } else if (aCharsetName.equalsIgnoreCase(strings[5])) {
            return 136;
        } else if (aCharsetName.equalsIgnoreCase(strings[11])) {
            return 129;
        } else if (aCharsetName.equalsIgnoreCase(strings[10])) {
            return 238;
        } else if (aCharsetName.equalsIgnoreCase(strings[6])) {
            return 161;
        } else if (aCharsetName.equalsIgnoreCase(strings[1])) {
            return 177;
        } else if (aCharsetName.equalsIgnoreCase(strings[15])) {
            return 128;
        } else if (aCharsetName.equalsIgnoreCase(strings[12])) {
            return 65001;
        } else if (aCharsetName.equalsIgnoreCase(strings[8])) {
            return 204;
        } else if (aCharsetName.equalsIgnoreCase(strings[3])) {
            return 222;
        } else if (aCharsetName.equalsIgnoreCase(strings[14])) {
            return 162;
        } else if (aCharsetName.equalsIgnoreCase(strings[7])) {
            return 163;
        } else {
            // 127 has no case in codePageToCharsetName, so passing it back yields the JVM default
            // charset name.
            return 127;
        }
    }

    /**
     * Builds a Locale from a language entry and a country entry of the table, or returns a JDK
     * constant. For identifiers 4, 9, 12, 22 and 26 the second argument picks the regional
     * variant. Every case assigns a locale and the default assigns Locale.UK, so the method never
     * returns null. The language entries are those localeToId tests, so the result leads back to
     * the same identifier only if no earlier branch of localeToId matches it first.
     */
    public static Locale idToLocale(int aLangid, int aCpId) {
        Locale aLang = null;
        switch (aLangid) {
            case 1:
                aLang = new Locale(strings[135], strings[113]);
                break;
            case 2:
                aLang = new Locale(strings[81], strings[129]);
                break;
            case 3:
                aLang = new Locale(strings[139], strings[89]);
                break;
            case 4:
                // Selector 1 gives traditional Chinese and any other value simplified; localeToId
                // maps both back to 4.
                switch (aCpId) {
                    case 1:
                        aLang = Locale.TRADITIONAL_CHINESE;
                        break;
                    default:
                        aLang = Locale.SIMPLIFIED_CHINESE;
                        break;
                }
                break;
            case 5:
                aLang = new Locale(strings[112], strings[94]);
                break;
            case 6:
                aLang = new Locale(strings[128], strings[141]);
                break;
            case 7:
                aLang = Locale.GERMAN;
                break;
            case 8:
                aLang = new Locale(strings[67], strings[70]);
                break;
            case 9:
                // Selectors 3 and 6 build the same locale, so they differ only in getLocaleMessage
                // and localeIdToDisplayIndex. Selector 1 gives Locale.US and every other value
                // Locale.UK.
                switch (aCpId) {
                    case 1:
                        aLang = Locale.US;
                        break;
                    case 3:
                        aLang = new Locale(strings[77], strings[114]);
                        break;
                    case 6:
                        aLang = new Locale(strings[77], strings[114]);
                        break;
                    default:
                        aLang = Locale.UK;
                        break;
                }
                break;
            case 10:
                aLang = new Locale(strings[87], strings[89]);
                break;
            case 11:
                aLang = new Locale(strings[104], strings[71]);
                break;
            case 12:
                // Only selector 3 gives Canadian French; localeToId maps both results back to 12
                // because it tests these exact constants.
                switch (aCpId) {
                    case 3:
                        aLang = Locale.CANADA_FRENCH;
                        break;
                    default:
                        aLang = Locale.FRENCH;
                        break;
                }
                break;
            case 13:
                aLang = new Locale(strings[119], strings[76]);
                break;
            case 14:
                aLang = new Locale(strings[140], strings[86]);
                break;
            case 15:
                aLang = new Locale(strings[124], strings[144]);
                break;
            case 16:
                aLang = Locale.ITALIAN;
                break;
            case 17:
                aLang = Locale.JAPANESE;
                break;
            case 18:
                aLang = Locale.KOREAN;
                break;
            case 19:
                aLang = new Locale(strings[120], strings[100]);
                break;
            case 20:
                aLang = new Locale(strings[111], strings[88]);
                break;
            case 21:
                aLang = new Locale(strings[101], strings[121]);
                break;
            case 22:
                switch (aCpId) {
                    case 1:
                        aLang = new Locale(strings[116], strings[125]);
                        break;
                    default:
                        aLang = new Locale(strings[116], strings[117]);
                        break;
                }
                break;
            case 24:
                aLang = new Locale(strings[64], strings[105]);
                break;
            case 25:
                aLang = new Locale(strings[74], strings[134]);
                break;
            case 26:
                // Selectors 2 and 3 use language strings[78], others strings[98]; localeToId
                // recognizes both languages as 26.
                switch (aCpId) {
                    case 2:
                    case 3:
                        aLang = new Locale(strings[78], strings[68]);
                        break;
                    default:
                        aLang = new Locale(strings[98], strings[126]);
                        break;
                }
                break;
            case 27:
                aLang = new Locale(strings[79], strings[97]);
                break;
            case 28:
                aLang = new Locale(strings[72], strings[110]);
                break;
            case 29:
                aLang = new Locale(strings[95], strings[109]);
                break;
            case 30:
                aLang = new Locale(strings[92], strings[143]);
                break;
            case 31:
                aLang = new Locale(strings[91], strings[131]);
                break;
            case 33:
                aLang = new Locale(strings[85], strings[132]);
                break;
            case 34:
                aLang = new Locale(strings[66], strings[82]);
                break;
            case 35:
                aLang = new Locale(strings[123], strings[107]);
                break;
            case 36:
                aLang = new Locale(strings[96], strings[118]);
                break;
            case 37:
                aLang = new Locale(strings[106], strings[69]);
                break;
            case 38:
                aLang = new Locale(strings[84], strings[75]);
                break;
            case 39:
                aLang = new Locale(strings[99], strings[65]);
                break;
            case 42:
                aLang = new Locale(strings[90], strings[142]);
                break;
            case 43:
                aLang = new Locale(strings[130], strings[102]);
                break;
            case 47:
                aLang = new Locale(strings[133], strings[137]);
                break;
            case 54:
                aLang = new Locale(strings[73], strings[93]);
                break;
            case 55:
                aLang = new Locale(strings[138], strings[63]);
                break;
            case 57:
                aLang = new Locale(strings[122], strings[127]);
                break;
            case 67:
                aLang = new Locale(strings[80], strings[136]);
                break;
            case 69:
                aLang = new Locale(strings[115], strings[83]);
                break;
            case 70:
                aLang = new Locale(strings[103], strings[82]);
                break;
            case 89:
                aLang = new Locale(strings[87], strings[89]);
                break;
            default:
                // Unknown identifiers, 23 or 28 in localeToId's range included if absent here, are
                // logged with the identifier appended to strings[108], then replaced by Locale.UK
                // rather than failing.
                DebugLog.log(strings[108] + aLangid);
                aLang = Locale.UK;
                break;
        }
        return aLang;
    }

    /**
     * Maps language identifiers to another integer index, and several identifiers share a result:
     * 5 and 9 give 12, 14 and 15 give 22, 22 and 23 give 4, and 20, 25 and 36 all give 26. It
     * accepts identifiers such as 32, 40, 41 or 44 to 50 that idToLocale has no case for.
     * languageIndexToId is not its inverse here: this method sends 1 to 7, while languageIndexToId
     * sends 7 to 6.
     */
    public static final int localeIdToLanguageIndex(int aLangid) {
        int aResult = 9;
        switch (aLangid) {
            case 1:
                aResult = 7;
                break;
            case 2:
            case 3:
            case 4:
            // These cases only break, so 2, 3, 4 and 30 keep the initial 9, the one path where
            // that starting value survives.
            case 30:
                break;
            case 5:
                aResult = 12;
                break;
            case 6:
                aResult = 6;
                break;
            case 7:
                aResult = 10;
                break;
            case 8:
                aResult = 11;
                break;
            case 9:
                aResult = 12;
                break;
            case 10:
                aResult = 15;
                break;
            case 11:
                aResult = 16;
                break;
            case 12:
                aResult = 19;
                break;
            case 13:
                aResult = 20;
                break;
            case 14:
                aResult = 22;
                break;
            case 15:
                aResult = 22;
                break;
            case 16:
                aResult = 25;
                break;
            case 17:
                aResult = 29;
                break;
            case 18:
                aResult = 5;
                break;
            case 19:
                aResult = 1;
                break;
            case 20:
                aResult = 26;
                break;
            case 21:
                aResult = 2;
                break;
            case 22:
                aResult = 4;
                break;
            case 23:
                aResult = 4;
                break;
            case 24:
                aResult = 18;
                break;
            case 25:
                aResult = 26;
                break;
            case 26:
                aResult = 37;
                break;
            case 27:
                aResult = 8;
                break;
            case 28:
                aResult = 13;
                break;
            case 29:
                aResult = 14;
                break;
            case 31:
                aResult = 17;
                break;
            case 32:
                aResult = 38;
                break;
            case 33:
                aResult = 39;
                break;
            case 34:
                aResult = 21;
                break;
            case 35:
                aResult = 24;
                break;
            case 36:
                aResult = 26;
                break;
            case 37:
                aResult = 27;
                break;
            case 38:
                aResult = 36;
                break;
            case 39:
                aResult = 30;
                break;
            case 40:
                aResult = 31;
                break;
            case 41:
                aResult = 42;
                break;
            case 42:
                aResult = 54;
                break;
            case 43:
                aResult = 69;
                break;
            case 44:
                aResult = 35;
                break;
            case 45:
                aResult = 3;
                break;
            case 46:
                aResult = 33;
                break;
            case 47:
                aResult = 47;
                break;
            case 48:
                aResult = 70;
                break;
            case 49:
                aResult = 89;
                break;
            case 50:
                aResult = 57;
                break;
            // Unknown identifiers overwrite the initial 9 with 0, so 0 here means not recognized,
            // while 9 comes only from 2, 3, 4 or 30.
            default:
                aResult = 0;
                break;
        }
        return aResult;
    }

    /**
     * Maps a language identifier and the same selector values as idToLocale to a display index.
     * Each listed identifier and selector pair gets its own value from 1 to 50, 20 excepted, with
     * no two pairs sharing one, and anything unknown gives 0. Example: (9, 6) gives 30 and (9, 2)
     * falls to the default sub-case and gives 3.
     */
    public static int localeIdToDisplayIndex(int aLangid, int aCpId) {
        int iResult;
        switch (aLangid) {
            case 1:
                iResult = 19;
                break;
            case 2:
                iResult = 21;
                break;
            case 3:
                iResult = 45;
                break;
            case 4:
                switch (aCpId) {
                    case 1:
                        iResult = 22;
                        break;
                    default:
                        iResult = 23;
                        break;
                }
                break;
            case 5:
                iResult = 18;
                break;
            case 6:
                iResult = 6;
                break;
            case 7:
                iResult = 1;
                break;
            case 8:
                iResult = 27;
                break;
            case 9:
                switch (aCpId) {
                    case 1:
                        iResult = 2;
                        break;
                    case 3:
                        iResult = 4;
                        break;
                    case 6:
                        iResult = 30;
                        break;
                    default:
                        iResult = 3;
                        break;
                }
                break;
            case 10:
                iResult = 7;
                break;
            case 11:
                iResult = 8;
                break;
            case 12:
                // For identifier 12, selector 3 gives 9 and every other value gives 5, the same
                // split as Canadian French against French in idToLocale.
                switch (aCpId) {
                    case 3:
                        iResult = 9;
                        break;
                    default:
                        iResult = 5;
                        break;
                }
                break;
            case 13:
                iResult = 28;
                break;
            case 14:
                iResult = 29;
                break;
            case 15:
                iResult = 10;
                break;
            case 16:
                iResult = 11;
                break;
            case 17:
                iResult = 31;
                break;
            case 18:
                iResult = 24;
                break;
            case 19:
                iResult = 12;
                break;
            case 20:
                iResult = 13;
                break;
            case 21:
                iResult = 34;
                break;
            case 22:
                switch (aCpId) {
                    case 1:
                        iResult = 15;
                        break;
                    default:
                        iResult = 14;
                        break;
                }
                break;
            case 24:
                iResult = 35;
                break;
            case 25:
                iResult = 16;
                break;
            case 26:
                switch (aCpId) {
                    case 2:
                    case 3:
                        iResult = 36;
                        break;
                    default:
                        iResult = 25;
                        break;
                }
                break;
            case 27:
                iResult = 37;
                break;
            case 29:
                iResult = 17;
                break;
            case 30:
                iResult = 39;
                break;
            case 31:
                iResult = 40;
                break;
            case 33:
                iResult = 46;
                break;
            case 35:
                iResult = 44;
                break;
            case 36:
                iResult = 38;
                break;
            case 37:
                iResult = 26;
                break;
            case 38:
                iResult = 32;
                break;
            case 39:
                iResult = 33;
                break;
            case 42:
                iResult = 41;
                break;
            case 47:
                iResult = 47;
                break;
            case 54:
                iResult = 42;
                break;
            case 57:
                iResult = 50;
                break;
            case 69:
                iResult = 43;
                break;
            case 70:
                iResult = 48;
                break;
            case 89:
                iResult = 49;
                break;
            default:
                iResult = 0;
                break;
        }
        return iResult;
    }

    /**
     * Maps an index to an identifier in three bands: 2 to 18 map to small values (10 to 18
     * unchanged, 2 to 9 permuted), 19 to 30 map to 201 to 212, and 31 to 61 map to the index minus
     * 12. Example: 40 gives 28 and 61 gives 49. Index 65 gives 50, and anything else, including 0,
     * 1 and 62 to 64, gives 5.
     */
    public static int languageIndexToId(int aLangid) {
        int iResult;
        switch (aLangid) {
            case 2:
                iResult = 3;
                break;
            case 3:
                iResult = 1;
                break;
            case 4:
                iResult = 2;
                break;
            case 5:
                iResult = 4;
                break;
            case 6:
                iResult = 9;
                break;
            case 7:
                iResult = 6;
                break;
            case 8:
                iResult = 7;
                break;
            case 9:
                iResult = 8;
                break;
            case 10:
                iResult = 10;
                break;
            case 11:
                iResult = 11;
                break;
            case 12:
                iResult = 12;
                break;
            case 13:
                iResult = 13;
                break;
            case 14:
                iResult = 14;
                break;
            case 15:
                iResult = 15;
                break;
            case 16:
                iResult = 16;
                break;
            case 17:
                iResult = 17;
                break;
            case 18:
                iResult = 18;
                break;
            case 19:
                // The 19 to 30 band is shifted by 182, so its results stay above 200 and cannot
                // collide with the identifiers returned by the other bands.
                iResult = 201;
                break;
            case 20:
                iResult = 202;
                break;
            case 21:
                iResult = 203;
                break;
            case 22:
                iResult = 204;
                break;
            case 23:
                iResult = 205;
                break;
            case 24:
                iResult = 206;
                break;
            case 25:
                iResult = 207;
                break;
            case 26:
                iResult = 208;
                break;
            case 27:
                iResult = 209;
                break;
            case 28:
                iResult = 210;
                break;
            case 29:
                iResult = 211;
                break;
            case 30:
                iResult = 212;
                break;
            case 31:
                // From 31 onward the offset is 12, continuing after the small identifiers returned
                // by the first band.
                iResult = 19;
                break;
            case 32:
                iResult = 20;
                break;
            case 33:
                iResult = 21;
                break;
            case 34:
                iResult = 22;
                break;
            case 35:
                iResult = 23;
                break;
            case 36:
                iResult = 24;
                break;
            case 37:
                iResult = 25;
                break;
            case 38:
                iResult = 26;
                break;
            case 39:
                iResult = 27;
                break;
            case 40:
                iResult = 28;
                break;
            case 41:
                iResult = 29;
                break;
            case 42:
                iResult = 30;
                break;
            case 43:
                iResult = 31;
                break;
            case 44:
                iResult = 32;
                break;
            case 45:
                iResult = 33;
                break;
            case 46:
                iResult = 34;
                break;
            case 47:
                iResult = 35;
                break;
            case 48:
                iResult = 36;
                break;
            case 49:
                iResult = 37;
                break;
            case 50:
                iResult = 38;
                break;
            case 51:
                iResult = 39;
                break;
            case 52:
                iResult = 40;
                break;
            case 53:
                iResult = 41;
                break;
            case 54:
                iResult = 42;
                break;
            case 55:
                iResult = 43;
                break;
            case 56:
                iResult = 44;
                break;
            case 57:
                iResult = 45;
                break;
            case 58:
                iResult = 46;
                break;
            case 59:
                iResult = 47;
                break;
            case 60:
                iResult = 48;
                break;
            case 61:
                iResult = 49;
                break;
            case 65:
                iResult = 50;
                break;
            // Unknown indexes give 5, the same value index 5 would give if it were listed; 5
            // itself is not a case and reaches this default.
            default:
                iResult = 5;
                break;
        }
        return iResult;
    }

    /**
     * Reverses a position-keyed XOR in place: each character is combined with one of five key
     * values chosen by its position, so the key sequence repeats every five characters. The passed
     * array is overwritten and then wrapped in a new String. XOR applied twice with the same key
     * gives the starting value, so the same routine both encodes and decodes.
     */
    private static String decode(char[] chars) {
        int n = chars.length;
        for (int i = 0; n > i; ++i) {
            char c = chars[i];
            int key;
            // The key depends only on the index modulo 5: position 7 gives 7 % 5 = 2 and so uses
            // 120, position 10 gives 0 and uses 39.
            switch (i % 5) {
                case 0:
                    key = 39;
                    break;
                case 1:
                    key = 124;
                    break;
                case 2:
                    key = 120;
                    break;
                case 3:
                    key = 83;
                    break;
                default:
                    key = 82;
                    break;
            }
            chars[i] = (char) (key ^ c);
        }
        // Interning makes equal decoded entries share one String instance across the whole JVM.
        return (new String(chars)).intern();
    }

    /**
     * Turns the literal into a char array for decode; a one-character literal gets an extra XOR
     * with 82 first. Since decode then XORs position 0 with 39, such a character ends up combined
     * with 82 ^ 39 = 117, while longer literals receive only decode's key sequence.
     */
    private static char[] toXorChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 82;
        }
        return chars;
    }
}
