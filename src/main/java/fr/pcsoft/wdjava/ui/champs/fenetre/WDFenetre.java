package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.persistence.PersistenceStorage;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.color.ColorConverter;
import fr.pcsoft.wdjava.ui.champs.FocusableChamp;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Fenêtre. L'objet de la fenêtre vit à côté de son activité et sert à chaque ouverture. Ouvrir
 * (ouvrir) la crée et l'initialise aussitôt : creerChamps, initialiserObjet (réglages et champs
 * ajoutés), declarerGlobale(paramètres), init de chaque champ, init de la fenêtre ; puis démarre
 * son activité (classe imbriquée WDActiviteFenetre), qui affiche la vue de la fenêtre. Une erreur
 * dans le code d'ouverture s'affiche (dans la fenêtre, une fois son activité créée) et la fenêtre
 * reste ouverte. fermer ferme les deux.
 */
public abstract class WDFenetre extends UIElement implements GabaritProvider, NavigableWindow
{
	/**
	 * Open windows, most recent first. ouvrir pushes a window, and fermer removes it from anywhere
	 * in the stack.
	 */
	private static final ArrayDeque<WDFenetre> ouvertes = new ArrayDeque<>();

	private FrameLayout vue;
	private final List<WDChamp> champs = new ArrayList<>();
	private boolean ouverte;
	private Activity activite;
	private Class<?> classeActivite;
	private final List<Runnable> enAttente = new ArrayList<>();
	private String titre = "";

	/** La dernière fenêtre ouverte encore ouverte, ou null. */
	public static WDFenetre getFenetreEnCours()
	{
		return ouvertes.peek();
	}

	public WDFenetre getWDFenetreThis() { return this; }

	@Override
	public boolean isFenetre() { return true; }

	public String getNomFenetre() { return _getNom(); }

	@Override
	public WDFenetre getFenetreMere() { return this; }

	@Override
	public View getVue() { return vue; }

	public boolean isOuverte() { return ouverte; }

	public List<WDChamp> getChamps() { return champs; }

	protected void creerChamps() { }
	public void declarerGlobale(WDObjet[] parametres) { }
	/** Demande de mise à jour de l'affichage (ExécuteMAJIHM). */
	public void demandeMAJAffichage() { }

	public int getModeActionBar() { return 0; }
	public boolean isMaximisee() { return true; }
	public boolean isAvecBarreDeTitre() { return true; }
	public int getModeBarreSysteme() { return 0; }
	public boolean isAvecAscenseurAuto() { return false; }
	public boolean isThemeDark() { return false; }
	public boolean isAvecActionBarExt() { return false; }
	@Override
	public String getNomGabarit() { return ""; }
	/** Thème choisi pour l'activité de la fenêtre (ActivityThemer). */
	public void setIdThemeActivity(int id) { }

	public void ajouter(String nomChamp, WDChamp champ)
	{
		champs.add(champ);
		View v = champ.getVue();
		// A view that already has a parent cannot be added again, so it is detached first.
		if (v.getParent() instanceof ViewGroup) {
			((ViewGroup) v.getParent()).removeView(v);
		}
		vue.addView(v);
	}

	/** Menu coulissant : sa vue se place sur celle de la fenêtre. */
	public void ajouterSlidingMenu(WDChamp menu, int cote)
	{
		ajouter(menu._getNom(), menu);
	}

	public void ajouterVariableGlobale(String nomVariable, WDObjet valeur)
	{
	}

	public void setTitre(String t)
	{
		titre = t;
		// The title is stored so attacherActivite can apply it to an activity created later.
		if (activite != null) {
			activite.setTitle(t);
		}
		if (WDProjet.getInstance() != null) {
			WDProjet.getInstance().onChangementTitre(t);
		}
	}

	@Override
	public void setCouleurFond(int couleurBGR) { vue.setBackgroundColor(ColorConverter.toAndroidColor(couleurBGR)); }

