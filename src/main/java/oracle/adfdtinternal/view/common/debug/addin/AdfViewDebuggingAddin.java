/*
 * Registers the ADF view debugging features with the IDE debugger, but only when the ADF debugger
 * switch is on. The structure and data content providers are registered first. The EL evaluator
 * window provider is then added to the debugger and keeps the callback the debugger returns.
 * Selection changes in the ADF structure window are forwarded to the EL window so that it can
 * re-evaluate. A menu item and a condition that detects ADF Faces rich tags are also added.
 */
package oracle.adfdtinternal.view.common.debug.addin;

import javax.swing.JMenu;

import oracle.adf.share.dt.ADFContextEvaluator;
import oracle.adfdt.debug.common.AdfDebuggerSwitches;
import oracle.adfdt.debug.data.DataContentManager;
import oracle.adfdt.debug.structure.StructureContentManager;
import oracle.adfdt.debug.structure.StructureDebuggerWindowProvider;
import oracle.adfdt.view.common.debug.ViewDebugConstants;
import oracle.adfdtinternal.view.common.debug.el.ElDebuggerWindowProvider;
import oracle.adfdtinternal.view.common.debug.provider.AdfViewDataContentProvider;
import oracle.adfdtinternal.view.common.debug.provider.AdfViewStructureContentProvider;
import oracle.ide.Addin;
import oracle.ide.Condition;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Menubar;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggerWindowProviderCallback;
import oracle.ide.view.ViewSelectionEvent;
import oracle.ide.view.ViewSelectionListener;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryUtils;
import oracle.jdevimpl.runner.debug.JDebugger;

public class AdfViewDebuggingAddin implements Addin {
  public AdfViewDebuggingAddin(){
    super();
  }

  public void initialize() {
    // When the switch is off, nothing is registered: no providers, no EL window, no menu item and
    // no condition.
    if (AdfDebuggerSwitches.getInstance().isEnabled()) {
      // register the structure and data content providers
      StructureContentManager.getInstance().registerContentProvider(new AdfViewStructureContentProvider());
      DataContentManager.getInstance().registerContentProvider(new AdfViewDataContentProvider());
      JDebugger debugger = JDebugger.getInstance();

      final ElDebuggerWindowProvider elWp = ElDebuggerWindowProvider.getInstance();
      DebuggerWindowProviderCallback debuggerWindowProviderCallback = debugger.addDebuggerWindowProvider(elWp);

      // The provider needs the callback that the debugger returns when it adds the provider, so
      // this call must come after addDebuggerWindowProvider.
      elWp.setDebuggerWindowProviderCallback(debuggerWindowProviderCallback);

      StructureDebuggerWindowProvider adfStruct = StructureDebuggerWindowProvider.getInstance();

      adfStruct.getWindow().addViewSelectionListener(new ViewSelectionListener() {
          public void viewSelectionChanged(ViewSelectionEvent viewSelectionEvent) {
              Element[] selectedStructureElements = viewSelectionEvent.getSelection();
              // The EL window uses only the first selected element, and only as its EL context
              // when that element is an ELContextSwitcher; otherwise the context is cleared.
              elWp.refresh(selectedStructureElements);
          }
      });


      Menubar menubar = Ide.getMenubar();
      JMenu debugMenu = JDebugger.getInstance().getViewMenu();
      // The action is enabled only while the debugger is debugging, as ViewMenuController.update
      // decides.
      debugMenu.add(menubar.createMenuItem(ViewMenuController.VIEW_EL_WINDOW));

      ADFContextEvaluator.getInstance().addCondition(ViewDebugConstants.CONDITION_ADF_FACES_PRESENT,
          new Condition() {
              public boolean evaluate(Context context) {
                  // The condition is true as soon as any tag library of the project has the ADF
                  // Faces rich URI, and false for a project with none.
                  for (JspLibrary lib : JspLibraryUtils.getTagLibraries(context.getProject())) {
                      if ("http://xmlns.oracle.com/adf/faces/rich".equals(lib.getURI())) //$NON-NLS-1$
                        return true;
                }
                return false;
              }
          });
    }

  }
}
