package oracle.adfdt.debug.data;

import java.awt.Component;
import java.util.Collections;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggerEvaluator;

/** Stand-in for the ADF debugger's controls with no toolbar components. */
public class DefaultDataContentControls implements DataContentControls {
  public static final List<Component> NO_TOOLBAR_COMPONENTS = Collections.emptyList();

  public List<Component> getToolbarComponents(Element structureElement, Context context,
                                              DebuggerEvaluator evaluator) {
    return NO_TOOLBAR_COMPONENTS;
  }

  public void refreshToolbarComponents(Element structureElement, Context context,
                                       DebuggerEvaluator evaluator) {
  }
}
