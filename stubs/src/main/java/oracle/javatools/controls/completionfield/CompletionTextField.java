package oracle.javatools.controls.completionfield;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/** Stand-in for the IDE's text field with a completion popup. */
public class CompletionTextField extends JTextField {
  public CompletionPopupHandler getPopupHandler() {
    return _popupHandler;
  }

  /** The field's own listeners and key bindings run first, then the popup handler. */
  @Override
  protected void processKeyEvent(KeyEvent e) {
    super.processKeyEvent(e);
    _popupHandler.keyProcessed(e);
  }

  private final CompletionPopupHandler _popupHandler = new CompletionPopupHandler(this);
}
