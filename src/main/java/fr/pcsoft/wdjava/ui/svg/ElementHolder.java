package fr.pcsoft.wdjava.ui.svg;

/**
 * nœud associé à un contenu
 */
interface ElementHolder
    extends SvgNode
{
  void setContent(Content content);

  Content getContent();
}
