package oracle.jdeveloper.jsp.libraries;

import java.util.List;

import oracle.ide.model.Project;

/** Stand-in for the IDE's tag library lookup of a project. */
public final class JspLibraryUtils {
  private JspLibraryUtils() {
  }

  public static List<JspLibrary> getTagLibraries(Project project) {
    return project.getTagLibraries();
  }
}
