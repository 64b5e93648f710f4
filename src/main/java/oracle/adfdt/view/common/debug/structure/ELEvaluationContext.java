package oracle.adfdt.view.common.debug.structure;

/**
 * Object representing a context inside a View that should be used for
 * EL expressions or bindings.
 */
public final class ELEvaluationContext {

  /**
  * Create an instance using an EL context which should remain open throughout the
  * context's lifecycle.
  */
  public ELEvaluationContext(String contextString) {
    // Same as passing a null contextual clientId, so no relative lookup scope is set.
    this(contextString, null);
  }

  /**
   * Create an instance using an EL context which should remain open throughout the
   * context's lifecycle.
   */  
  public ELEvaluationContext(String contextString, String contextualClientId){
    // Both values are fixed at construction, and either may be null.
    _contextString = contextString;
    _contextualClientId = contextualClientId;
  }

  /**
   * Get an context string (possibly null) that should be applied
   * before or alongside attempts to evaluate EL or Bindings.
   */
  public String getContextString() {
    return _contextString;
  }
  
  /**
   * Returns the optional Faces clientId which may be used to
   * alter the search space for a relative binding.
   */
  public String getContextualClientId(){
    return _contextualClientId;
  }

  /**
   * _contextString used to track the highest possible scope useful to
   * a debugee-VM instance for possible use with a relative-ID based
   * EL or Data-Binding expression.
   */
  private final String _contextString;

  /**
   * Optional Faces clientId used for relative lookups.
   */
  private final String _contextualClientId;
}