	public void setImageFond(String image, int a, int b, int c)
	{
		Drawable d = WDChamp.chargerImage(image);
		if (d != null) {
			vue.setBackground(d);
		}
	}

	public void setCouleur(int couleurBGR) { }
	public void setPersistant(boolean b) { }
	public void setGFI(boolean b) { }
	public void setAnimationFenetre(int animation) { }

	/** Ouvre la fenêtre avec ces paramètres (null : aucun) ; si elle est ouverte, son activité passe devant. */
	public void ouvrir(WDObjet[] parametres)
	{
		if (!ouverte) {
			try {
				// The activity is the WDActiviteFenetre class nested in the concrete window.
				// Without one, the window opens with no activity.
				classeActivite = Class.forName(getClass().getName() + "$WDActiviteFenetre");
			}
			catch (ClassNotFoundException e) {
				classeActivite = null;
			}
			ouvertes.push(this);
			initialiserFenetre(parametres);
		}
		// An already open window skips initialisation and its activity is brought to the front. If
		// the opening code closed the window, no activity starts.
		if (ouverte && classeActivite != null) {
			Activity courante = ActivityHelper.getCurrentActivity();
			Intent intent = new Intent(WDAppManager.getContext(), classeActivite).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			if (courante == null) {
				// Starting an activity from the application context requires
				// FLAG_ACTIVITY_NEW_TASK.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				WDAppManager.getContext().startActivity(intent);
			}
			else {
				courante.startActivity(intent);
			}
		}
	}

	/** Création et code d'ouverture de la fenêtre, sans son activité (une fenêtre interne s'arrête là). */
	protected void initialiserFenetre(final WDObjet[] parametres)
	{
		// Each opening starts with no fields and a new root view.
		champs.clear();
		vue = new FrameLayout(WDAppManager.getContext());
		// This is set before the opening code so that fermer, whether from the catch below or from
		// that code, actually closes the window.
		ouverte = true;
		try {
			creerChamps();
			initialiserObjet();
		}
		catch (RuntimeException e) {
			fermer();
			// A failure while creating fields closes the window and passes the exception on.
			throw e;
		}
		WDContexte.executer(this, new Runnable() {
			@Override
			public void run()
			{
				declarerGlobale(parametres);
			}
		});
		// The loop runs over a copy because a field's init may add fields to champs.
		for (final WDChamp c : new ArrayList<>(champs)) {
			WDContexte.executer(c, new Runnable() {
				@Override
				public void run()
				{
					c.init();
				}
			});
		}
		WDContexte.executer(this, new Runnable() {
			@Override
			public void run()
			{
				init();
				// Stored values are restored after init, so they override what init set.
				PersistenceStorage.restoreValues(champs);
			}
		});
	}

	/** Vrai si la fenêtre est ouverte et que son activité n'affiche pas encore sa vue. */
	public boolean isEnAttenteActivite()
	{
		return ouverte && activite == null && classeActivite != null;
	}

	/** Exécute r quand l'activité de la fenêtre affiche sa vue (boîte de dialogue de l'ouverture). */
	public void apresAffichage(Runnable r)
	{
		enAttente.add(r);
	}

	/** Appelé par l'activité de la fenêtre à sa création : elle affiche la vue de la fenêtre. */
	public void attacherActivite(WDActivite a)
	{
		activite = a;
		// The view may still be inside the previous activity's content, and it must be detached
		// before setContentView.
		if (vue.getParent() instanceof ViewGroup) {
			((ViewGroup) vue.getParent()).removeView(vue);
		}
		a.setContentView(vue);
		a.setTitle(titre);
		// The callbacks are copied and cleared before running, so a callback registered while they
		// run waits for the next attachment.
		List<Runnable> r = new ArrayList<>(enAttente);
		enAttente.clear();
		for (Runnable x : r) {
			x.run();
		}
	}

