package oracle.ide.model;

import java.util.List;

import oracle.jdeveloper.jsp.libraries.JspLibrary;

/** Stand-in for an IDE project: here only its JSP tag libraries. */
public class Project {
  public Project(List<JspLibrary> tagLibraries) {
    _tagLibraries = tagLibraries;
  }

  public List<JspLibrary> getTagLibraries() {
    return _tagLibraries;
  }

  private final List<JspLibrary> _tagLibraries;
}
