package fr.pcsoft.wdjava.ui.svg;

/**
 * unités des grandeurs
 */
enum LengthUnit {
    px, pc, pt, mm, cm, in, percent;

    /**
     * @param name le nom de l'unité (deux lettres)
     * @return l'unité ou null si le nom n'est pas celui d'une unité
     */
    static LengthUnit getUnitFromName(String name) {
        // Matching uses the exact constant name, so only "percent", not "%", yields percent.
        for (LengthUnit unit : values()) {
            if (unit.name().equals(name)) {
                return unit;
            }
        }
        return null;
    }
}
