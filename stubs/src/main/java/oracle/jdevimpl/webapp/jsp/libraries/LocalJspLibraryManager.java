package oracle.jdevimpl.webapp.jsp.libraries;

import oracle.ide.model.Project;
import oracle.jdeveloper.jsp.libraries.JspLibrary;

/** Stand-in for the IDE's per-project tag library manager. */
public class LocalJspLibraryManager {
  private LocalJspLibraryManager(Project project) {
    _project = project;
  }

  public static LocalJspLibraryManager getManager(Project project) {
    return new LocalJspLibraryManager(project);
  }

  public JspLibrary getLibraryFromURI(String uri) {
    for (JspLibrary lib : _project.getTagLibraries()) {
      if (lib.getURI().equals(uri)) {
        return lib;
      }
    }
    return null;
  }

  private final Project _project;
}
