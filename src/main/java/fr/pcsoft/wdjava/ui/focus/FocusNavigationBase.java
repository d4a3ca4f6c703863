/*
 * Holds the UI element that owns focus navigation and an enabled flag. It finds the window to
 * navigate in: the owner itself when it is a window, else the owner's parent window.
 */
package fr.pcsoft.wdjava.ui.focus;

import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.champs.fenetre.NavigableWindow;

public abstract class FocusNavigationBase
{
  private UIElement owner = null;

  protected boolean enabled = true;

  public final UIElement getOwner()
  {
    return owner;
  }

  public final void setOwner(UIElement newOwner)
  {
    owner = newOwner;
  }

  public void setEnabled(boolean value)
  {
    enabled = value;
  }

  public NavigableWindow getParentWindow()
  {
    UIElement owner = getOwner();
    return null!=owner ? (owner.isFenetre() ? (NavigableWindow)owner : owner.getFenetreMere()) : null;
  }

}
