/*
 * Drives the EL Evaluator window through the installed IDE. The tests type expressions into its
 * completion field, start evaluation with Enter or the Evaluate button, and read the results from
 * its tree table while the launcher breaks, resumes and finishes the debugger. The window, field,
 * button and table are looked up once and shared by every test, so each test starts from a fresh
 * break on the sample page with an empty field. Results are awaited with TestHost.waitFor rather
 * than read at once.
 */
package oracle.adfdtinternal.view.common.debug.el;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import oracle.adfdtinternal.debug.common.ElementTreeTable;
import oracle.adfdtinternal.view.common.debug.addin.ViewMenuController;
import oracle.adfinternal.view.faces.debugger.SamplePage;
import oracle.ide.Ide;
import oracle.ide.Launcher;
import oracle.ide.TestHost;
import oracle.ide.docking.DockableWindow;
import oracle.ide.model.Project;
import oracle.jdevimpl.runner.debug.JDebugger;

class ElDebuggerWindowTest {
  /**
   * These are static because every test uses the same window from the provider's single instance.
   * Each one is the first component of its type found by walking that window's GUI.
   */
  private static DockableWindow window;
  private static ExpressionField field;
  private static JButton evaluate;
  private static ElementTreeTable table;

  @BeforeAll
  static void install() throws Exception {
    Launcher.install();
    window = ElDebuggerWindowProvider.getInstance().getWindow();
    field = TestHost.find(window.getGUI(), ExpressionField.class);
    evaluate = TestHost.find(window.getGUI(), JButton.class);
    table = TestHost.find(window.getGUI(), ElementTreeTable.class);
  }

  @BeforeEach
  void breakOnSamplePage() {
    // the break evaluates the field's text when the window shows: leave no earlier query running
    field.setText("");
    SamplePage.install();
    Launcher.breakAt(TestHost.RICH_PROJECT);
  }

  private static void pressEnter() throws Exception {
    TestHost.key(field, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, '\n');
  }

  @Test
  void menuOpensTheWindowAndEnterEvaluatesEachExpression() throws Exception {
    ViewMenuController.VIEW_EL_WINDOW.actionPerformed(null);
    assertTrue(window.isVisible());
    assertEquals("EL Evaluator", window.getTitleName());

    // Expressions are split at semicolons, with or without a following space, so this text gives
    // four rows in order. The sample user's age is 36, so age + 1 shows as 37 with type Long.
    field.setText("#{user.name}; #{user.age + 1};#{user}; #{user.name == \"Ada\"}");
    pressEnter();
    TestHost.waitFor(() -> table.getRowCount() == 4);
    assertEquals(Arrays.asList("Ada", "java.lang.String"), Arrays.asList(table.getValueAt(0, 1), table.getValueAt(0, 2)));
    assertEquals(Arrays.asList("37", "java.lang.Long"), Arrays.asList(table.getValueAt(1, 1), table.getValueAt(1, 2)));
    // An object result gets a child row for each of its fields, here _name and _age under the
    // #{user} row.
    assertEquals(Arrays.asList("_name", "_age"), TestHost.labels(table.getTreeTableModel(), "#{user}"));
    assertEquals("true", table.getValueAt(3, 1));
  }

  @Test
  void blankInputChangesNothingAndAFailureShowsTheError() throws Exception {
    field.setText("#{user.name}");
    evaluate.doClick();
    TestHost.waitFor(() -> table.getRowCount() == 1);
    // Text that is only whitespace is ignored, so the earlier Ada row stays.
    field.setText("  ");
    evaluate.doClick();
    TestHost.waitFor(() -> table.getRowCount() == 1);
    assertEquals("Ada", table.getValueAt(0, 1));

    field.setText("#{user.missing}");
    evaluate.doClick();
    // An evaluation that throws still gives one row, and its value column carries the exception's
    // text.
    TestHost.waitFor(() -> table.getRowCount() == 1 &&
                     String.valueOf(table.getValueAt(0, 1)).contains("PropertyNotFoundException"));
  }

  @Test
  void resumeDisablesBreakEnablesAndFinishClears() throws Exception {
    ViewMenuController.VIEW_EL_WINDOW.actionPerformed(null);
    field.setText("#{user.name}");
    evaluate.doClick();
    TestHost.waitFor(() -> table.getRowCount() == 1);
    JDebugger.getInstance().resume();
    assertFalse(field.isEnabled() || evaluate.isEnabled());
    Launcher.breakAt(TestHost.RICH_PROJECT);
    assertTrue(field.isEnabled() && evaluate.isEnabled());
    // the break evaluates the shown window's field again: finish once its row has arrived
    TestHost.waitFor(() -> table.getRowCount() == 1);

    JDebugger.getInstance().finish();
    assertFalse(field.isEnabled() || evaluate.isEnabled());
    assertEquals(0, table.getRowCount());
    // a break in a project where no condition holds leaves the window disabled
    Launcher.breakAt(new Project(Collections.emptyList()));
    assertFalse(field.isEnabled());
  }

  @Test
  void evaluatingTwiceShowsOnlyTheLastQuerysRows() throws Exception {
    field.setText("#{user.age * 2}; #{user.name.length()}");
    // Both clicks run in one event-thread task, so the second query starts before the first can
    // deliver rows. Only the second query's rows may remain, and with age 36 and name Ada those
    // are 72 and 3.
    SwingUtilities.invokeAndWait(() -> {
      evaluate.doClick();
      evaluate.doClick();
    });
    TestHost.waitFor(() -> table.getRowCount() >= 2);
    // rows of the dropped query would still be on their way: let them arrive
    Thread.sleep(300);
    TestHost.waitFor(() -> true);
    assertEquals(2, table.getRowCount());
    assertEquals(Arrays.asList("72", "3"), Arrays.asList(table.getValueAt(0, 1), table.getValueAt(1, 1)));
  }

  @Test
  void aRefreshWhileHiddenEvaluatesOnceShown() throws Exception {
    ViewMenuController.VIEW_EL_WINDOW.actionPerformed(null);
    SwingUtilities.getWindowAncestor(window.getGUI()).setVisible(false);
    // Finishing while the frame is hidden means the next break's refresh arrives with the window
    // not showing.
    JDebugger.getInstance().finish();
    field.setText("#{user.name}");
    Launcher.breakAt(TestHost.RICH_PROJECT);
    TestHost.waitFor(() -> true);
    assertEquals(0, table.getRowCount());

    // Showing the window again evaluates the text left from the hidden refresh, which gives the
    // single row.
    ViewMenuController.VIEW_EL_WINDOW.actionPerformed(null);
    TestHost.waitFor(() -> table.getRowCount() == 1);
  }

  @Test
  void menuItemIsEnabledOnlyWhileDebugging() {
    // The action's enabled state is read after a Debug menu holding the debugger's View menu is
    // selected, so that menu is put on the IDE's menubar first.
    JMenu debug = new JMenu("Debug");
    debug.add(JDebugger.getInstance().getViewMenu());
    Ide.getMenubar().add(debug);
    debug.setSelected(true);
    assertTrue(ViewMenuController.VIEW_EL_WINDOW.isEnabled());
    // The menu is deselected before finishing, so the next selection is a new one.
    debug.setSelected(false);

    JDebugger.getInstance().finish();
    debug.setSelected(true);
    assertFalse(ViewMenuController.VIEW_EL_WINDOW.isEnabled());
  }
}
