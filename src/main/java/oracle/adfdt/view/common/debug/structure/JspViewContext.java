package oracle.adfdt.view.common.debug.structure;

import java.util.HashMap;

import oracle.adfdt.view.common.debug.data.ComponentInfo;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.ide.Context;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.webapp.taglib.jsf.metadata.ExtendedFacesJspTagMapper;
import oracle.jdevimpl.webapp.jsp.libraries.LocalJspLibraryManager;
import oracle.jdevimpl.webapp.jsp.metadata.JspProjectMetadataRegistry;

/**
 * Lazy container for metadata evaluators from JSP and JSF metadata.
 */
public class JspViewContext
{
  /**
   * Creates an instance and initializes references to perform
   * tag and JSP library lookups.
   */
  JspViewContext(Context ideContext)
  {
    // Mapper, library manager and metadata provider are resolved once here from the IDE context
    // and its project.
    JspProjectMetadataRegistry registry = JspProjectMetadataRegistry.getRegistry();
    _mapper = registry.getFacesJspTagMapper(ideContext);
    _libMngr = LocalJspLibraryManager.getManager(ideContext.getProject());
    _provider = registry.getMetadataProvider(ideContext, null);
  }

  /**
   * Get JSP-tag info for the given child of this page.
   */
  public QualifiedName getTag(ComponentInfo component)
  {
    String compClass = component.getComponentClass();
    String rendererType = component.getRendererType();

    // The class name must map to a component type first. Without one, no tag can be found and null
    // is returned.
    String componentType = _mapper.getComponentType(compClass);

    if (componentType != null)
    {
      return _mapper.getJspTagName(componentType, rendererType);
    }
    return null;
  }

  /**
   * Get JSP Prefix for given namespace.
   */
  public String getPrefix(String namespace)
  {
    String prefix = _prefixMap.get(namespace);

    // A sentinel marks namespaces already looked up with no library found, so the manager is not
    // asked again. It is returned to callers as null.
    if (_DONT_KNOW.equals(prefix))
    {
      return null;
    }
    else if (prefix == null)
    {
      JspLibrary lib = _libMngr.getLibraryFromURI(namespace);

      if (lib != null)
      {
        prefix = lib.getPrefix();
        // Caches the library prefix. If that prefix is null, the next call sees no entry and looks
        // it up again.
        _prefixMap.put(namespace, prefix);
      }
      else
      {
        _prefixMap.put(namespace, _DONT_KNOW);
      }
    }

    return prefix;
  }

  /**
   * Access JSF MetadataProvider to fetch values for a tag representation.
   */
  public Object getMetadata(QualifiedName tag, QualifiedName itemKey)
  {
    // The tag is turned into an element key, and itemKey selects which metadata item is returned.
    return _provider.getMetadataItem(ImmutableXmlKey.createElementKey(tag), itemKey);
  }

  /**
   * Internal Map of namespace->prefix lookups.
   */
  private final HashMap<String,String> _prefixMap = new HashMap<String,String>();
  
  /**
   * Reference to JSF tag mapper which maps rendererTypes to JSP tag names.
   */
  private final ExtendedFacesJspTagMapper _mapper;
  
  /**
   * Reference to JSP library manager which maps namespaces to prefixes.
   */
  private final LocalJspLibraryManager _libMngr;
  
  /**
   * Reference to a MetadataProvider which vends JSF Property Descriptors.
   */
  private final MetadataProvider _provider;
  

  /**
   * Constant string which marks null lookups for prefix requests.
   */
  private static final String _DONT_KNOW = "adf.view.debugger.dt.DONT_KNOW";
}