	/** Appelé par l'activité à sa destruction ; si l'utilisateur l'a quittée, la fenêtre se ferme. */
	public void detacherActivite(WDActivite a)
	{
		// A newer activity may already be attached, as after recreation on a configuration change.
		// The older activity's destruction is then ignored.
		if (activite == a) {
			activite = null;
			// An activity that is not finishing is being recreated, so the window stays open.
			if (a.isFinishing()) {
				fermer();
			}
		}
	}

	/** Ferme la fenêtre et son activité. */
	public void fermer()
	{
		if (!ouverte) {
			return;
		}
		// Values are saved while the window still counts as open.
		PersistenceStorage.saveValues(champs);
		ouverte = false;
		ouvertes.remove(this);
		enAttente.clear();
		Activity a = activite;
		// The reference is cleared before finish, so the activity's later detacherActivite does
		// nothing.
		activite = null;
		if (a != null) {
			a.finish();
		}
		// Closing the last open window ends the project.
		if (ouvertes.isEmpty() && WDProjet.getInstance() != null) {
			WDProjet.getInstance().onFermetureProjet();
		}
	}

	/** Erreur si la fenêtre n'est pas ouverte (accès à une fenêtre par le projet). */
	public void verifierOuverte()
	{
		if (!ouverte) {
			WDErreurManager.raiseError("La fenêtre " + _getNom() + " n'est pas ouverte");
		}
	}

	public void erreurPassageParametreFenetre(int nRecus, int nAttendus)
	{
		WDErreurManager.raiseError("La fenêtre " + _getNom() + " attend " + nAttendus + " paramètre(s), " + nRecus + " reçu(s)");
	}

	/** La procédure locale de ce nom du langage (méthode "fWD_" + nom sans accents, initiale en minuscule), ou null. */
	public Method getProcedure(String nomProcedure)
	{
		String n = StringHelper.sansAccent(nomProcedure.trim());
		// "Calcul" becomes fWD_calcul. An empty name looks up fWD_.
		n = "fWD_" + (n.isEmpty() ? n : Character.toLowerCase(n.charAt(0)) + n.substring(1));
		// Only public methods are searched. With overloads, the first one returned by getMethods
		// wins.
		for (Method m : getClass().getMethods()) {
			if (m.getName().equals(n)) {
				return m;
			}
		}
		return null;
	}

	/** Entrée d'une procédure locale : MoiMême et MaFenêtre sont la fenêtre. */
	public void initExecProcLocale(String nomProcedure)
	{
		// Each call must be matched by one finExecProcLocale, which pops this window.
		WDContexte.empiler(this);
	}

	public void finExecProcLocale()
	{
		WDContexte.depiler();
	}

	@Override
	public FocusableChamp getChampNavigableSuivant() { return champNavigable(1); }

	@Override
	public FocusableChamp getChampNavigablePrecedent() { return champNavigable(-1); }

	/** Le champ navigable qui suit (sens 1) ou précède (sens -1) le champ qui a le focus, dans l'ordre de saisie. */
	private FocusableChamp champNavigable(int sens)
	{
		List<WDChamp> ordre = new ArrayList<>();
		WDChamp focus = null;
		for (WDChamp c : champs) {
			if (c.isNavigable()) {
				ordre.add(c);
			}
			// The focused field is searched among all fields, navigable or not.
			if (c.getVue().hasFocus()) {
				focus = c;
			}
		}
		// Fields are sorted by tab number. The sort is stable, so equal numbers keep their order
		// in champs.
		ordre.sort((a, b) -> Integer.compare(a.getNumTab(), b.getNumTab()));
		if (ordre.isEmpty()) {
			return null;
		}
		int i = ordre.indexOf(focus);
		// The order wraps at both ends. With no navigable field focused, forward gives the first
		// and backward the last. With 3 fields and focus on the third, forward gives the first.
		return ordre.get(Math.floorMod(i < 0 ? (sens > 0 ? -1 : 0) + sens : i + sens, ordre.size()));
	}
}
