package fr.pcsoft.wdjava.ui.champs.combo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.Police;
import fr.pcsoft.wdjava.ui.color.ColorConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Combo : liste déroulante (ComboSpinner) dont les éléments sont les lignes de son contenu
 * ("\r\n" entre deux). Sa valeur est l'indice (à partir de 1) de l'élément sélectionné ; un
 * choix de l'utilisateur exécute selectionLigne, une sélection par le programme non.
 */
public class WDCombo extends WDChamp
{
	final ComboSpinner spinner;
	Cadre cadre;
	private final List<String> elements = new ArrayList<>();
	private final BaseAdapter adaptateur = new Adaptateur();
	private int couleurTexte = Color.BLACK, couleurFond = Color.TRANSPARENT, hauteur = 40;
	private int couleurTexteSelection = Color.BLACK, couleurFondSelection = Color.TRANSPARENT;
	/**
	 * policeSelection is the same Police object as police until setStyleSelection replaces it.
	 */
	private Police police = Police.creerPolice("", 0, 0), policeSelection = police;
	// Position que le programme a sélectionnée ou que le code de sélection a déjà vue.
	private int connue = -1;
	private boolean ecouteSelection;

	public WDCombo()
	{
		vue = spinner = new ComboSpinner(this, getContexte());
		spinner.setAdapter(adaptateur);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id)
			{
				// setSelection also reaches this listener. Setting connue before it makes that
				// call match here, so only the user's choices run selectionLigne.
				if (position != connue) {
					connue = position;
					// Before activerEcouteurSelection, a choice only updates connue.
					if (ecouteSelection) {
						WDContexte.executer(WDCombo.this, new Runnable() {
							@Override
							public void run()
							{
								selectionLigne();
							}
						});
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) { }
		});
	}

	@Override
	public WDObjet getValeur()
	{
		// With no selection the spinner reports -1, which reads as 0.
		return new WDEntier(spinner.getSelectedItemPosition() + 1);
	}

	@Override
	public void setValeur(WDObjet v)
	{
		int n = v.getInt();
		// Out-of-range values are ignored and the selection stays as it is.
		if (n >= 1 && n <= elements.size()) {
			connue = n - 1;
			spinner.setSelection(n - 1);
		}
	}

	public void setContenuInitial(String contenu)
	{
		elements.clear();
		// Limit -1 keeps trailing empty lines: "a\r\nb\r\n" gives three elements, the last one
		// empty. An empty content gives one empty element.
		elements.addAll(Arrays.asList(contenu.split("\r\n", -1)));
		adaptateur.notifyDataSetChanged();
		// The selection returns to the first element without running selectionLigne.
		connue = 0;
		spinner.setSelection(0);
	}

	public void setTriee(boolean triee) { }
	public void setRetourneValeurProgrammation(boolean b) { }

	/** Cadre de la liste : couleur de fond et image, à la place du fond du Spinner. */
	@Override
	public void setCadreInterne9Images(int couleur, String image, int[] modes, int[] marges, int a, int b)
	{
		cadre = new Cadre(ColorConverter.toAndroidColor(couleur), chargerImage(image));
		// The Spinner's own background is removed so it does not show under cadre. modes, marges,
		// a and b are not used.
		spinner.setBackground(null);
	}

	/** Couleur du texte, couleur de fond, police et hauteur des éléments. */
	public void setStyleElement(int texte, int fond, Police pol, int h)
	{
		couleurTexte = ColorConverter.toAndroidColor(texte);
		couleurFond = ColorConverter.toAndroidColor(fond);
		police = pol;
		hauteur = h;
	}

	/** Couleur du texte, couleur de fond et police de l'élément sélectionné dans la liste déroulée. */
	public void setStyleSelection(int texte, int fond, Police pol)
	{
		couleurTexteSelection = ColorConverter.toAndroidColor(texte);
		couleurFondSelection = ColorConverter.toAndroidColor(fond);
		policeSelection = pol;
	}

	public void activerEcouteurSelection() { ecouteSelection = true; }

	/** Code de sélection d'un élément par l'utilisateur. */
	public void selectionLigne() { }

	private class Adaptateur extends BaseAdapter
	{
		@Override
		public int getCount() { return elements.size(); }

		@Override
		public Object getItem(int position) { return elements.get(position); }

		@Override
		public long getItemId(int position) { return position; }

		@Override
		public View getView(int position, View v, ViewGroup parent)
		{
			// The closed field shows no check mark. Only the drop-down rows carry radio marks.
			ComboItemView c = vueElement(position, v, parent, false);
			c.setCheckMarkDrawable(null);
			return c;
		}

		@Override
		public View getDropDownView(int position, View v, ViewGroup parent)
		{
			// In the drop-down list, the row of the current selection takes the selection styles.
			ComboItemView c = vueElement(position, v, parent, position == spinner.getSelectedItemPosition());
			c.setCheckMarkDrawable(android.R.drawable.btn_radio);
			return c;
		}

		private ComboItemView vueElement(int position, View v, ViewGroup parent, boolean choisi)
		{
			// A recycled view is reused only when it is a ComboItemView. Otherwise a new one is
			// built.
			ComboItemView c = v instanceof ComboItemView ? (ComboItemView) v : new ComboItemView(WDCombo.this, parent.getContext());
			c.setPosition(position);
			c.bind(elements.get(position), choisi ? couleurTexteSelection : couleurTexte, choisi ? couleurFondSelection : couleurFond,
				choisi ? policeSelection : police, dp(hauteur));
			return c;
		}
	}
}
