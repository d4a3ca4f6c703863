package fr.pcsoft.wdjava.core.exception;

/** Signale une erreur sur un champ ; FocusRunnable redonne ensuite le focus à ce champ. */
class ErrorReporter
{
}
