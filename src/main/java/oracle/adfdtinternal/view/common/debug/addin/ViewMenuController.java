/*
 * Drives the menu action that opens the EL evaluator window. The action is enabled only while a
 * debug session is running, and handling it docks and shows the window taken from the provider
 * singleton.
 */
package oracle.adfdtinternal.view.common.debug.addin;

import oracle.adfdtinternal.view.common.debug.el.ElDebuggerWindowProvider;
import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.docking.DockUtil;
import oracle.jdevimpl.runner.debug.JDebugger;

public class ViewMenuController implements Controller {
  public ViewMenuController() {
    super();
  }

  public boolean update(IdeAction ideAction, Context context) {
    JDebugger debugger = JDebugger.getInstance();
    if (debugger.isDebugging()) {
      ideAction.setEnabled(true);
    } else {
      ideAction.setEnabled(false);
    }
    return true;
  }

  public boolean handleEvent(IdeAction ideAction, Context context) {
    // getWindow creates the window on first use, so this works even before any refresh.
    DockUtil.showDockableWindow(ElDebuggerWindowProvider.getInstance().getWindow());
    return true;
  }

  /**
   * The action is found by this class's name plus ".view", and the addin adds it to the debugger's
   * View menu.
   */
  public static final IdeAction VIEW_EL_WINDOW =
    IdeAction.find(ViewMenuController.class.getName()+".view"); //$NON-NLS-1$

}
