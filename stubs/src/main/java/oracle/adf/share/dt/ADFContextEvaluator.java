/*
 * Maps names to conditions in insertion order and tests a context against one name or all of them.
 */
package oracle.adf.share.dt;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.ide.Condition;
import oracle.ide.Context;

/** Stand-in for the IDE's registry of named context conditions. */
public final class ADFContextEvaluator {
  private ADFContextEvaluator() {
  }

  public static ADFContextEvaluator getInstance() {
    return _INSTANCE;
  }

  public void addCondition(String name, Condition condition) {
    _conditions.put(name, condition);
  }

  public boolean evaluate(Context context, String name) {
    Condition condition = _conditions.get(name);
    return context != null && condition != null && condition.evaluate(context);
  }

  public boolean evaluate(Context context) {
    for (String name : _conditions.keySet()) {
      if (evaluate(context, name)) {
        return true;
      }
    }
    return false;
  }

  private static final ADFContextEvaluator _INSTANCE = new ADFContextEvaluator();
  private final Map<String, Condition> _conditions = new LinkedHashMap<String, Condition>();
}
