package oracle.adfdt.debug.data;

import java.util.Collections;
import java.util.List;

import oracle.adfdt.debug.structure.StructureDebuggerWindow;
import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggerEvaluator;

/** Stand-in for the ADF debugger's data content provider: rows and columns for a structure node. */
public abstract class DefaultDataContentProvider {
  public static final List<Element> NO_CHILDREN = Collections.emptyList();
  public static final List<DataColumn> NO_ADDITIONAL_COLUMNS = Collections.emptyList();

  public DataContentControls createControls(StructureDebuggerWindow structureDebuggerWindow,
                                            DataDebuggerWindow dataDebuggerWindow) {
    return new DefaultDataContentControls();
  }

  public abstract List<Element> appendChildren(DataContentControls contentControls,
                                               Element structureElement, Element dataElement,
                                               Context context, DebuggerEvaluator evaluator);

  public boolean includeValueColumn(Element element, Context context, DebuggerEvaluator evaluator) {
    return false;
  }

  public List<DataColumn> getAdditionalColumns(Element structureElement, Context context,
                                               DebuggerEvaluator evaluator) {
    return NO_ADDITIONAL_COLUMNS;
  }
}
