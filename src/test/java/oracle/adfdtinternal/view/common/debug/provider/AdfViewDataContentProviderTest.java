/*
 * Tests the data window that lists a view's components once the view's node is selected in the
 * structure window. showPage builds a view root holding the given components, resets the
 * debuggee's variables to a user Bob aged 41, breaks in a project, selects the JSP Document node
 * and returns the data window's model. row finds a child by its short label along a path. The
 * tests cover a component's columns and rows, tag names taken from the project's JSP libraries,
 * the page template toggle, and the cases that show no rows.
 */
package oracle.adfdtinternal.view.common.debug.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.faces.component.html.HtmlInputText;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.convert.IntegerConverter;
import javax.faces.validator.LengthValidator;
import javax.faces.validator.RequiredValidator;
import javax.swing.JCheckBox;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.adfdtinternal.debug.common.ElementTreeTableModel;
import oracle.adfinternal.view.faces.debugger.ComponentData;
import oracle.adfinternal.view.faces.debugger.DebuggerUtils;
import oracle.adfinternal.view.faces.debugger.SamplePage;
import oracle.ide.Launcher;
import oracle.ide.TestHost;
import oracle.ide.model.Project;
import oracle.jdeveloper.jsp.libraries.JspLibrary;

class AdfViewDataContentProviderTest {
  /**
   * Prefix of the rich component class names that the rich project's library names as af: tags,
   * for example af:outputText.
   */
  private static final String RICH = SamplePage.RICH;

  @BeforeAll
  static void install() throws Exception {
    Launcher.install();
  }

  private static ComponentData text() {
    return new ComponentData(RICH + "output.RichOutputText", "oracle.adf.rich.Text", new HtmlOutputText());
  }

  /** Breaks on a page whose view root holds the given components and selects its view. */
  private static ElementTreeTableModel showPage(Project project, ComponentData... components) {
    DebuggerUtils.reset(Map.of("user", new SamplePage.User("Bob", 41)));
    ComponentData root = new ComponentData("javax.faces.component.UIViewRoot", null, null);
    for (ComponentData c : components) {
      root.child(c);
    }
    // The second argument is the page's region list, which is empty here.
    DebuggerUtils.setPage(root, Collections.emptyList());
    Launcher.breakAt(project);
    TestHost.select(TestHost.structureWindow().getTreeTable(), "JSP Document");
    return TestHost.structureWindow().getDataWindow().getTreeTable().getTreeTableModel();
  }

  private static Object row(ElementTreeTableModel model, String label, String... path) {
    for (Object node : TestHost.children(model, path)) {
      if (label.equals(model.getElementAt(node).getShortLabel())) {
        return node;
      }
    }
    throw new AssertionError("no row " + label);
  }

  @Test
  void componentRowsShowTagsPropertiesConverterValidatorsAndChildren() {
    // displayHint supplies the row's long label, which is checked as Name below.
    ComponentData input = new ComponentData(RICH + "input.RichInputText", "oracle.adf.rich.Text", new HtmlInputText())
      .property("label", "Name").expression("value", "#{user.name}").converter(new IntegerConverter())
      .validator(new LengthValidator(5)).validator(new RequiredValidator()).child(text()).displayHint("Name");
    ElementTreeTableModel model = showPage(TestHost.RICH_PROJECT, input);

    assertEquals(Arrays.asList("Name", "Value", "Expression", "Type"), Arrays.asList(
      model.getColumnName(0), model.getColumnName(1), model.getColumnName(2), model.getColumnName(3)));
    assertEquals(Arrays.asList("af:inputText"), TestHost.labels(model));
    assertEquals("Name", model.getElementAt(row(model, "af:inputText")).getLongLabel());
    // Child rows come in this order: the instance row, the properties in the order they were set,
    // the converter by class name, each validator by class name, and then child components by tag.
    assertEquals(Arrays.asList("instance", "label", "value", "javax.faces.convert.IntegerConverter",
                               "javax.faces.validator.LengthValidator", "javax.faces.validator.RequiredValidator",
                               "af:outputText"),
                 TestHost.labels(model, "af:inputText"));
    Object value = row(model, "value", "af:inputText");
    // A value bound to #{user.name} is evaluated against the debuggee and gives Bob. Columns 2 and
    // 3 hold the expression and the result's type.
    assertEquals("Bob", model.getValueAt(value, 1));
    assertEquals("#{user.name}", model.getValueAt(value, 2));
    assertEquals("java.lang.String", model.getValueAt(value, 3));
    // A property that was set as a plain value has an empty expression column.
    assertEquals("", model.getValueAt(row(model, "label", "af:inputText"), 2));
    assertEquals(HtmlInputText.class.getName(), model.getValueAt(row(model, "instance", "af:inputText"), 3));
  }

