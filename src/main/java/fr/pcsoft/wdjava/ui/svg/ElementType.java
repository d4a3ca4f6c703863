package fr.pcsoft.wdjava.ui.svg;

/**
 * éléments svg reconnus; un conteneur reçoit les éléments qu'il englobe
 */
enum ElementType {
    /**
     * The flag says whether the element may hold child elements; text, tspan and stop count as
     * containers.
     */
    svg(true), group(true), symbol(true), defs(true), use(true), path(false), rect(false), circle(false),
    ellipse(false), line(false), polyline(false), polygon(false), text(true), tspan(true),
    linearGradient(true), radialGradient(true), stop(true), filter(false);

    private final boolean container;

    ElementType(boolean container) {
        this.container = container;
    }

    boolean isContainer() {
        return container;
    }

    /**
     * @param name le nom de l'élément dans le document
     * @return l'élément ou null s'il n'est pas reconnu
     */
    static ElementType getElementByName(String name) {
        // A group is written as "g", which differs from the constant name, so it is matched before
        // the loop.
        if ("g".equals(name)) {
            return group;
        }
        for (ElementType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        // Unknown names and null both end up here.
        return null;
    }
}
