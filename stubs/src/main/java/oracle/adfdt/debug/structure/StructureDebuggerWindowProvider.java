package oracle.adfdt.debug.structure;

import java.awt.Rectangle;

import oracle.adfdt.debug.common.AdfDebuggerWindowProvider;
import oracle.ide.Context;
import oracle.ide.runner.DebuggerEvaluator;
import oracle.ide.runner.DebuggerEvent;

/** Stand-in for the ADF debugger's structure window provider. */
public final class StructureDebuggerWindowProvider extends AdfDebuggerWindowProvider {
  private StructureDebuggerWindowProvider() {
  }

  public static StructureDebuggerWindowProvider getInstance() {
    return _INSTANCE;
  }

  public StructureDebuggerWindow getWindow() {
    return _window;
  }

  public DebuggerWindowPosition getPosition() {
    return DebuggerWindowPosition.SOUTH;
  }

  public Rectangle getFloatingPosition() {
    return null;
  }

  public void setDebuggerDockableLayoutPrefix(String dockableViewType) {
  }

  public void setContext(Context context) {
    _context = context;
  }

  public void setEvaluator(DebuggerEvaluator evaluator) {
    _evaluator = evaluator;
  }

  public void refresh() {
    _window.refresh(_context, _evaluator);
  }

  @Override
  public void debuggerFinished(DebuggerEvent debuggerEvent) {
    _context = null;
    _evaluator = null;
    refresh();
  }

  public void shutDown() {
  }

  private static final StructureDebuggerWindowProvider _INSTANCE = new StructureDebuggerWindowProvider();
  private final StructureDebuggerWindow _window = new StructureDebuggerWindow();
  private Context _context;
  private DebuggerEvaluator _evaluator;
}
