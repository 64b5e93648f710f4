package oracle.adfdtinternal.view.common.debug.el;

import java.util.List;

import javax.swing.SwingWorker;

import oracle.adfdt.view.common.debug.structure.ELEvaluationContext;
import oracle.adfdt.view.common.debug.util.AdfViewDebugUtils;
import oracle.ide.runner.DebuggeeData;
import oracle.ide.runner.DebuggerEvaluator;

/**
 * Evaluates a semicolon-separated list of EL expressions off the event thread. Each result is
 * handed to the event thread and added to the tree.
 */
public class ElWorker
extends SwingWorker<Boolean, Result>
{
  public ElWorker(String exprs,
                  DebuggerEvaluator de,
                  ELEvaluationContext ee,
                  ElTreeModel tree)
  {
    super();
    
    _exprs = exprs;
    _de = de;
    _ee = ee;
    _tree = tree;
  }
  
  @Override
  protected Boolean doInBackground()
  throws Exception
  {
    // the expression may contain several expressions, split them up
    for (String expr : _exprs.split(";"))
    {
      expr = expr.trim();
      // skip empty expressions
      if (!"".equals(expr))
      {
        DebuggeeData result = 
          AdfViewDebugUtils.evaluateExpression(_de, _ee, expr);
        // Publishing per expression lets results appear one by one and in input order. For
        // example, "a; ;b" evaluates "a" and then "b".
        publish(new Result[] { new Result(expr, result, _ee) });
      }
    }
    return true;
  }
  
  @Override
  protected void process(List<Result> results)
  {
    // a worker that the window has dropped adds nothing more, even rows published before the drop
    if (_dropped)
    {
      return;
    }
    for (Result result : results)
    {
      // process runs on the event thread, so touching the tree model here is allowed. Each add
      // refreshes the tree.
      _tree.add(result);
    }
  }
  
  /**
   * Marks this worker as dropped by the window, so that its remaining rows stay out of the tree.
   */
  void drop()
  {
    _dropped = true;
  }
  
  private volatile boolean _dropped;
  private final String _exprs;
  private final DebuggerEvaluator _de;
  private final ELEvaluationContext _ee;
  private final ElTreeModel _tree;
}
