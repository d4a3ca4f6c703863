/*
 * A FrameLayout holding a label and a single-line EditText, each placed by its own rectangle
 * setter. The input type and the password flag together choose the keyboard. The keyboard Next
 * action moves focus through FocusNavigator, and losing focus runs sortieChamp.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.champs.InputField;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.Police;
import fr.pcsoft.wdjava.ui.focus.FocusNavigator;
import fr.pcsoft.wdjava.ui.mask.InputMaskFilter;

/**
 * Champ de saisie : un libellé et une zone d'édition placés dans la vue du champ. En saisie
 * texte (type 0) sa valeur est le texte ; en saisie numérique (type 1) c'est le nombre saisi
 * (0 si vide), affiché vide quand il vaut 0 si setMiseABlancSiZero(true).
 */
public class WDChampSaisieSimple extends WDChamp implements InputField
{
	private final TextView libelle;
	private final EditText saisie;
	private boolean motDePasse;
	private boolean blancSiZero;

	public WDChampSaisieSimple()
	{
		FrameLayout cadre = new FrameLayout(getContexte());
		libelle = new TextView(getContexte());
		saisie = new EditText(getContexte());
		saisie.setSingleLine(true);
		// The field is single line with Next as the keyboard action, so the listener below can
		// move to the next field.
		saisie.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		saisie.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int action, android.view.KeyEvent e)
			{
				// The navigator must know this field as its owner before focusNext. True is
				// returned only when the action is Next and focus moved; otherwise the editor
				// handles the action itself.
				FocusNavigator.getInstance().setOwner(WDChampSaisieSimple.this);
				return action == EditorInfo.IME_ACTION_NEXT && FocusNavigator.getInstance().focusNext();
			}
		});
		cadre.addView(libelle);
		cadre.addView(saisie, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		vue = cadre;
	}

	/**
	 * WDChamp code that asks getVueTexte for the text view gets the edit zone, not the label.
	 */
	@Override
	protected TextView getVueTexte() { return saisie; }

	@Override
	protected TextView getVueLibelle() { return libelle; }

	@Override
	public void prendreFocus() { saisie.requestFocus(); }

	private boolean isNumerique() { return typeSaisie == 1; }

	@Override
	public WDObjet getValeur()
	{
		String texte = saisie.getText().toString();
		// Plain and no-break spaces are removed before parsing, so "1 234" becomes "1234" and is
		// read as 1234.0.
		return isNumerique() ? new WDReel(NumberUtils.parseDouble(texte.replace(" ", "").replace("\u00a0", ""))) : new WDChaineU(texte);
	}

	@Override
	public void setValeur(WDObjet v)
	{
		String texte = v.getString();
		// Example: with a numeric type, setMiseABlancSiZero(true) and a value of 0, the edit shows
		// empty instead of the value's string.
		if (isNumerique() && blancSiZero && v.getDouble() == 0) {
			texte = "";
		}
		saisie.setText(texte);
	}

	@Override
	public void setTypeSaisie(int type)
	{
		super.setTypeSaisie(type);
		// The keyboard depends on both the type and the password flag, so each of their setters
		// reapplies it.
		appliquerTypeClavier();
	}

	public void setMotDePasse(boolean b)
	{
		motDePasse = b;
		appliquerTypeClavier();
	}

	private void appliquerTypeClavier()
	{
		// Numeric keyboards allow decimals and a sign; the password variation applies only to text
		// input.
		saisie.setInputType(isNumerique() ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED
				: InputType.TYPE_CLASS_TEXT | (motDePasse ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0));
	}

	@Override
	public void setRectLibelle(int x, int y, int l, int h) { placer(libelle, x, y, l, h); }

	@Override
	public void setRectCompPrincipal(int x, int y, int l, int h) { placer(saisie, x, y, l, h); }

	private static void placer(View v, int x, int y, int l, int h)
	{
		// Sizes and offsets are converted with dp, and the offsets become margins from the frame's
		// top-left corner.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp(l), dp(h));
		lp.leftMargin = dp(x);
		lp.topMargin = dp(y);
		v.setLayoutParams(lp);
	}

	/** Nombre maximal de caractères (0 : sans limite). */
	public void setTaille(int taille)
	{
		// A size of 0 or less installs an empty filter array, replacing any earlier filters on the
		// edit.
		saisie.setFilters(taille > 0 ? new InputFilter[] { new InputFilter.LengthFilter(taille) } : new InputFilter[0]);
	}

	public void setIndication(String indication) { saisie.setHint(indication); }
	public void setStyleSaisie(int couleur, Police police) { styler(saisie, couleur, police); }
	public void setSelectionEnAffichage(boolean b) { saisie.setSelectAllOnFocus(b); }
	public void setRetraitGauche(int retrait) { saisie.setPadding(dp(retrait), saisie.getPaddingTop(), saisie.getPaddingRight(), saisie.getPaddingBottom()); }
	public void setMiseABlancSiZero(boolean b) { blancSiZero = b; }
	@Override
	public void setMasqueSaisie(WDChaineU masque)
	{
		super.setMasqueSaisie(masque);
		// Runs after super.setMasqueSaisie, so install gets masqueSaisie as WDChamp holds it after
		// the change.
		InputMaskFilter.install(saisie, this, masqueSaisie);
	}

	@Override
	public String getTexteAffiche() { return saisie.getText().toString(); }

	public void setMasqueAffichage(WDChaineU masque) { }
	public void setEffacementAutomatique(boolean b) { }
	public void setFinSaisieAutomatique(boolean b) { }
	public void setClavierEnSaisie(boolean b) { }
	public void setParamBtnActionClavier(int action, String libelleAction) { }

	/** Branche la sortie du champ (perte du focus) sur sortieChamp. */
	public void activerEcouteurFocus()
	{
		saisie.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean aLeFocus)
			{
				// Only losing focus runs sortieChamp, through WDContexte.executer with this field.
				if (!aLeFocus) {
					WDContexte.executer(WDChampSaisieSimple.this, new Runnable() {
						@Override
						public void run()
						{
							sortieChamp();
						}
					});
				}
			}
		});
	}

	/** Code de sortie du champ. */
	public void sortieChamp() { }
}
