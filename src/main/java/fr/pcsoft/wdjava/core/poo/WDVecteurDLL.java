package fr.pcsoft.wdjava.core.poo;

/** Suite de membres qui s'écrit et se lit en une ligne de texte (ChaîneVersTableau, TableauVersChaîne). */
public abstract class WDVecteurDLL extends WDInstance
{
	/** Affecte les membres, dans l'ordre, depuis les valeurs données. */
	public abstract void chaineVersMembre(String[] valeurs);

	/** Les membres, dans l'ordre, séparés par separateur. */
	public abstract String membresVersChaine(String separateur);
}
