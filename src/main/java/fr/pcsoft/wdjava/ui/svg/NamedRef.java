package fr.pcsoft.wdjava.ui.svg;

final class NamedRef implements Paint2 {
    private String name;
    private Paint2 target;

    public NamedRef(String name, Paint2 target) {
        this.name = name;
        this.target = target;
    }

    @Override // fr.pcsoft.wdjava.ui.svg.Paint2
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

    public final Paint2 getTarget() {
        return this.target;
    }
}
