package oracle.adfdt.view.common.debug.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.adfdt.debug.common.DebuggerEvaluatorUtils;
import oracle.adfdt.view.common.debug.structure.ELEvaluationContext;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.ide.runner.DebuggeeData;
import oracle.ide.runner.DebuggerEvaluator;

/**
 * Utility methods to run methods and commands in the debugged process for adf view
 * related things.
 */
public class AdfViewDebugUtils {
  public AdfViewDebugUtils() {
    super();
  }

  /**
   * Gets the DebuggeeData for an expression evaluated from within
   * some evaluation context.
   * @param evaluator -- the evaluator
   * @param eeContext -- the evaluation context
   * @param expression -- the expression to be evaluated
   * @return the result of evaluating the expression
   */
  public static DebuggeeData evaluateExpression(DebuggerEvaluator evaluator, 
                                                ELEvaluationContext eeContext,
                                                String expression) {
    // A missing context or client id is passed to the debuggee as the bare Java literal null; a
    // present id is passed as a quoted string.
    String clientId = (eeContext != null) ? eeContext.getContextualClientId() : null;
    String evalClientId =
        (clientId != null) ? "\"" + clientId + "\"" : "null"; //$NON-NLS-1$//$NON-NLS-2$
    // This builds Java source for the debuggee to evaluate. For example, client id r1 and
    // expression " #{x} " give DebuggerUtils.evaluate("r1", "#{x}"). The expression is trimmed,
    // and its backslashes and quotes escaped, before it is inserted.
    String toCall =
      String.format("oracle.adfinternal.view.faces.debugger.DebuggerUtils.evaluate(%s, \"%s\")", //$NON-NLS-1$
                    evalClientId,
                    expression.trim().replace("\\", "\\\\").replace("\"", "\\\"")); //$NON-NLS-1$
    return evaluator.evaluate(toCall, null);
  }

  /**
   * Returns the root object names reported by the debuggee. Null and empty names are dropped. If
   * the evaluation yields no result, this returns an immutable empty list.
   */
  public static List<String> getRootObjectNames(DebuggerEvaluator evaluator) {

    String toCall =
      "oracle.adfinternal.view.faces.debugger.DebuggerUtils.getRootObjectNames()"; //$NON-NLS-1$
    DebuggeeData results = evaluator.evaluate(toCall, null);
    if (results == null) {
      return Collections.emptyList();
    }

    ArrayList<String> ret = new ArrayList<String>();
    for (DebuggeeData result : results.getChildren()) {
      String value = DebuggerEvaluatorUtils.evaluateString(result);
      if (value != null && !"".equals(value)) { //$NON-NLS-1$
        ret.add(value);
      }
    }
    return ret;
  }

  /**
   * Returns the child names of expr, using the same client id quoting as evaluateExpression. Null
   * and empty names are skipped, and an immutable empty list is returned when the debuggee gives
   * no result.
   */
  public static List<String> peekIntoChildren(DebuggerEvaluator evaluator, ELEvaluationContext eeContext,
                                              String expr) {
    String clientId = (eeContext != null) ? eeContext.getContextualClientId() : null;
    String evalClientId =
        (clientId != null) ? "\"" + clientId + "\"" : "null"; //$NON-NLS-1$//$NON-NLS-2$
    String toCall =
      String.format("oracle.adfinternal.view.faces.debugger.DebuggerUtils.peekIntoChildren(%s, \"%s\")", //$NON-NLS-1$
                    evalClientId,
                    expr.trim().replace("\\", "\\\\").replace("\"", "\\\"")); //$NON-NLS-1$
    DebuggeeData results = evaluator.evaluate(toCall, null);
    if (results == null) {
      return Collections.emptyList();
    }

    ArrayList<String> ret = new ArrayList<String>();
    for (DebuggeeData result : results.getChildren()) {
      String value = DebuggerEvaluatorUtils.evaluateString(result);
      if (value != null && !"".equals(value)) { //$NON-NLS-1$
        ret.add(value);
      }
    }
    return ret;
  }

  public static DebuggeeData getViewRoot(DebuggerEvaluator evaluator) {
    return evaluator.evaluate("oracle.adfinternal.view.faces.debugger.DebuggerUtils.getViewRoot()",
                              null); //$NON-NLS-1$
  }

  public static DebuggeeData getRegionList(DebuggerEvaluator evaluator) {
    return evaluator.evaluate("oracle.adfinternal.view.faces.debugger.DebuggerUtils.getRegions()",
                              null); //$NON-NLS-1$
  }

  /**
   * The debuggee resolves the expression built from "bindings" through its current FacesContext.
   * It then calls getRootBindingContainer on whatever object that expression returns.
   */
  public static DebuggeeData getRootBindingContainer(DebuggerEvaluator evaluator) {
    String gfc = "javax.faces.context.FacesContext.getCurrentInstance()"; //$NON-NLS-1$
    String bc = JSFExpressionUtils.createExpression(new String[] {"bindings"}); //$NON-NLS-1$

    // Create the expression
    String expr =
        String.format("%s.getApplication().evaluateExpressionGet(%s, \"%s\", Object.class).getRootBindingContainer()", //$NON-NLS-1$
                      gfc, gfc, bc);

    // Ask the debuggee to evaluate it
    return evaluator.evaluate(expr, null);
  }
}
