package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;

import oracle.ide.Ide;

/** Stand-in for the IDE's registered action: performing it calls its controller. */
public class IdeAction extends AbstractAction {
  private IdeAction(String label) {
    super(label);
  }

  /** Registers the action of an extension's manifest; the start calls this. */
  public static IdeAction register(String id, String label) {
    IdeAction action = new IdeAction(label);
    _ACTIONS.put(id, action);
    return action;
  }

  public static IdeAction find(String id) {
    return _ACTIONS.get(id);
  }

  public void setController(Controller controller) {
    _controller = controller;
  }

  public Controller getController() {
    return _controller;
  }

  public void actionPerformed(ActionEvent e) {
    _controller.handleEvent(this, Ide.getContext());
  }

  private static final Map<String, IdeAction> _ACTIONS = new HashMap<String, IdeAction>();
  private Controller _controller;
}
