package fr.pcsoft.wdjava.ui.champs.chart;

/** Types de graphe, dans l'ordre de leur code (setTypeGraphe) : le code 0 est le graphe en secteurs. */
public enum ChartType
{
	/**
	 * The order is the code: setTypeGraphe indexes values(), so reordering changes every code.
	 */
	PIE, BAR, LINE, STACKED_BAR, DONUT, AREA
}
