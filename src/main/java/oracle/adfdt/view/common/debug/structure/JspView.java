package oracle.adfdt.view.common.debug.structure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.Icon;

import oracle.adfdt.view.common.debug.data.ComponentInfo;
import oracle.adfdt.view.common.debug.data.RegionInfo;
import oracle.adfdt.view.common.debug.util.AdfViewDebugUtils;
import oracle.ide.Context;
import oracle.ide.runner.DebuggeeData;
import oracle.ide.runner.DebuggerEvaluator;
import oracle.javatools.icons.OracleIcons;

/**
 * Container for a JSP or JSPX view document. 
 */
public class JspView extends BaseView
{
  /**
   * Construct an instance with a default viewId of "JSP Document."
   */
  public JspView()
  {
    this("JSP Document"); //$NON-NLS-1$
  }

  /**
   * Construct an instance with the given viewId.
   */
  public JspView(String viewId)
  {
    super(viewId);
  }

  public String getShortLabel()
  {
    return getViewId();
  }

  public Icon getIcon()
  {
    return OracleIcons.getIcon("jsp.png");
  }

  /**
   * Get a collection of RegionInfo's representing all fragment instances
   * loaded during the lifecycle of this parent JSP/JSPX document.
   */
  public Collection<RegionInfo> getContainedRegions(DebuggerEvaluator evaluator)
  {
    // The flag is set before the lookup, so the regions are fetched at most once, even when
    // nothing is found.
    if (!_attemptedToFindRegions)
    {
      _attemptedToFindRegions = true;
      DebuggeeData regions = AdfViewDebugUtils.getRegionList(evaluator);

      if (regions == null)
      {
        _regions = Collections.emptyList();
        return _regions;
      }

      ArrayList<RegionInfo> ret = new ArrayList<RegionInfo>();
      List<? extends DebuggeeData> children = regions.getChildren();

      if (children != null)
      {
        for (DebuggeeData region : children)
        {
          // Each RegionInfo contacts the debugee VM only when it is first read.
          ret.add(new RegionInfo(region));
        }
      }

      // Cached as read-only so callers cannot alter the stored regions.
      _regions = Collections.unmodifiableCollection(ret);
    }

    return _regions;
  }

  @Override
  public ComponentInfo getViewRoot(DebuggerEvaluator evaluator)
  {
    if (!_attemptedToFindRoot)
    {
      // Set before the lookup, so a missing view root is not searched for again. Later calls then
      // return null.
      _attemptedToFindRoot = true;
      DebuggeeData viewRoot = AdfViewDebugUtils.getViewRoot(evaluator);

      if (viewRoot == null)
      {
        return null;
      }

      _root = new ComponentInfo(viewRoot);
    }

    return _root;
  }

  @Override
  public JspViewContext getJspViewContext(Context ideContext)
  {
    if (_context == null)
    {
      // Created once from the first IDE context. Contexts passed in later calls are ignored.
      _context = new JspViewContext(ideContext);
    }

    return _context;
  }

  /**
   * Boolean flag which is set once an attempt to access the JSP Page's
   * view root is made.
   */
  private boolean _attemptedToFindRoot = false;

  /**
   * Internal cache of the JSP document's view root.
   */
  private ComponentInfo _root;

  /**
   * Boolean flag which is set once an attempt to access the JSP Page's
   * regions is made.
   */
  private boolean _attemptedToFindRegions = false;

  /**
   * Internal cache of the JSP document's regions.
   */
  private Collection<RegionInfo> _regions;

  /**
   * Reference to control class which comes from JSP and JSF metadata libs.
   */
  private JspViewContext _context;
}
