package oracle.adfdt.debug.data;

import java.awt.Component;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggerEvaluator;

/** Stand-in for the ADF debugger's data window controls of one content provider. */
public interface DataContentControls {
  List<Component> getToolbarComponents(Element structureElement, Context context,
                                       DebuggerEvaluator evaluator);

  void refreshToolbarComponents(Element structureElement, Context context,
                                DebuggerEvaluator evaluator);
}
