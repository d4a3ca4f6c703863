/*
 * Gives every language value one common set of members and decides, on each call, whether to
 * forward it. Members route through two private checks on getValeur(). cible serves operations
 * that need a real value and reports an error when there is none. delegue serves type queries,
 * which fall back to a neutral answer instead. Overriding getValeur() alone therefore switches a
 * whole class between forwarding and refusing.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDNull;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.math.BigDecimal;

/**
 * Base de toutes les valeurs du langage : variables, éléments de tableau, membres, champs, rubriques.
 * Par défaut chaque membre s'adresse à l'objet que renvoie getValeur() : une classe qui porte une
 * valeur (champ, instance, variable de parcours) n'a qu'à redéfinir getValeur()/setValeur(WDObjet).
 * Quand getValeur() renvoie l'objet lui-même, le membre non redéfini déclenche une erreur.
 * Les formes à argument primitif enveloppent la valeur et appellent la forme WDObjet.
 */
public abstract class WDObjet
{
	/**
	 * This is the shared Null value. traiterParametreClasse compares parameters against this exact
	 * instance.
	 */
	public static final WDObjet NULL = new WDNull();
	/** Vrai après une erreur non fatale (appel de service Web) ; voir WDErreurManager.setErreurDetectee. */
	public static final WDObjet ErreurDetectee = new WDBooleen(false);

	private WDObjet cible()
	{
		// A result of this or null means there is nothing to forward to, and forwarding would only
		// loop back into the same member.
		WDObjet v = getValeur();
		if (v == this || v == null) {
			WDErreurManager.raiseError(getNomType() + " : opération non disponible");
		}
		return v;
	}

	private boolean delegue()
	{
		// Same test as cible, but silent, for members that must answer even when nothing is
		// forwarded.
		WDObjet v = getValeur();
		return v != this && v != null;
	}

	public WDObjet getValeur() { return this; }

	/**
	 * Assignment is routed like a read, so an object with no separate value can only be assigned
	 * if it overrides this method.
	 */
	public void setValeur(WDObjet v) { cible().setValeur(v); }
	public void setValeur(String v) { setValeur(new WDChaine(v)); }
	public void setValeur(int v) { setValeur(new WDEntier(v)); }
	public void setValeur(long v) { setValeur(new WDEntier(v)); }
	public void setValeur(boolean v) { setValeur(new WDBooleen(v)); }

	public WDObjet get(String membre) { return cible().get(membre); }
	public WDObjet get(int indice) { return cible().get(indice); }
	/**
	 * A delegate receives the index object unchanged and may read it as a key. Otherwise the index
	 * is read with getInt() and passed to get(int), so a subclass that overrides only get(int)
	 * still accepts index objects.
	 */
	public WDObjet get(WDObjet indice) { return delegue() ? getValeur().get(indice) : get(indice.getInt()); }
	public WDObjet getProp(EWDPropriete prop) { return cible().getProp(prop); }
	public WDObjet getOccurrence() { return cible().getOccurrence(); }

	public void allouerTableau(int dimension, int[] dimensions, int index, int type) { cible().allouerTableau(dimension, dimensions, index, type); }

	public String getString() { return cible().getString(); }
	public int getInt() { return cible().getInt(); }
	public long getLong() { return cible().getLong(); }
	public double getDouble() { return cible().getDouble(); }
	public boolean getBoolean() { return cible().getBoolean(); }
	public BigDecimal getMonetaire() { return cible().getMonetaire(); }
	/** Date "AAAAMMJJ". */
	public String getDate() { return cible().getDate(); }
	/** Date et heure "AAAAMMJJHHMMSSmmm". */
	public String getDateHeure() { return cible().getDateHeure(); }
	/** Heure "HHMMSSmmm". */
	public String getHeure() { return cible().getHeure(); }
	/** Durée en millisecondes. */
	public long getDuree() { return cible().getDuree(); }
	public Object getJSONValue() { return cible().getJSONValue(); }
	public void setJSONValue(String v) { setValeur(v); }
	/**
	 * Binary content is the UTF-8 encoding of getString(), so it passes the same target check as
	 * any other read.
	 */
	public byte[] getDonneeBinaire() { return getString().getBytes(java.nio.charset.StandardCharsets.UTF_8); }

