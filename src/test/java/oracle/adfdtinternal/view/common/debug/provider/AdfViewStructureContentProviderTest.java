/*
 * Tests the structure window's ADF Structure tree at a break. For the rich sample project the tree
 * holds a JSP Document node whose children are the page's binding container and its regions. Each
 * test reinstalls the sample page first. The tests also cover a null region list across a refresh,
 * projects or conditions that hide the view, a debuggee with no bindings, and selection events
 * with the tree emptied on finish.
 */
package oracle.adfdtinternal.view.common.debug.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import oracle.adf.share.dt.ADFContextEvaluator;
import oracle.adfdt.model.debug.structure.BindingContainerElement;
import oracle.adfdtinternal.debug.common.ElementTreeTableModel;
import oracle.adfinternal.view.faces.debugger.DebuggerUtils;
import oracle.adfinternal.view.faces.debugger.SamplePage;
import oracle.ide.Launcher;
import oracle.ide.TestHost;
import oracle.ide.model.Project;
import oracle.ide.view.ViewSelectionListener;
import oracle.jdevimpl.runner.debug.JDebugger;

class AdfViewStructureContentProviderTest {
  @BeforeAll
  static void install() throws Exception {
    Launcher.install();
  }

  @BeforeEach
  void samplePage() {
    SamplePage.install();
  }

  private static ElementTreeTableModel model() {
    return TestHost.structureWindow().getTreeTable().getTreeTableModel();
  }

  @Test
  void breakShowsTheViewWithItsBindingContainerAndRegions() {
    Launcher.breakAt(TestHost.RICH_PROJECT);
    assertEquals(Arrays.asList("JSP Document"), TestHost.labels(model(), "ADF Structure"));
    assertEquals(Arrays.asList("samplePageDef", "r1"), TestHost.labels(model(), "ADF Structure", "JSP Document"));
    // The first child under the view is the binding container, and it is an element of the model
    // debugger's type.
    Object bindings = TestHost.children(model(), "ADF Structure", "JSP Document").get(0);
    assertTrue(model().getElementAt(bindings) instanceof BindingContainerElement);
  }

  @Test
  void aViewWithNoRegionListKeepsItsChildrenOnRefresh() {
    // This keeps the sample view root but passes null as its region list. The binding container
    // has to remain after both the break and a refresh of the selected view.
    DebuggerUtils.setPage(DebuggerUtils.getViewRoot(), null);
    Launcher.breakAt(TestHost.RICH_PROJECT);
    assertEquals(Arrays.asList("samplePageDef"), TestHost.labels(model(), "ADF Structure", "JSP Document"));
    TestHost.select(TestHost.structureWindow().getTreeTable(), "JSP Document");
    TestHost.structureWindow().refreshSelection();
    assertEquals(Arrays.asList("samplePageDef"), TestHost.labels(model(), "ADF Structure", "JSP Document"));
  }

  @Test
  void noViewWithoutTheRichFacesLibrary() {
    // A project with no libraries lacks the rich faces library, so no view node is built.
    Launcher.breakAt(new Project(Collections.emptyList()));
    assertEquals(Collections.emptyList(), TestHost.labels(model(), "ADF Structure"));
  }

  @Test
  void noViewWhenTheTaskFlowConditionHolds() {
    // Conditions live in the shared evaluator, and adding one under the same name overwrites the
    // earlier one. The test therefore ends by replacing this condition with a false one, so later
    // tests are not affected.
    ADFContextEvaluator.getInstance().addCondition("adfc-config.xml", context -> true);
    Launcher.breakAt(TestHost.RICH_PROJECT);
    assertEquals(Collections.emptyList(), TestHost.labels(model(), "ADF Structure"));
    ADFContextEvaluator.getInstance().addCondition("adfc-config.xml", context -> false);
  }

  @Test
  void noBindingContainerWhenTheDebuggeeHasNoBindings() {
    // Variables that hold only a user, with no bindings, leave the view node with no children.
    DebuggerUtils.reset(Map.of("user", new SamplePage.User("Ann", 20)));
    Launcher.breakAt(TestHost.RICH_PROJECT);
    assertEquals(Collections.emptyList(), TestHost.labels(model(), "ADF Structure", "JSP Document"));
  }

  @Test
  void selectionReachesListenersAndFinishEmptiesUntilTheNextBreak() {
    Launcher.breakAt(TestHost.RICH_PROJECT);
    String[] selected = new String[1];
    ViewSelectionListener listener =
      e -> selected[0] = e.getSelection().length > 0 ? e.getSelection()[0].getShortLabel() : null;
    TestHost.structureWindow().addViewSelectionListener(listener);
    TestHost.select(TestHost.structureWindow().getTreeTable(), "JSP Document");
    assertEquals("JSP Document", selected[0]);

    JDebugger.getInstance().finish();
    assertEquals(Collections.emptyList(), TestHost.labels(model(), "ADF Structure"));
    Launcher.breakAt(TestHost.RICH_PROJECT);
    assertEquals(Arrays.asList("JSP Document"), TestHost.labels(model(), "ADF Structure"));
  }
}
