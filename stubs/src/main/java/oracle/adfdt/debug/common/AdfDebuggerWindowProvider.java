/*
 * Stores the callback and does nothing on the three debugger events.
 */
package oracle.adfdt.debug.common;

import oracle.ide.runner.DebuggerEvent;
import oracle.ide.runner.DebuggerWindowProvider;
import oracle.ide.runner.DebuggerWindowProviderCallback;

/** Stand-in for the ADF debugger's base window provider: keeps the callback. */
public abstract class AdfDebuggerWindowProvider implements DebuggerWindowProvider {
  public void setDebuggerWindowProviderCallback(DebuggerWindowProviderCallback callback) {
    _callback = callback;
  }

  public void debuggerStopping(DebuggerEvent debuggerEvent) {
  }

  public void debuggerResuming(DebuggerEvent debuggerEvent) {
  }

  public void debuggerFinished(DebuggerEvent debuggerEvent) {
  }

  private DebuggerWindowProviderCallback _callback;
}
