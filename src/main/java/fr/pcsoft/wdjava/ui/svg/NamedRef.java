package fr.pcsoft.wdjava.ui.svg;

final class NamedRef implements SvgPaint {
    private String name;
    private SvgPaint target;

    public NamedRef(String name, SvgPaint target) {
        this.name = name;
        this.target = target;
    }

    @Override // fr.pcsoft.wdjava.ui.svg.SvgPaint
    public void release() {
        this.name = null;
        if (this.target != null) {
            this.target.release();
            this.target = null;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final SvgPaint getTarget() {
        return this.target;
    }
}
