package oracle.adfdtinternal.view.common.debug.provider;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdt.debug.data.DataDebuggerWindow;
import oracle.adfdt.debug.data.DefaultDataContentControls;
import oracle.adfdt.debug.structure.StructureDebuggerWindow;
import oracle.adfdt.view.common.debug.structure.BaseView;
import oracle.adfdtinternal.view.common.debug.extension.Bundle;
import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggerEvaluator;

/** Data content controls adding a page template toggle to the data toolbar. */
class AdfViewDataContentControls extends DefaultDataContentControls
{
  /**
   * Creates a new instance.
   *
   * @param structureDebuggerWindow the structure debugger window
   * @param dataDebuggerWindow the data debugger window
   */
  AdfViewDataContentControls(
    final StructureDebuggerWindow structureDebuggerWindow,
    final DataDebuggerWindow dataDebuggerWindow)
  {
    // Built once, and the same panel is handed out for every BaseView selection, so one checkbox
    // is shared by all views. Its state is reloaded from the selected view in
    // refreshToolbarComponents.
    JPanel pageTemplateOptions = new JPanel(new BorderLayout());

    JPanel instrBorder = new JPanel(new BorderLayout());
    instrBorder.add(Box.createHorizontalStrut(5), BorderLayout.WEST);

    // add label
    JLabel ptInstr =
      new JLabel(Bundle.get("INCLUDE_PAGE_TEMPLATE_CONTENT"));
    instrBorder.add(ptInstr, BorderLayout.CENTER);

    _ptCheck = new JCheckBox();
    _ptCheck.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // The toggle is applied to every selected BaseView, not only the one last passed in.
          // Other selected elements are ignored.
          Element[] structureElements = structureDebuggerWindow.getSelection();
          for (Element structureElement : structureElements)
          {
            if (structureElement instanceof BaseView)
            {
              BaseView baseView = (BaseView)structureElement;
              baseView.setShowingPageTemplateContent(_ptCheck.isSelected());
            }
          }
          // Refresh after updating the views so appendChildren rebuilds the rows with the new page
          // template flag.
          dataDebuggerWindow.refresh();
        }
      }
    );
    // Links the label to the checkbox so the label's focus and accessibility go to the checkbox.
    ptInstr.setLabelFor(_ptCheck);

    pageTemplateOptions.add(_ptCheck, BorderLayout.WEST);
    pageTemplateOptions.add(instrBorder, BorderLayout.CENTER);
    pageTemplateOptions.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
    _toolbarComponents =
        Collections.<Component>singletonList(pageTemplateOptions);

  }

  /**
   * Returns a list of components to be appended at the end of the data
   * debugger toolbar. Components are removed as the user selects a different
   * type of element on the structure tree. This implementation checks whether
   * the currently selected structure element is an instance of
   * {@code BaseView} and returns a non-null list in this case.
   *
   * @param structureElement the last selected structure element
   * @param context the current context
   * @return the list of components to be appended at the data toolbar or an
   * empty list in case no additional components should be displayed
   */
  @Override
  public List<Component> getToolbarComponents(
    Element structureElement,
    Context context,
    DebuggerEvaluator evaluator)
  {
    if (structureElement instanceof BaseView)
    {
      // Always the same cached list instance, never a new one per call.
      return _toolbarComponents;
    }

    return NO_TOOLBAR_COMPONENTS;
  }

  /**
   * Causes the components appended at the data toolbar to refresh their states.
   * This method is called each time the data debugger window content was
   * refreshed and the components provided by this class were not removed since
   * the last refresh.
   *
   * @param structureElement the last selected structure element
   * @param context the current context
   */
  @Override
  public void refreshToolbarComponents(
    Element structureElement,
    Context context,
    DebuggerEvaluator evaluator)
  {
    if (structureElement instanceof BaseView)
    {
      BaseView baseView = (BaseView)structureElement;
      // Shows the flag of the selected view, since the shared checkbox may still hold another
      // view's value.
      _ptCheck.setSelected(baseView.isShowingPageTemplateContent());
      // Disabled when there is no evaluator. For non-BaseView elements the checkbox is left as it
      // was.
      _ptCheck.setEnabled(evaluator != null);
    }
  }

  // components for the data toolbar
  private JCheckBox _ptCheck = null;

  // cached list of data toolbar components
  private List<Component> _toolbarComponents = null;
}
