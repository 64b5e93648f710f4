package oracle.adfdt.debug.common;

import java.awt.Component;

import oracle.ide.docking.DockableWindow;
import oracle.ide.model.Element;

/** Stand-in for the ADF debugger's base window, built from its center GUI. */
public abstract class AdfDebuggerWindow extends DockableWindow {
  protected AdfDebuggerWindow(String viewType, String viewId) {
  }

  public Component getGUI() {
    return getCenterGUI();
  }

  public Element[] getSelection() {
    return getSelectionFromUI();
  }

  /** Tells the view selection listeners about the rows now selected in the window. */
  protected void updateSelection() {
    fireViewSelectionChanged(getSelectionFromUI());
  }

  protected abstract Component getCenterGUI();

  protected abstract Element[] getSelectionFromUI();

  public abstract void refreshSelection();
}
