package fr.pcsoft.wdjava.ui.champs.slidingmenu.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.ui.UIElement;

/**
 * Vue d'un menu coulissant, posée sur toute la fenêtre : le menu glisse depuis le bord droit
 * (glissement du doigt depuis ce bord, ou ouvrir) au-dessus d'un voile (le contenu) qui le
 * referme d'un toucher. Fermé, il laisse passer les touchers hors du bord.
 */
public class SlidingMenuLayout extends FrameLayout
{
	private final View contenu;
	private final FrameLayout menu;
	private final Runnable avantOuverture;
	private boolean ouvert;
	private float departX = -1;

	/** avantOuverture : exécuté avant chaque ouverture (il place la vue du menu). */
	public SlidingMenuLayout(Context context, Runnable avantOuverture)
	{
		super(context);
		this.avantOuverture = avantOuverture;
		// The veil fills the layout under the menu and closes it on tap. It stays GONE while
		// closed so touches reach the content.
		contenu = new View(context);
		contenu.setBackgroundColor(0x80000000);
		contenu.setVisibility(GONE);
		contenu.setOnClickListener(v -> fermer());
		addView(contenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		menu = new FrameLayout(context);
		menu.setVisibility(GONE);
		// A clickable menu consumes taps, so they don't fall through to the veil and close it.
		menu.setClickable(true);
		addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
	}

	public View getContent() { return contenu; }

	public View getMenu() { return menu; }

	public View getSecondaryMenu() { return null; }

	public void setMenu(View vue)
	{
		menu.removeAllViews();
		menu.addView(vue);
	}

	public void ouvrir()
	{
		avantOuverture.run();
		// Only when closed is the menu moved one layout width off-screen, so the slide starts
		// outside. Reopening while already open doesn't jump.
		if (!ouvert) {
			menu.setTranslationX(getWidth());
		}
		ouvert = true;
		contenu.setVisibility(VISIBLE);
		menu.setVisibility(VISIBLE);
		glisser(0, null);
	}

	public void fermer()
	{
		ouvert = false;
		contenu.setVisibility(GONE);
		// The menu slides out by its own width and becomes GONE only once the animation ends.
		glisser(menu.getWidth(), () -> menu.setVisibility(GONE));
	}

	private void glisser(float x, final Runnable fin)
	{
		// A hardware layer is used for the slide and reset to none in the end action.
		post(new LayerUpdater(this, LAYER_TYPE_HARDWARE));
		menu.animate().translationX(x).setDuration(250).withEndAction(() -> {
			new LayerUpdater(this, LAYER_TYPE_NONE).run();
			if (fin != null) {
				fin.run();
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent e)
	{
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// The gesture is claimed only when closed and starting within 24 dp of the right edge.
			// Returning false on DOWN means no further events of that gesture arrive here.
			departX = !ouvert && e.getX() > getWidth() - UIElement.dp(24) ? e.getX() : -1;
			return departX >= 0;
		}
		// Dragging left more than 48 dp opens the menu. Resetting departX makes one gesture open
		// it once.
		if (e.getActionMasked() == MotionEvent.ACTION_MOVE && departX >= 0 && departX - e.getX() > UIElement.dp(48)) {
			departX = -1;
			ouvrir();
		}
		// While open, every touch is consumed.
		return departX >= 0 || ouvert;
	}
}
