/*
 * Base for SVG nodes that sit under a container. It keeps one parent reference, finds the owning
 * document by asking that parent, and drops the link on reset. setParent expects an unattached
 * node, so reset must run before the node is attached to another container.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * nœud de base rattaché à un conteneur parent
 */
public abstract class ChildNode
    implements SvgNode
{

  private ChildContainer parent;

  /**
   * {@inheritDoc}
   */
  @Override
  public void reset()
  {
    // Only the parent link is cleared, so getDocument returns null afterwards.
    this.parent =null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final ChildContainer getParent()
  {
    return parent;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setParent(ChildContainer parent) throws SvgException
  {
    // The debug check reports an attempt to attach a node that already has a parent.
    DebugLog.check(null == this.parent, parentErrorMessage);
    this.parent= parent ;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public SvgDocument getDocument()
  {
    // A detached node has no document; otherwise the parent's own getDocument answers, so the
    // lookup climbs one container at a time.
    return null != this.parent? this.parent.getDocument(): null;
  }

  private static final String parentErrorMessage;
  static
  {
    parentErrorMessage = decrypt(toKeyChars(""));
  }

  //region Private static methods

  private static String decrypt(char[] chars) {
    int l = chars.length;

    for(int i=0; i<l; i++)
    {
      char c = chars[i];
      int key;
      switch (i % 5)
      {
        case 0: key = 4; break;
        case 1: key = 75; break;
        case 2: key = 93; break;
        case 3: key = 97; break;
        default: key = 41; break;
      }
      chars[i]= (char)(key ^ c);
    }

    return (new String(chars)).intern();
  }

  private static char[] toKeyChars(String text)
  {
    char[] chars=text.toCharArray();
    if(chars.length==1)
    {
      int i = 41;
      i = i ^ chars[0];
      chars[0] = (char)i;
    }
    return chars;
  }
  //endregion

}