  @Test
  void tagNamesWithoutPrefixOrWithoutTag() {
    // With no prefix the library gives the bare tag name outputText, a FacetWrapper class shows as
    // af:facetRef, and a class with no tag falls back to its simple name, Custom.
    JspLibrary noPrefix = new JspLibrary(SamplePage.RICH_URI, null)
      .addTag("outputText", "oracle.adf.RichOutputText", RICH + "output.RichOutputText", "oracle.adf.rich.Text", null);
    ComponentData facetRef = new ComponentData("x.ComponentRefTag$FacetWrapper", null, null);
    ComponentData custom = new ComponentData("com.example.Custom", null, null);
    ElementTreeTableModel model = showPage(new Project(List.of(noPrefix)), text(), facetRef, custom);
    assertEquals(Arrays.asList("outputText", "af:facetRef", "Custom"), TestHost.labels(model));
  }

  @Test
  void nullConverterIsSkipped() {
    // Only a property is set, so there is no converter row.
    ElementTreeTableModel model = showPage(TestHost.RICH_PROJECT, text().property("value", "x"));
    assertEquals(Arrays.asList("instance", "value"), TestHost.labels(model, "af:outputText"));
  }

  @Test
  void pageTemplateToggleShowsOnlySpecialChildren() {
    // The same component is both a child and the template's special child, so the template has two
    // outputText children and one of them is special.
    ComponentData special = text().displayHint("special");
    ComponentData template = new ComponentData(RICH + "fragment.RichPageTemplate", "oracle.adf.rich.PageTemplate", null)
      .child(text()).child(special).specialChild(special);
    showPage(TestHost.RICH_PROJECT, template);
    JCheckBox toggle = TestHost.find(TestHost.structureWindow().getDataWindow().getGUI(), JCheckBox.class);
    // While the toggle is selected, the template's whole content is shown, so both outputText rows
    // appear.
    assertTrue(toggle.isSelected() && toggle.isEnabled());

    toggle.doClick();
    ElementTreeTableModel model = TestHost.structureWindow().getDataWindow().getTreeTable().getTreeTableModel();
    assertFalse(toggle.isSelected());
    assertEquals(Arrays.asList("instance", "af:outputText"), TestHost.labels(model, "af:pageTemplate"));
    assertEquals("special", model.getElementAt(row(model, "af:outputText", "af:pageTemplate")).getLongLabel());

    toggle.doClick();
    model = TestHost.structureWindow().getDataWindow().getTreeTable().getTreeTableModel();
    assertEquals(Arrays.asList("instance", "af:outputText", "af:outputText"), TestHost.labels(model, "af:pageTemplate"));
  }

  @Test
  void noRowsWithoutViewRootOrForANodeThatIsNoView() {
    // These variables hold bindings but the debuggee has no view root, so the view shows no
    // component rows.
    DebuggerUtils.reset(Map.of("bindings", new SamplePage.Bindings("pageDef")));
    Launcher.breakAt(TestHost.RICH_PROJECT);
    TestHost.select(TestHost.structureWindow().getTreeTable(), "JSP Document");
    ElementTreeTableModel model = TestHost.structureWindow().getDataWindow().getTreeTable().getTreeTableModel();
    assertEquals(Collections.emptyList(), TestHost.labels(model));

    // The binding container node is not a view, so selecting it gives no rows and a single column.
    TestHost.select(TestHost.structureWindow().getTreeTable(), "JSP Document", "pageDef");
    model = TestHost.structureWindow().getDataWindow().getTreeTable().getTreeTableModel();
    assertEquals(Collections.emptyList(), TestHost.labels(model));
    assertEquals(1, model.getColumnCount());
  }

  @Test
  void regionFragmentShowsItsOwnComponents() {
    // The installed sample page holds region r1. Selecting it shows the region fragment's own
    // components, with values evaluated against the debuggee's user Ada.
    SamplePage.install();
    Launcher.breakAt(TestHost.RICH_PROJECT);
    TestHost.select(TestHost.structureWindow().getTreeTable(), "JSP Document", "r1");
    ElementTreeTableModel model = TestHost.structureWindow().getDataWindow().getTreeTable().getTreeTableModel();
    assertEquals(Arrays.asList("af:outputText"), TestHost.labels(model));
    assertEquals("Hello Ada", model.getValueAt(row(model, "value", "af:outputText"), 1));
  }
}
