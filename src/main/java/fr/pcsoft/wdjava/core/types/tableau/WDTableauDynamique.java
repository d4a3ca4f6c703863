package fr.pcsoft.wdjava.core.types.tableau;

/** Tableau déclaré sans taille, alloué ensuite par allouerTableau. */
public class WDTableauDynamique extends WDTableauSimple
{
}
