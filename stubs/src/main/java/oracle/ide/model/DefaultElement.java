package oracle.ide.model;

import java.util.Collections;
import java.util.Iterator;

import javax.swing.Icon;

/** Stand-in for the IDE's base Element with plain defaults. */
public abstract class DefaultElement implements Element {
  public String getLongLabel() {
    return getShortLabel();
  }

  public String getToolTipText() {
    return getLongLabel();
  }

  public Icon getIcon() {
    return null;
  }

  public boolean mayHaveChildren() {
    return false;
  }

  public Iterator getChildren() {
    return Collections.emptyIterator();
  }

  public Object getData() {
    return null;
  }
}
