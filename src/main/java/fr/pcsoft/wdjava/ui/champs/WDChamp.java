package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.ressources.ResourceHelper;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.file.FileHelper;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.color.ColorConverter;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.io.File;

/**
 * Base des champs. Le constructeur de chaque classe de champ crée sa vue Android (vue) avec le
 * contexte de l'application ; la fenêtre l'ajoute à sa propre vue à la position et à la taille
 * données. Les réglages sont appliqués à la vue quand Android a le même réglage. La valeur d'un
 * champ passe par getValeur()/setValeur(WDObjet) ; ses événements s'exécutent par WDContexte.executer.
 */
public abstract class WDChamp extends UIElement implements FocusableChamp, ControlElement
{
	protected View vue;
	private WDFenetre fenetre;
	/**
	 * Width and height stay WRAP_CONTENT until setTailleInitiale. They are then stored already in
	 * pixels, while x and y stay in dp and are converted in placer.
	 */
	private int x, y, largeur = FrameLayout.LayoutParams.WRAP_CONTENT, hauteur = FrameLayout.LayoutParams.WRAP_CONTENT;
	private boolean navigable;
	private int numTab;
	protected boolean persistant;
	protected String masqueSaisie = "";
	protected int typeSaisie;

	protected static Context getContexte()
	{
		return WDAppManager.getContext();
	}

	@Override
	public View getVue() { return vue; }

	@Override
	public WDFenetre getFenetreMere() { return fenetre; }

	public void setFenetre(WDFenetre f) { fenetre = f; }

	/** Champ d'une fenêtre interne (WDFenetreInterne, qui est une WDFenetre). */
	public void setFenetreInterne(WDFenetre fenetreInterne) { fenetre = fenetreInterne; }

	public static Police creerPolice(String nom, double taille, int style)
	{
		return Police.creerPolice(nom, taille, style);
	}

	/** Vue qui affiche le texte de la valeur (null si le champ n'a pas de texte). */
	protected TextView getVueTexte() { return vue instanceof TextView ? (TextView) vue : null; }

	/** Vue qui affiche le libellé du champ. */
	protected TextView getVueLibelle() { return getVueTexte(); }

	@Override
	public void setPositionInitiale(int px, int py)
	{
		x = px;
		y = py;
		// vue must already exist, so the subclass constructor creates it before any initial
		// setting.
		placer();
	}

	@Override
	public void setTailleInitiale(int l, int h)
	{
		// Converted once here: at density 2, setTailleInitiale(100, 40) stores 200 x 80 px. placer
		// must not convert them again.
		largeur = dp(l);
		hauteur = dp(h);
		placer();
	}

	private void placer()
	{
		// New parameters each time, so only the size and margins set here remain on the view.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(largeur, hauteur);
		lp.leftMargin = dp(x);
		lp.topMargin = dp(y);
		vue.setLayoutParams(lp);
	}

	public void setLibelle(String libelle)
	{
		// A field without a text view ignores its label.
		TextView t = getVueLibelle();
		if (t != null) {
			t.setText(libelle);
		}
	}

	public void setValeurInitiale(String valeur) { setValeur(valeur); }

	public void setEtatInitial(int etat) { }
	public void setPlan(int plan) { }
	public void setAltitude(int altitude) { }
	public void setAncrageInitial(int ancrage, int a, int b, int c, int d) { }
	public void setPresenceLibelle(boolean presence) { }
	public void setCadreExterieur(int a, int b, int c, int d, int e, int f) { }
	public void setCadreInterne9Images(int couleur, String image, int[] modes, int[] marges, int a, int b) { }
	public void setLettreAppel(int lettre) { }
	public void setModeAscenseur(int horizontal, int vertical) { }
	public void setTransparence(int transparence) { }
	public void setSymetrie(int symetrie) { }
	public void setRectLibelle(int px, int py, int l, int h) { }
	public void setRectCompPrincipal(int px, int py, int l, int h) { }
	public void setPersistant(boolean b) { persistant = b; }
	public boolean isPersistant() { return persistant; }
	public void setTypeSaisie(int type) { typeSaisie = type; }
	public void setMasqueSaisie(WDChaineU masque) { masqueSaisie = masque.getString(); }

