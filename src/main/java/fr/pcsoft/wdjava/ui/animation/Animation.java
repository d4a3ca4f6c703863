package fr.pcsoft.wdjava.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Animation pas à pas : pendant la durée donnée, onStep reçoit l'avancement (de 0 à 1) à chaque
 * image ; elle s'arrête quand onStep rend faux ou à la fin, puis onEnd est appelé.
 */
public abstract class Animation
{
	private ValueAnimator animateur;

	public void start(int duree)
	{
		// Restarting cancels the running animation; its onEnd is still called.
		if (animateur != null) {
			animateur.cancel();
		}
		// duree is in milliseconds.
		final ValueAnimator a = ValueAnimator.ofFloat(0f, 1f).setDuration(duree);
		a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator v)
			{
				// Returning false stops the animation early, and onEnd still follows.
				if (!onStep(v.getAnimatedFraction())) {
					v.cancel();
				}
			}
		});
		a.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator v)
			{
				// Cleared only if the field still holds this animator, so the end of a replaced
				// animation never clears its successor.
				if (animateur == a) {
					animateur = null;
				}
				onEnd();
			}
		});
		animateur = a;
		a.start();
	}

	public boolean isRunning()
	{
		// True from start until the end callback, including the end after a cancel.
		return animateur != null;
	}

	protected abstract boolean onStep(float avancement);

	protected void onEnd()
	{
	}
}
