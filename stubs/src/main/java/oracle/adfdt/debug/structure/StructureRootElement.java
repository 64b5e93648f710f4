package oracle.adfdt.debug.structure;

import oracle.ide.model.DefaultElement;

/** Stand-in for the ADF debugger's structure tree root. */
public class StructureRootElement extends DefaultElement {
  public String getShortLabel() {
    return "ADF Structure";
  }

  @Override
  public boolean mayHaveChildren() {
    return true;
  }
}
