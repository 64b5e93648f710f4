package oracle.adfinternal.view.faces.debugger;

/** Stand-in for the debugged framework's debugger data of one component property. */
public class PropertyData {
  PropertyData(String name, Object value, String expression) {
    this.name = name;
    this.value = value;
    this.expression = expression;
  }

  private final String name;
  private final Object value;
  private final String expression;
}
