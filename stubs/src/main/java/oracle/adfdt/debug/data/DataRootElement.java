package oracle.adfdt.debug.data;

import oracle.ide.model.DefaultElement;

/** Stand-in for the ADF debugger's data tree root. */
public class DataRootElement extends DefaultElement {
  public String getShortLabel() {
    return "ADF Data";
  }
}
