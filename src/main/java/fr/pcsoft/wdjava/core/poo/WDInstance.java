package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Instance d'un type composé. new WDInstance(objet) enveloppe une entité de service Web ou un
 * produit : get, setValeur, getProp… vont à l'objet enveloppé. Une structure (WDStructure) est
 * sa propre instance.
 */
public class WDInstance extends WDPooObject
{
	private final WDObjet objet;

	protected WDInstance()
	{
		objet = null;
	}

	public WDInstance(WDObjet objet)
	{
		this.objet = objet;
	}

	@Override
	public WDObjet getValeur()
	{
		// Without a wrapped object, as for a structure, the instance is its own value.
		return objet != null ? objet.getValeur() : this;
	}

	@Override
	public int getTypeVar()
	{
		// WDParametre compares this type, so a wrapped object is checked by its own type.
		return objet != null ? objet.getTypeVar() : super.getTypeVar();
	}
}
