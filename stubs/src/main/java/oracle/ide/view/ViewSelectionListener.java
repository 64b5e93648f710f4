package oracle.ide.view;

/** Stand-in for the IDE's view selection listener. */
public interface ViewSelectionListener {
  void viewSelectionChanged(ViewSelectionEvent viewSelectionEvent);
}
