package oracle.adfinternal.view.faces.debugger;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.faces.component.UIPanel;
import javax.faces.component.UIViewRoot;
import javax.faces.component.html.HtmlForm;
import javax.faces.component.html.HtmlInputText;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.convert.IntegerConverter;
import javax.faces.validator.LengthValidator;
import javax.faces.validator.RequiredValidator;

import oracle.ide.model.Project;
import oracle.jdeveloper.jsp.libraries.JspLibrary;

/** Stand-in for a debugged web application: one page on the rich faces tag library, and its project. */
public final class SamplePage {
  private SamplePage() {
  }

  public static final String RICH_URI = "http://xmlns.oracle.com/adf/faces/rich";
  public static final String RICH = "oracle.adf.view.rich.component.rich.";

  /** A project using the rich faces tag library. */
  public static Project project() {
    JspLibrary af = new JspLibrary(RICH_URI, "af")
      .addTag("form", "oracle.adf.RichForm", RICH + "RichForm", "oracle.adf.rich.Form", "/icons/form.png")
      .addTag("inputText", "oracle.adf.RichInputText", RICH + "input.RichInputText", "oracle.adf.rich.Text",
              "/icons/inputText.png")
      .addTag("outputText", "oracle.adf.RichOutputText", RICH + "output.RichOutputText",
              "oracle.adf.rich.Text", "/icons/outputText.png")
      .addTag("pageTemplate", "oracle.adf.RichPageTemplate", RICH + "fragment.RichPageTemplate",
              "oracle.adf.rich.PageTemplate", "/icons/pageTemplate.png")
      .addTag("region", "oracle.adf.RichRegion", RICH + "fragment.RichRegion", "oracle.adf.rich.Region",
              "/icons/region.png");
    return new Project(Collections.singletonList(af));
  }

  /** Makes this page the debuggee's current page. */
  public static void install() {
    Map<String, Object> beans = new LinkedHashMap<String, Object>();
    beans.put("user", new User("Ada", 36));
    beans.put("bindings", new Bindings("samplePageDef"));
    DebuggerUtils.reset(beans);

    ComponentData input = new ComponentData(RICH + "input.RichInputText", "oracle.adf.rich.Text", new HtmlInputText())
      .property("label", "Name").expression("value", "#{user.name}").property("id", "it1")
      .converter(new IntegerConverter()).validator(new RequiredValidator()).validator(new LengthValidator(20))
      .displayHint("Name");
    ComponentData header = new ComponentData(RICH + "output.RichOutputText", "oracle.adf.rich.Text", new HtmlOutputText())
      .property("value", "Sample header").displayHint("Sample header");
    ComponentData template = new ComponentData(RICH + "fragment.RichPageTemplate", "oracle.adf.rich.PageTemplate", new UIPanel())
      .property("viewId", "/templates/sample.jspx").child(header).child(input).specialChild(input);
    ComponentData age = new ComponentData(RICH + "output.RichOutputText", "oracle.adf.rich.Text", new HtmlOutputText())
      .expression("value", "Age: #{user.age}");
    ComponentData form = new ComponentData(RICH + "RichForm", "oracle.adf.rich.Form", new HtmlForm())
      .property("id", "f1").child(template).child(age).containsPageTemplate(true);
    ComponentData root = new ComponentData("javax.faces.component.UIViewRoot", null, new UIViewRoot()).child(form);

    ComponentData regionText = new ComponentData(RICH + "output.RichOutputText", "oracle.adf.rich.Text", new HtmlOutputText())
      .expression("value", "Hello #{user.name}");
    ComponentData region = new ComponentData(RICH + "fragment.RichRegion", "oracle.adf.rich.Region", new UIPanel())
      .child(regionText);
    DebuggerUtils.setPage(root, Arrays.asList(new RegionData(region, new Bindings("greetingPageDef"), "r1")));
  }

  /** The page's user bean. */
  public static class User {
    public User(String name, int age) {
      _name = name;
      _age = age;
    }

    public String getName() {
      return _name;
    }

    public int getAge() {
      return _age;
    }

    private final String _name;
    private final int _age;
  }

  /** The page's binding container. */
  public static class Bindings {
    public Bindings(String name) {
      _name = name;
    }

    public Bindings getRootBindingContainer() {
      return this;
    }

    @Override
    public String toString() {
      return _name;
    }

    private final String _name;
  }
}
