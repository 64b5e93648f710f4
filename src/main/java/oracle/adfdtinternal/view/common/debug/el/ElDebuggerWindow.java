package oracle.adfdtinternal.view.common.debug.el;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.TreePath;

import oracle.adf.share.dt.ADFContextEvaluator;
import oracle.adfdt.debug.common.AdfDebuggerWindow;
import oracle.adfdt.view.common.debug.structure.ELContextSwitcher;
import oracle.adfdt.view.common.debug.structure.ELEvaluationContext;
import oracle.adfdtinternal.debug.common.ElementTreeTable;
import oracle.adfdtinternal.debug.menu.ContextMenuMouseListener;
import oracle.adfdtinternal.view.common.debug.resource.AdfViewDebuggerBundle;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.ide.Context;
import oracle.ide.docking.DockableEvent;
import oracle.ide.help.HelpInfo;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggerEvaluator;
import oracle.javatools.icons.OracleIcons;

/**
 * The main Class acting as the UI for supplying EL expressions to the
 * Debugger Evaluator.
 */
class ElDebuggerWindow extends AdfDebuggerWindow implements DebuggerEvaluatorProvider {

    /**
     * Creates a new ElDebuggerWindow using the passed in view type
     * to be used as the base for layout management
     * @param viewType -- the layout base
     */
    ElDebuggerWindow(String viewType) {
        // The context field is created but never added to the layout. It only holds the current
        // context string.
        super(viewType, "adf-el"); //$NON-NLS-1$

        _treeTableModel = new ElTreeModel();
        _treeTable = new ElementTreeTable(_treeTableModel);

        JScrollPane scroller = new JScrollPane(_treeTable);
        Color background = _treeTable.getBackground();
        scroller.setBackground(background);
        scroller.getViewport().setBackground(background);

        // Row selection changes in the result table are forwarded to updateSelection.
        _treeTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
                public void valueChanged(ListSelectionEvent listSelectionEvent) {
                updateSelection();
            }
        });

        // Add the context menu mouse listener
        _treeTable.addMouseListener(new ContextMenuMouseListener(this));
        _main = new JPanel(new BorderLayout());
        Container topPane = UIUtils.createLabelFieldContainer();
        JPanel leftAlignMasterPane = new JPanel(new BorderLayout());
        leftAlignMasterPane.add(topPane);
        String text = AdfViewDebuggerBundle.get("EL_CONTEXT"); //$NON-NLS-1$
        JLabel contextLabel = new JLabel(StringUtils.stripMnemonic(text));
        contextLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
        _contextField = new JTextField();
        contextLabel.setLabelFor(_contextField);
        // The input controls start disabled. Only setSelectionEnabled turns them on.
        _contextField.setEnabled(false);
        text = AdfViewDebuggerBundle.get("EL_EXPRESSION"); //$NON-NLS-1$
        JLabel expressionLabel = new JLabel(StringUtils.stripMnemonic(text));
        expressionLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
        _expression = new ExpressionField(new RuntimeExpressionInsight(this));
        expressionLabel.setLabelFor(_expression);
        _expression.setEnabled(false);
        text = AdfViewDebuggerBundle.get("EL_EVALUATE"); //$NON-NLS-1$
        _evaluate = new JButton(text);
        _evaluate.setEnabled(false);

        // the context field is not added to the layout
        topPane.add(expressionLabel);
        Box dirPanel = Box.createHorizontalBox();
        dirPanel.add(_expression);
        dirPanel.add(Box.createHorizontalStrut(12));
        dirPanel.add(_evaluate);
        topPane.add(dirPanel);
        topPane.add(Box.createVerticalStrut(10));

        // Enter evaluates only while the insight popup is hidden, so that Enter can pick a
        // completion instead.
        _expression.addKeyListener(new KeyAdapter() {
            @Override
                public void keyPressed(KeyEvent evt) {
                int key = evt.getKeyCode();
                if (key == KeyEvent.VK_ENTER) {
                    // The source is always _expression, since this listener is added only to it.
                    ExpressionField ef = (ExpressionField)evt.getSource();
                    if (!ef.getPopupHandler().isInsightVisible()) {
                        runQuery(_expression.getText());
                    }
                }
            }
        });

        _evaluate.addActionListener(new ActionListener() {
            @Override
              public void actionPerformed(ActionEvent e) {
    		runQuery(_expression.getText());
              }
    	    });

        // ensure proper layout.
        JPanel padding = new JPanel(new BorderLayout());
        padding.add(leftAlignMasterPane, BorderLayout.CENTER);
        padding.add(Box.createVerticalStrut(10), BorderLayout.NORTH);
        padding.add(Box.createHorizontalStrut(10), BorderLayout.WEST);
        padding.add(Box.createHorizontalStrut(10), BorderLayout.EAST);

        _main.add(padding, BorderLayout.NORTH);
        _main.add(scroller, BorderLayout.CENTER);
    }

    /**
     * @return the long window title
     */
    public String getTitleName() {
        return AdfViewDebuggerBundle.get("EL_WINDOW_TITLE"); //$NON-NLS-1$
    }

    public String getTabName() {
        return getTitleName();
    }

    /**
     * @return the icon
     */
    public Icon getTabIcon() {
        return OracleIcons.getIcon("expression.png"); //$NON-NLS-1$
    }

    /**
     * @return the help info for this window
     */
    public HelpInfo getHelpInfo() {
        return HELP_INFO;
    }

    /**
     * @return the GUI associated with this window
     */
    protected Component getCenterGUI() {
        return _main;
    }

    @Override
      public DebuggerEvaluator getCurrentEvaluator() {
        return _evaluator;
    }

    @Override
      public ELEvaluationContext getCurrentELEvaluationContext() {
        return _eeContext;
    }

    /**
     * Executes a query and updates the model accordingly
     * @param expressions -- the expressions to execute
     */
    protected void runQuery(String expressions) {
        // A blank expression or a missing evaluator does nothing, and the previous results stay
        // shown. Otherwise the model is cleared and any earlier worker is cancelled before a new
        // one starts.
        if (expressions == null || "".equals(expressions.trim()) || _evaluator == null) { //$NON-NLS-1$
            return;
        }
        else {
          _treeTableModel.clear();
          _disposeOldWorker();
          _worker = new ElWorker(expressions, _evaluator, _eeContext, _treeTableModel);
          _worker.execute();
        }
    }


    /**
     * Updates the window for a new context
     * @param context -- the context to update the window for
     */
    public void updateForNewContext(Context context) {
        // A null context makes the window invalid, so input cannot be enabled until a valid
        // context arrives.
        _validForContext =
            context != null && ADFContextEvaluator.getInstance().evaluate(context);
    }

    /**
     * Used to turn on and off the selection of this window based on debugger
     * state.
     * @param selectionEnabled -- <code>true</code> to enable
     *                            <code>false</code> to disable
     */
    public void setSelectionEnabled(boolean selectionEnabled) {

        // If the context isn't valid do not allow selection
        if (selectionEnabled && !_validForContext) {
            return;
        }

        _expression.setEnabled(selectionEnabled);
        _evaluate.setEnabled(selectionEnabled);
    }

    /**
     * Used to get this window ready for a new launch or a new sub-process
     */
    void reset() {
        // Reset UI
        _expression.setText("");//$NON-NLS-1$
        setSelectionEnabled(false);

        // Reset model
        _treeTableModel.clear();

        // Do not update
        _reevaluateWhenShown = false;
    }

    /**
     * Refreshes the DebuggerEvaluatorWindow
     */
    void refresh(Element[] structureElements, final Context context,
                 DebuggerEvaluator evaluator) {
        // The running worker is cancelled here because its results belong to the previous
        // evaluator or context.
        _evaluator = evaluator;
        _disposeOldWorker();

        // Enable only while the evaluator is active
        boolean isActive = evaluator != null && !evaluator.hasExpired();
        setSelectionEnabled(isActive);

        // Only support top selection
        Element structureElement = null;
        // Only the first selected element is used, and a null or empty selection counts as none.
        if (structureElements != null && structureElements.length > 0) {
            structureElement = structureElements[0];
        }

        // Update the evaluation context if it is something we understand
        if (structureElement != null &&
            structureElement instanceof ELContextSwitcher) {
            _eeContext =
                    ((ELContextSwitcher)structureElement).getCurrentElContext();
        }
        else {
            _eeContext = null;
        }
        _contextField.setText(_eeContext != null ? _eeContext.getContextString() :
                              ""); //$NON-NLS-1$
        // Listeners are notified even when the evaluator is null, as happens after the debugger
        // finishes.
        _fireContextChangedEvent(_evaluator, _eeContext);

        // Never evaluate if the evaluator has expired
        if (isActive) {
            // Evaluate if visible
            if (isVisible()) {
                runQuery(_expression.getText());
            }
            // otherwise evaluate upon showing
            else {
                // While hidden, the query is deferred until dockableShown.
                _reevaluateWhenShown = true;
            }
        }
    }

    /**
     * Gets the currently selected elements in the UI from the tree table.
     */
    protected Element[] getSelectionFromUI() {
        return _treeTable.getSelection();
    }

    /**
     * Causes the node for the current TreePath to be re-evaluated
     * in the UI.
     */
    public void refreshSelection() {
        // ask the UI for the active path
        TreePath[] selectionPaths = _treeTable.getSelectionPaths();
        // Each selected path is reported to the model as changed, with a null value.
        for (TreePath selectionPath : selectionPaths) {
            _treeTableModel.valueForPathChanged(selectionPath, null);
        }
    }

    @Override public void addListener(DebuggerEvaluatorProvider.EvaluationContextListener listener) {
        _listeners.add(listener);
    }

    @Override
    protected void dockableShown(DockableEvent dockableEvent) {
        super.dockableShown(dockableEvent);
    
        // Evaluate once if a refresh happened while the window was hidden
        if (_reevaluateWhenShown && _evaluator != null &&
            !_evaluator.hasExpired()) {
            // Re-evaluate the current expression
            runQuery(_expression.getText());
        }
        // The flag is cleared even when nothing was evaluated, so a stale request is never
        // replayed on a later show.
        _reevaluateWhenShown = false;
    }

    /**
     * Notifies the listeners of a change of the evaluator or evaluation context.
     */
    private void _fireContextChangedEvent(DebuggerEvaluator eval,
                                          ELEvaluationContext eeContext) {
        // Listeners are called on the calling thread, in registration order.
        for (DebuggerEvaluatorProvider.EvaluationContextListener listener : _listeners) {
            listener.evaluationContextChanged(eval, eeContext);
        }
    }

    private void _disposeOldWorker() {
        if (_worker != null) {
            // A finished worker is not cancelled, but it is dropped in both cases, so that none
            // of its rows still on their way to the event thread reach the model.
            _worker.drop();
            if (!_worker.isDone()) {
                _worker.cancel(true);
            }
            _worker = null;
        }
    }

    /*
     * Help info for the debugger evaluation window
     */
    private static final HelpInfo HELP_INFO =
        new HelpInfo("f1_adf_debug_el_evaluator_html");//$NON-NLS-1$

    /*
     * Remembers whether to evaluate once the window is shown, set when a
     * refresh happened while the window was not visible.
     */
    private boolean _reevaluateWhenShown = false;

    /*
     * The model for this window.
     */
    private ElTreeModel _treeTableModel;

    /*
     * The tree table UI.
     */
    private ElementTreeTable _treeTable;

    /*
     * The text field for the current evaluation context.
     */
    private JTextField _contextField;

    /*
     * The text field for the expression.
     */
    private JTextField _expression;

    /*
     * The button used to trigger the query.
     */
    private JButton _evaluate;

    /*
     * The main GUI
     */
    private JPanel _main;

    /*
     * The debugger evaluator set on the last refresh.
     */
    private DebuggerEvaluator _evaluator;

    /*
     * The current evaluation context, set on the last refresh.
     */
    private ELEvaluationContext _eeContext;

    /*
     * The current worker running the queries in the background.
     */
    private ElWorker _worker;

    /*
     * Applicability to the current context.
     */
    private boolean _validForContext;

    private final List<DebuggerEvaluatorProvider.EvaluationContextListener> _listeners =
        new ArrayList<DebuggerEvaluatorProvider.EvaluationContextListener>(1);
}
