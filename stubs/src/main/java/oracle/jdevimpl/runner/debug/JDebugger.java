package oracle.jdevimpl.runner.debug;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.runner.DebuggerEvent;
import oracle.ide.runner.DebuggerWindowProvider;
import oracle.ide.runner.DebuggerWindowProviderCallback;

/** Stand-in for the IDE's Java debugger: the host breaks, resumes and finishes it. */
public final class JDebugger {
  private JDebugger() {
  }

  public static JDebugger getInstance() {
    return _INSTANCE;
  }

  public DebuggerWindowProviderCallback addDebuggerWindowProvider(DebuggerWindowProvider provider) {
    provider.setDebuggerDockableLayoutPrefix("debugger");
    provider.getWindow();
    _providers.add(provider);
    return new DebuggerWindowProviderCallback() {
    };
  }

  public JMenu getViewMenu() {
    return _viewMenu;
  }

  public boolean isDebugging() {
    return _debugging;
  }

  /** The debugged program stops: each window gets the context and evaluator, then refreshes. */
  public void breakAt(Context context, InProcessEvaluator evaluator) {
    _debugging = true;
    _evaluator = evaluator;
    Ide.setContext(context);
    for (DebuggerWindowProvider provider : _providers) {
      provider.setContext(context);
      provider.setEvaluator(evaluator);
      provider.debuggerStopping(new DebuggerEvent(this));
      provider.refresh();
    }
  }

  public void resume() {
    _expire();
    for (DebuggerWindowProvider provider : _providers) {
      provider.debuggerResuming(new DebuggerEvent(this));
    }
  }

  public void finish() {
    _debugging = false;
    _expire();
    for (DebuggerWindowProvider provider : _providers) {
      provider.debuggerFinished(new DebuggerEvent(this));
    }
  }

  private void _expire() {
    if (_evaluator != null) {
      _evaluator.expire();
    }
  }

  private static final JDebugger _INSTANCE = new JDebugger();
  private final List<DebuggerWindowProvider> _providers = new ArrayList<DebuggerWindowProvider>();
  private final JMenu _viewMenu = new JMenu("View");
  private boolean _debugging;
  private InProcessEvaluator _evaluator;
}
