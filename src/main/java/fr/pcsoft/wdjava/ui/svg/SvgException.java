package fr.pcsoft.wdjava.ui.svg;

import org.xml.sax.SAXException;

/**
 * exception relative à l'interprétation du svg
 */
public final class SvgException
    extends SAXException
{
  /**
   * crée une instance de l'exception de lecture svg
   *
   * @param errorMessage le message de l'erreur
   */
  public SvgException(String errorMessage)
  {
    super(errorMessage);
  }
}
