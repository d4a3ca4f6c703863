package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ de saisie filtré par un masque de saisie ({@link fr.pcsoft.wdjava.ui.mask.InputMask}).
 */
public interface InputField extends TextField
{
}
