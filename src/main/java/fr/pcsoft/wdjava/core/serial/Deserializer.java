package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * <p>
 * Interface définissant une classe sachant désérialiser un objet wlangage.
 * </p>
 * <p>
 * L'implémentation de cette interface possède le format capable de désérialiser
 * un objet (json, binaire, xml etc...)
 * </p>
 *
 * <p>
 * Il n'y a pas d'ouverture de fichier dans cette classe car son utilisation
 * peut différer (à partir d'un fichier, à partir d'une variable memo etc...)
 * </p>
 * 
 */
public interface Deserializer {
  /**
   * <p>
   * Lit les valeurs depuis la variable d'entrée (au format donné) et les
   * assigne à l'objet à reconstruire.
   * </p>
   *
   * @param pVariableEntree Variable wlangage contenant la source à analyser.
   * @param pObjetAReconstruire Objet à lire depuis la source.
   *
   * @throws SerialException si aucune donnée n'a pu être lue
   */
  void readWith(final WDObjet pVariableEntree,
      final Serializable pObjetAReconstruire) throws SerialException;
}
