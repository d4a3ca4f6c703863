package fr.pcsoft.wdjava.ui;

import android.graphics.Color;
import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Élément d'interface : une fenêtre ou un champ. Il porte son nom, sa vue Android et les
 * réglages communs que le code généré fait à l'initialisation ; ceux qui n'ont pas d'équivalent
 * Android sont sans effet.
 */
public abstract class UIElement extends WDObjet
{
	private String nom = "";

	public String _getNom() { return nom; }
	public void setNom(String nomElement) { nom = nomElement; }
	public boolean isFenetre() { return false; }
	/** La fenêtre de l'élément (elle-même pour une fenêtre). */
	public abstract WDFenetre getFenetreMere();
	/** La vue Android de l'élément. */
	public abstract View getVue();

	/** Code d'initialisation généré (réglages puis activerEcoute). */
	public void initialiserObjet() { }
	public void terminerInitialisation() { }
	/** Branche les écouteurs d'événements dont l'élément a du code. */
	public void activerEcoute() { }
	/** Code d'initialisation de l'élément, exécuté à l'ouverture de sa fenêtre. */
	public void init() { }

	public void setQuid(long quid) { }
	public void setChecksum(String checksum) { }
	public void setType(int type) { }
	public void setNote(String note) { }
	public void setMenuContextuelSysteme() { }
	public void setPositionInitiale(int x, int y) { }
	public void setTailleInitiale(int largeur, int hauteur) { }
	public void setTailleMin(int largeur, int hauteur) { }
	public void setTailleMax(int largeur, int hauteur) { }

	public void setVisibleInitial(boolean visible) { setVisible(visible); }

	@Override
	public void setVisible(boolean visible) { getVue().setVisibility(visible ? View.VISIBLE : View.GONE); }

	public boolean isVisible() { return getVue().getVisibility() == View.VISIBLE; }

	@Override
	public void setCouleurFond(int couleurBGR) { getVue().setBackgroundColor(couleur(couleurBGR)); }

	/** Couleur Android d'une couleur du langage (rouge + vert·256 + bleu·65536 ; -1 : aucune). */
	public static int couleur(int couleurBGR)
	{
		return couleurBGR == -1 ? Color.TRANSPARENT : Color.rgb(couleurBGR & 0xFF, (couleurBGR >> 8) & 0xFF, (couleurBGR >> 16) & 0xFF);
	}

	/** Dimension de conception (en dp) convertie en pixels. */
	public static int dp(int valeur)
	{
		return Math.round(valeur * fr.pcsoft.wdjava.core.application.WDAppManager.getResources().getDisplayMetrics().density);
	}

	@Override
	public String getNomType() { return nom.isEmpty() ? super.getNomType() : nom; }
}
