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

  public static final IntegerValue valueOf(int size)
  {
    return 0==size? SvgPaint.ZERO: new IntegerValue(size);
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
