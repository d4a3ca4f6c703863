package fr.pcsoft.wdjava.ui.svg;

/**
 * numéro de chaque attribut de position, de taille et de dégradé, par ordinal de {@link AttributeName}
 * (0 pour les autres attributs)
 */
final class AttributeIndexMap {
    /**
     * Sized from the enum, so every AttributeName has a slot; attributes not listed below keep 0.
     */
    static final int[] indices = new int[AttributeName.values().length];

    static {
        // An attribute's number is its position here plus one: x is 1, cx is 9, r is 11, fy is 20.
        // The element switch statements match on these numbers, so reordering or inserting here
        // breaks them.
        AttributeName[] numbered = {AttributeName.x, AttributeName.y, AttributeName.dx, AttributeName.dy,
                AttributeName.width, AttributeName.height, AttributeName.rx, AttributeName.ry, AttributeName.cx,
                AttributeName.cy, AttributeName.r, AttributeName.x1, AttributeName.y1, AttributeName.x2,
                AttributeName.y2, AttributeName.gradientUnits, AttributeName.spreadMethod, AttributeName.href,
                AttributeName.fx, AttributeName.fy};
        for (int i = 0; i < numbered.length; i++) {
            // Numbering starts at 1 so that 0 can mean "not a numbered attribute".
            indices[numbered[i].ordinal()] = i + 1;
        }
    }
}
