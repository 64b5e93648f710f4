package oracle.adfdtinternal.view.common.debug.provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.adfdt.debug.common.DebuggeeDataDecorator;
import oracle.adfdt.debug.data.DataColumn;
import oracle.adfdt.debug.data.DataContentControls;
import oracle.adfdt.debug.data.DataDebuggerWindow;
import oracle.adfdt.debug.data.DataRootElement;
import oracle.adfdt.debug.data.DefaultDataContentProvider;
import oracle.adfdt.debug.data.TypeColumn;
import oracle.adfdt.debug.structure.StructureDebuggerWindow;
import oracle.adfdt.view.common.debug.data.ComponentInfo;
import oracle.adfdt.view.common.debug.data.PropertyInfo;
import oracle.adfdt.view.common.debug.structure.BaseView;
import oracle.adfdt.view.common.debug.structure.JspViewContext;
import oracle.adfdtinternal.view.common.debug.data.Component;
import oracle.adfdtinternal.view.common.debug.data.Property;
import oracle.ide.Context;
import oracle.ide.runner.DebuggeeData;
import oracle.ide.runner.DebuggerEvaluator;
import oracle.javatools.icons.OracleIcons;

/** A data provider for JSF components. */
public class AdfViewDataContentProvider extends DefaultDataContentProvider
{
  /**
   * Creates {@code AdfViewDataContentControls} to support additional components
   * placed at the bottom of the data tab.
   *
   * @param structureDebuggerWindow the structure debugger window
   * @param dataDebuggerWindow the data debugger window
   * @return the created content controls
   */
  public DataContentControls createControls(
    final StructureDebuggerWindow structureDebuggerWindow,
    final DataDebuggerWindow dataDebuggerWindow)
  {
    return
      new AdfViewDataContentControls(structureDebuggerWindow,
                                     dataDebuggerWindow);

  }