	/**
	 * Without a delegate the code is 111, which matches none of the WDConstantes type codes.
	 */
	public int getTypeVar() { return delegue() ? getValeur().getTypeVar() : 111; }
	public String getNomType() { return getClass().getSimpleName(); }
	/**
	 * Each type test is false when nothing is forwarded, so an object without a value answers no
	 * to all of them instead of raising an error.
	 */
	public boolean isChaine() { return delegue() && getValeur().isChaine(); }
	public boolean isEntier() { return delegue() && getValeur().isEntier(); }
	public boolean isBooleen() { return delegue() && getValeur().isBooleen(); }
	public boolean isReel() { return delegue() && getValeur().isReel(); }
	public boolean isMonetaire() { return delegue() && getValeur().isMonetaire(); }
	public boolean isDecimal() { return delegue() && getValeur().isDecimal(); }
	public boolean isDate() { return delegue() && getValeur().isDate(); }
	public boolean isHeure() { return delegue() && getValeur().isHeure(); }
	public boolean isNull() { return delegue() && getValeur().isNull(); }
	public boolean isTableau() { return delegue() && getValeur().isTableau(); }
	public boolean isTableauAssociatif() { return delegue() && getValeur().isTableauAssociatif(); }
	public boolean isMemoBinaire() { return delegue() && getValeur().isMemoBinaire(); }
	public boolean isObjetAPCode() { return false; }
	public boolean isAlloue() { return true; }

	/** Cet objet, ou sa valeur, vu comme une instance de c ; null sinon. */
	public <T> T checkType(Class<T> c)
	{
		// The object itself is checked before its value, so a wrapper that is an instance of c
		// wins. The search then follows the chain of values until one matches or delegation stops.
		if (c.isInstance(this)) {
			return c.cast(this);
		}
		return delegue() ? getValeur().checkType(c) : null;
	}

	public void razVariable() { cible().razVariable(); }
	public void release() { }

	public WDObjet opPlus(WDObjet o) { return cible().opPlus(o); }
	public WDObjet opMoins(WDObjet o) { return cible().opMoins(o); }
	public WDObjet opMult(WDObjet o) { return cible().opMult(o); }
	public WDObjet opDiv(WDObjet o) { return cible().opDiv(o); }
	public WDObjet opMod(WDObjet o) { return cible().opMod(o); }
	public WDObjet opMoinsUnaire() { return cible().opMoinsUnaire(); }
	public WDObjet opInc() { return cible().opInc(); }
	public WDObjet opDec() { return cible().opDec(); }
	public boolean opEgal(WDObjet o) { return cible().opEgal(o); }
	/**
	 * Inequality is defined only through opEgal, so overriding opEgal alone keeps both operators
	 * consistent.
	 */
	public boolean opDiff(WDObjet o) { return !opEgal(o); }
	public boolean opInf(WDObjet o) { return cible().opInf(o); }
	public boolean opInfEgal(WDObjet o) { return cible().opInfEgal(o); }
	public boolean opSup(WDObjet o) { return cible().opSup(o); }
	public boolean opSupEgal(WDObjet o) { return cible().opSupEgal(o); }
	/** Égalité souple : sans casse, sans accents et sans espaces autour. */
	public boolean opEgalSouple(WDObjet o) { return StringHelper.normalize(getString()).equals(StringHelper.normalize(o.getString())); }

	/**
	 * Primitive operands are wrapped and sent to the WDObjet form, so subclasses override only
	 * those forms. For example, 5 becomes a WDEntier before opPlus(WDObjet) runs.
	 */
	public WDObjet opPlus(String o) { return opPlus(new WDChaine(o)); }
	public WDObjet opPlus(int o) { return opPlus(new WDEntier(o)); }
	public WDObjet opMoins(int o) { return opMoins(new WDEntier(o)); }
	public WDObjet opMult(int o) { return opMult(new WDEntier(o)); }
	public WDObjet opMult(double o) { return opMult(new WDReel(o)); }
	public WDObjet opDiv(int o) { return opDiv(new WDEntier(o)); }
	public boolean opEgal(int o) { return opEgal(new WDEntier(o)); }
	public boolean opEgal(String o) { return opEgal(new WDChaine(o)); }
	public boolean opEgal(boolean o) { return opEgal(new WDBooleen(o)); }
	public boolean opEgalSouple(String o) { return opEgalSouple(new WDChaine(o)); }
	public boolean opDiff(int o) { return opDiff(new WDEntier(o)); }
	public boolean opDiff(String o) { return opDiff(new WDChaine(o)); }
	public boolean opInf(int o) { return opInf(new WDEntier(o)); }
	public boolean opInfEgal(int o) { return opInfEgal(new WDEntier(o)); }
	public boolean opSup(int o) { return opSup(new WDEntier(o)); }
	public boolean opSupEgal(int o) { return opSupEgal(new WDEntier(o)); }

	/** Propriétés des champs : les champs les redéfinissent. */
	public void setVisible(boolean visible) { cible().setVisible(visible); }
	public void setCouleurFond(int couleurBGR) { cible().setCouleurFond(couleurBGR); }

	/**
	 * Printing never raises an error. Without a delegate it shows the simple class name.
	 */
	@Override
	public String toString() { return delegue() ? getValeur().toString() : getNomType(); }
}
