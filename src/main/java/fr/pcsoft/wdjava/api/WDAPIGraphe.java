package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe;
import fr.pcsoft.wdjava.ui.color.ColorConverter;

/** Fonctions des graphes : données, couleurs et étiquettes d'un champ graphe, puis son dessin. */
public class WDAPIGraphe
{
	/** Masque des valeurs affichées ; le graphe n'affiche pas ses valeurs (setParamValeurs), le masque reste sans effet. */
	public static void grMasque(WDChampGraphe graphe, int axe, String masque)
	{
	}

	public static void grCouleurSerie(WDChampGraphe graphe, int serie, int couleur)
	{
		// The language color is converted to an Android color before it is stored.
		graphe.getGraphe().setCouleur(serie, ColorConverter.toAndroidColor(couleur));
	}

	public static void grEtiquetteCategorie(WDChampGraphe graphe, int categorie, String etiquette)
	{
		graphe.getGraphe().setEtiquette(categorie, etiquette);
	}

	public static void grAjouteDonnee(WDChampGraphe graphe, int serie, int categorie, WDObjet valeur)
	{
		// The value is stored as a double, so a currency loses its exact decimal form.
		graphe.getGraphe().ajouterDonnee(serie, categorie, valeur.getDouble());
	}

	public static void grDessine(WDChampGraphe graphe)
	{
		graphe.getGraphe().dessiner();
	}
}
