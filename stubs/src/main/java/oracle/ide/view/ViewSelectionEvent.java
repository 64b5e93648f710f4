package oracle.ide.view;

import java.util.EventObject;

import oracle.ide.model.Element;

/** Stand-in for the IDE's view selection event. */
public class ViewSelectionEvent extends EventObject {
  public ViewSelectionEvent(Object source, Element[] selection) {
    super(source);
    _selection = selection;
  }

  public Element[] getSelection() {
    return _selection;
  }

  private final Element[] _selection;
}
