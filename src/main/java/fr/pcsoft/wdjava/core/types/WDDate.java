package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.FormatHelper;
import fr.pcsoft.wdjava.core.WDConstantes;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/** Date "AAAAMMJJ" ; une nouvelle date vaut la date du jour. Son entier est un nombre de jours. */
public class WDDate extends WDTypeSimple
{
	private static final DateTimeFormatter AAAAMMJJ = DateTimeFormatter.BASIC_ISO_DATE;
	private String valeur;

	public WDDate() { this(FormatHelper.formatDate(new Date())); }
	public WDDate(String aaaammjj) { valeur = aaaammjj; }

	private LocalDate date()
	{
		return LocalDate.parse(valeur, AAAAMMJJ);
	}

	private void set(LocalDate d)
	{
		valeur = d.format(AAAAMMJJ);
	}

	public boolean isValide()
	{
		try {
			date();
			return true;
		}
		catch (RuntimeException e) {
			return false;
		}
	}

	/** Déclenche une erreur si la date n'est pas valide. */
	public void verifier(boolean erreur)
	{
		if (erreur && !isValide()) {
			WDErreurManager.raiseError("Date invalide : " + valeur);
		}
	}

	public int getAnnee() { return date().getYear(); }
	public int getMois() { return date().getMonthValue(); }
	public int getJour() { return date().getDayOfMonth(); }
	/** 1 (lundi) à 7 (dimanche). */
	public int getJourSemaine() { return date().getDayOfWeek().getValue(); }
	public boolean isBissextile() { return date().isLeapYear(); }
	public String getAnneeChaine() { return valeur.substring(0, 4); }
	public String getMoisChaine() { return valeur.substring(4, 6); }
	public String getJourChaine() { return valeur.substring(6, 8); }
	/** Un jour au-delà de la fin du mois donne le dernier jour du mois. */
	private void set(int annee, int mois, int jour)
	{
		YearMonth am = YearMonth.of(annee, mois);
		set(am.atDay(Math.min(jour, am.lengthOfMonth())));
	}

	public void setAnnee(int annee) { set(annee, getMois(), getJour()); }
	public void setMois(int mois) { set(getAnnee(), mois, getJour()); }
	public void setJour(int jour) { set(getAnnee(), getMois(), jour); }
	public boolean isVariableInterne() { return false; }
	public WDObjet getClone() { return new WDDate(valeur); }

	public void opIncProp(EWDPropriete prop, WDEntier n) { set(date().plusDays(n.getLong())); }
	public void opDecProp(EWDPropriete prop, WDEntier n) { set(date().minusDays(n.getLong())); }

	@Override
	public String getString() { return valeur; }
	@Override
	public long getLong() { return date().toEpochDay(); }
	@Override
	public double getDouble() { return getLong(); }
	@Override
	public boolean getBoolean() { return !valeur.isEmpty(); }
	@Override
	public boolean isDate() { return true; }
	@Override
	public int getTypeVar() { return WDConstantes.TYPE_DATE; }
	@Override
	public void setValeur(WDObjet v) { valeur = v.getDate(); }
	@Override
	public void razVariable() { valeur = ""; }
}
