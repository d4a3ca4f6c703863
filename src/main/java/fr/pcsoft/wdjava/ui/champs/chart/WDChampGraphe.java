package fr.pcsoft.wdjava.ui.champs.chart;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.chart.impl.GrapheView;
import fr.pcsoft.wdjava.ui.champs.Police;
import fr.pcsoft.wdjava.ui.color.ColorConverter;

/**
 * Champ graphe : les fonctions gr* (WDAPIGraphe) lui donnent ses données, couleurs et étiquettes,
 * sa vue (GrapheView) les dessine avec la légende dans la zone donnée. Sa valeur initiale est son
 * image de fond.
 */
public class WDChampGraphe extends WDChamp
{
	public WDChampGraphe()
	{
		vue = new GrapheView(getContexte());
	}

	public GrapheView getGraphe() { return (GrapheView) vue; }

	@Override
	public void setValeurInitiale(String image)
	{
		Drawable d = chargerImage(image);
		// A missing image leaves the background as it was.
		if (d != null) {
			vue.setBackground(d);
		}
	}

	/**
	 * type must be 0 to 5, in ChartType order. Any other code throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setTypeGraphe(int type) { getGraphe().setType(ChartType.values()[type]); }

	/** Rectangle (position, largeur, hauteur) de conception. */
	protected Rect creerRect_GEN(int x, int y, int largeur, int hauteur)
	{
		// Width and height become right and bottom edges: (10, 20, 100, 50) gives left 10, top 20,
		// right 110, bottom 70.
		return new Rect(x, y, x + largeur, y + hauteur);
	}

	public void setParamLegende(boolean a, boolean b, boolean c, int d, Rect zone)
	{
		// Each edge goes through dp because GrapheView takes the legend zone in pixels. Only zone
		// is used.
		getGraphe().setLegende(new Rect(dp(zone.left), dp(zone.top), dp(zone.right), dp(zone.bottom)));
	}

	/** Police et couleurs de la légende : la couleur de son texte. */
	public void setStyleLegende(Police police, int couleurTexte, int b, int c)
	{
		// Only the text colour is applied. police, b and c are ignored.
		getGraphe().setCouleurLegende(ColorConverter.toAndroidColor(couleurTexte));
	}

	public void setPositionImage(int position) { }
	public void setParamTitre(String titre, int position, Rect zone) { }
	public void setParamAxeX(String titre, double min, double max, double pas, int a, int b, boolean c) { }
	public void setParamAxeY(String titre, double min, double max, double pas, int a, String b) { }
	public void setParamRendu(boolean a, boolean b, boolean c, boolean d, boolean e) { }
	public void setParamValeurs(String masque) { }
	public void setParamZoom(boolean a, boolean b) { }
	public void setParamAnimation(boolean b) { }
	public void setParamCourbe(int a, int b, boolean c) { }
	public void setParamSecteur(int a, int b, boolean c, String d, int e) { }
	public void setEtiquettesCategories() { }
	public void setStyleTitre(Police police, int couleur) { }
	public void setStyleGraphe(Police a, int b, Police c, int d, Police e, int f, int g, int h, int i) { }
}
