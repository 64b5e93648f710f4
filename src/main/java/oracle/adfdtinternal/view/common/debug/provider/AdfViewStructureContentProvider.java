package oracle.adfdtinternal.view.common.debug.provider;

import java.util.Collections;
import java.util.List;

import oracle.adf.share.dt.ADFContextEvaluator;
import oracle.adfdt.debug.structure.DefaultStructureContentProvider;
import oracle.adfdt.debug.structure.StructureContentControls;
import oracle.adfdt.debug.structure.StructureRootElement;
import oracle.adfdt.model.debug.structure.BindingContainerElement;
import oracle.adfdt.view.common.debug.ViewDebugConstants;
import oracle.adfdt.view.common.debug.structure.JspView;
import oracle.adfdt.view.common.debug.util.AdfViewDebugUtils;
import oracle.ide.Context;
import oracle.ide.runner.DebuggeeData;
import oracle.ide.runner.DebuggerEvaluator;

/** A structure provider class for JSF components. */
public class AdfViewStructureContentProvider
  extends DefaultStructureContentProvider
{
  /**
   * Uses an extension to ADF Model DT and structure debugger context detection
   * to return a list of ADF Faces-related debugging elements.
   *
   * @return ADF Faces elements added to the structure tree
   */
  public List<oracle.ide.model.Element>
    appendChildren(final StructureContentControls contentControls,
                   final oracle.ide.model.Element parent,
                   final Context context,
                   final DebuggerEvaluator evaluator)
  {
    if (parent == null)
    {
      return NO_CHILDREN;
    }

    ADFContextEvaluator contextEvaluator =
      ADFContextEvaluator.getInstance();
    // When the adfc-config.xml context is present, this provider adds nothing at any level,
    // because both branches below require it to be absent.
    boolean isAdfcPresent = contextEvaluator.evaluate(context,
                                                      "adfc-config.xml");

    // The JspView node is added under the root only when ADF Faces is present. Otherwise the call
    // falls through and returns no children.
    if (parent instanceof StructureRootElement && !isAdfcPresent)
    {
      boolean isAdfFacesPresent =
        contextEvaluator.evaluate(context,
                                  ViewDebugConstants.CONDITION_ADF_FACES_PRESENT);

      if (isAdfFacesPresent)
      {
        return Collections.<oracle.ide.model.Element>singletonList(
          new JspView());
      }
    }

    // Layer on the ADF Model design time for live binding stepping
    // and static binding exploration
    if (parent instanceof JspView && !isAdfcPresent)
    {
      // The binding container goes only under the JspView node, and only when the evaluator finds
      // one. A null result leaves JspView without children.
      DebuggeeData rootBindingContainer =
        AdfViewDebugUtils.getRootBindingContainer(evaluator);
      if (rootBindingContainer != null)
      {
        BindingContainerElement bce =
          new BindingContainerElement(rootBindingContainer, evaluator);
        return Collections.<oracle.ide.model.Element>singletonList(bce);
      }
    }

    return NO_CHILDREN;
  }
}
