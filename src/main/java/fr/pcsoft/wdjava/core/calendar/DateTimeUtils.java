package fr.pcsoft.wdjava.core.calendar;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.FormatHelper;
import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.WDConstantes;
import fr.pcsoft.wdjava.core.allocation.WDAllocateur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Classe rassemblant des outils pour le calcul des dates et des heures.
 * 
 */
public class DateTimeUtils {
	public final static byte		JOURS_SEMAINE					= 7;
	public final static byte		LONGUEUR_NOM_JOUR				= 3;

	public final static byte		CODE_SAMEDI						= 6;

	public final static byte		CODE_FORMAT_DATE_LONGUE			= 8;

	public final static byte		LONGUEUR_DATE_ABREGEE			= 6;
	public final static byte		LONGUEUR_JOUR_SEMAINE_COURT		= 3;

	public final static byte		CODE_MOIS_NOVEMBRE				= 11;

	public final static byte		NBMOIS							= 12;

	public final static byte		CODE_SEMAINE_DEBUT				= 5;
	public final static byte		CODE_SEMAINE_FIN				= 5;

	public final static byte		NBMOIS_TRIMESTRE				= 4;

	public final static byte		LONGUEUR_NOM_MOIS				= 4;

	public final static byte		CODE_DERNIER_JOUR_SEMAINE		= 7;
	public final static byte		CODE_PREMIER_JOUR_SEMAINE		= 1;
	public final static byte		CODE_JOUR_LUNDI					= 1;

	public final static int			JOURS_SEMAINE_INT				= 7;

	public static final byte		CODE_QUITTER					= 2;

	public final static byte		CODE_INCHANGE					= 10;

	public static final byte		CODE_DEPART						= 9;
	public static final byte		DIMENSION_DATE_COMPACTE			= 2;

	private final static String[]	ENREGISTREMENTS_CHAINES_CLAIRES	= {
			/* 000 */decodeString(prepareChars("")),
			/* 001 */decodeString(prepareChars("")),
			/* 002 */decodeString(prepareChars("")),
			/* 003 */decodeString(prepareChars("")),
			/* 004 */decodeString(prepareChars("")),
			/* 005 */decodeString(prepareChars("")),
			/* 006 */decodeString(prepareChars("")),
			/* 007 */decodeString(prepareChars("")),
			/* 008 */decodeString(prepareChars("")),
			/* 009 */decodeString(prepareChars("")),
			/* 010 */decodeString(prepareChars("")),
			/* 011 */decodeString(prepareChars("")),
			/* 012 */decodeString(prepareChars("")),
			/* 013 */decodeString(prepareChars("")),
			/* 014 */decodeString(prepareChars("")),
			/* 015 */decodeString(prepareChars("")),
			/* 016 */decodeString(prepareChars("")),
			/* 017 */decodeString(prepareChars("")),
			/* 018 */decodeString(prepareChars("")),
			/* 019 */decodeString(prepareChars("")),
			/* 020 */decodeString(prepareChars("")),
			/* 021 */decodeString(prepareChars("")),
			/* 022 */decodeString(prepareChars("")),
			/* 023 */decodeString(prepareChars("")),
			/* 024 */decodeString(prepareChars("")),
			/* 025 */decodeString(prepareChars("")),
			/* 026 */decodeString(prepareChars("")),
			/* 027 */decodeString(prepareChars("")),
			/* 028 */decodeString(prepareChars("")),
			/* 029 */decodeString(prepareChars("")),
			/* 030 */decodeString(prepareChars("")),
			/* 031 */decodeString(prepareChars("")),
			/* 032 */decodeString(prepareChars("")),
			/* 033 */decodeString(prepareChars("")),
			/* 034 */decodeString(prepareChars("")),
			/* 035 */decodeString(prepareChars("")),
			/* 036 */decodeString(prepareChars("")),
			/* 037 */decodeString(prepareChars("")),
			/* 038 */decodeString(prepareChars("")),
			/* 039 */decodeString(prepareChars("")),
			/* 040 */decodeString(prepareChars("")),
			/* 041 */decodeString(prepareChars(""))};

