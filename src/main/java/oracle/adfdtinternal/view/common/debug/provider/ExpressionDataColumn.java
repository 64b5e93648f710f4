/*
 * Fills a data-table column titled "Expression" with the EL expression text of each Property row,
 * and an empty string for every other row type, so a cell never receives null.
 */
package oracle.adfdtinternal.view.common.debug.provider;

import oracle.adfdt.debug.data.DefaultDataColumn;
import oracle.adfdtinternal.view.common.debug.data.Property;
import oracle.ide.Context;
import oracle.ide.runner.DebuggerEvaluator;

/** Shows the EL expression for properties on faces components. */
public class ExpressionDataColumn extends DefaultDataColumn
{
  public ExpressionDataColumn()
  {
    super();
  }

  public String getName()
  {
    return ("Expression");
  }

  public Object getValue(oracle.ide.model.Element dataElement,
                         Context context,
                         DebuggerEvaluator evaluator)
  {
    if (dataElement instanceof Property)
    {
      Property property = (Property)dataElement;
      String expr = property.getExpression();
      // A missing expression and the literal text "null" both show as a blank cell rather than the
      // word null.
      if (expr == null || "null".equals(expr))
      {
        expr = "";
      }

      return expr;
    }
    else
    {
      return "";
    }
  }
}
