package oracle.adfdt.view.common.debug.structure;

import java.net.URL;

import oracle.adfdt.view.common.debug.data.ComponentInfo;
import oracle.ide.Context;
import oracle.ide.model.DefaultElement;
import oracle.ide.model.Locatable;
import oracle.ide.runner.DebuggerEvaluator;

/**
 * Common set of model-level interfaces required to represent renderable
 * View content.
 */

public abstract class BaseView extends DefaultElement
  implements Locatable, ELContextSwitcher {
  /**
   * Create an instance representing a view document with the
   * given viewId.
   */
  public BaseView(String viewId) {
    _viewId = viewId;
  }

  /**
   * Returns the model-level representation of a JSF component.
   */
  public abstract ComponentInfo getViewRoot(DebuggerEvaluator evaluator);
  
  /**
   * Allows access to JSP tag and exposure metadata which would be
   * important for displaying this content to the developer or interacting
   * with debugee VM instances.
   */
  public abstract JspViewContext getJspViewContext(Context ideContext);

  @Override
  public String getLongLabel() {
    // Once a page string is set, it replaces the default label and tooltip.
    return _page != null ? 
      _page : 
      super.getLongLabel();
  }
  
  @Override
  public String getToolTipText() {
    return _page != null ? 
      _page : 
      super.getToolTipText();
  }
  
  /**
   * View documents may always have child nodes.
   */
  public boolean mayHaveChildren() {
    return true;
  }

  public String getViewId() {
    return _viewId;
  }

  public boolean isRootComponentRelevant() {
    return false;
  }

  public Object getContextualData() {
    return _contextualData;
  }

  public void setContextualData(Object contextualData) {
    _contextualData = contextualData;
  }
  @Override
  public ELEvaluationContext getCurrentElContext() {
      // Built once from the page at the time of the first call. A later setPage does not change
      // the cached context.
      if(eeContext == null){
          eeContext = new ELEvaluationContext(this.getPage());
      }
    return eeContext;
  }

  public String getPage() {
    return _page;
  }

  public void setPage(String page) {
    _page = page;
  }

  public URL getURL() {
    return _url;
  }

  public void setURL(URL url) {
    _url = url;
  }

  public void setShowingPageTemplateContent
    (boolean isShowingPageTemplateContent) {
    _isShowingPageTemplateContent = isShowingPageTemplateContent;
  }

  public boolean isShowingPageTemplateContent() {
    return _isShowingPageTemplateContent;
  }


  /**
   * Defaults to true, so page template content is shown until this is turned off.
   */
  private boolean _isShowingPageTemplateContent = true;

  /**
   * Immutable identifier for this page.
   */
  private final String _viewId;

  /**
   * Specific identifiers for this page. May be null.
   */
  private Object _contextualData;

  /**
   * Null means the context is built on the next getCurrentElContext call. Subclasses may set or
   * reset it.
   */
  protected ELEvaluationContext eeContext;

  private String _page;

  private URL _url;
}
