package oracle.adfdt.debug.common;

import oracle.ide.runner.DebuggeeData;
import oracle.jdevimpl.runner.debug.InProcessData;

/** Stand-in for the ADF debugger's readers of referenced debuggee values. */
public final class DebuggerEvaluatorUtils {
  private DebuggerEvaluatorUtils() {
  }

  /** The string value of the referenced object; null for null. */
  public static String evaluateString(DebuggeeData data) {
    Object value = data != null ? ((InProcessData) data).getValue() : null;
    return value != null ? String.valueOf(value) : null;
  }

  public static boolean evaluateBoolean(DebuggeeData data) {
    return Boolean.parseBoolean(evaluateString(data));
  }
}
