package oracle.ide.runner;

import java.util.EventObject;

/** Stand-in for the IDE debugger's state change event. */
public class DebuggerEvent extends EventObject {
  public DebuggerEvent(Object source) {
    super(source);
  }
}
