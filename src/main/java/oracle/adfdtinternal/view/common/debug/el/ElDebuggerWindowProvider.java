package oracle.adfdtinternal.view.common.debug.el;

import java.awt.Rectangle;

import oracle.adfdt.debug.common.AdfDebuggerWindowProvider;
import oracle.ide.Context;
import oracle.ide.docking.DockableWindow;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggerEvaluator;
import oracle.ide.runner.DebuggerEvent;
import oracle.ide.runner.DebuggerWindowProvider;

/**
 * <p>Implementation of the DebuggerWindowProvider for the ADF EL evaluator
 * window.</p>
 */
public final class ElDebuggerWindowProvider extends AdfDebuggerWindowProvider {
    /**
     * The addin and the menu controller use the shared instance from getInstance rather than this
     * constructor.
     */
    public ElDebuggerWindowProvider() {
        super();
    }

    /**
      * @return the DebuggerWindowPosition to indicate where the window
      * provided by this provider should be docked in the IDE.
      */
    public DebuggerWindowProvider.DebuggerWindowPosition getPosition() {
        return DebuggerWindowProvider.DebuggerWindowPosition.SOUTH;
    }

    /**
     * Returns the desired initial position of the floating window.
     * @see #getWindow
     * @return a rectangle representing the position of the floating window
     * on screen.
     */
    public Rectangle getFloatingPosition() {
        return null;
    }

    /**
     * Sets the view type used as the base for remembering the dock layout.
     * @param dockableViewType -- the view type
     */
    public void setDebuggerDockableLayoutPrefix(String dockableViewType) {
        // This must be called before the first getWindow, because the view type is fixed when the
        // window is created.
        _dockableViewType = dockableViewType;
    }

    /**
     * Returns the docking window of the EL evaluator, creating it on
     * first use.
     *
     * @return the docking window
     */
    public DockableWindow getWindow() {
        // The window is created lazily. setContext, both refresh methods and the debugger
        // callbacks use _dockableWindow directly, so getWindow must have run before any of them.
        if (_dockableWindow == null) {
            _dockableWindow = new ElDebuggerWindow(_dockableViewType);
        }
        return _dockableWindow;
    }

    /**
     * Gets the singleton instance for this class
     * @return the instance of this class
     */
    public static ElDebuggerWindowProvider getInstance() {
        return _INSTANCE;
    }

    /**
     * Keeps track of the context so the listeners of the DockableWindow can
     * be refreshed correctly.
     * @param context - the new IdeContext of the debugger
     */
    public void setContext(Context context) {
        _context = context;
        // This requires that getWindow has already created the window.
        _dockableWindow.updateForNewContext(context);
    }

    /**
     * Keeps track of the debug data evaluator so the listeners of the
     * DockableWindow can be refreshed correctly.
     * @param evaluator - the new DebuggerEvaluator
     */
    public void setEvaluator(DebuggerEvaluator evaluator) {
        // The evaluator is only stored. The window sees it on the next refresh.
        _evaluator = evaluator;
    }

    /**
     * Refresh any sub window
     */
    public void refresh() {
        // A null selection clears the window's evaluation context.
        refresh(null);
    }

    /**
     * Refresh any sub window for a set of selection elements
     */
    public void refresh(Element[] structureElements) {
        _dockableWindow.refresh(structureElements, _context, _evaluator);
    }

    /**
     * @see oracle.ide.runner.DebuggerWindowProvider#debuggerStopping
     * Upon debuggerStopping, enables the dock window to allow selections.
     * @param debuggerEvent
     */
    @Override
    public void debuggerStopping(DebuggerEvent debuggerEvent) {
        super.debuggerStopping(debuggerEvent);
        // When the debuggee stops, input is enabled, though the window still refuses it if the
        // context is not valid.
        _dockableWindow.setSelectionEnabled(true);
    }

    /**
     * @see oracle.ide.runner.DebuggerWindowProvider#debuggerResuming
     * Upon debuggee resumption, the selection is turned off.
     * @param debuggerEvent
     */
    @Override
    public void debuggerResuming(DebuggerEvent debuggerEvent) {
        super.debuggerResuming(debuggerEvent);
        // While the debuggee runs, expressions cannot be entered or evaluated.
        _dockableWindow.setSelectionEnabled(false);
    }

    /**
     * @see oracle.ide.runner.DebuggerWindowProvider#debuggerFinished
     * Upon debuggerFinished, the DockableWindow is cleared of all evaluated
     * nodes.
     * @param debuggerEvent
     */
    @Override
    public void debuggerFinished(DebuggerEvent debuggerEvent) {
        super.debuggerFinished(debuggerEvent);
        // Refreshing with nulls disables input, cancels any running worker, clears the context
        // field and notifies listeners with nulls. No query runs. The reset then clears the
        // expression and the rows for the next launch.
        _dockableWindow.refresh(null, null, null);
        _dockableWindow.reset();
        // Make sure to clean up the references
        _context = null;
        _evaluator = null;
    }

    public void shutDown() {
    }

    /* Singleton instance of this class */
    private static final ElDebuggerWindowProvider _INSTANCE =
        new ElDebuggerWindowProvider();

    /* The view type to be used for remembering the dock layout  */
    private String _dockableViewType = null;

    /* The DockableWindow of the EL evaluator */
    private ElDebuggerWindow _dockableWindow = null;

    /* The IDE context passed to the window on refresh */
    private Context _context = null;

    /* The DebuggerEvaluator passed to the window on refresh */
    private DebuggerEvaluator _evaluator = null;
}
