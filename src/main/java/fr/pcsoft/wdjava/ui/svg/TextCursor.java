/*
 * Draws text runs one after another along a baseline. Each writeText paints the string at the
 * current point with the fill and/or stroke paint of the shared RenderContext state. It then moves
 * x right by the width the fill paint measures.
 */
package fr.pcsoft.wdjava.ui.svg;

class TextCursor
    implements TextSink
{
  public TextCursor(RenderContext context,
                    float startX,
                    float startY)
  {
    this.context = context;
    this.currentX = startX;
    this.currentY = startY;
  }


  @Override
  public void writeText( String strText)
  {
    if(context.state.style.visible)
    {
      if(context.state.fillEnabled)
      {
        context.canvas.drawText(strText, this.currentX, this.currentY ,context.state.fillPaint);
      }
      if(context.state.strokeEnabled)
      {
        context.canvas.drawText(strText, this.currentX, this.currentY ,context.state.strokePaint);
      }
    }
    // The cursor moves even for hidden or unpainted text, so the runs that follow keep their
    // place.
    this.currentX += context.state.fillPaint.measureText(strText);
  }

  public final float getX()
  {
    return currentX;
  }

  public final float getY()
  {
    return currentY;
  }

  public final void setPosition(float x, float y)
  {
    currentX =x;
    currentY =y;
  }

  final RenderContext context;
  private float currentX;
  private float currentY;

}
