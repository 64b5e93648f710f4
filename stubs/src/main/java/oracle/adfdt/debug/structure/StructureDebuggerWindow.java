package oracle.adfdt.debug.structure;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.tree.TreePath;

import oracle.adfdt.debug.common.AdfDebuggerWindow;
import oracle.adfdt.debug.data.DataDebuggerWindow;
import oracle.adfdtinternal.debug.common.ElementTreeTable;
import oracle.adfdtinternal.debug.common.ElementTreeTableModel;
import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggerEvaluator;

/** Stand-in for the ADF debugger's structure window: the children of every node come from the registered providers. */
public class StructureDebuggerWindow extends AdfDebuggerWindow {
  StructureDebuggerWindow() {
    super("debugger", "adf-structure");
    // the table hides its root, so a holder above the structure root keeps that root in view
    final StructureRootElement root = new StructureRootElement();
    final StructureRootElement holder = new StructureRootElement();
    _model = new ElementTreeTableModel(holder, 2) {
      @Override
      protected Iterator childrenOf(Element element) {
        if (element == holder) {
          return Collections.singletonList(root).iterator();
        }
        List<Element> ret = new ArrayList<Element>();
        for (DefaultStructureContentProvider p : StructureContentManager.getInstance().getContentProviders()) {
          ret.addAll(p.appendChildren(_controls, element, _context, _evaluator));
        }
        return ret.iterator();
      }
    };
    _table = new ElementTreeTable(_model);
    _table.setTableHeader(null);
    _table.getSelectionModel().addListSelectionListener(e -> {
      if (!e.getValueIsAdjusting()) {
        updateSelection();
        getDataWindow().refresh();
      }
    });
    _gui = new JScrollPane(_table);
    _dataWindow = new DataDebuggerWindow(this);
  }

  public String getTitleName() {
    return "ADF Structure";
  }

  public DataDebuggerWindow getDataWindow() {
    return _dataWindow;
  }

  public ElementTreeTable getTreeTable() {
    return _table;
  }

  /** Rebuilds the tree for the debugger's new context and evaluator (both null when it finished). */
  void refresh(Context context, DebuggerEvaluator evaluator) {
    _context = context;
    _evaluator = evaluator;
    _model.fireTreeStructureChanged();
    _dataWindow.setContext(context, evaluator);
  }

  protected Component getCenterGUI() {
    return _gui;
  }

  protected Element[] getSelectionFromUI() {
    return _table.getSelection();
  }

  public void refreshSelection() {
    for (TreePath path : _table.getSelectionPaths()) {
      _model.valueForPathChanged(path, null);
    }
  }

  private final StructureContentControls _controls = new StructureContentControls();
  private final ElementTreeTableModel _model;
  private final ElementTreeTable _table;
  private final Component _gui;
  private final DataDebuggerWindow _dataWindow;
  private Context _context;
  private DebuggerEvaluator _evaluator;
}
