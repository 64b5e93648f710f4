package oracle.adfdt.view.common.debug.data;

import java.util.List;

import oracle.adfdt.debug.common.DebuggerEvaluatorUtils;
import oracle.ide.runner.DebuggeeData;

/**
 * Contains debugging info on a fragment object in the debugee VM instance.
 */
public class RegionInfo {
  /**
   * Create a new instance for the given debugee VM instance.
   */
  public RegionInfo(DebuggeeData regionInfo ) {
    _regionInfo = regionInfo;
  }

  /**
   * Get the JSF Component which represents the top-most node in
   * the fragment's component tree.
   */
  public ComponentInfo getRegion() {
    // The first getter loads region, clientId and regionModel together. Later calls use the cache.
    if ( _regionInfo != null ) {
      _init();
    }
    return _region;
  }
  
  /**
   * Get the clientId expression used to access this region.
   */
  public String getClientId() {
    if ( _regionInfo != null ) {
      _init();
    }
    return _clientId;
  }
  
  /**
   * Get a debugee VM instance which implements ADF Model's RegionModel.
   */
  public DebuggeeData getRegionModel() {
    if ( _regionInfo != null ) {
      _init();
    }
    return _regionModel;
  }
  
  /**
   * Ask the debugee VM for data relevant to this fragment.
   */
  private void _init() {
    List<? extends DebuggeeData> fields = _regionInfo.getDeclaredFields();
    
    for ( DebuggeeData f : fields ) {
      String name = f.getShortLabel();
      
      if ( "region".equals(name) ) {
        // Wrapping does not contact the VM. The region's own fields load when its getters are
        // first called.
        _region = new ComponentInfo(f);
      } else if ( "regionModel".equals(name) ) {
        _regionModel = f;
      } else if ( "clientId".equals(name) ) {
        _clientId = DebuggerEvaluatorUtils.evaluateString(f);
      }
    }
    
    // Clearing marks the data as loaded. If an exception is thrown earlier, the reference stays
    // set and the next call retries.
    _regionInfo = null; //gc eligible
  }

  /**
   * Reference to the not yet inspected debugee VM instance.
   */
  private DebuggeeData _regionInfo;
  
  /**
   * Access to the JSF Component which represents the root node of this
   * fragment's component tree.
   */
  private ComponentInfo _region;
 
  /**
   * Access identifier for this instance.
   */
  private String _clientId;
  
  /**
   * Reference to a debugee VM instance which implements ADF Model's RegionModel.
   */
  private DebuggeeData _regionModel;
}
