package fr.pcsoft.wdjava.ui.mask;

/**
 * Éditeur d'un masque de date et heure ; seul {@link SelectionRange} y fait référence, et rien ne le crée.
 */
class DateTimeMaskEditor
{
}
