package fr.pcsoft.wdjava.ui.svg;

/**
 * instance utilisée pour associer une valeur entière à une référence
 */
final class IntegerValue
  implements SvgPaint
{
  /**
   * contenu de l'instance
   */
  int value= 0;

  public static final IntegerValue valueOf(int color)
  {
    return 0==color? SvgPaint.ZERO: new IntegerValue(color);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void release()
  {

  }

  IntegerValue(int value)
  {
    this.value = value;
  }

  final int getValue(){
    return value;
  }
}