	private final static int[]		TABLEAU_JOURS_MOIS				= {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

	public static String			dateMask						= null;
	public static String			heureMask						= null;

	/**
	 * Retourne le code du jour de la semaine.
	 * 
	 * @param jourSemaine
	 *            le jour correspondant à la semaine (Calendar.SUNDAY à
	 *            Calendar.SATURDAY).
	 * @return le code du jour correspondant (1 pour lundi à 7 pour dimanche).
	 */
	public static final byte getCodeJourSemaine(int jourSemaine) {
		byte code = CODE_DERNIER_JOUR_SEMAINE;

		switch (jourSemaine) {
			case Calendar.MONDAY :
				code = CODE_JOUR_LUNDI;
				break;

			case Calendar.TUESDAY :
				code = 2;
				break;

			case Calendar.WEDNESDAY :
				code = 3;
				break;

			case Calendar.THURSDAY :
				code = 4;
				break;

			case Calendar.FRIDAY :
				code = 5;
				break;

			case Calendar.SATURDAY :
				code = CODE_SAMEDI;
				break;

			case Calendar.SUNDAY :
			default :
				code = CODE_DERNIER_JOUR_SEMAINE;
				break;
		}

		return code;
	}

	/**
	 * Retourne l'écart en jours entre deux dates.
	 */
	public static final int getEcartJours(WDDate dateDebut, WDDate dateFin) {
		return dateFin.getInt() - dateDebut.getInt();
	}

	/**
	 * Renvoie l'écart entre les valeurs de deux heures.
	 */
	public static int getIntervalleTempsSuivant(WDHeure heureRef, WDHeure heureFin) {
		return heureFin.getValeur().getInt() - heureRef.getValeur().getInt();
	}

	/**
	 * Ajoute au temps donné le décalage horaire local (fuseau et heure d'été).
	 */
	public static final long versHeureLocale(long temps) {
		Calendar calendrier = Calendar.getInstance();
		calendrier.setTimeInMillis(temps);
		int decalageEte = calendrier.get(Calendar.DST_OFFSET);
		return calendrier.get(Calendar.ZONE_OFFSET) + decalageEte + temps;
	}

	/**
	 * Convertit un temps du fuseau donné vers le fuseau local.
	 */
	public static final long convertirVersFuseauLocal(long temps, TimeZone zone) {
		Calendar calendrierLocal = Calendar.getInstance();
		calendrierLocal.setTimeInMillis(temps);
		Calendar calendrierZone = Calendar.getInstance(zone);
		calendrierZone.setTimeInMillis(temps);
		int decalageEteZone = calendrierZone.get(Calendar.DST_OFFSET);
		int decalageZone = calendrierZone.get(Calendar.ZONE_OFFSET) + decalageEteZone;
		int decalageEteLocal = calendrierLocal.get(Calendar.DST_OFFSET);
		return calendrierLocal.get(Calendar.ZONE_OFFSET) + decalageEteLocal - decalageZone + temps;
	}

	/**
	 * Obtient le dernier jour du mois.
	 * 
	 * @param annee
	 *            le numéro de l'année.
	 * @param mois
	 *            le numéro du mois de 1 à 12.
	 * @return la date correspondante.
	 */
	public static final WDDate getDernierJourDuMois(int annee, int mois) {
		if (mois < 1 || mois > NBMOIS) {
			// Le mois n'est pas compris entre 1 et 12
			WDErreurManager.declencherErreur(new String[]{ResourceMessages.getMessage(ENREGISTREMENTS_CHAINES_CLAIRES[37])});
		}

		WDDate wdDate = (WDDate) WDAllocateur.creer(WDConstantes.TYPE_DATE);

		wdDate.setAnnee(annee);
		wdDate.setMois(mois);
		wdDate.setJour(31);

		return wdDate;
	}

	/**
	 * Obtient la date correspondant à un numéro de semaine.
	 * 
	 * @param numSemaine
	 *            le numéro de la semaine.
	 * @param annee
	 *            le numéro de l'année.
	 * @param attenteStandard
	 *            choix du décalage appliqué lorsque l'année commence un
	 *            mardi, un mercredi ou un jeudi.
	 * @return la date correspondante à la semaine.
	 */
	public static final WDDate getDateDeNumeroSemaine(int numSemaine,
			int annee, boolean attenteStandard) {
		int nbJoursEcartDebutAnnee = 0;

		final Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, annee);
		c.set(Calendar.DAY_OF_YEAR, 1);

		int premierJoursemaine = c.get(Calendar.DAY_OF_WEEK);

		switch (premierJoursemaine) {
			case Calendar.MONDAY :
				// Le premier jour correspond à un lundi
				break;

			case Calendar.TUESDAY :
				nbJoursEcartDebutAnnee = attenteStandard ? -1 : 6;
				break;

			case Calendar.WEDNESDAY :
				nbJoursEcartDebutAnnee = attenteStandard ? -2 : 5;
				break;

			case Calendar.THURSDAY :
				nbJoursEcartDebutAnnee = attenteStandard ? -3 : 4;
				break;

			case Calendar.FRIDAY :
				nbJoursEcartDebutAnnee = 3;
				break;

			case Calendar.SATURDAY :
				nbJoursEcartDebutAnnee = 2;
				break;

			case Calendar.SUNDAY :
				nbJoursEcartDebutAnnee = 1;
				break;

			default :
				nbJoursEcartDebutAnnee = 0;
				break;
		}
		c.add(Calendar.DAY_OF_YEAR, nbJoursEcartDebutAnnee
				+ ((numSemaine - 1) * 7));

		return (WDDate) WDAllocateur.creer(WDConstantes.TYPE_DATE, FormatHelper.formatDate(c.getTime()));
	}

	/**
	 * Obtient la date correspondant au début de la semaine (lundi).<br>
	 * La date est modifiée directement si c'est une variable interne, sinon
	 * une copie est modifiée.
	 * 
	 * @return la date du début de la semaine.
	 */
	public static final WDDate getDebutSemaine(WDDate dateRef) {
		WDDate wdDate = dateRef;

		// Une variable non interne est copiée avant modification
		if (!wdDate.isVariableInterne()) {
			wdDate = (WDDate) wdDate.getClone();
		}
		int jour = wdDate.getJourSemaine();

		wdDate.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier(jour - 1));

