package oracle.ide.model;

import java.util.Iterator;

import javax.swing.Icon;

/** Stand-in for the IDE's displayable tree node. */
public interface Element {
  String getShortLabel();

  String getLongLabel();

  String getToolTipText();

  Icon getIcon();

  boolean mayHaveChildren();

  Iterator getChildren();

  Object getData();
}
