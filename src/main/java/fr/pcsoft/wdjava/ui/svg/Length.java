package fr.pcsoft.wdjava.ui.svg;

/**
 * représente une grandeur et son unité
 */
public final class Length
{
  /**
   * la valeur associée à cette dimension
   */
  private float value      = 0;

  /**
   * convertit la grandeur dans l'unité pixel
   *
   * @param dpi facteur d'agrandissement
   * @return la grandeur en pixel
   */
  public final float toPixels(float dpi)
  {
    switch (unit)
    {
      case pc:
        return value * dpi / 6.0f;
      case pt:
        return value * dpi / 72.0f;
      case mm:
        return value * dpi / 25.4f;
      case cm:
        return value * dpi / 2.54f;
      case in:
        return value * dpi;
      default:
        // autres unités : valeur inchangée
        return value;
    }
  }

  /**
   * construction d'une grandeur avec son unité
   *
   * @param value la valeur de la grandeur
   * @param unit  l'unité
   */
  public Length(float value, LengthUnit unit)
  {
    this.value = value;
    this.unit = unit;
  }

  /**
   * les unités des grandeurs linéaires
   */
  private LengthUnit unit       = LengthUnit.px;

  /**
   * retourne l'unité de la grandeur
   *
   * @return null si pas d'unité ou l'unité de la dimension
   */
  public final LengthUnit getUnit()
  {
    return unit;
  }

  /**
   * retourne la valeur de la grandeur
   *
   * @return la valeur
   */
  public final float getValue()
  {
    return value;
  }

  /**
   * efface la référence de l'unité
   */
  public void clearUnit()
  {
    this.unit = null;
  }

  /**
   * construit une grandeur non typée
   *
   * @param value la valeur de la mesure
   */
  public Length(float value)
  {
    this.value = value;
  }
}
