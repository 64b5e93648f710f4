package oracle.adfdt.debug.structure;

import java.util.Collections;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggerEvaluator;

/** Stand-in for the ADF debugger's structure content provider: it adds children under structure nodes. */
public abstract class DefaultStructureContentProvider {
  public static final List<Element> NO_CHILDREN = Collections.emptyList();

  public abstract List<Element> appendChildren(StructureContentControls contentControls,
                                               Element parent, Context context,
                                               DebuggerEvaluator evaluator);
}
