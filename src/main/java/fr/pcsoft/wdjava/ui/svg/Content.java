package fr.pcsoft.wdjava.ui.svg;

/**
 * contenu associé à un nœud de texte ({@link ElementHolder}); rien ne l'utilise encore
 */
interface Content {
}
