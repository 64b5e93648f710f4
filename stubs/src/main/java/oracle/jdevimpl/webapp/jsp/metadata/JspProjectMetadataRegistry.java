package oracle.jdevimpl.webapp.jsp.metadata;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.ide.Context;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.webapp.taglib.jsf.metadata.ExtendedFacesJspTagMapper;

/** Stand-in for the IDE's JSP metadata registry, answered from the context's project. */
public final class JspProjectMetadataRegistry {
  private JspProjectMetadataRegistry() {
  }

  public static JspProjectMetadataRegistry getRegistry() {
    return _INSTANCE;
  }

  public ExtendedFacesJspTagMapper getFacesJspTagMapper(Context context) {
    return new ExtendedFacesJspTagMapper(context.getProject());
  }

  /** Gives a tag's icon path for its element key and the smallIcon item; else null. */
  public MetadataProvider getMetadataProvider(final Context context, Object node) {
    return new MetadataProvider() {
      public Object getMetadataItem(ImmutableXmlKey key, QualifiedName item) {
        QualifiedName tagName = key.getElementName();
        if (!"smallIcon".equals(item.getName())) {
          return null;
        }
        for (JspLibrary lib : context.getProject().getTagLibraries()) {
          for (JspLibrary.Tag tag : lib.getTags()) {
            if (lib.getURI().equals(tagName.getNamespace()) && tag.name.equals(tagName.getName())) {
              return tag.smallIcon;
            }
          }
        }
        return null;
      }
    };
  }

  private static final JspProjectMetadataRegistry _INSTANCE = new JspProjectMetadataRegistry();
}
