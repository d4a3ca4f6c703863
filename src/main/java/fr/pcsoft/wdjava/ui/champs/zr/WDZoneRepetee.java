package fr.pcsoft.wdjava.ui.champs.zr;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.color.ColorConverter;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Zone répétée : une liste de lignes. Chaque ligne a sa propre copie de chaque champ de la zone et
 * de l'en-tête de sa rupture (le champ généré est recréé et son initialisation rejouée) ; les
 * valeurs d'une ligne ajoutée vont aux attributs dans leur ordre d'ajout. Les champs de la zone
 * eux-mêmes (ceux du code généré) montrent la ligne courante : un clic dans une ligne la rend
 * courante et y recopie ses valeurs avant d'exécuter son code. L'en-tête de rupture s'affiche
 * avant chaque nouvelle valeur de l'attribut de rupture. La valeur de la zone est le numéro de la
 * ligne courante (-1 : aucune). Tirer la liste vers le bas depuis son haut exécute
 * raffraichissementPTR.
 */
public class WDZoneRepetee extends WDChamp
{
	private final LinearLayout liste;
	/**
	 * Keys are normalized names. Insertion order is the order in which copies are built and added
	 * in each line.
	 */
	private final LinkedHashMap<String, WDChamp> champs = new LinkedHashMap<>();
	private final List<WDAttributZR> attributs = new ArrayList<>();
	private final List<Ligne> lignes = new ArrayList<>();
	private WDRuptureZR rupture;
	private WDAttributZR attributRupture;
	/**
	 * 1-based line number, or -1 for none.
	 */
	private int courante = -1;
	/**
	 * Read by the Ligne constructor, so a later setParamAffichage only affects lines added
	 * afterwards.
	 */
	private int hauteurLigne = LinearLayout.LayoutParams.WRAP_CONTENT;
	private boolean ecouteSelection, pullToRefresh;

	public WDZoneRepetee()
	{
		liste = new LinearLayout(getContexte());
		liste.setOrientation(LinearLayout.VERTICAL);
		vue = new Defilement();
		((ScrollView) vue).addView(liste);
	}

	public WDZoneRepetee getWDZRThis() { return this; }

	@Override
	public WDObjet getValeur()
	{
		return new WDEntier(courante);
	}

	/** Rend courante la ligne de ce numéro (aucune s'il n'y en a pas), sans exécuter selectionLigne. */
	@Override
	public void setValeur(WDObjet v)
	{
		rendreCourante(v.getInt());
	}

	@Override
	public WDObjet get(int n) { return ligne(n); }

	@Override
	public WDObjet get(WDObjet n) { return ligne(n.getInt()); }

	private Ligne ligne(int n)
	{
		// Valid numbers run from 1 to the line count.
		if (n < 1 || n > lignes.size()) {
			WDErreurManager.raiseError("La ligne " + n + " de " + _getNom() + " n'existe pas");
		}
		return lignes.get(n - 1);
	}

	WDObjet getValeur(WDAttributZR attribut, int n)
	{
		return ligne(n).valeur(attribut);
	}

	public void initialiserSousObjets() { }

	public void ajouterAttributZR(WDAttributZR attribut)
	{
		// Order of addition fixes which attribute receives each value in ajouterLigne.
		attribut.zr = this;
		attributs.add(attribut);
	}

	public void ajouterChamp(String nom, WDChamp champ)
	{
		champs.put(StringHelper.normalize(nom), champ);
	}

	/** Les champs sans attribut gardent aussi leur valeur par ligne : chaque ligne a ses propres champs. */
	public void creerAttributAuto() { }

	public void declarerLiaisonRupture(WDRuptureZR haut, WDRuptureZR bas, String nomAttribut)
	{
		// bas is not kept. The last attribute whose normalized name matches wins; with no match
		// attributRupture keeps its previous value. Attributes must be added before this call, and
		// only lines created afterwards get a header.
		rupture = haut;
		for (WDAttributZR a : attributs) {
			if (StringHelper.normalize(a.nom).equals(StringHelper.normalize(nomAttribut))) {
				attributRupture = a;
			}
		}
	}

	/** Peut être appelé plusieurs fois (chaque attribut le rappelle). */
	public void activerEcouteurSelection() { ecouteSelection = true; }

