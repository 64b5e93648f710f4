package oracle.adfdt.debug.data;

import oracle.adfdt.debug.common.DebuggeeDataDecorator;
import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.runner.DebuggeeData;
import oracle.ide.runner.DebuggerEvaluator;

/** Stand-in for the ADF debugger's Type column: the actual type of a row's debuggee data. */
public final class TypeColumn extends DefaultDataColumn {
  private TypeColumn() {
  }

  public static TypeColumn getCommonInstance() {
    return _INSTANCE;
  }

  public String getName() {
    return "Type";
  }

  public Object getValue(Element dataElement, Context context, DebuggerEvaluator evaluator) {
    DebuggeeData data = dataElement instanceof DebuggeeDataDecorator ?
      ((DebuggeeDataDecorator) dataElement).asDebuggeeData() : null;
    return data != null ? data.getActualType() : "";
  }

  private static final TypeColumn _INSTANCE = new TypeColumn();
}
