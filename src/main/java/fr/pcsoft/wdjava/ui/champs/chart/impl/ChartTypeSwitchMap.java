/*
 * Fills a lookup table from chart type ordinals to small case numbers (1 to 6), so code can switch
 * on the number instead of on the enum itself.
 */
package fr.pcsoft.wdjava.ui.champs.chart.impl;

import fr.pcsoft.wdjava.ui.champs.chart.ChartType;

// Maps each chart type ordinal to its switch case index.
class ChartTypeSwitchMap {
    /**
     * The table is sized from the enum's current values, and any type not assigned below keeps the
     * default 0.
     */
    static final int[] caseIndexes = new int[ChartType.values().length];

    static {
        // Each assignment has its own try block, so if one constant is missing at run time, its
        // slot stays 0 and the remaining assignments still run.
        try {
            caseIndexes[ChartType.LINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            caseIndexes[ChartType.BAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            caseIndexes[ChartType.STACKED_BAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            caseIndexes[ChartType.PIE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            caseIndexes[ChartType.DONUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            caseIndexes[ChartType.AREA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

    }
}