		return wdDate;
	}

	/**
	 * Retourne la date et l'heure système.
	 */
	public static final String getDateHeureSysteme() {
		return FormatHelper.formatDateHeure(new Date());
	}

	/**
	 * Formate une date selon un masque.
	 * 
	 * @param wdDate
	 *            la date.
	 * @param masqueDesire
	 *            le masque désiré.
	 * @return la date formatée.
	 */
	public static final String formatDate(WDDate wdDate, String masqueDesire) {
		wdDate.verifier(true);

		StringBuffer s = new StringBuffer("");

		String masque = masqueDesire;

		if (masqueDesire.equals(ENREGISTREMENTS_CHAINES_CLAIRES[23])) {
			masque = WDProjet.getInstance().getFormatMasqueDate();
		}

		// Converti la chaine passée en paramètre en upper case
		String szInputConverted = masque.toUpperCase();

		char[] szRef = new char[4];
		int m = masque.length();
		int i = 0;
		while (i < m) {
			char c = szInputConverted.charAt(i);
			switch (c) {
				case 'A' :
				case 'Y' :
					Arrays.fill(szRef, c);
					if (szInputConverted.indexOf(new String(szRef, 0, 4), i) == i) {
						// Année sur 4 chiffres
						s.append(wdDate.getAnneeChaine());
						i += 4;
					} else if (szInputConverted.indexOf(new String(szRef, 0, 2), i) == i) {
						// Année sur 2 chiffres
						s.append(wdDate.getAnneeChaine().substring(2, 4));
						i += 2;
					} else {
						s.append(masque.charAt(i));
						i++;
					}
					break;

				case 'D' :
				case 'J' :
					Arrays.fill(szRef, c);
					if (szInputConverted.indexOf(new String(szRef, 0, 4), i) == i) {
						// Nom complet du jour
						s.append(wdDate.getNomJour());
						i += 4;
					} else if (szInputConverted.indexOf(new String(szRef, 0, 3), i) == i) {
						// Nom abrégé du jour
						s.append(wdDate.getNomJourAbrege());
						i += 3;
					} else if (szInputConverted.indexOf(new String(szRef, 0, 2), i) == i) {
						// Jour sur 2 chiffres
						s.append(wdDate.getJourChaine());
						i += 2;
					} else if (szInputConverted.indexOf(new String(szRef, 0, 1), i) == i) {
						s.append(wdDate.getJour());
						i++;
					} else {
						s.append(masque.charAt(i));
						i++;
					}
					break;

				case 'M' :
					if (szInputConverted.indexOf(
							ENREGISTREMENTS_CHAINES_CLAIRES[22], i) == i) {
						s.append(wdDate.getNomMois());
						i += 4;
					} else if (szInputConverted.indexOf(
							ENREGISTREMENTS_CHAINES_CLAIRES[21], i) == i) {
						s.append(wdDate.getNomMoisAbrege());
						i += 3;
					} else if (szInputConverted.indexOf(
							ENREGISTREMENTS_CHAINES_CLAIRES[17], i) == i) {
						s.append(wdDate.getMoisChaine());
						i += 2;
					} else if (masque.indexOf("", i) == i) {
						s.append(wdDate.getMois());
						i++;
					} else {
						s.append(masque.charAt(i));
						i++;
					}
					break;

				default :
					// tous les autres caractères...
					s.append(masque.charAt(i));
					i++;
					break;
			}
		}
		return s.toString();
	}

	/**
	 * Calcule l'écart entre deux dates-heures sous la forme signée
	 * JJJJJJJHHMMSSCC.
	 */
	public static String getEcartDateHeure(WDDateHeure debut, WDDateHeure fin) {
		long ecart = fin.toMillisecondes() - debut.toMillisecondes();
		WDDuree duree = new WDDuree(ecart);
		StringBuffer sb = new StringBuffer(16);
		int signe = 1;
		if (duree.isNegative()) {
			signe = -1;
			sb.append('-');
		} else {
			sb.append('+');
		}
		return sb.append(FormatHelper.formaterNombre(duree.getJours() * signe, 7))
				.append(FormatHelper.formaterNombre(duree.getHeures() * signe, 2))
				.append(FormatHelper.formaterNombre(duree.getMinutes() * signe, 2))
				.append(FormatHelper.formaterNombre(duree.getSecondes() * signe, 2))
				.append(FormatHelper.formaterNombre(signe * duree.getCentiemes(), 2)).toString();
	}

	/**
	 * Formate une date-heure selon un masque : la partie date puis la partie
	 * heure.
	 */
	public static final String formatDateHeure(WDDateHeure dateHeure, String masque) {
		// Le motif est masqué pendant le formatage de la date puis restitué
		// pour le formatage de l'heure
		String masqueDate = StringHelper.remplacer(masque, "", WDConstantes.MARQUEUR);
		String masqueHeure = StringHelper.remplacer(formatDate(dateHeure.getPartieDate(), masqueDate),
				WDConstantes.MARQUEUR, "");
		return formatHeure(dateHeure.getPartieHeure(), masqueHeure);
	}

	/**
	 * Formate une durée selon un masque.
	 */
	public static final String formatDuree(WDDuree duree, String masque) {
		StringBuffer s = new StringBuffer("");
		int signe = 1;
		if (duree.isNegative()) {
			signe = -1;
		}
		StringCharacterIterator iterator = new StringCharacterIterator(masque);
		char c = iterator.first();
		for (int index = iterator.getIndex(); index < iterator.getEndIndex(); index = iterator.getIndex()) {
			switch (c) {
				case '+' :
					if (signe < 0) {
						s.append('-');
					}
					c = iterator.next();
					break;

				case 'H' :
					if (masque.indexOf(ENREGISTREMENTS_CHAINES_CLAIRES[19], index) == index) {
						s.append(FormatHelper.formaterNombre(duree.getHeures() * signe, 2));
						index += 2;
						c = iterator.setIndex(index);
						break;
					}
					s.append(c);
					c = iterator.next();
					break;

				case 'J' :
					s.append(duree.getJours() * signe);
					c = iterator.next();
					break;

				case 'L' :
					if (masque.indexOf(ENREGISTREMENTS_CHAINES_CLAIRES[20], index) == index) {
						s.append(FormatHelper.formaterNombre(duree.getMillisecondes() * signe, 3));
						index += 3;
						c = iterator.setIndex(index);
						break;
					}
					if (masque.indexOf(ENREGISTREMENTS_CHAINES_CLAIRES[16], index) == index) {
						s.append(FormatHelper.formaterNombre(duree.getCentiemes() * signe, 2));
						index += 2;
						c = iterator.setIndex(index);
						break;
					}
					s.append(String.valueOf(duree.getDixiemes() * signe));
					c = iterator.next();
					break;

				case 'M' :
					if (masque.indexOf(ENREGISTREMENTS_CHAINES_CLAIRES[17], index) == index) {
						s.append(FormatHelper.formaterNombre(duree.getMinutes() * signe, 2));
						index += 2;
						c = iterator.setIndex(index);
						break;
					}
					s.append(c);
					c = iterator.next();
					break;

				case 'S' :
					if (masque.indexOf(ENREGISTREMENTS_CHAINES_CLAIRES[18], index) == index) {
						s.append(FormatHelper.formaterNombre(duree.getSecondes() * signe, 2));
						index += 2;
						c = iterator.setIndex(index);
						break;
					}
					s.append(c);
					c = iterator.next();
					break;

				default :
					s.append(c);
					c = iterator.next();
					break;
			}
		}
		return s.toString();
	}

	/**
	 * Formate une heure selon un masque.
	 * 
	 * @return l'heure formatée ou une chaine vide si le masque est vide.
	 */
	public static final String formatHeure(WDHeure heure, String masque) {
		int longueurFraction = Math.min(heure.getMillisecondesChaine().length(), 2);
		String resultat;
		if (masque != null && !masque.equals("")) {
			if (masque.equals(ENREGISTREMENTS_CHAINES_CLAIRES[23])) {
				masque = WDProjet.getInstance().getFormatMasqueHeure();
			}
			int heures = heure.getHeures();
			String suffixe = ENREGISTREMENTS_CHAINES_CLAIRES[39];
			if (masque.toUpperCase().indexOf(ENREGISTREMENTS_CHAINES_CLAIRES[41]) >= 0) {
				// Affichage sur 12 heures
				if (heures >= 12) {
					suffixe = ENREGISTREMENTS_CHAINES_CLAIRES[40];
					heures = heures > 12 ? heures - 12 : heures;
				} else if (heures == 0) {
					heures = 12;
				}
				masque = StringHelper.remplacer(masque, ENREGISTREMENTS_CHAINES_CLAIRES[41], suffixe, 16);
			}
			resultat = StringHelper.remplacer(
					StringHelper.remplacer(
							StringHelper.remplacer(
									StringHelper.remplacer(masque, ENREGISTREMENTS_CHAINES_CLAIRES[19],
											FormatHelper.formaterNombre(heures, 2), 16),
									ENREGISTREMENTS_CHAINES_CLAIRES[17], heure.getMinutesChaine(), 16),
							ENREGISTREMENTS_CHAINES_CLAIRES[18], heure.getSecondesChaine(), 16),
					ENREGISTREMENTS_CHAINES_CLAIRES[38], heure.getMillisecondesChaine().substring(0, longueurFraction), 16);
		} else {
			resultat = "";
		}
		return resultat;
	}

	/**
	 * Extrait de la valeur la partie située à la dernière position du motif
	 * dans le masque.
	 */
	public static final String extrairePartie(String valeur, String masque, String motif) {
		int position = masque.lastIndexOf(motif);
		String partie;
		if (position != -1) {
			partie = "";
			if (position < valeur.length()) {
				if (motif.length() + position < valeur.length()) {
					partie = valeur.substring(position, motif.length() + position);
				} else {
					partie = valeur.substring(position, valeur.length());
				}
			}
			// Complète la partie selon sa valeur (seuil 50)
			if (motif.compareTo(ENREGISTREMENTS_CHAINES_CLAIRES[1]) == 0
					|| motif.compareTo(ENREGISTREMENTS_CHAINES_CLAIRES[3]) == 0) {
				if (NumberUtils.parseInt(partie) <= 50) {
					partie = ENREGISTREMENTS_CHAINES_CLAIRES[2] + partie;
				} else {
					partie = ENREGISTREMENTS_CHAINES_CLAIRES[0] + partie;
				}
			}
		} else {
			partie = "";
		}
		return partie;
	}

	/**
	 * Indique si le masque contient les motifs attendus.
	 */
	public static final boolean isMasqueValide(String masque) {
		return (masque.lastIndexOf(ENREGISTREMENTS_CHAINES_CLAIRES[26]) != -1
				|| masque.matches(ENREGISTREMENTS_CHAINES_CLAIRES[24])
				|| masque.lastIndexOf(ENREGISTREMENTS_CHAINES_CLAIRES[28]) != -1
				|| masque.matches(ENREGISTREMENTS_CHAINES_CLAIRES[27]))
				&& masque.indexOf(ENREGISTREMENTS_CHAINES_CLAIRES[17]) != -1
				&& (masque.indexOf(ENREGISTREMENTS_CHAINES_CLAIRES[29]) != -1
						|| masque.indexOf(ENREGISTREMENTS_CHAINES_CLAIRES[25]) != -1);
	}

	/**
	 * Retire au temps donné le décalage horaire local (fuseau et heure d'été).
	 */
	public static final long versHeureUTC(long temps) {
		Calendar calendrier = Calendar.getInstance();
		calendrier.setTimeInMillis(temps);
		int decalageEte = calendrier.get(Calendar.DST_OFFSET);
		return temps - (calendrier.get(Calendar.ZONE_OFFSET) + decalageEte);
	}

	/**
	 * Convertit un temps du fuseau local vers le fuseau donné.
	 */
	public static final long convertirDepuisFuseauLocal(long temps, TimeZone zone) {
		Calendar calendrierLocal = Calendar.getInstance();
		calendrierLocal.setTimeInMillis(temps);
		Calendar calendrierZone = Calendar.getInstance(zone);
		calendrierZone.setTimeInMillis(temps);
		int decalageEteZone = calendrierZone.get(Calendar.DST_OFFSET);
		int decalageZone = calendrierZone.get(Calendar.ZONE_OFFSET) + decalageEteZone;
		int decalageEteLocal = calendrierLocal.get(Calendar.DST_OFFSET);
		return temps - (calendrierLocal.get(Calendar.ZONE_OFFSET) + decalageEteLocal - decalageZone);
	}

	/**
	 * Obtient le premier jour du mois.
	 * 
	 * @param annee
	 *            le numéro de l'année.
	 * @param mois
	 *            le numéro du mois de 1 à 12.
	 * @return la date correspondante.
	 */
	public static final WDDate getPremierJourDuMois(int annee, int mois) {
		if (mois < 1 || mois > NBMOIS) {
			// Le mois n'est pas compris entre 1 et 12
			WDErreurManager.declencherErreur(new String[]{ResourceMessages.getMessage(ENREGISTREMENTS_CHAINES_CLAIRES[37])});
		}

		WDDate wdDate = (WDDate) WDAllocateur.creer(WDConstantes.TYPE_DATE);

		wdDate.setAnnee(annee);
		wdDate.setMois(mois);
		wdDate.setJour(1);

		return wdDate;
	}

	/**
	 * Obtient la date correspondant à la fin de la semaine (dimanche).<br>
	 * La date est modifiée directement si c'est une variable interne, sinon
	 * une copie est modifiée.
	 * 
	 * @return la date de fin de la semaine.
	 */
	public static final WDDate getFinSemaine(WDDate dateRef) {
		WDDate wdDate = dateRef;

		// Une variable non interne est copiée avant modification
		if (!wdDate.isVariableInterne()) {
			wdDate = (WDDate) wdDate.getClone();
		}
		int jour = wdDate.getJourSemaine();

		wdDate.opIncProp(EWDPropriete.PROP_JOUR, new WDEntier(JOURS_SEMAINE - jour));

		return wdDate;
	}

	/**
	 * Obtient la date du jour.
	 * 
	 * @return la chaine correspondant à la date du jour.
	 */
	public static final String getDateSystemeAAAAMMJJ() {
		return FormatHelper.formatDate(new Date());
	}

	/**
	 * Obtient l'abbréviation d'un mois.
	 * 
	 * @param numMois
	 *            le numéro du mois.
	 * @return l'abbréviation du mois (4 caractères maximum pour certains mois
	 *         selon la langue courante, sinon 3 caractères).
	 */
	public static final String getLibelleMoisAbrege(int numMois) {
		String nom = getNomMois(numMois);

		if (WDProjet.getInstance().getLangueCourante() == 5 && (numMois == 6 || numMois == 7)) {
			// 4 caractères
			if (nom.length() > 4) {
				nom = nom.substring(0, 4) + "";
			}
		} else {
			// 3 caractères
			if (nom.length() > 3) {
				nom = nom.substring(0, 3) + "";
			}
		}

		return nom;
	}

	/**
	 * Calcule la différence en date entre 2 dates. Retourne le résultat sous la
	 * forme d'une chaine qui correspond à la différence de temps entre les 2
	 * dates au format AAAAMMJJ.
	 * 
	 * @param oldDate
	 *            première date.
	 * @param newDate
	 *            deuxième date.
	 * @return la différence en temps au format AAAAMMJJ ou une chaine vide si
	 *         newDate est plus ancienne que oldDate, que l'une des dates
	 *         n'est pas valide ou que la différence est trop grande.
	 */
	public static final String calculerIntervalleTemps(WDDate oldDate,
			WDDate newDate) {
		String intervalle;

		if (oldDate.isValide() && newDate.isValide()) {
			if (!newDate.opInf(oldDate)) {
				int anneeMin = newDate.getAnnee() - oldDate.getAnnee();
				int moisMin;

				if (newDate.getMois() >= oldDate.getMois()) {
					moisMin = newDate.getMois() - oldDate.getMois();
				} else {
					anneeMin--; // Retirer 1 an
					moisMin = (NBMOIS - oldDate.getMois()) + newDate.getMois();
				}
				int jourMin;

				if (newDate.getJour() >= oldDate.getJour()) {
					jourMin = newDate.getJour() - oldDate.getJour();
				} else {
					// Obtenir nombre de jours dans mois précédent
					int mois = newDate.getMois() - 1;

					if (mois == 0) {
						mois = 12;
					}
					int[] tabJours = TABLEAU_JOURS_MOIS.clone();
					if (newDate.isBissextile()) {
						tabJours[1] = 29;
					}
					jourMin = tabJours[mois-1] - oldDate.getJour() + newDate.getJour();

					if (moisMin != 0) {
						moisMin--;
					} else {
						// Retirer un an
						anneeMin--;
						moisMin = 11;
					}
				}
				if (anneeMin > 9999 || moisMin >= NBMOIS || jourMin >= 31) {
					// Différence trop grande
					intervalle = "";
				} else {
					StringBuffer sb = new StringBuffer(8);
					sb.append(FormatHelper.formaterNombre(anneeMin, 4)).append(FormatHelper.formaterNombre(moisMin, 2));
					sb.append(FormatHelper.formaterNombre(jourMin, 2));
					intervalle = sb.toString();
				}
			} else {
				// La nouvelle date est plus ancienne que la première
				intervalle = "";
			}
		} else {
			// Au moins une date n'est pas valide
			intervalle = "";
		}
		return intervalle;
	}

	/**
	 * Retourne le mois courant.
	 */
	public static final int getMoisCourant() {
		return new WDDate().getMois();
	}

	/**
	 * Indique si la date est sur 8 caractères et valide.
	 */
	public static final boolean isDateValide(WDDate date) {
		return date.getString().length() != 8 ? false : date.isValide();
	}

	/**
	 * Calcule la date de Pâques d'une année.
	 * 
	 * @return {année, mois, jour} ou null si l'année est hors limites.
	 */
	static short[] calculerPaques(int annee) {
		short[] paques;
		if (annee > 1583 && annee <= 9999) {
			int nombreOr = annee % 19 + 1;
			int siecle = annee / 100 + 1;
			int correctionSolaire = siecle * 3 / 4 - 12;
			int correctionLunaire = (siecle * 8 + 5) / 25 - 5;
			int dimanche = annee * 5 / 4 - correctionSolaire - 10;
			int epacte = (correctionLunaire + (nombreOr * 11 + 20) - correctionSolaire) % 30;
			int pleineLune = 44 - (epacte == 25 && nombreOr > 11 || epacte == 24 ? epacte + 1 : epacte);
			if (pleineLune < 21) {
				pleineLune += 30;
			}
			int jour = pleineLune + 7 - (pleineLune + dimanche) % 7;
			int mois;
			if (jour > 31) {
				mois = 4;
				jour -= 31;
			} else {
				mois = 3;
			}
			paques = new short[]{(short) annee, (short) mois, (short) jour};
		} else {
			paques = null;
		}
		return paques;
	}

	/**
	 * Obtient la date correspondant à la fin du mois.
	 */
	public static final WDDate getFinMois(WDDate dateRef) {
		WDDate wdDate = dateRef;

		if (!wdDate.isVariableInterne()) {
			wdDate = (WDDate) wdDate.getClone();
		}
		wdDate.setJour(31);

		return wdDate;
	}

	/**
	 * Retourne l'heure courante via une chaine de caractères de 8 caractères.
	 * 
	 * @return la chaine correspondant à l'heure courante.
	 */
	public static final String getHeureSysteme() {
		return FormatHelper.formatHeure(new Date()).substring(0, 8);
	}

	/**
	 * Retourne la date de Pâques au format AAAAMMJJ ou une chaine vide si
	 * l'année est hors limites.
	 */
	public static String getDatePaques(int annee) {
		short[] paques = calculerPaques(annee);
		return paques == null ? ""
				: new StringBuffer(8).append(paques[0]).append(FormatHelper.formaterNombre(paques[1], 2))
						.append(FormatHelper.formaterNombre(paques[2], 2)).toString();
	}

	/**
	 * Retourne l'année courante.
	 */
	public static final int getAnneeCourante() {
		return new WDDate().getAnnee();
	}

	/**
	 * Obtient la date correspondant au début du mois.
	 */
	public static final WDDate getDebutMois(WDDate dateRef) {
		WDDate wdDate = dateRef;

		if (!wdDate.isVariableInterne()) {
			wdDate = (WDDate) wdDate.getClone();
		}
		wdDate.setJour(1);

		return wdDate;
	}

	/**
	 * Retourne le nom du mois.
	 * <p>
	 * Le nom du mois est recherché d'abord dans la propriété du projet
	 * <code>MoisAnnee</code>. S'il n'est pas récupéré, le nom du mois est
	 * recherché dans les ressources de messages.
	 * </p>
	 * 
	 * @param numMois
	 *            le numéro du mois de 1 à 12.
	 * @return le nom du mois ou une chaine vide si le numéro n'est pas compris
	 *         entre 1 et 12.
	 */
	public static final String getNomMois(int numMois) {
		String leMois = "";

		String[] listeMois;

		String mois = WDProjet.getInstance().getMoisAnnee();

		if (mois != null) {
			listeMois = StringHelper.decouper(mois);
		} else {
			listeMois = null;
		}

		switch (numMois) {
			case 1 :
				if (listeMois != null && listeMois.length >= 1) {
					leMois = listeMois[0];
				} else {
					leMois = ResourceMessages.getTexte(ENREGISTREMENTS_CHAINES_CLAIRES[15]);
				}
				break;

			case 2 :
				if (listeMois != null && listeMois.length >= 2) {
					leMois = listeMois[1];
				} else {
					leMois = ResourceMessages.getTexte(ENREGISTREMENTS_CHAINES_CLAIRES[9]);
				}
				break;

			case 3 :
				if (listeMois != null && listeMois.length >= 3) {
					leMois = listeMois[2];
				} else {
					leMois = ResourceMessages.getTexte(ENREGISTREMENTS_CHAINES_CLAIRES[11]);
				}
				break;

			case 4 :
				if (listeMois != null && listeMois.length >= 4) {
					leMois = listeMois[3];
				} else {
					leMois = ResourceMessages.getTexte(ENREGISTREMENTS_CHAINES_CLAIRES[7]);
				}
				break;

			case 5 :
				if (listeMois != null && listeMois.length >= 5) {
					leMois = listeMois[4];
				} else {
					leMois = ResourceMessages.getTexte(ENREGISTREMENTS_CHAINES_CLAIRES[14]);
				}
				break;

			case 6 :
				if (listeMois != null && listeMois.length >= 6) {
					leMois = listeMois[5];
				} else {
					leMois = ResourceMessages.getTexte(ENREGISTREMENTS_CHAINES_CLAIRES[6]);
				}
				break;

			case 7 :
				if (listeMois != null && listeMois.length >= 7) {
					leMois = listeMois[6];
				} else {
					leMois = ResourceMessages.getTexte(ENREGISTREMENTS_CHAINES_CLAIRES[8]);
				}
				break;

			case 8 :
				if (listeMois != null && listeMois.length >= 8) {
					leMois = listeMois[7];
				} else {
					leMois = ResourceMessages.getTexte(ENREGISTREMENTS_CHAINES_CLAIRES[4]);
				}
				break;

			case 9 :
				if (listeMois != null && listeMois.length >= 9) {
					leMois = listeMois[8];
				} else {
					leMois = ResourceMessages.getTexte(ENREGISTREMENTS_CHAINES_CLAIRES[10]);
				}
				break;

			case 10 :
				if (listeMois != null && listeMois.length >= 10) {
					leMois = listeMois[9];
				} else {
					leMois = ResourceMessages.getTexte(ENREGISTREMENTS_CHAINES_CLAIRES[12]);
				}
				break;

			case 11 :
				if (listeMois != null && listeMois.length >= 11) {
					leMois = listeMois[10];
				} else {
					leMois = ResourceMessages.getTexte(ENREGISTREMENTS_CHAINES_CLAIRES[5]);
				}
				break;

			case 12 :
				if (listeMois != null && listeMois.length >= 12) {
					leMois = listeMois[11];
				} else {
					leMois = ResourceMessages.getTexte(ENREGISTREMENTS_CHAINES_CLAIRES[13]);
				}
				break;

			default :
				break;
		}

		return leMois;
	}

	/**
	 * Retourne le nom abrégé du jour de la semaine (3 caractères maximum).
	 * 
	 * @param codeJour
	 *            le code du jour de 1 à 7.
	 * @return le nom abrégé du jour ou une chaine vide si le code n'est pas
	 *         compris entre 1 et 7.
	 */
	public static final String getLibelleJourSemaineCourt(int codeJour) {
		String jour = getLibelleJourSemaine(codeJour);

		if (jour.length() > 3) {
			jour = jour.substring(0, 3) + "";
		}
		return jour;
	}

	/**
	 * Retourne le nom du jour de la semaine (sans l'abréger).
	 * <p>
	 * Le nom du jour est recherché d'abord dans la propriété du projet
	 * <code>JourSemaine</code>. S'il n'est pas récupéré, le nom de jour est
	 * recherché dans les ressources de messages.
	 * </p>
	 * 
	 * @param codeJour
	 *            le code du jour de 1 à 7.
	 * @return le nom du jour ou une chaine vide si le code n'est pas compris
	 *         entre 1 et 7.
	 */
	public static final String getLibelleJourSemaine(int codeJour) {
		String leJour = "";

		// Liste des jours de la semaine
		String[] listeJours;

		// jours de la semaine dans une chaine
		String jours = WDProjet.getInstance().getJourSemaine();

		if (jours != null) {
			listeJours = StringHelper.decouper(jours);
		} else {
			listeJours = null;
		}

		switch (codeJour) {
			case 1 :
				if (listeJours != null && listeJours.length >= 1) {
					leJour = listeJours[0];
				} else {
					leJour = ResourceMessages
							.getTexte(ENREGISTREMENTS_CHAINES_CLAIRES[32]);
				}
				break;

			case 2 :
				if (listeJours != null && listeJours.length >= 2) {
					leJour = listeJours[1];
				} else {
					leJour = ResourceMessages
							.getTexte(ENREGISTREMENTS_CHAINES_CLAIRES[33]);
				}
				break;

			case 3 :
				if (listeJours != null && listeJours.length >= 3) {
					leJour = listeJours[2];
				} else {
					leJour = ResourceMessages
							.getTexte(ENREGISTREMENTS_CHAINES_CLAIRES[34]);
				}
				break;

			case 4 :
				if (listeJours != null && listeJours.length >= 4) {
					leJour = listeJours[3];
				} else {
					leJour = ResourceMessages
							.getTexte(ENREGISTREMENTS_CHAINES_CLAIRES[31]);
				}
				break;

			case 5 :
				if (listeJours != null && listeJours.length >= 5) {
					leJour = listeJours[4];
				} else {
					leJour = ResourceMessages
							.getTexte(ENREGISTREMENTS_CHAINES_CLAIRES[36]);
				}
				break;

			case 6 :
				if (listeJours != null && listeJours.length >= 6) {
					leJour = listeJours[5];
				} else {
					leJour = ResourceMessages
							.getTexte(ENREGISTREMENTS_CHAINES_CLAIRES[30]);
				}
				break;

			case 7 :
				if (listeJours != null && listeJours.length >= 7) {
					leJour = listeJours[6];
				} else {
					leJour = ResourceMessages
							.getTexte(ENREGISTREMENTS_CHAINES_CLAIRES[35]);
				}
				break;

			default :
				break;
		}

		return leJour;
	}

	/**
	 * Convertit un indice commençant à 1 en indice commençant à 0.
	 */
	public static final int toIndexBase0(int indice) {
		return indice - 1;
	}

	/**
	 * Retourne l'initiale du jour de la semaine.
	 */
	public static final String getInitialeJourSemaine(int codeJour) {
		String jour = getLibelleJourSemaine(codeJour);
		return jour.length() > 1 ? jour.substring(0, 1) : jour;
	}

	/**
	 * Convertit un indice commençant à 0 en indice commençant à 1.
	 */
	public static final int toIndexBase1(int indice) {
		return indice + 1;
	}

	/**
	 * Renvoie le jour Calendar correspondant à un code jour WLangage.
	 * 
	 * @param jour
	 *            le code jour de 1 (lundi) à 7 (dimanche).
	 * @return le jour Calendar correspondant.
	 */
	public static final int toCodeJours(int jour) {

		int jourCalendar = Calendar.SUNDAY;

		switch (jour) {
			case CODE_JOUR_LUNDI :
				jourCalendar = Calendar.MONDAY;
				break;
			case 2 :
				jourCalendar = Calendar.TUESDAY;
				break;

			case 3 :
				jourCalendar = Calendar.WEDNESDAY;
				break;

			case 4 :
				jourCalendar = Calendar.THURSDAY;
				break;

			case 5 :
				jourCalendar = Calendar.FRIDAY;
				break;

			case CODE_SAMEDI :
				jourCalendar = Calendar.SATURDAY;
				break;

			case CODE_DERNIER_JOUR_SEMAINE :
				jourCalendar = Calendar.SUNDAY;
				break;

			default :
				break;
		}

		return jourCalendar;
	}

	private static String decodeString(char szSource[]) {
		for (int i = 0, l = szSource.length; l > i; ++i) {
			switch (i % 5) {
				case 0 :
					szSource[i] = (char) (szSource[i] ^ 0x46);
					break;

				case 1 :
					szSource[i] = (char) (szSource[i] ^ 0x51);
					break;

				case 2 :
					szSource[i] = (char) (szSource[i] ^ 0x26);
					break;

				case 3 :
					szSource[i] = (char) (szSource[i] ^ 0x29);
					break;

				default :
					szSource[i] = (char) (szSource[i] ^ 0xc);
					break;
			}
		}
		return new String(szSource).intern();
	}

	private static char[] prepareChars(String str) {
		char[] tab = str.toCharArray();
		if (tab.length == 1) {
			tab[0] = (char) (tab[0] ^ 0xc);
		}
		return tab;
	}

} // -- fin de la classe
