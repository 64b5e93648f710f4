package oracle.ide.runner;

/** Stand-in for the IDE debugger's expression evaluator on a stopped program. */
public interface DebuggerEvaluator {
  DebuggeeData evaluate(String expression, DebuggeeData thisObject);

  boolean hasExpired();
}
