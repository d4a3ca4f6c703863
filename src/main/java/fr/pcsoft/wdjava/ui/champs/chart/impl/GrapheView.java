package fr.pcsoft.wdjava.ui.champs.chart.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import fr.pcsoft.wdjava.ui.champs.chart.ChartType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Dessin d'un graphe : les valeurs de chaque série par catégorie, avec leurs couleurs, les
 * étiquettes des catégories et la légende. dessiner() refait le dessin à partir des données.
 */
public class GrapheView extends View
{
	/** Secteur d'un graphe en secteurs : étiquette et couleur de sa catégorie, angle en degrés. */
	public static final class Secteur
	{
		public final String etiquette;
		public final int couleur;
		public final float angle;

		Secteur(String etiquette, int couleur, float angle)
		{
			this.etiquette = etiquette;
			this.couleur = couleur;
			this.angle = angle;
		}
	}

	private ChartType type = ChartType.PIE;
	/**
	 * Series, then categories, are kept in ascending key order. The pie uses the series with the
	 * lowest key.
	 */
	private final TreeMap<Integer, TreeMap<Integer, Double>> series = new TreeMap<>();
	private final HashMap<Integer, Integer> couleurs = new HashMap<>();
	private final HashMap<Integer, String> etiquettes = new HashMap<>();
	private final List<Secteur> secteurs = new ArrayList<>();
	private final Rect legende = new Rect();
	private final Paint pinceau = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int couleurLegende = Color.BLACK;

	public GrapheView(Context context)
	{
		super(context);
	}

	public void setType(ChartType t) { type = t; }

	/** Zone de la légende, en pixels ; le graphe occupe la place à sa droite. */
	public void setLegende(Rect zone) { legende.set(zone); }

	public void setCouleurLegende(int couleurTexte) { couleurLegende = couleurTexte; }

	/** Couleur n ; dans un graphe en secteurs, celle du secteur de la catégorie n. */
	public void setCouleur(int n, int couleur) { couleurs.put(n, couleur); }

	public void setEtiquette(int categorie, String etiquette) { etiquettes.put(categorie, etiquette); }

	/** Valeur de la série à la catégorie (remplace la précédente). */
	public void ajouterDonnee(int serie, int categorie, double valeur)
	{
		TreeMap<Integer, Double> s = series.get(serie);
		if (s == null) {
			series.put(serie, s = new TreeMap<>());
		}
		s.put(categorie, valeur);
	}

	public List<Secteur> getSecteurs() { return secteurs; }

	public void dessiner()
	{
		secteurs.clear();
		// Only the type mapped to case 4 builds sectors. For every other type the list stays empty
		// and onDraw paints no pie and no legend.
		switch (ChartTypeSwitchMap.caseIndexes[type.ordinal()]) {
			case 4:
				// Secteurs : la première série, une part par catégorie.
				TreeMap<Integer, Double> s = series.isEmpty() ? new TreeMap<Integer, Double>() : series.firstEntry().getValue();
				double total = 0;
				for (double v : s.values()) {
					// Negative values count as zero, so they neither shrink the total nor take a
					// share.
					total += Math.max(0, v);
				}
				for (Map.Entry<Integer, Double> e : s.entrySet()) {
					// Only positive values get a sector, so total is above zero whenever it is
					// divided by. Values 1 and 3 give 90 and 270 degrees.
					if (e.getValue() > 0) {
						Integer c = couleurs.get(e.getKey());
						String t = etiquettes.get(e.getKey());
						// A category with no label or colour gets no text and gray.
						secteurs.add(new Secteur(t != null ? t : "", c != null ? c : Color.GRAY, (float) (360 * e.getValue() / total)));
					}
				}
				break;
		}
		// A redraw is requested only here, so the data setters alone do not repaint.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// The pie is a square of side d, centred in the space to the right of the legend. With
		// width 500, legend right 100 and height 300, d is 300 and the square is placed at x 150,
		// y 0.
		float gauche = legende.right, d = Math.min(getWidth() - gauche, getHeight());
		if (d > 0) {
			RectF ovale = new RectF(0, 0, d, d);
			ovale.offset(gauche + (getWidth() - gauche - d) / 2, (getHeight() - d) / 2);
			// Sectors start at the top (-90 degrees) and follow in category order.
			float debut = -90;
			for (Secteur s : secteurs) {
				pinceau.setColor(s.couleur);
				canvas.drawArc(ovale, debut, s.angle, true, pinceau);
				debut += s.angle;
			}
		}
		if (!legende.isEmpty() && !secteurs.isEmpty()) {
			// Legend rows share its height evenly: 120 pixels for 4 sectors gives rows of 30 and a
			// text size of 24.
			float ligne = legende.height() / (float) secteurs.size();
			pinceau.setTextSize(ligne * 0.8f);
			for (int i = 0; i < secteurs.size(); i++) {
				float y = legende.top + i * ligne;
				pinceau.setColor(secteurs.get(i).couleur);
				canvas.drawRect(legende.left, y + ligne * 0.15f, legende.left + ligne * 0.7f, y + ligne * 0.85f, pinceau);
				pinceau.setColor(couleurLegende);
				canvas.drawText(secteurs.get(i).etiquette, legende.left + ligne, y + ligne * 0.8f, pinceau);
			}
		}
	}
}
