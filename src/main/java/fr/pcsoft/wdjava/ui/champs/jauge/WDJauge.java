/*
 * Stores a gauge's value and range for a GaugeView, which receives the gauge itself when it is
 * built. Each plain setter stores its number and invalidates the view so it redraws. The animated
 * setter stores the target at once and lets a GaugeAnimation run from the given start.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import android.graphics.Color;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Jauge horizontale : sa valeur, entre un minimum (0) et un maximum (100 par défaut), remplit
 * la part correspondante de sa vue (GaugeView) ; setProgressValue à trois paramètres y va en
 * s'animant (GaugeAnimation).
 */
public class WDJauge extends WDChamp implements GaugeProgress
{
	int value;
	int minValue;
	/**
	 * The range defaults to 0..100, and no setter clamps the value into it.
	 */
	int maxValue = 100;
	final GaugeView gaugeView;
	GaugeAnimation animation;

	public WDJauge()
	{
		vue = gaugeView = new GaugeView(this, getContexte());
		gaugeView.setFillColor(Color.rgb(118, 185, 0));
	}

	boolean isVertical() { return false; }

	@Override
	public WDObjet getValeur()
	{
		return new WDEntier(value);
	}

	@Override
	public void setValeur(WDObjet v)
	{
		setProgressValue(v.getInt());
	}

	@Override
	public void setMaxProgress(int max)
	{
		maxValue = max;
		gaugeView.invalidate();
	}

	@Override
	public int getMaxProgress() { return maxValue; }

	@Override
	public void setMinProgress(int min)
	{
		minValue = min;
		gaugeView.invalidate();
	}

	@Override
	public int getMinProgress() { return minValue; }

	@Override
	public int getProgressValue() { return value; }

	@Override
	public void setProgressValue(int v)
	{
		value = v;
		gaugeView.invalidate();
	}

	@Override
	public void setProgressValue(int v, int depart, int duree)
	{
		// Created on the first animated call and reused by later ones.
		if (animation == null) {
			animation = new GaugeAnimation(this);
		}
		value = v;
		animation.setStartValue(depart);
		animation.start(duree);
	}
}
