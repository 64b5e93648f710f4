package oracle.adfdtinternal.view.common.debug.el;

import oracle.adfdt.debug.common.DebuggeeDataDecorator;
import oracle.adfdt.view.common.debug.structure.ELEvaluationContext;
import oracle.ide.runner.DebuggeeData;

/**
 * Decorates a DebuggeeData; provides the evaluated expression as its
 * label, which is shown in the first column of the result table.
 */
public class Result
  extends DebuggeeDataDecorator
{

  /**
   * Constructor.
   * @param result
   */
  public Result(String expression, 
                DebuggeeData result,
                ELEvaluationContext eeContext)
  {
    super(result);
    _expression = expression;
    // A missing context is stored as an empty string, so getContextString never returns null.
    _contextString = eeContext != null ? eeContext.getContextString() : "";
  }

  /**
   * 
   * @see oracle.ide.model.Element#getShortLabel()
   */
  public String getShortLabel()
  {
    return _expression;
  }

  @Override
  public String getLongLabel()
  {
    // A null label becomes the text "null", so the value column still shows something.
    String sll = super.getLongLabel();
    return sll != null ? sll : "null";
  }
  
  /**
   * Get the evaluation context string.
   * @return The context string of the evaluation context; an empty string
   * if no context was given.
   */
  public String getContextString()
  {
    return _contextString;
  }

  private final String _expression;
  private final String _contextString;

}
