/*
 * Keeps the rows of an expression-result tree table under a hidden Root element that only holds a
 * list of children. The Root is handed to the superclass constructor and read back from the root
 * node, so addSilent, add and clear all change the same list. Each of add, clear and updateUI
 * fires a structure change and then calls prune, in that order. addSilent skips both steps, so a
 * caller that adds several rows this way must call updateUI afterwards. There are three columns:
 * the node itself for the tree column, its long label, and its debuggee type.
 */
package oracle.adfdtinternal.view.common.debug.el;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.tree.TreePath;

import oracle.adfdt.debug.common.DebuggeeDataDecorator;
import oracle.adfdtinternal.debug.common.ElementTreeTableModel;
import oracle.adfdtinternal.view.common.debug.resource.AdfViewDebuggerBundle;
import oracle.ide.controls.TreeTableModel;
import oracle.ide.model.DefaultElement;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggeeData;

class ElTreeModel
  extends ElementTreeTableModel
{

  public ElTreeModel()
  {
    super(new Root(), 0);

    // The cast only succeeds if the root node's element is the Root given to super; add and clear
    // depend on this reference.
    _root = (Root) getElementAt(getRoot());
  }

  /**
   * Appends without notifying listeners, so the table does not show the row until updateUI runs.
   */
  public void addSilent(Element element)
  {
    _root.addChild(element);
  }

  public void add(Element element)
  {
    addSilent(element);
    updateUI();
  }

  public void clear()
  {
    _root.clear();
    updateUI();
  }

  public void updateUI()
  {
    fireTreeStructureChanged();
    prune();
  }

  public TreePath getPathForLatestEntry()
  {
    return null;
  }

  public int getColumnCount()
  {
    return 3;
  }

  public String getColumnName(int column)
  {
    if (column == 0)
      return AdfViewDebuggerBundle.get("EL_TABLE_EXPRESSION");
    if (column == 1)
      return AdfViewDebuggerBundle.get("EL_TABLE_VALUE");
    if (column == 2)
      return AdfViewDebuggerBundle.get("EL_TABLE_TYPE");
    return null;
  }

  public Class getColumnClass(int column)
  {
    if (column == 0)
      return TreeTableModel.class;
    return String.class;
  }

  public Object getValueAt(Object node, int column)
  {        
    // fill out the columns in this way so that we get cell selection
    // highlight and focus when a node is selected in the first column
    if (column == 0)
      return node;
    if (column == 1)
      return getElementAt(node).getLongLabel();
    if (column == 2)
    {
      // Only DebuggeeDataDecorator rows, such as Result, have a type. Any other element falls
      // through and returns null.
      Element elem = getElementAt(node);
      if(elem instanceof DebuggeeDataDecorator) 
      {
        DebuggeeData data = 
                ((DebuggeeDataDecorator)elem).asDebuggeeData();
        // A decorator with no underlying data shows an empty type cell instead of null.
        return data != null ? data.getActualType() : "";
      }
    }
    return null;
  }

  static class Root
    extends DefaultElement
  {
    public String getShortLabel()
    {
      // The class name stands in as a label, since the root is never a visible row.
      return Root.class.getName();
    }

    public boolean mayHaveChildren()
    {
      return true;
    }

    public Iterator getChildren()
    {
      return _children.iterator();
    }

    public void clear()
    {
      _children.clear();
    }

    public void addChild(Element element)
    {
      _children.add(element);
    };

    private final ArrayList<Element> _children = 
      new ArrayList<Element>();
  }

  private final Root _root;
}
