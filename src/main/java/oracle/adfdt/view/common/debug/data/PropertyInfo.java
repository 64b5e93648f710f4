package oracle.adfdt.view.common.debug.data;

import java.util.List;

import oracle.adfdt.debug.common.DebuggerEvaluatorUtils;
import oracle.ide.runner.DebuggeeData;

/**
 * Lazy-initializing container for values associated with a JSF
 * PropertyEntry or MethodBindingProperty.
 */
public class PropertyInfo {
  /**
   * Create a new instance with the given reference to debugee VM instance.
   */
  public PropertyInfo(DebuggeeData propertyInfo) {
    // A null reference means _init never runs and every getter returns null.
    _propertyInfo = propertyInfo;
  }

  /**
   * Get the property name.
   */
  public String getName() {
    if ( _propertyInfo != null ) {
      _init();
    }
    return _name;
  }
  
  /**
   * Returns a DebugeeData reference to something that implements java.lang.Object.
   * In reality, this will usually be a String or a debugee-VM reference to
   * a Converter instance.
   */
  public DebuggeeData getValueData() {
    if ( _propertyInfo != null ) {
      _init();
    }
    return _value;
  }
  
  /**
   * Get the EL expression String associated with this property value.
   */
  public String getExpression() {
    if ( _propertyInfo != null ) {
      _init();
    }
    return _expression;
  }
  
  /**
   * Asks the debugee VM for data.
   */
  private void _init() {
    // All fields are read in one pass. The value is kept as a reference rather than evaluated,
    // because it may be any object, not only a String.
    List<? extends DebuggeeData> fields = _propertyInfo.getDeclaredFields();
    
    for ( DebuggeeData f : fields ) {
      String name = f.getShortLabel();
      
      if ( "name".equals(name) ) {
        _name = DebuggerEvaluatorUtils.evaluateString(f);
      } else if ( "value".equals(name) ) {
        _value = f;
      } else if ( "expression".equals(name) ) {
        _expression = DebuggerEvaluatorUtils.evaluateString(f);
      }
    }
    
    // Marks the instance as loaded so the debugee VM is asked at most once. An exception in the
    // loop leaves it set, so the next getter retries.
    _propertyInfo = null; //gc eligible
  }

  /**
   * Reference to the not yet inspected debugee VM instance.
   */
  private DebuggeeData _propertyInfo;
  
  /**
   * JSF Property name.
   */
  private String _name;
  
  /**
   * Reference to a debugee VM instance that implements java.lang.Object.
   */
  private DebuggeeData _value;
  
  /**
   * Stringified EL expression.
   */
  private String _expression;
}
