package fr.pcsoft.wdjava.ui;

/** Champ dessiné par une vue du runtime. */
public interface ControlView
{
}
