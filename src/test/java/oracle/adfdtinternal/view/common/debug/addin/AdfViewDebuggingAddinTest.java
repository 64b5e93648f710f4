/*
 * Checks the addin's start-up end to end. With the debugger switch off, initializing registers no
 * structure or data provider, adds no View menu item and leaves ADF_FACES_PRESENT false. With the
 * switch on, the launcher's install registers the view providers, the EL Evaluator menu item with
 * its action, and a condition that holds for the rich sample project but not for an empty one. It
 * then shows that the EL window's Evaluate button starts disabled and is enabled once the debugger
 * breaks on the sample page.
 */
package oracle.adfdtinternal.view.common.debug.addin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import javax.swing.JButton;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

import oracle.adf.share.dt.ADFContextEvaluator;
import oracle.adfdt.debug.common.AdfDebuggerSwitches;
import oracle.adfdt.debug.data.DataContentManager;
import oracle.adfdt.debug.structure.StructureContentManager;
import oracle.adfdtinternal.view.common.debug.el.ElDebuggerWindowProvider;
import oracle.adfdtinternal.view.common.debug.provider.AdfViewDataContentProvider;
import oracle.adfdtinternal.view.common.debug.provider.AdfViewStructureContentProvider;
import oracle.ide.Context;
import oracle.ide.Launcher;
import oracle.ide.TestHost;
import oracle.ide.model.Project;
import oracle.jdevimpl.runner.debug.JDebugger;

class AdfViewDebuggingAddinTest {
  @Test
  void initializeRegistersEverythingOnlyWithTheSwitchOn() throws Exception {
    ADFContextEvaluator conditions = ADFContextEvaluator.getInstance();
    Context rich = new Context(TestHost.RICH_PROJECT);

    // The switch is a shared singleton, so it has to be set before initialize runs. The empty
    // registries and menu below show that nothing is registered while the switch is off.
    AdfDebuggerSwitches.getInstance().setEnabled(false);
    new AdfViewDebuggingAddin().initialize();
    assertTrue(StructureContentManager.getInstance().getContentProviders().isEmpty());
    assertTrue(DataContentManager.getInstance().getContentProviders().isEmpty());
    assertEquals(0, JDebugger.getInstance().getViewMenu().getItemCount());
    assertFalse(conditions.evaluate(rich, "ADF_FACES_PRESENT"));

    // the start reads the manifest, registers its action and initializes the addin
    AdfDebuggerSwitches.getInstance().setEnabled(true);
    Launcher.install();
    assertTrue(StructureContentManager.getInstance().getContentProviders().get(0)
               instanceof AdfViewStructureContentProvider);
    assertTrue(DataContentManager.getInstance().getContentProviders().get(0)
               instanceof AdfViewDataContentProvider);
    JMenuItem item = JDebugger.getInstance().getViewMenu().getItem(0);
    assertEquals("EL Evaluator", item.getText());
    assertEquals(ViewMenuController.VIEW_EL_WINDOW, item.getAction());
    assertTrue(conditions.evaluate(rich, "ADF_FACES_PRESENT"));
    // A project with no libraries fails the condition, so the condition depends on what the
    // project holds and not only on being registered.
    assertFalse(conditions.evaluate(new Context(new Project(Collections.emptyList())), "ADF_FACES_PRESENT"));

    // the EL window provider hears the debugger: a break enables its Evaluate button
    JButton evaluate = TestHost.find(ElDebuggerWindowProvider.getInstance().getWindow().getGUI(), JButton.class);
    assertFalse(evaluate.isEnabled());
    Launcher.breakOnSamplePage();
    assertTrue(evaluate.isEnabled());
  }
}
