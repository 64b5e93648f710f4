package oracle.adfdtinternal.view.common.debug.el;

import oracle.adfdt.view.common.debug.structure.ELEvaluationContext;
import oracle.ide.runner.DebuggerEvaluator;

/**
 * Defines the API which will return the applicable DebuggerEvaluator which
 * has been passed in from the window provider.
 */
public interface DebuggerEvaluatorProvider {

  /**
   * Returns the current active Debugger evaluator.
   */
  public DebuggerEvaluator getCurrentEvaluator();
  
  /**
   * Gets the current evaluation context.
   */
  public ELEvaluationContext getCurrentELEvaluationContext();

  /**
   * Adds a listener to be told about instances of an EE context.
   */
  public void addListener(EvaluationContextListener listener);

  /**
   * Listener for changes to the evaluation context. 
   */
  public static interface EvaluationContextListener {
    /**
     * Handles when the evaluation context changes.
     * @param evaluator the evaluator to use 
     * @param eeContext the evaluation context
     */
    public void evaluationContextChanged(DebuggerEvaluator evaluator, ELEvaluationContext eeContext);
  }
}
