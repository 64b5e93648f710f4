package oracle.adfdtinternal.view.common.debug.data;

import java.awt.Image;
import java.util.HashMap;

import javax.swing.Icon;

import oracle.adfdt.view.common.debug.data.ComponentInfo;
import oracle.adfdt.view.common.debug.structure.JspViewContext;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.ide.model.DefaultElement;
import oracle.ide.util.GraphicsUtils;
import oracle.javatools.icons.OracleIcons;

/**
 * Represents an actual instantiation, data instance of tag component
 * which is shown in the structure debugger.
 */
public class Component extends DefaultElement {

  /** Creates a new Component */
  public Component(JspViewContext jvContext, ComponentInfo component) {

    // When a tag is known, the label is prefix:name, e.g. prefix af and tag inputText give
    // "af:inputText". Without a prefix the bare name is used. The icon stays null if the metadata
    // has no smallIcon or the image cannot be loaded.
    QualifiedName tag = jvContext.getTag(component);
    Icon icon = null;
    String tagName = null;
    if (tag != null) {
      String namespace = tag.getNamespace();
      String prefix = jvContext.getPrefix(namespace);

      // Without a prefix the bare tag name is used
      tagName = tag.getName();
      if (prefix != null) {
        tagName = String.format("%s:%s", prefix, tagName); //$NON-NLS-1$
      }

      String iconPath = (String) jvContext.getMetadata(tag, ICON_KEY);
      if (iconPath != null) {

        Image image = GraphicsUtils.loadFromResource(iconPath, getClass());
        if (image != null) {
          icon = GraphicsUtils.createImageIcon(image);
        }
      }
    } else {
      // Without a tag, the short class name is used. For example, "x.ComponentRefTag$FacetWrapper"
      // becomes "ComponentRefTag$FacetWrapper", which is then mapped to "af:facetRef". A name
      // without a dot is kept whole, because lastIndexOf returns -1.
      String compClass = component.getComponentClass();
      tagName = compClass.substring(compClass.lastIndexOf(".") + 1, //$NON-NLS-1$
                                    compClass.length());
      String replacementName = _TAG_EXTENDED_MAPPER.get(tagName);
      if (replacementName != null) {
        tagName = replacementName;
      }
    }

    _icon = icon;
    _tagName = tagName;
    _component = component;
  }

  public String getShortLabel() {
    return _tagName;
  }

  @Override
  public String getLongLabel() {
    // Return the display hint
    String displayHint = _component.getDisplayHint();
    return (displayHint != null) ? displayHint : "";//$NON-NLS-1$
  }

  public Icon getIcon() {
    // Components without their own icon fall back to the generic element icon.
    return (_icon != null) ? _icon : OracleIcons.getIcon("element.png"); //$NON-NLS-1$
  }

  public ComponentInfo getComponentInfo() {
    return _component;
  }

  private final String _tagName;
  private final ComponentInfo _component;
  private final Icon _icon;

  // QualifiedName of the metadata icon we are looking for
  private static final QualifiedName ICON_KEY =
      QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata", //$NON-NLS-1$
                                     "smallIcon"); //$NON-NLS-1$

  // short class name -> tag name mapper for components without a tag
  private static final HashMap<String, String> _TAG_EXTENDED_MAPPER =
    new HashMap<String, String>(9, 0.75f);

  static {
    _TAG_EXTENDED_MAPPER.put("ComponentRefTag$FacetWrapper", "af:facetRef");
  }
}
