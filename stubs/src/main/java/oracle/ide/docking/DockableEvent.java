package oracle.ide.docking;

import java.util.EventObject;

/** Stand-in for the IDE's dockable window event. */
public class DockableEvent extends EventObject {
  public DockableEvent(Object source) {
    super(source);
  }
}
