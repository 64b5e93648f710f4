package oracle.ide;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import oracle.adfdt.debug.structure.StructureDebuggerWindow;
import oracle.adfdt.debug.structure.StructureDebuggerWindowProvider;
import oracle.adfdtinternal.debug.common.ElementTreeTable;
import oracle.adfdtinternal.debug.common.ElementTreeTableModel;
import oracle.adfinternal.view.faces.debugger.SamplePage;
import oracle.ide.model.Project;
import oracle.javatools.controls.completionfield.CompletionTextField;

/** Test helpers: the installed IDE, its windows' rows, and waiting for the event thread. */
public final class TestHost {
  private TestHost() {
  }

  public static final Project RICH_PROJECT = SamplePage.project();

  public static StructureDebuggerWindow structureWindow() {
    return StructureDebuggerWindowProvider.getInstance().getWindow();
  }

  /** The child nodes of a node, by its path of short labels below the model's root. */
  public static List<Object> children(ElementTreeTableModel model, String... path) {
    Object node = model.getRoot();
    for (String label : path) {
      node = children(model, node).stream()
        .filter(n -> label.equals(model.getElementAt(n).getShortLabel())).findFirst().orElseThrow();
    }
    return children(model, node);
  }

  public static List<Object> children(ElementTreeTableModel model, Object node) {
    List<Object> ret = new ArrayList<Object>();
    for (int i = 0; i < model.getChildCount(node); i++) {
      ret.add(model.getChild(node, i));
    }
    return ret;
  }

  public static List<String> labels(ElementTreeTableModel model, String... path) {
    List<String> ret = new ArrayList<String>();
    for (Object node : children(model, path)) {
      ret.add(model.getElementAt(node).getShortLabel());
    }
    return ret;
  }

  /** Selects the row at the end of a path of labels, opening the rows on the way. */
  public static void select(ElementTreeTable table, String... path) {
    for (int i = 0; i < path.length; i++) {
      int row = 0;
      while (!path[i].equals(table.getTreeTableModel().getElementAt(table.getValueAt(row, 0)).getShortLabel())) {
        row++;
      }
      if (i < path.length - 1) {
        table.setExpanded(row, true);
      }
      table.setRowSelectionInterval(row, row);
    }
  }

  public static <T> T find(Component root, Class<T> type) {
    if (type.isInstance(root)) {
      return type.cast(root);
    }
    if (root instanceof Container) {
      for (Component c : ((Container) root).getComponents()) {
        T found = find(c, type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * A key event dispatched to the completion field on the event thread, where the caret follows
   * the text.
   */
  public static void key(CompletionTextField field, int id, int keyCode, char keyChar) throws Exception {
    SwingUtilities.invokeAndWait(() -> field.dispatchEvent(new KeyEvent(field, id, 0, 0, keyCode, keyChar)));
  }

  /** Waits until the condition holds, letting the event thread run. */
  public static void waitFor(BooleanSupplier condition) throws Exception {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      SwingUtilities.invokeAndWait(() -> { });
      Thread.sleep(25);
    }
    if (!condition.getAsBoolean()) {
      throw new AssertionError("timed out");
    }
  }
}
