/*
 * Moves keyboard focus to the next or previous navigable field of the owner's window. Both moves
 * go through one shared instance. A move succeeds only when navigation is enabled, an owner window
 * is found and that window returns a field; otherwise it returns false.
 */
package fr.pcsoft.wdjava.ui.focus;

import fr.pcsoft.wdjava.ui.champs.FocusableChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.NavigableWindow;

public class FocusNavigator extends FocusNavigationBase
{
  protected static FocusNavigator instance = null;

  private FocusNavigator()
  {
    super();
  }

  public static final FocusNavigator getInstance()
  {
    // The instance is built on the first call and then reused, so the owner and the enabled flag
    // are shared by every caller.
    if (null == instance)
      instance = new FocusNavigator();
    return instance;
  }

  public boolean focusNext()
  {
    if (enabled)
    {
      NavigableWindow owner = getParentWindow();
      if (null!=owner)
      {
        FocusableChamp champSuivant = owner.getChampNavigableSuivant();
        if (null!=champSuivant)
        {
          champSuivant.prendreFocus();
          return true;
        }
      }
    }
    return false;
  }

  public boolean focusPrevious()
  {
    if (enabled)
    {
      NavigableWindow owner = getParentWindow();
      if (null!=owner)
      {
        FocusableChamp champPrecedent = owner.getChampNavigablePrecedent();
        if (null!=champPrecedent)
        {
          champPrecedent.prendreFocus();
          return true;
        }
      }
    }
    return false;
  }

}
