package oracle.ide.runner;

import java.awt.Rectangle;

import oracle.ide.Context;
import oracle.ide.docking.DockableWindow;

/** Stand-in for the IDE debugger's contract with a window it shows while debugging. */
public interface DebuggerWindowProvider {
  enum DebuggerWindowPosition { SOUTH }

  DebuggerWindowPosition getPosition();

  Rectangle getFloatingPosition();

  void setDebuggerDockableLayoutPrefix(String dockableViewType);

  DockableWindow getWindow();

  void setContext(Context context);

  void setEvaluator(DebuggerEvaluator evaluator);

  void refresh();

  void debuggerStopping(DebuggerEvent debuggerEvent);

  void debuggerResuming(DebuggerEvent debuggerEvent);

  void debuggerFinished(DebuggerEvent debuggerEvent);

  void shutDown();
}
