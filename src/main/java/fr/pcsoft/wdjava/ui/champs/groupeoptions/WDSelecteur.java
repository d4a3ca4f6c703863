package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.widget.RadioGroup;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.util.ArrayList;
import java.util.List;

/**
 * Sélecteur : un groupe d'options (WDBoutonRadio) dont une seule est cochée. Sa valeur est le
 * numéro (à partir de 1) de l'option cochée ; un choix de l'utilisateur exécute modification, une
 * affectation par le programme non.
 */
public class WDSelecteur extends WDChamp
{
	private final List<WDBoutonRadio> options = new ArrayList<>();
	private int valeur;
	private boolean ecouteModification, parProgramme;

	public WDSelecteur()
	{
		RadioGroup groupe = new RadioGroup(getContexte());
		groupe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup g, int id)
			{
				// check and clearCheck in cocher reach this listener. The flag keeps them from
				// changing valeur or running modification.
				if (parProgramme) {
					return;
				}
				// An id that matches no option, as in a cleared group, leaves valeur unchanged.
				for (int i = 0; i < options.size(); i++) {
					if (options.get(i).getVue().getId() == id) {
						valeur = i + 1;
					}
				}
				if (ecouteModification) {
					WDContexte.executer(WDSelecteur.this, new Runnable() {
						@Override
						public void run()
						{
							modification();
						}
					});
				}
			}
		});
		vue = groupe;
	}

	@Override
	public WDObjet getValeur()
	{
		return new WDEntier(valeur);
	}

	@Override
	public void setValeur(WDObjet v)
	{
		// The value is stored as given. Outside 1 to the option count, all options are unchecked
		// but getValeur still returns it. Before all options are added, positionnerOptions applies
		// it later.
		valeur = v.getInt();
		cocher();
	}

	private void cocher()
	{
		parProgramme = true;
		if (valeur >= 1 && valeur <= options.size()) {
			((RadioGroup) vue).check(options.get(valeur - 1).getVue().getId());
		}
		else {
			((RadioGroup) vue).clearCheck();
		}
		parProgramme = false;
	}

	/** Initialise l'option et l'ajoute au sélecteur. */
	public void ajouterOption(WDBoutonRadio option)
	{
		// Each option is initialised before its view joins the group.
		option.initialiserObjet();
		options.add(option);
		((RadioGroup) vue).addView(option.getVue());
	}

	/** Les options sont en place : la valeur du sélecteur coche la sienne. */
	public void positionnerOptions() { cocher(); }

	public void initialiserSousObjets() { }

	/** Code de modification par l'utilisateur. */
	public void modification() { }

	public void activerEcouteurModification() { ecouteModification = true; }

	public void setParamOptions(boolean a, int b, boolean c, boolean d, boolean e) { }
	public void setValeurRenvoyeeParProgrammation(boolean b) { }
	public void setCadreInterne(int a, int b, int c, int d, int e, int f) { }
	public void setParamAnimationChamp(int a, int b, int c) { }
	public void setImageCoche(String image, int a) { }
}