	/** Code de sélection d'une ligne par l'utilisateur. */
	public void selectionLigne() { }

	/** Code du rafraîchissement demandé en tirant la liste vers le bas. */
	public WDObjet raffraichissementPTR() { return WDObjet.NULL; }

	public void setPullToRefresh(String message) { pullToRefresh = true; }

	/** Hauteur des lignes (le dernier paramètre). */
	public void setParamAffichage(int a, int colonnes, int largeur, int hauteur) { hauteurLigne = dp(hauteur); }

	public void setModeSelection(int mode) { }
	public void setSaisieEnCascade(boolean b) { }
	public void setEnregistrementSortieLigne(boolean b) { }
	public void setBtnEnrouleDeroule(boolean b) { }
	public void setScrollRapide(boolean b, String image) { }
	public void setDeplacementParDnd(int mode) { }
	public void setSwipe(int mode) { }
	public void setStyleSeparateurVerticaux(boolean b, int couleur) { }
	public void setStyleSeparateurHorizontaux(int epaisseur, int couleur) { }
	public void setDessinerLigneVide(boolean b) { }
	public void setCouleurCellule(int a, int b, int c, int d) { }

	/** Ajoute une ligne ; les valeurs vont aux attributs dans leur ordre. Rend le numéro de la ligne. */
	public int ajouterLigne(WDObjet[] valeurs)
	{
		Ligne l = new Ligne();
		lignes.add(l);
		liste.addView(l.vue);
		// Values beyond the attribute count are dropped. Attributes without a value keep their
		// default.
		for (int i = 0; i < valeurs.length && i < attributs.size(); i++) {
			l.affecter(attributs.get(i), valeurs[i]);
		}
		// Headers are recomputed over all lines, since a new value can change which header shows.
		afficher();
		return lignes.size();
	}

	public void supprimerLigne(int n)
	{
		liste.removeView(ligne(n).vue);
		lignes.remove(n - 1);
		// Removing the current line leaves none current, and a later current line moves up one.
		// Example: current 5, remove 2 gives current 4.
		courante = courante == n ? -1 : courante > n ? courante - 1 : courante;
		afficher();
	}

	public void supprimerTout()
	{
		lignes.clear();
		liste.removeAllViews();
		courante = -1;
	}

	/** Fait défiler la liste jusqu'à la ligne n. */
	public void positionner(int n)
	{
		final View v = ligne(n).vue;
		// Posted so that getTop is read after layout has placed the line.
		vue.post(() -> vue.scrollTo(0, v.getTop()));
	}

	/** Met l'affichage à jour : l'en-tête de rupture s'affiche avant chaque nouvelle valeur de l'attribut de rupture. */
	public void afficher()
	{
		String precedente = null;
		for (Ligne l : lignes) {
			String v = attributRupture != null ? l.valeur(attributRupture).getString() : null;
			l.entete.setVisibility(v != null && !v.equals(precedente) ? View.VISIBLE : View.GONE);
			precedente = v;
		}
	}

	private void rendreCourante(int n)
	{
		// An out-of-range number gives -1 and leaves the zone's fields untouched.
		courante = n >= 1 && n <= lignes.size() ? n : -1;
		if (courante > 0) {
			Ligne l = lignes.get(n - 1);
			for (WDChamp c : champs.values()) {
				// The generated field shows the value of this line's own copy of it.
				c.setValeur(l.copies.get(c).getValeur());
			}
		}
	}

	/** Nouvelle instance initialisée du champ généré (classe interne de l'objet englobant). */
	private static WDChamp copier(WDChamp modele, Object englobant)
	{
		try {
			// Takes the first declared constructor. An inner class's constructor takes the
			// enclosing instance as its parameter.
			Constructor<?> c = modele.getClass().getDeclaredConstructors()[0];
			c.setAccessible(true);
			WDChamp copie = (WDChamp) (c.getParameterCount() == 0 ? c.newInstance() : c.newInstance(englobant));
			// The copy's initialization is replayed, as the generated field's was.
			copie.initialiserObjet();
			return copie;
		}
		catch (ReflectiveOperationException e) {
			WDErreurManager.raiseError("Le champ " + modele._getNom() + " ne peut pas être répété : " + e);
			return null;
		}
	}

