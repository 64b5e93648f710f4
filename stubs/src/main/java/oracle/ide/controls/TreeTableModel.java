package oracle.ide.controls;

import javax.swing.tree.TreeModel;

/** Stand-in for the IDE's tree table model: a tree with columns. */
public interface TreeTableModel extends TreeModel {
  int getColumnCount();

  String getColumnName(int column);

  Class getColumnClass(int column);

  Object getValueAt(Object node, int column);
}
