package oracle.adfdtinternal.view.common.debug.data;

import javax.swing.Icon;

import oracle.adfdt.debug.common.DebuggeeDataDecorator;
import oracle.adfdt.debug.common.DebuggerEvaluatorUtils;
import oracle.ide.runner.DebuggeeData;

/**
 * Represents one property for a particular component or iterator.
 */
public class Property extends DebuggeeDataDecorator {
  /**
   * Create a new Property from a DebuggeeData node
   * @param propertyName -- the property name
   * @param value        -- the DebuggeeData node from this row
   * @param expression   -- the expression to get to this property
   */
  public Property(String propertyName,
                  DebuggeeData value, String expression) {
    // Properties built this way have no icon.
    this(propertyName, value, null, expression);
  }

  /**
   * @param propertyName -- the property name
   * @param value -- the DebuggeeData node from this row
   * @param icon -- the icon
   */
  public Property(String propertyName, DebuggeeData value, Icon icon) {
    // Properties built this way have no expression.
    this(propertyName, value, icon, null);
  }

/**
 * @param propertyName -- the property name
 * @param value -- the DebuggeeData node from this row
 * @param icon -- the icon
 * @param expression -- the expression to get to this property
 */
  public Property(String propertyName, DebuggeeData value, Icon icon,
                  String expression) {
    super(value);
    _value = value;
    // The label text is computed once, here. A null node shows as the text "null", and later
    // changes in the debuggee are not reflected.
    _valueString = (_value != null) ? DebuggerEvaluatorUtils.evaluateString(value) : "null"; //$NON-NLS-1$
    _propertyName = propertyName;
    _expression = expression;
    _icon = icon;
  }

  public String getShortLabel() {
    return _propertyName;
  }

  @Override
  public String getLongLabel() {
    return _valueString;
  }

  /**
   * @return -- the DebuggeeData
   */
  public DebuggeeData getValueData() {
    return _value;
  }

  public String getExpression() {
    return _expression;
  }

  public String getPropertyName(){
    return _propertyName;
  }

  public Icon getIcon() {
    return _icon;
  }

  /**
   * Returns the raw debuggee node, which may be null.
   */
  public Object getData() {
    return getValueData();
  }

  // The node that holds the data for this Property
  private final DebuggeeData _value;
  private final String _propertyName;
  private final String _valueString;
  // The icon that should be used
  private final Icon _icon;
  // The expression used, could be null
  private final String _expression;
}
