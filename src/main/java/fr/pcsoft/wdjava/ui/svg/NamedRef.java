/*
 * Holds a paint referred to by name, with an optional fallback paint. release drops the name, then
 * releases and clears the fallback, so both getters return null afterwards.
 */
package fr.pcsoft.wdjava.ui.svg;

final class NamedRef implements SvgPaint {
    private String name;
    private SvgPaint fallback;

    public NamedRef(String name, SvgPaint fallback) {
        this.name = name;
        this.fallback = fallback;
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgPaint
    public void release() {
        this.name = null;
        if (this.fallback != null) {
            this.fallback.release();
            this.fallback = null;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final SvgPaint getFallback() {
        return this.fallback;
    }
}
