package oracle.ide.runner;

import java.util.List;

/** Stand-in for the IDE debugger's view of one value in the debugged program. */
public interface DebuggeeData {
  String getShortLabel();

  String getLongLabel();

  String getActualType();

  List<? extends DebuggeeData> getDeclaredFields();

  List<? extends DebuggeeData> getChildren();
}
