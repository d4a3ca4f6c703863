package fr.pcsoft.wdjava.ui.svg;

/**
 * attributs et propriétés svg reconnus; le nom d'un attribut s'écrit ici sans tiret
 * ("stroke-width" : strokeWidth)
 */
enum AttributeName {
    /**
     * Constant names must equal the attribute name with each dash removed and the next letter
     * upper-cased, because lookup goes through valueOf.
     */
    id, style, transform, gradientTransform, color, fill, fillOpacity, opacity, stroke, strokeOpacity,
    strokeWidth, strokeLinecap, strokeLinejoin, strokeMiterlimit, strokeDasharray, strokeDashoffset,
    stopColor, stopOpacity, font, fontFamily, fontSize, fontStyle, fontWeight, textAnchor, display,
    visibility, points, href, offset, pathLength, gradientUnits, spreadMethod, x, y, dx, dy, x1, y1,
    x2, y2, cx, cy, r, rx, ry, fx, fy, width, height, viewBox, d, preserveAspectRatio, clipPath, mask,
    version;

    /**
     * @param name le nom de l'attribut dans le document
     * @return l'attribut ou null s'il n'est pas reconnu
     */
    static AttributeName getAttributeByName(String name) {
        // "stroke-width" becomes "strokeWidth". A dash at the end is kept, so "fill-" finds
        // nothing. A null name throws NullPointerException.
        StringBuilder camelName = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            camelName.append(c == '-' && i + 1 < name.length() ? Character.toUpperCase(name.charAt(++i)) : c);
        }
        // valueOf is case-sensitive; an unknown or differently cased name gives null instead of an
        // exception.
        try {
            return valueOf(camelName.toString());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
