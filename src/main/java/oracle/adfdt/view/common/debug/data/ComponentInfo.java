package oracle.adfdt.view.common.debug.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.adfdt.debug.common.DebuggerEvaluatorUtils;
import oracle.ide.runner.DebuggeeData;

/**
 * Lazy object which represents the contents of a JSF component.
 * Most communications to the debugee VM are performed lazily, since
 * a complex JSF View could have thousands of components to inspect but
 * only the root needs to be queried initially.
 */
public class ComponentInfo {
  /**
   * Create this data container given a reference to the Ide object which represents
   * the JSF component.
   */
  public ComponentInfo(DebuggeeData component) {
    // With a null component, _init never runs, so every getter returns null, or false for
    // containsPageTemplate.
    _component = component;
  }
  /**
   * Get the full class name of this JSF component.
   */
  public String getComponentClass() {
    if ( _component != null ) {
      // The first getter call runs _init, which reads every field in one pass. Later calls use the
      // cached values and do not contact the debugee VM.
      _init();
    }
    return _componentClass;
  }

  /**
   * Get the JSF renderer type of this component.
   */
  public String getRendererType() {
    if (_component != null) {
      _init();
    }
    return _rendererType;
  }
  
  /**
   * Returns null, not an empty list, when the debugee object declares no children field.
   */
  public List<ComponentInfo> getComponents() {
    if ( _component != null ) {
      _init();
    }
    return _children;
  }
  
  public List<ComponentInfo> getSpecialComponents() {
    if (_component != null) {
      _init();
    }
    return _specialChildren;
  }
  
  public List<PropertyInfo> getProperties() {
    if ( _component != null ) {
      _init();
    }
    return _properties;
  }
  
  public DebuggeeData getConverter() {
    if (_component != null) {
      _init();
    }
    return _converter;
  }
  
  /**
   * Unlike the other lists, this is the debugee child list itself and is not wrapped as
   * unmodifiable.
   */
  public List<? extends DebuggeeData> getValidators() {
    if (_component != null) {
      _init();
    }
    return _validators;
  }
  public DebuggeeData getComponent() {
    if (_component != null) {
      _init();
    }
    return _instance;
 }
 
  public String getDisplayHint() {
    if (_component != null) {
      _init();
    }

    return _displayHint;
  }

  public boolean containsPageTemplate() {
    if (_component != null) {
      _init();
    }

    return _containsPageTemplate;
  }
   
  /**
   * Ask the debugee VM for information about this component.
   */
  private void _init() {
    // Fields are matched by short label. Unknown names are ignored, and an absent field leaves its
    // value null or false.
    List<? extends DebuggeeData> fields = _component.getDeclaredFields();

    for (DebuggeeData f : fields) {
      String name = f.getShortLabel();
      
      if ("componentClass".equals(name)) { //$NON-NLS-1$
        _componentClass = DebuggerEvaluatorUtils.evaluateString(f);
      } else if ("rendererType".equals(name)) { //$NON-NLS-1$
        _rendererType = DebuggerEvaluatorUtils.evaluateString(f);
      } else if ("children".equals(name)) { //$NON-NLS-1$
        // Children are only wrapped here. Each ComponentInfo contacts the VM when one of its own
        // getters is first called, so a large tree costs nothing until it is walked.
        List<? extends DebuggeeData> fChildren = f.getChildren();
        
        if ( fChildren != null ) {
          ArrayList<ComponentInfo> children = new ArrayList<ComponentInfo>();
          
          for ( DebuggeeData child : fChildren ) {
            children.add(new ComponentInfo(child));
          }
          _children = Collections.unmodifiableList(children);
        } else {
          // A null child list becomes an empty list, so callers can iterate without a null check.
          _children = Collections.emptyList();
        }
      } else if ("specialChildren".equals(name)) { //$NON-NLS-1$
        List<? extends DebuggeeData> fChildren = f.getChildren();
                
        if ( fChildren != null ) {
          ArrayList<ComponentInfo> children = new ArrayList<ComponentInfo>();
          
          for ( DebuggeeData child : fChildren ) {
            children.add(new ComponentInfo(child));
          }
          _specialChildren = Collections.unmodifiableList(children);
        } else {
          _specialChildren = Collections.emptyList();
        }  
      } else if ("properties".equals(name)) { //$NON-NLS-1$
        // Always produces a list, empty when the field has no children.
        ArrayList<PropertyInfo> properties = new ArrayList<PropertyInfo>();
        
        List<? extends DebuggeeData> fProperties = f.getChildren();
        
        if ( fProperties != null ) {
          for ( DebuggeeData prop : fProperties ) {
            properties.add(new PropertyInfo(prop));
          }
        }
        _properties = Collections.unmodifiableList(properties);
      } else if ("component".equals(name)) { //$NON-NLS-1$
        // Kept as an unevaluated reference for later inspection.
        _instance = f;
      } else if ("converter".equals(name)) { //$NON-NLS-1$
        _converter = f;
      } else if ("validators".equals(name)) { //$NON-NLS-1$
        if ( f != null ) {
          _validators = f.getChildren();
        } else {
          _validators = Collections.emptyList();
        }
      } else if ("displayHint".equals(name)) {
        _displayHint = DebuggerEvaluatorUtils.evaluateString(f);
      } else if ("containsPageTemplate".equals(name)) {
        _containsPageTemplate = DebuggerEvaluatorUtils.evaluateBoolean(f);
      }
    }
    // Clearing the reference marks the data as loaded, so _init runs at most once and the debugee
    // reference can be collected. If the loop throws, the reference stays set and the next getter
    // retries.
    _component = null; //gc eligible
  }

  /**
   * Reference to the not yet inspected object in the debugee VM.
   */
  private DebuggeeData _component;
  
  /**
   * Representation on the debugee VM for this component instance.
   */
  private DebuggeeData _instance;
  
  /**
   * Full class name of this JSF component.
   */
  private String _componentClass;
  
  /**
   * JSF Render Kit type String.
   */
  private String _rendererType;

  /**
   * List of child components.
   */
  private List<ComponentInfo> _children;
  
  /**
   * List of special components that are not in children tree
   */
  private List<ComponentInfo> _specialChildren;
  
  /**
   * List of JSF properties on this component.
   */
  private List<PropertyInfo> _properties;
  
  /**
   * Reference to data which represents a JSF Converter instance
   * attached via a property.
   */
  private DebuggeeData _converter;
  
  /**
   * List of references to data which represent the validators
   * attached to this component.
   */
  private List<? extends DebuggeeData> _validators;

  
  /*
   * Information for page template 
   */
  private String _displayHint;
  
  /**
   * Stays false until _init reads a containsPageTemplate field.
   */
  private boolean _containsPageTemplate;  
}
