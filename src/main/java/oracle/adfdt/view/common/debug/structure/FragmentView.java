package oracle.adfdt.view.common.debug.structure;

import javax.swing.Icon;

import oracle.adfdt.view.common.debug.data.ComponentInfo;
import oracle.adfdt.view.common.debug.data.RegionInfo;
import oracle.ide.Context;
import oracle.ide.runner.DebuggerEvaluator;
import oracle.javatools.icons.OracleIcons;

/**
 * Special BaseView implementation which maintains a direct reference
 * to a RegionInfo instance and to a JSP Context which presumably
 * contains the instance which created the Fragment.
 */
public class FragmentView extends BaseView
{
  public FragmentView(JspViewContext jvContext, RegionInfo regionInfo)
  {
    // Uses a fixed label as the viewId, which getShortLabel also returns.
    this(jvContext, regionInfo, "JSFF Fragment");
  }

  public FragmentView(JspViewContext jvContext, RegionInfo regionInfo, String viewId)
  {
    super(viewId);
    _jvContext = jvContext;
    _regionInfo = regionInfo;
  }

  @Override
  public ComponentInfo getViewRoot(DebuggerEvaluator evaluator)
  {
    // The evaluator is not used. The root comes from the RegionInfo given at construction and
    // loads on first access.
    return _regionInfo.getRegion();
  }

  @Override
  public JspViewContext getJspViewContext(Context ideContext)
  {
    // The IDE context is ignored. The context passed to the constructor is always returned.
    return _jvContext;
  }

  public String getShortLabel()
  {
    return getViewId();
  }

  public Icon getIcon()
  {
    return OracleIcons.getIcon("jsffragment.png"); //$NON-NLS-1$
  }
  
  /**
   * A reference to the instance used to load the current fragment.
   */
  private final JspViewContext _jvContext;
  
  /**
   * A reference to the most specific representation of the current
   * region instance.
   */
  private final RegionInfo _regionInfo;
}
