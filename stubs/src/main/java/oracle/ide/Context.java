package oracle.ide;

import oracle.ide.model.Project;

/** Stand-in for the IDE context: here only the project being debugged. */
public class Context {
  public Context(Project project) {
    _project = project;
  }

  public Project getProject() {
    return _project;
  }

  private final Project _project;
}