  /**
   * Creates the children of a component node being expanded for the first time
   * or refreshes the existing children. This implementation creates
   * {@link oracle.adfdtinternal.view.common.debug.data.Component} nodes on the
   * root node, and nodes of type
   * {@link oracle.adfdt.debug.common.DebuggeeDataDecorator}, {@link Property}
   * and {@link oracle.adfdtinternal.view.common.debug.data.Component} on a
   * component node.
   *
   * @param contentControls the Swing components that are added to the bottom of
   * the data debugger page
   * @param structureElement the element on the structure tree currently
   * selected
   * @param dataElement a data node for a component
   * @param context current context
   * @return a list of children of the specified data element. Should never be
   * null, but may be empty
   */
  public List<oracle.ide.model.Element> appendChildren(
    final DataContentControls contentControls,
    final oracle.ide.model.Element structureElement,
    final oracle.ide.model.Element dataElement,
    final Context context,
    final DebuggerEvaluator evaluator)
  {
    // Only BaseView structure elements have data rows. Anything else gets an empty tree.
    if (! (structureElement instanceof BaseView))
    {
      return NO_CHILDREN;
    }

    BaseView view = (BaseView)structureElement;
    if (dataElement instanceof DataRootElement)
    {
      ComponentInfo rootComponent = view.getViewRoot(evaluator);
      // A null view root yields no rows at all.
      if (rootComponent == null)
      {
        return NO_CHILDREN;
      }

      JspViewContext jvContext = view.getJspViewContext(context);

      // when the root component is not being suppressed
      // wrap it in a component element and return
      if (view.isRootComponentRelevant())
      {
        // The root is shown as a single row. When it is not relevant, its direct children become
        // the top-level rows instead.
        return
          Collections.<oracle.ide.model.Element>singletonList(
            new Component(jvContext, rootComponent));
      }
      else
      {
        // create a list of components from its children
        ArrayList<oracle.ide.model.Element> ret =
          new ArrayList<oracle.ide.model.Element>();
        for (ComponentInfo child : rootComponent.getComponents())
        {
          ret.add(new Component(jvContext, child));
        }

        return ret;
      }
    }
    else if (dataElement instanceof Component)
    {
      Component component = (Component)dataElement;
      ComponentInfo componentInfo = component.getComponentInfo();
      // create a list of child data elements that consists of the instance,
      // properties, converter, validators and children

      ArrayList<oracle.ide.model.Element> ret =
        new ArrayList<oracle.ide.model.Element>();

      // Row order is fixed: the instance first, then properties, converter, validators, and child
      // components last.
      DebuggeeData instance = componentInfo.getComponent();

      ret.add(new DebuggeeDataDecorator("instance", instance));

      for (PropertyInfo property : componentInfo.getProperties())
      {
        DebuggeeData value = property.getValueData();
        String propertyName = property.getName();
        ret.add(new Property(propertyName, value, property.getExpression()));
      }

      DebuggeeData converter = componentInfo.getConverter();
      if (converter != null)
      {
        String convLabel = converter.getLongLabel();
        // A converter is skipped both when it is null and when its long label is the literal text
        // "null".
        if (!"null".equals(convLabel))
        {
          ret.add(new Property(converter.getActualType(), converter,
                               OracleIcons.getIcon("BiMM.png")));
        }
      }

      for (DebuggeeData validator : componentInfo.getValidators())
      {
        ret.add(new Property(validator.getActualType(), validator,
                             OracleIcons.getIcon("validator.png")));
      }

      // Only a RichPageTemplate component with the toggle off is reduced to its special
      // components. Every other component always lists all its children.
      List<ComponentInfo> children;

      // whether page template content is shown is controlled by the view's
      // toggle on the data toolbar

      if (!view.isShowingPageTemplateContent() &&
          RICH_PAGE_TEMPLATE_TYPE.equals(componentInfo.getComponentClass()))
      {
        // show only the special components instead of the full page template
        // content
        children = componentInfo.getSpecialComponents();
      }
      else
      {
        children = componentInfo.getComponents();
      }

      JspViewContext jvContext = view.getJspViewContext(context);

      for (ComponentInfo child : children)
      {
        ret.add(new Component(jvContext, child));
      }

      // Component nodes return a read-only list.
      return Collections.<oracle.ide.model.Element>unmodifiableList(ret);
    }
    else
    {
      return NO_CHILDREN;
    }
  }

  /**
   * Determines whether the standard value column should be shown for the given
   * structure element.
   *
   * @param element the element on the structure tree currently selected
   * @param context current context
   * @return true if the value column should be shown
   */
  public boolean includeValueColumn( oracle.ide.model.Element element,
                                     Context         context,
                                     DebuggerEvaluator evaluator)
  {
    // The value column is shown only for BaseView elements, matching the elements that get data
    // rows above.
    return element instanceof BaseView;
  }

  /**
   * Creates additional columns for the table in the data tab for a given
   * structure tree node. This implementation provides a column named
   * Expression and a column showing the class name as described by
   * {@link oracle.adfdt.debug.data.TypeColumn}.
   *
   * @param structureElement the element on the structure tree currently
   * selected
   * @param context current context
   * @return a list of additional {@code DataColumn}s in addition to the
   * default columns the implementation wants to be displayed
   * @see oracle.adfdt.debug.data.DataColumn
   */
  public List<DataColumn> getAdditionalColumns(
    oracle.ide.model.Element structureElement,
    Context context,
    DebuggerEvaluator evaluator)
  {
    if (structureElement instanceof BaseView)
    {
      // Column order is Expression first, then the type column.
      ArrayList<DataColumn> ret = new ArrayList<DataColumn>();
      ret.add(new ExpressionDataColumn());
      ret.add(TypeColumn.getCommonInstance());
      return ret;
    }
    else
    {
      return NO_ADDITIONAL_COLUMNS;
    }
  }

  /**
   * Compared by exact class name against getComponentClass, so subclasses of this type do not
   * match.
   */
  private static final String RICH_PAGE_TEMPLATE_TYPE =
    "oracle.adf.view.rich.component.rich.fragment.RichPageTemplate";
}
