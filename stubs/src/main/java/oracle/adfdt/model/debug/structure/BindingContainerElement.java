package oracle.adfdt.model.debug.structure;

import oracle.ide.model.DefaultElement;
import oracle.ide.runner.DebuggeeData;
import oracle.ide.runner.DebuggerEvaluator;

/** Stand-in for the ADF model debugger's structure node of a binding container. */
public class BindingContainerElement extends DefaultElement {
  public BindingContainerElement(DebuggeeData data, DebuggerEvaluator evaluator) {
    _data = data;
  }

  public String getShortLabel() {
    return _data.getLongLabel();
  }

  private final DebuggeeData _data;
}
