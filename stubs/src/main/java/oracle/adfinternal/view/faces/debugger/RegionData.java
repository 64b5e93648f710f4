package oracle.adfinternal.view.faces.debugger;

/** Stand-in for the debugged framework's debugger data of one region. */
public class RegionData {
  public RegionData(ComponentData region, Object regionModel, String clientId) {
    this.region = region;
    this.regionModel = regionModel;
    this.clientId = clientId;
  }

  private final ComponentData region;
  private final Object regionModel;
  private final String clientId;
}
