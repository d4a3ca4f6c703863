package fr.pcsoft.wdjava.ui.svg;

/**
 * valeur de peinture : couleur, référence ou absence de peinture
 */
interface SvgPaint {
    /**
     * aucune peinture
     */
    SvgPaint NONE = new SvgPaint() {
        // NONE is a single shared instance, so compare it by identity; its release does nothing.
        @Override
        public void release() {
        }
    };

    /**
     * la couleur de valeur 0 (noir)
     */
    IntegerValue ZERO = new IntegerValue(0);

    void release();
}
