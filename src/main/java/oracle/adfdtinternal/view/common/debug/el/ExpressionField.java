/*
 * Gives a completion text field suggestions from the given RuntimeExpressionInsight by registering
 * it with the field's own popup handler.
 */
package oracle.adfdtinternal.view.common.debug.el;

import oracle.javatools.controls.completionfield.CompletionPopupHandler;
import oracle.javatools.controls.completionfield.CompletionTextField;

public class ExpressionField 
  extends CompletionTextField 
{
  public ExpressionField (RuntimeExpressionInsight insight)
  {
    CompletionPopupHandler popupHandler = getPopupHandler();
    popupHandler.registerInsightProvider(insight);
    popupHandler.setWidthOfField(false);
  }
}
