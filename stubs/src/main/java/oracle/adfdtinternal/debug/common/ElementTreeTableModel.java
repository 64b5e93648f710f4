package oracle.adfdtinternal.debug.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import oracle.ide.controls.TreeTableModel;
import oracle.ide.model.Element;

/** Stand-in for the ADF debugger's tree table model over Elements; children are read once and cached. */
public class ElementTreeTableModel implements TreeTableModel {
  public ElementTreeTableModel(Element root, int expandDepth) {
    _root = new Node(root);
    _expandDepth = expandDepth;
  }

  public Object getRoot() {
    return _root;
  }

  public Element getElementAt(Object node) {
    return ((Node) node).element;
  }

  /** Tree levels the table opens when the whole structure changes. */
  public int getExpandDepth() {
    return _expandDepth;
  }

  /** The elements under the given one, read when the node is first asked for its children. */
  protected Iterator childrenOf(Element element) {
    return element.mayHaveChildren() ? element.getChildren() : Collections.emptyIterator();
  }

  private List<Node> _children(Object parent) {
    Node node = (Node) parent;
    if (node.children == null) {
      node.children = new ArrayList<Node>();
      for (Iterator it = childrenOf(node.element); it.hasNext(); ) {
        node.children.add(new Node((Element) it.next()));
      }
    }
    return node.children;
  }

  public Object getChild(Object parent, int index) {
    return _children(parent).get(index);
  }

  public int getChildCount(Object parent) {
    return _children(parent).size();
  }

  public boolean isLeaf(Object node) {
    return getChildCount(node) == 0;
  }

  public int getIndexOfChild(Object parent, Object child) {
    return _children(parent).indexOf(child);
  }

  /** Re-reads the node at the end of the path. */
  public void valueForPathChanged(TreePath path, Object newValue) {
    ((Node) path.getLastPathComponent()).children = null;
    _fire(new TreeModelEvent(this, path));
  }

  public void fireTreeStructureChanged() {
    _root.children = null;
    _fire(new TreeModelEvent(this, new Object[] { _root }));
  }

  /** Drops the cached nodes below the top level, so they are read again when opened. */
  public void prune() {
    if (_root.children != null) {
      for (Node child : _root.children) {
        child.children = null;
      }
    }
  }

  public int getColumnCount() {
    return 1;
  }

  public String getColumnName(int column) {
    return "Name";
  }

  public Class getColumnClass(int column) {
    return TreeTableModel.class;
  }

  public Object getValueAt(Object node, int column) {
    return node;
  }

  public void addTreeModelListener(TreeModelListener l) {
    _listeners.add(l);
  }

  public void removeTreeModelListener(TreeModelListener l) {
    _listeners.remove(l);
  }

  private void _fire(TreeModelEvent event) {
    for (TreeModelListener l : new ArrayList<TreeModelListener>(_listeners)) {
      l.treeStructureChanged(event);
    }
  }

  private static final class Node {
    Node(Element element) {
      this.element = element;
    }

    final Element element;
    List<Node> children;
  }

  private final Node _root;
  private final int _expandDepth;
  private final List<TreeModelListener> _listeners = new ArrayList<TreeModelListener>();
}
