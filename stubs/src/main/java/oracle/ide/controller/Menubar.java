package oracle.ide.controller;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import oracle.ide.Ide;

/** Stand-in for the IDE's menubar: before a menu opens, its actions' controllers update them. */
public class Menubar extends JMenuBar {
  public JMenuItem createMenuItem(IdeAction action) {
    return new JMenuItem(action);
  }

  @Override
  public JMenu add(JMenu menu) {
    menu.addMenuListener(new MenuListener() {
      public void menuSelected(MenuEvent e) {
        update(menu);
      }

      public void menuDeselected(MenuEvent e) {
      }

      public void menuCanceled(MenuEvent e) {
      }
    });
    return super.add(menu);
  }

  /** Runs the controllers' update for the items of the menu and its submenus. */
  private static void update(JMenu menu) {
    for (Component c : menu.getMenuComponents()) {
      if (c instanceof JMenu) {
        update((JMenu) c);
      } else if (c instanceof JMenuItem) {
        Action a = ((JMenuItem) c).getAction();
        if (a instanceof IdeAction && ((IdeAction) a).getController() != null) {
          ((IdeAction) a).getController().update((IdeAction) a, Ide.getContext());
        }
      }
    }
  }
}
