package oracle.adfdtinternal.debug.menu;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.adfdt.debug.common.AdfDebuggerWindow;

/** Stand-in for the ADF debugger's context menu: Refresh re-reads the selected rows. */
public class ContextMenuMouseListener extends MouseAdapter {
  public ContextMenuMouseListener(AdfDebuggerWindow window) {
    JMenuItem refresh = new JMenuItem("Refresh");
    refresh.addActionListener(e -> window.refreshSelection());
    _menu.add(refresh);
  }

  @Override
  public void mousePressed(MouseEvent e) {
    _show(e);
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    _show(e);
  }

  private void _show(MouseEvent e) {
    if (e.isPopupTrigger()) {
      _menu.show(e.getComponent(), e.getX(), e.getY());
    }
  }

  private final JPopupMenu _menu = new JPopupMenu();
}
