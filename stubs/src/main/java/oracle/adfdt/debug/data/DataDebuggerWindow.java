package oracle.adfdt.debug.data;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.TreePath;

import oracle.adfdt.debug.common.AdfDebuggerWindow;
import oracle.adfdt.debug.structure.StructureDebuggerWindow;
import oracle.adfdtinternal.debug.common.ElementTreeTable;
import oracle.adfdtinternal.debug.common.ElementTreeTableModel;
import oracle.ide.Context;
import oracle.ide.controls.TreeTableModel;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggerEvaluator;

/** Stand-in for the ADF debugger's data window: rows and columns for the structure selection come from the providers. */
public class DataDebuggerWindow extends AdfDebuggerWindow {
  public DataDebuggerWindow(StructureDebuggerWindow structureWindow) {
    super("debugger", "adf-data");
    _structureWindow = structureWindow;
    _gui.add(_toolbar, BorderLayout.NORTH);
    _gui.add(_scroller, BorderLayout.CENTER);
    refresh();
  }

  public String getTitleName() {
    return "ADF Data";
  }

  public ElementTreeTable getTreeTable() {
    return _table;
  }

  public void setContext(Context context, DebuggerEvaluator evaluator) {
    _context = context;
    _evaluator = evaluator;
    refresh();
  }

  /** Rebuilds rows, columns and toolbar for the current structure selection, context and evaluator. */
  public void refresh() {
    Element[] selection = _structureWindow.getSelection();
    final Element structureElement = selection.length > 0 ? selection[0] : null;
    boolean value = false;
    final List<DataColumn> columns = new ArrayList<DataColumn>();
    _toolbar.removeAll();
    for (DefaultDataContentProvider p : DataContentManager.getInstance().getContentProviders()) {
      if (structureElement != null) {
        value |= p.includeValueColumn(structureElement, _context, _evaluator);
        columns.addAll(p.getAdditionalColumns(structureElement, _context, _evaluator));
      }
      for (Component c : _controls(p).getToolbarComponents(structureElement, _context, _evaluator)) {
        _toolbar.add(c);
      }
    }
    final int first = value ? 2 : 1;
    ElementTreeTableModel model = new ElementTreeTableModel(new DataRootElement(), 0) {
      @Override
      protected Iterator childrenOf(Element element) {
        List<Element> ret = new ArrayList<Element>();
        for (DefaultDataContentProvider p : DataContentManager.getInstance().getContentProviders()) {
          ret.addAll(p.appendChildren(_controls(p), structureElement, element, _context, _evaluator));
        }
        // a row no provider fills shows its own children
        return ret.isEmpty() && !(element instanceof DataRootElement) ? super.childrenOf(element) : ret.iterator();
      }

      @Override
      public int getColumnCount() {
        return first + columns.size();
      }

      @Override
      public String getColumnName(int column) {
        return column == 0 ? "Name" : column < first ? "Value" : columns.get(column - first).getName();
      }

      @Override
      public Class getColumnClass(int column) {
        return column == 0 ? TreeTableModel.class : Object.class;
      }

      @Override
      public Object getValueAt(Object node, int column) {
        Element element = getElementAt(node);
        return column == 0 ? node : column < first ? element.getLongLabel() :
          columns.get(column - first).getValue(element, _context, _evaluator);
      }
    };
    _table = new ElementTreeTable(model);
    _scroller.setViewportView(_table);
    for (DefaultDataContentProvider p : DataContentManager.getInstance().getContentProviders()) {
      _controls(p).refreshToolbarComponents(structureElement, _context, _evaluator);
    }
    _toolbar.revalidate();
    _toolbar.repaint();
  }

  private DataContentControls _controls(DefaultDataContentProvider provider) {
    DataContentControls controls = _controls.get(provider);
    if (controls == null) {
      controls = provider.createControls(_structureWindow, this);
      _controls.put(provider, controls);
    }
    return controls;
  }

  protected Component getCenterGUI() {
    return _gui;
  }

  protected Element[] getSelectionFromUI() {
    return _table.getSelection();
  }

  public void refreshSelection() {
    for (TreePath path : _table.getSelectionPaths()) {
      _table.getTreeTableModel().valueForPathChanged(path, null);
    }
  }

  private final StructureDebuggerWindow _structureWindow;
  private final Map<DefaultDataContentProvider, DataContentControls> _controls =
    new HashMap<DefaultDataContentProvider, DataContentControls>();
  private final JPanel _gui = new JPanel(new BorderLayout());
  private final JPanel _toolbar = new JPanel(new FlowLayout(FlowLayout.LEFT));
  private final JScrollPane _scroller = new JScrollPane();
  private ElementTreeTable _table;
  private Context _context;
  private DebuggerEvaluator _evaluator;
}
