/*
 * Extracts a sort key by reading one EWDPropriete from the source object through getProp, as an
 * alternative to reading fields by reflection.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

class PropertyValueExtractor implements PropertyAccessor {

	final WDTableauSimple                       owner;
	final EWDPropriete                          property;

	PropertyValueExtractor( WDTableauSimple p_owner,EWDPropriete p_property) {
		owner = p_owner;
		property = p_property;
	}

	@Override
	public WDObjet extract( WDObjet p_source) {
		return p_source.getProp(property);
	}

}
