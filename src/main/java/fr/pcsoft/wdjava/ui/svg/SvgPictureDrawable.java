package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

/**
 * D&eacute;finition d'un support de dessin pour un objet svg.
 */
public final class SvgPictureDrawable extends PictureDrawable {
    /**
     * Constructeur avec une image en param&egrave;tre.
     *
     * @param picture Image &agrave; utiliser.
     */
    public SvgPictureDrawable(Picture picture) {
        super(picture);
    }
}
