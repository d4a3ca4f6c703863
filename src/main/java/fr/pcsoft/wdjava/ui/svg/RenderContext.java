package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * contexte du dessin d'un document svg : le canvas et l'état de dessin courant
 */
final class RenderContext {
    /**
     * Plain mutable holder; fields are read and replaced directly, with no accessors.
     */
    Canvas canvas;
    State state;

    static final class State {
        PaintProperties style;
        boolean fillEnabled;
        boolean strokeEnabled;
        Paint fillPaint;
        Paint strokePaint;
        Settings settings;
    }

    static final class Settings {
        boolean measureBounds;
    }
}
