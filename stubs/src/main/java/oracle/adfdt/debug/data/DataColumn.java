package oracle.adfdt.debug.data;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggerEvaluator;

/** Stand-in for the ADF debugger's extra data window column. */
public interface DataColumn {
  String getName();

  Object getValue(Element dataElement, Context context, DebuggerEvaluator evaluator);
}
