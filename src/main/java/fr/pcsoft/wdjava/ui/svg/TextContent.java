/*
 * Leaf node holding a mutable text string and an attached Content. appendText treats a null text
 * as empty, so the first append just stores the new string, and later appends concatenate onto it.
 */
package fr.pcsoft.wdjava.ui.svg;

/**
 * nœud contenant du texte
 */
final class TextContent
    extends ChildNode
  implements ElementHolder
{
  /**
   * {@inheritDoc}
   */
  @Override
  public void setContent(Content content)
  {
    this.content = content;
  }

  public TextContent(String text)
  {
    this.text = text;
  }
  public final void appendText(String newText)
  {
    if (this.text != null) {
      this.text =this.text+ newText ;
    }
    else
    {
      this.text =newText ;
    }
  }

  public final void setText(String newText)
  {
    this.text = newText;
  }
  public final String getText()
  {
    return this.text;
  }

  @Override
  public Content getContent()
  {
    return content;
  }
  private String text;

  private Content content;

}
