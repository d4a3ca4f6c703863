/*
 * Gives generated structures their language behaviour on top of two hooks that the generated
 * subclass overrides: member lookup by normalized name, and member description by index.
 * getListeMembres builds the ordered member list from the index hook. Assignment and string
 * conversion walk that list position by position.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDConstantes;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

/**
 * Structure du langage. La classe générée décrit ses membres par getMembreByName (nom en
 * minuscules sans accents) et getMembreByIndex (0, 1, …). getValeur() rend la structure même ;
 * setValeur copie les membres d'une autre structure.
 */
public class WDStructure extends WDVecteurDLL
{
	protected WDObjet getMembreByName(String nomEnMinuscules)
	{
		return null;
	}

	protected boolean getMembreByIndex(int indice, WDClasse.Membre membre)
	{
		return false;
	}

	/** Les membres de la structure, dans l'ordre de déclaration. */
	public List<WDClasse.Membre> getListeMembres()
	{
		List<WDClasse.Membre> membres = new ArrayList<>();
		WDClasse.Membre m = new WDClasse.Membre();
		// Stops at the first index the hook rejects, so members must be numbered from 0 without
		// gaps. A fresh Membre is made after each hit so that the list entries don't share one
		// object.
		while (getMembreByIndex(membres.size(), m)) {
			membres.add(m);
			m = new WDClasse.Membre();
		}
		return membres;
	}

	@Override
	public WDObjet get(String nom)
	{
		// The name is normalized first, so "Prénom" and " prenom " find the same member.
		WDObjet membre = getMembreByName(StringHelper.normalize(nom));
		if (membre == null) {
			WDErreurManager.raiseError("Membre " + nom + " inconnu dans " + getNomType());
		}
		return membre;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet source = valeur.getValeur();
		if (source == this) {
			return;
		}
		// Only a structure of exactly the same generated class can be copied, which keeps both
		// member lists the same length and order for the index-wise copy below.
		if (source == null || source.getClass() != getClass()) {
			WDErreurManager.raiseError("Affectation impossible de " + valeur.getNomType() + " dans " + getNomType());
		}
		List<WDClasse.Membre> cible = getListeMembres(), origine = ((WDStructure) source).getListeMembres();
		for (int i = 0; i < cible.size(); i++) {
			cible.get(i).m_refMembre.setValeur(origine.get(i).m_refMembre);
		}
	}

	@Override
	public int getTypeVar()
	{
		return WDConstantes.TYPE_STRUCTURE;
	}

	@Override
	public void chaineVersMembre(String[] valeurs)
	{
		List<WDClasse.Membre> membres = getListeMembres();
		for (int i = 0; i < membres.size() && i < valeurs.length; i++) {
			membres.get(i).m_refMembre.setValeur(valeurs[i]);
		}
	}

	@Override
	public String membresVersChaine(String separateur)
	{
		StringJoiner sj = new StringJoiner(separateur);
		for (WDClasse.Membre m : getListeMembres()) {
			sj.add(m.m_refMembre.getString());
		}
		return sj.toString();
	}
}