	private final class Ligne extends WDObjet
	{
		/**
		 * Keyed by identity of the generated field, which is the same object in champs and in
		 * attributes.
		 */
		final IdentityHashMap<WDChamp, WDChamp> copies = new IdentityHashMap<>();
		final HashMap<WDAttributZR, WDObjet> valeurs = new HashMap<>();
		final LinearLayout vue = new LinearLayout(getContexte());
		final FrameLayout entete = new FrameLayout(getContexte());
		final FrameLayout corps = new FrameLayout(getContexte());

		Ligne()
		{
			vue.setOrientation(LinearLayout.VERTICAL);
			// rupture is read here, so each line keeps the header layout set when it was created.
			if (rupture != null) {
				for (WDChamp m : rupture.champs.values()) {
					ajouter(entete, m, rupture);
				}
				entete.setBackgroundColor(ColorConverter.toAndroidColor(rupture.couleurFond));
				vue.addView(entete, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(rupture.hauteur)));
			}
			for (WDChamp m : champs.values()) {
				ajouter(corps, m, WDZoneRepetee.this);
			}
			vue.addView(corps, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, hauteurLigne));
			corps.setOnClickListener(v -> {
				// The index is looked up at click time, so the number stays right after earlier
				// lines are removed.
				rendreCourante(lignes.indexOf(this) + 1);
				if (ecouteSelection) {
					// selectionLigne runs only once activerEcouteurSelection has been called.
					WDContexte.executer(WDZoneRepetee.this, () -> selectionLigne());
				}
			});
		}

		/** Un clic sur un champ de la ligne la rend d'abord courante. */
		private void ajouter(FrameLayout parent, WDChamp modele, Object englobant)
		{
			WDChamp copie = copier(modele, englobant);
			copies.put(modele, copie);
			View v = copie.getVue();
			// Only views that already had a click listener are rewired. The new listener replaces
			// the old one, makes the line current, then runs the copy's click.
			if (v.hasOnClickListeners()) {
				v.setOnClickListener(x -> {
					rendreCourante(lignes.indexOf(this) + 1);
					copie.executerClic();
				});
			}
			parent.addView(v);
		}

		/** Le champ de la ligne qui porte ce nom (champ de la zone ou de sa rupture). */
		@Override
		public WDObjet get(String nom)
		{
			String k = StringHelper.normalize(nom);
			// A zone field takes precedence over a header field with the same name.
			WDChamp m = champs.containsKey(k) || rupture == null ? champs.get(k) : rupture.champs.get(k);
			if (m == null) {
				WDErreurManager.raiseError("La zone répétée " + _getNom() + " n'a pas de champ " + nom);
			}
			return copies.get(m);
		}

		WDObjet valeur(WDAttributZR a)
		{
			if (a.champ != null) {
				return copies.get(a.champ).getValeur();
			}
			WDObjet v = valeurs.get(a);
			// An attribute without a field reads as an empty string until it is given a value.
			return v != null ? v : new WDChaineU("");
		}

		void affecter(WDAttributZR a, WDObjet v)
		{
			if (a.champ != null) {
				copies.get(a.champ).setValeur(v);
			}
			else {
				// Stored as a string whatever the type of the value given.
				valeurs.put(a, new WDChaineU(v.getString()));
			}
		}
	}

	/** Défilement de la liste ; tirer vers le bas depuis le haut lance le rafraîchissement. */
	private final class Defilement extends ScrollView
	{
		private float depart = -1;

		Defilement()
		{
			super(getContexte());
		}

		@Override
		public boolean dispatchTouchEvent(MotionEvent e)
		{
			// Evaluated before DOWN resets depart and before super scrolls. A pull needs a start
			// at the top, the list still at the top on release, and more than 80 dp of downward
			// movement.
			boolean tire = e.getActionMasked() == MotionEvent.ACTION_UP && pullToRefresh && depart >= 0 && getScrollY() == 0 && e.getY() - depart > dp(80);
			if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
				depart = getScrollY() == 0 ? e.getY() : -1;
			}
			// The scroll view always gets the event; the refresh runs afterwards.
			boolean traite = super.dispatchTouchEvent(e);
			if (tire) {
				WDContexte.executer(WDZoneRepetee.this, () -> raffraichissementPTR());
			}
			return traite;
		}
	}
}
