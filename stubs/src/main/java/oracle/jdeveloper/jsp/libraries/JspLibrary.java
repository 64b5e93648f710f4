package oracle.jdeveloper.jsp.libraries;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the IDE's JSP tag library of a project. */
public class JspLibrary {
  public JspLibrary(String uri, String prefix) {
    _uri = uri;
    _prefix = prefix;
  }

  public String getURI() {
    return _uri;
  }

  public String getPrefix() {
    return _prefix;
  }

  public JspLibrary addTag(String name, String componentType, String componentClass,
                           String rendererType, String smallIcon) {
    _tags.add(new Tag(name, componentType, componentClass, rendererType, smallIcon));
    return this;
  }

  public List<Tag> getTags() {
    return _tags;
  }

  /** A faces tag: its name, the component it makes and its small icon. */
  public static class Tag {
    Tag(String name, String componentType, String componentClass, String rendererType,
        String smallIcon) {
      this.name = name;
      this.componentType = componentType;
      this.componentClass = componentClass;
      this.rendererType = rendererType;
      this.smallIcon = smallIcon;
    }

    public final String name;
    public final String componentType;
    public final String componentClass;
    public final String rendererType;
    public final String smallIcon;
  }

  private final String _uri;
  private final String _prefix;
  private final List<Tag> _tags = new ArrayList<Tag>();
}
