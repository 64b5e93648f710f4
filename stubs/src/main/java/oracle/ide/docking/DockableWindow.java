package oracle.ide.docking;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.help.HelpInfo;
import oracle.ide.model.Element;
import oracle.ide.view.ViewSelectionEvent;
import oracle.ide.view.ViewSelectionListener;

/** Stand-in for the IDE's dockable window; DockUtil shows it in a frame of its own. */
public abstract class DockableWindow {
  public abstract Component getGUI();

  public abstract String getTitleName();

  public String getTabName() {
    return getTitleName();
  }

  public Icon getTabIcon() {
    return null;
  }

  public HelpInfo getHelpInfo() {
    return null;
  }

  public boolean isVisible() {
    return getGUI().isShowing();
  }

  protected void dockableShown(DockableEvent dockableEvent) {
  }

  public void addViewSelectionListener(ViewSelectionListener listener) {
    _listeners.add(listener);
  }

  protected void fireViewSelectionChanged(Element[] selection) {
    ViewSelectionEvent event = new ViewSelectionEvent(this, selection);
    for (ViewSelectionListener listener : _listeners) {
      listener.viewSelectionChanged(event);
    }
  }

  private final List<ViewSelectionListener> _listeners = new ArrayList<ViewSelectionListener>();
}
