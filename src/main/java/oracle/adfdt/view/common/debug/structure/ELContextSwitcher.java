package oracle.adfdt.view.common.debug.structure;

/**
 * Implemented by views that supply the context for EL and binding evaluation.
 */
public interface ELContextSwitcher {
  /**
   * Get the current evaluation context which ought to be used for
   * EL or Binding expressions at this moment in time.
   */
  public ELEvaluationContext getCurrentElContext();
}
