package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.IWDCollection;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.tableau.TableauRow;

/** POUR TOUT élément d'un tableau ou d'une collection. */
public class WDParcoursFactory
{
	public static WDObjet creerVariableParcours(WDObjet collection)
	{
		// The collection is not read here. The variable is bound to each element during the
		// traversal.
		return new WDVariableParcours();
	}

	/** debut, fin et pas sont facultatifs (null) ; le mode n'est pas utilisé. */
	public static IWDParcours pourTout(WDObjet collection, WDObjet variable, WDObjet debut, WDObjet fin, WDObjet pas, int mode)
	{
		// Arrays are tested first and use their own traversal, so debut, fin and pas do not apply
		// to them.
		TableauRow tableau = collection.checkType(TableauRow.class);
		if (tableau != null) {
			return tableau.creerParcours(variable);
		}
		IWDCollection c = collection.checkType(IWDCollection.class);
		if (c == null) {
			// raiseError throws, so c is not null below.
			WDErreurManager.raiseError(collection.getNomType() + " ne peut pas être parcouru");
		}
		return c.createParcours(variable, debut, fin, pas, false, false);
	}
}
