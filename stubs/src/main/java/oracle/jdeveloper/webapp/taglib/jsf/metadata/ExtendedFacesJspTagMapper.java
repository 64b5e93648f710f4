package oracle.jdeveloper.webapp.taglib.jsf.metadata;

import java.util.Objects;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.ide.model.Project;
import oracle.jdeveloper.jsp.libraries.JspLibrary;

/** Stand-in for the IDE's map from faces components to JSP tags, read from the project's libraries. */
public class ExtendedFacesJspTagMapper {
  public ExtendedFacesJspTagMapper(Project project) {
    _project = project;
  }

  public String getComponentType(String componentClass) {
    for (JspLibrary lib : _project.getTagLibraries()) {
      for (JspLibrary.Tag tag : lib.getTags()) {
        if (tag.componentClass.equals(componentClass)) {
          return tag.componentType;
        }
      }
    }
    return null;
  }

  public QualifiedName getJspTagName(String componentType, String rendererType) {
    for (JspLibrary lib : _project.getTagLibraries()) {
      for (JspLibrary.Tag tag : lib.getTags()) {
        if (tag.componentType.equals(componentType) && Objects.equals(tag.rendererType, rendererType)) {
          return QualifiedName.getQualifiedName(lib.getURI(), tag.name);
        }
      }
    }
    return null;
  }

  private final Project _project;
}
