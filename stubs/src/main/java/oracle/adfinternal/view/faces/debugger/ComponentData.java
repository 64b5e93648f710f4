package oracle.adfinternal.view.faces.debugger;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the debugged framework's debugger data of one component; the debugger reads its fields by name. */
public class ComponentData {
  public ComponentData(String componentClass, String rendererType, Object component) {
    this.componentClass = componentClass;
    this.rendererType = rendererType;
    this.component = component;
  }

  public ComponentData child(ComponentData child) {
    children.add(child);
    return this;
  }

  public ComponentData specialChild(ComponentData child) {
    specialChildren.add(child);
    return this;
  }

  public ComponentData property(String name, Object value) {
    properties.add(new PropertyData(name, value, null));
    return this;
  }

  /** A property bound to an EL expression: its value is the expression's current value. */
  public ComponentData expression(String name, String expression) {
    properties.add(new PropertyData(name, DebuggerUtils.evaluate(null, expression), expression));
    return this;
  }

  public ComponentData converter(Object converter) {
    this.converter = converter;
    return this;
  }

  public ComponentData validator(Object validator) {
    validators.add(validator);
    return this;
  }

  public ComponentData displayHint(String displayHint) {
    this.displayHint = displayHint;
    return this;
  }

  public ComponentData containsPageTemplate(boolean containsPageTemplate) {
    this.containsPageTemplate = containsPageTemplate;
    return this;
  }

  private final String componentClass;
  private final String rendererType;
  private final List<ComponentData> children = new ArrayList<ComponentData>();
  private final List<ComponentData> specialChildren = new ArrayList<ComponentData>();
  private final List<PropertyData> properties = new ArrayList<PropertyData>();
  private final Object component;
  private Object converter;
  private final List<Object> validators = new ArrayList<Object>();
  private String displayHint;
  private boolean containsPageTemplate;
}
