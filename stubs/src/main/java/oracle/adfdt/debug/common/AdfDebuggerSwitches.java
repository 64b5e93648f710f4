package oracle.adfdt.debug.common;

/** Stand-in for the ADF debugger's on/off switch: on unless the host turns it off. */
public final class AdfDebuggerSwitches {
  private AdfDebuggerSwitches() {
  }

  public static AdfDebuggerSwitches getInstance() {
    return _INSTANCE;
  }

  public boolean isEnabled() {
    return _enabled;
  }

  public void setEnabled(boolean enabled) {
    _enabled = enabled;
  }

  private static final AdfDebuggerSwitches _INSTANCE = new AdfDebuggerSwitches();
  private boolean _enabled = true;
}