	public void setNavigable(boolean b)
	{
		navigable = b;
		// Focusability follows at once. isNavigable also needs the field visible and enabled.
		vue.setFocusable(b);
	}

	public boolean isNavigable() { return navigable && isVisible() && vue.isEnabled(); }

	public void setNumTab(int n) { numTab = n; }

	public int getNumTab() { return numTab; }

	@Override
	public void prendreFocus() { vue.requestFocus(); }

	/** Cadrage horizontal du texte : 0 gauche, 1 centre, 2 droite. */
	public void setCadrageHorizontal(int cadrage)
	{
		TextView t = getVueTexte();
		if (t != null) {
			// Any value other than 1 or 2 aligns to START, which follows the layout direction.
			int h = cadrage == 1 ? Gravity.CENTER_HORIZONTAL : cadrage == 2 ? Gravity.END : Gravity.START;
			// The vertical bits are kept and only the horizontal ones are replaced.
			t.setGravity((t.getGravity() & Gravity.VERTICAL_GRAVITY_MASK) | h);
		}
	}

	/** Cadrage vertical du texte : 0 haut, 1 centre, 2 bas. */
	public void setCadrageVertical(int cadrage)
	{
		TextView t = getVueTexte();
		if (t != null) {
			int v = cadrage == 1 ? Gravity.CENTER_VERTICAL : cadrage == 2 ? Gravity.BOTTOM : Gravity.TOP;
			// The horizontal bits are kept and only the vertical ones are replaced.
			t.setGravity((t.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) | v);
		}
	}

	public void setEllipse(int ellipse)
	{
		TextView t = getVueTexte();
		if (t != null) {
			// Any non-zero value ellipsizes at the end; 0 removes the ellipsis.
			t.setEllipsize(ellipse != 0 ? TextUtils.TruncateAt.END : null);
		}
	}

	/** Couleur et police du libellé. */
	public void setStyleLibelle(int couleur, Police police, int option)
	{
		styler(getVueLibelle(), couleur, police);
	}

	protected static void styler(TextView t, int couleur, Police police)
	{
		if (t != null) {
			// -1 keeps the current text colour, and a null font keeps the current font.
			if (couleur != -1) {
				t.setTextColor(ColorConverter.toAndroidColor(couleur));
			}
			if (police != null) {
				police.applyTo(t);
			}
		}
	}

	/** Branche le clic de la vue sur clicSurBoutonGauche. */
	public void activerEcouteurClic()
	{
		// Replaces any click listener set earlier on the view.
		vue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				executerClic();
			}
		});
	}

	/** Exécute le code de clic du champ comme un clic de l'utilisateur. */
	public void executerClic()
	{
		// A click from code takes the same WDContexte.executer path as a tap, with this field as
		// the context.
		WDContexte.executer(this, new Runnable() {
			@Override
			public void run()
			{
				clicSurBoutonGauche();
			}
		});
	}

	/** Code du clic. */
	public void clicSurBoutonGauche() { }

	/**
	 * Image d'un chemin du langage : le fichier associé du projet qui porte ce nom (casse libre,
	 * suffixe "?..." compris), sinon le fichier de ce chemin, sinon le fichier de ce nom dans le
	 * répertoire de l'application. null si aucun (ou chemin vide).
	 */
	public static Drawable chargerImage(String chemin)
	{
		if (StringHelper.isEmpty(chemin)) {
			return null;
		}
		// A project file with the name wins over a file on disk with the same path.
		int id = ResourceHelper.lookupResourceId(chemin);
		if (id > 0) {
			return WDAppManager.getResources().getDrawable(id, null);
		}
		File f = FileHelper.getFile(chemin);
		// Only regular files are loaded. A relative path is looked up in the application files
		// directory; a missing file or a directory gives null.
		return f.isFile() ? Drawable.createFromPath(f.getPath()) : null;
	}
}
